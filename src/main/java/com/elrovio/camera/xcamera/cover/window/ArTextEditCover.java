/*
 * Shows a tappable text button over the camera preview whose state follows the applied AR
 * material, and opens the matching editor when it is tapped. onAttach observes ArGroupViewModel's
 * applied-material event, clears any open text dialog, and 200 ms later does one of three things:
 * shows the button with a date prompt, shows it as "Aa", or hides it. onClick, wired up in
 * initView, makes the same decision again from BpCameraViewModel and the current material. It then
 * opens either a wheel date picker or an ArTextEditDialog. Both editors report back by writing a
 * string into BpCameraViewModel.setTextContent, and the date picker also stores the chosen
 * Calendar there. The three view models are resolved lazily on first access through the provider
 * classes at the bottom.
 */
package com.elrovio.camera.xcamera.cover.window;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverArTextEditBinding;
import com.elrovio.camera.ArTextEditDialog;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.wheelview.WheelDatePicker;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Calendar;

/**
 * Implements OnClickListener itself so initView can register this instance on the button; onClick
 * then filters taps by view identity.
 */
public final class ArTextEditCover extends AbsLazyCover<CoverArTextEditBinding> implements View.OnClickListener {
    /**
     * Lazy holders filled by the provider classes: getValue runs the provider's getViewModel
     * lookup on first use, and each getter casts the result to its concrete view model type.
     */
    @NonNull
    private final Lazy arViewModel;
    @NonNull
    private final Lazy bpCameraViewModel;
    @NonNull
    private final Lazy cameraConfigViewModel;
    /**
     * The dialog last found by tag or created in showArTextEditFragment; it stays null until the
     * first tap that opens the text editor, and the material observer uses it to clear text.
     */
    @Nullable
    private ArTextEditDialog arTextFragment;

    /**
     * No view model is looked up during construction; each lookup happens on the first call to the
     * matching getter.
     */
    public ArTextEditCover() {
        arViewModel = LazyKt.lazy(new ArViewModelProvider(this));
        bpCameraViewModel = LazyKt.lazy(new BpCameraViewModelProvider(this));
        cameraConfigViewModel = LazyKt.lazy(new CameraConfigViewModelProvider(this));
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.e(9530);
        CameraConfigViewModel value = (CameraConfigViewModel) cameraConfigViewModel.getValue();
        ANRTrace.a(9530);
        return value;
    }

    @Nullable
    public final ArTextEditDialog getArTextFragment() {
        ANRTrace.e(9531);
        ArTextEditDialog arTextEditDialog = arTextFragment;
        ANRTrace.a(9531);
        return arTextEditDialog;
    }

    @NonNull
    public final ArGroupViewModel getMArViewModel() {
        ANRTrace.e(9528);
        ArGroupViewModel value = (ArGroupViewModel) arViewModel.getValue();
        ANRTrace.a(9528);
        return value;
    }

    @NonNull
    public final BpCameraViewModel getMBpCameraViewModel() {
        ANRTrace.e(9529);
        BpCameraViewModel value = (BpCameraViewModel) bpCameraViewModel.getValue();
        ANRTrace.a(9529);
        return value;
    }

    public final void setArTextFragment(@Nullable ArTextEditDialog arTextEditDialog) {
        ANRTrace.e(9532);
        arTextFragment = arTextEditDialog;
        ANRTrace.a(9532);
    }

    /**
     * Observes with the activity as lifecycle owner, so the observer is removed when the activity
     * is destroyed and gets the latest value again when the activity becomes active.
     */
    @Override
    public void onAttach() {
        ANRTrace.e(9533);
        getMArViewModel().getApplyArEvent().observe(getCoverGroup().getMActivity(), new Observer<ArMaterial>() {
            public final void onMaterialChanged(ArMaterial materialEn) {
            	ANRTrace.e(41837);
                ArTextEditDialog arTextEditDialog = getArTextFragment();
                // Clears the dialog's text right away on every material change, including a change
                // to null, before the delayed UI update below.
                if (arTextEditDialog != null) {
                    arTextEditDialog.clearText();
                }
                // The visibility decision is deferred by 200 ms on the main thread, and the
                // activity may be gone by then, hence the alive check before any view is touched.
                MainThread2.postToMainDelayed(new Runnable() {
                    @Override
                    public final void run() {
                    	ANRTrace.e(32673);
                        if (ViewUtils2.isActivityAlive(getCoverGroup().getMActivity())) {
                            // Date mode wins over text mode: when BpCameraViewModel reports the
                            // material as enabled, the button is inflated, shown and given the
                            // date-entry string resource regardless of getEnableText. Example: a
                            // non-null material, isMaterialEnabled true and getEnableText 0 give a
                            // visible button with the date prompt.
                            if (materialEn != null && getMBpCameraViewModel().isMaterialEnabled()) {
                                inflateLazily();
                                CoverArTextEditBinding lazyBinding = getLazyBinding();
                                if (lazyBinding != null) {
                                    PressTextView pressTextView = lazyBinding.pressTextView;
                                    if (pressTextView != null) {
                                        ViewUtils.visible(pressTextView);
                                    }
                                }
                                CoverArTextEditBinding lazyBinding2 = getLazyBinding();
                                if (lazyBinding2 != null) {
                                    TextView textView = lazyBinding2.pressTextView;
                                    if (textView != null) {
                                        textView.setText(ResSTRING.date_enter);
                                    }
                                }
                            } else {
                                ArMaterial arMaterial = materialEn;
                                // Text mode counts only getEnableText equal to 1; any other value,
                                // or a null material, falls through to hiding.
                                if (arMaterial != null && arMaterial.getEnableText() == 1) {
                                    inflateLazily();
                                    CoverArTextEditBinding lazyBinding3 = getLazyBinding();
                                    if (lazyBinding3 != null) {
                                        PressTextView pressTextView = lazyBinding3.pressTextView;
                                        if (pressTextView != null) {
                                            ViewUtils.visible(pressTextView);
                                        }
                                    }
                                    CoverArTextEditBinding lazyBinding4 = getLazyBinding();
                                    if (lazyBinding4 != null) {
                                        TextView textView2 = lazyBinding4.pressTextView;
                                        if (textView2 != null) {
                                            textView2.setText("Aa");
                                        }
                                    }
                                } else {
                                    // This branch never calls inflateLazily, so it only hides a
                                    // button that already has a binding.
                                    CoverArTextEditBinding lazyBinding5 = getLazyBinding();
                                    if (lazyBinding5 != null) {
                                        PressTextView pressTextView = lazyBinding5.pressTextView;
                                        if (pressTextView != null) {
                                            ViewUtils.gone(pressTextView);
                                        }
                                    }
                                }
                            }
                        }
                        ANRTrace.a(32673);
                    }
                }, 200L);
                ANRTrace.a(41837);
            }

            @Override
            public void onChanged(ArMaterial materialEn) {
                ANRTrace.e(41836);
                onMaterialChanged(materialEn);
                ANRTrace.a(41836);
            }
        });
        ANRTrace.a(9533);
    }

    /**
     * Acts only on taps on the button and only while ArGroupViewModel reports a selected material.
     * It repeats the observer's branch order, so a tap opens the editor that matches the label
     * shown.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(@Nullable View view) {
    	ANRTrace.e(9537);
        CoverArTextEditBinding lazyBinding = getLazyBinding();
        if (Intrinsics.areEqual(view, lazyBinding != null ? lazyBinding.pressTextView : null) && getMArViewModel().hasSelectedMaterialValue()) {
            if (getMBpCameraViewModel().isMaterialEnabled()) {
                showBirthdayPicker();
            } else {
                // Expects the applied-material event to hold a value whenever a material is
                // selected; a null value throws NullPointerException here.
                LiveData applyArEvent = getMArViewModel().getApplyArEvent();
                Intrinsics.checkNotNullExpressionValue(applyArEvent, "mArViewModel.applyArEvent");
                ArMaterial arMaterial = (ArMaterial) applyArEvent.getValue();
                if (arMaterial == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkNotNullExpressionValue(arMaterial, "mArViewModel.applyArEvent.value!!");
                // Any enableText other than 1 makes the tap do nothing, matching the hidden-button
                // case in onAttach.
                if (arMaterial.getEnableText() == 1) {
                    showArTextEditFragment();
                }
            }
        }
        ANRTrace.a(9537);
    }

    @Override
    public int getLayoutId() {
    	ANRTrace.e(9534);
    	ANRTrace.a(9534);
        return ResLAYOUT.cover_ar_text_edit;
    }

    /**
     * The top margin is the sum of the status bar and bottom bar offsets from the shared layout
     * calculator. Registering this cover as the click listener is what routes taps to onClick.
     */
    @Override
    public void initView() {
    	ANRTrace.e(9535);
        CoverArTextEditBinding binding = getLazyBinding();
        ViewUtils2.setTopMargin(binding != null ? binding.linearLayout : null, CameraConfigViewModel.layoutCalculator.getStatusBarOffset() + CameraConfigViewModel.layoutCalculator.getBottomBarOffset());
        CoverArTextEditBinding binding2 = getLazyBinding();
        if (binding2 != null) {
            TextView pressTextView = binding2.pressTextView;
            if (pressTextView != null) {
                pressTextView.setOnClickListener(this);
            }
        }
        ANRTrace.a(9535);
    }

    @Override
    public void initData() {
    	ANRTrace.e(9536);
    	ANRTrace.a(9536);
    }

    /**
     * Carries the dialog's callbacks back to the cover and holds the dialog it was created for, so
     * either outcome dismisses that same instance.
     */
    private static final class TextInputListener implements ArTextEditDialog.TextEditListener {
        final ArTextEditDialog dialog;
        final ArTextEditCover cover;

        TextInputListener(ArTextEditDialog arTextEditDialog, ArTextEditCover arTextEditCover) {
            this.dialog = arTextEditDialog;
            this.cover = arTextEditCover;
        }

        /**
         * Dismisses first, then hands the confirmed text to BpCameraViewModel; cancelling only
         * dismisses and leaves the stored text unchanged.
         */
        @Override // com.elrovio.camera.ArTextEditDialog.TextEditListener
        public void onTextConfirmed(@NonNull String text) {
        	ANRTrace.e(17729);
            Intrinsics.checkNotNullParameter(text, "text");
            this.dialog.dismiss();
            this.cover.getMBpCameraViewModel().setTextContent(text);
            ANRTrace.a(17729);
        }

        @Override // com.elrovio.camera.ArTextEditDialog.TextEditListener
        public void onCancelled() {
        	ANRTrace.e(17730);
            this.dialog.dismiss();
            ANRTrace.a(17730);
        }
    }

    /**
     * Seeds BpCameraViewModel with the current date on first use, so the picker opens on today,
     * and on the last picked date afterwards.
     */
    private final void showBirthdayPicker() {
    	ANRTrace.e(9539);
        if (getMBpCameraViewModel().getCalendar() == null) {
            getMBpCameraViewModel().setCalendar(Calendar.getInstance());
        }
        Calendar calendar = getMBpCameraViewModel().getCalendar();
        if (calendar != null) {
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so
            // it is shifted to the 1–12 range passed to the picker, and onDateSet shifts it back.
            WheelDatePicker.show(getCoverGroup().getMActivity(), calendar.get(1), calendar.get(2) + 1, calendar.get(5), new WheelDatePicker.OnDateSetListener() {
                @Override
                public final void onDateSet(int year, int month, int day) {
                	ANRTrace.e(10837);
                    Calendar birthDay = Calendar.getInstance();
                    // birthDay keeps the current time of day from getInstance, so its difference
                    // from today is whole days plus the milliseconds between the two getInstance
                    // calls.
                    birthDay.set(year, month - 1, day);
                    Calendar today = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(today, "today");
                    long timeInMillis = today.getTimeInMillis();
                    Intrinsics.checkNotNullExpressionValue(birthDay, "birthDay");
                    // 86400000 is the number of milliseconds in a day, and the long division
                    // truncates toward zero. Example: a date picked as today gives days 0, and one
                    // picked ten days ago gives 10.
                    long days = (timeInMillis - birthDay.getTimeInMillis()) / 86400000;
                    // A non-negative difference counts the picked day itself as day one (0 becomes
                    // 1, 10 becomes 11); a negative difference is kept as is.
                    long dayCount = days >= 0 ? 1 + days : days;
                    getMBpCameraViewModel().setTextContent(dayCount + "");
                    // The picked date is stored so the next picker opens on it.
                    getMBpCameraViewModel().setCalendar(birthDay);
                    ANRTrace.a(10837);
                }
            });
        }
        ANRTrace.a(9539);
    }

    /**
     * Reuses a dialog already registered under the tag before creating one, so repeated taps do
     * not stack dialogs.
     */
    private final void showArTextEditFragment() {
    	ANRTrace.e(9538);
        Fragment findFragmentByTag = getCoverGroup().getMActivity().getSupportFragmentManager().findFragmentByTag("ArTextEditFragment");
        arTextFragment = (ArTextEditDialog) findFragmentByTag;
        if (findFragmentByTag == null) {
            ArTextEditDialog arTextEditDialog = new ArTextEditDialog();
            // A new dialog gets a maximum length of 15 and a listener; a dialog found by tag keeps
            // whatever setup it already had.
            arTextEditDialog.setMaxLength(15);
            arTextEditDialog.setListener(new TextInputListener(arTextEditDialog, this));
            arTextFragment = arTextEditDialog;
        }
        ArTextEditDialog arTextEditDialog2 = arTextFragment;
        if (arTextEditDialog2 != null) {
            // Shows the dialog only when it is neither added nor visible, since showing a fragment
            // that is already in the FragmentManager fails.
            if (!arTextEditDialog2.isAdded() && !arTextEditDialog2.isVisible()) {
            	arTextEditDialog2.show(getCoverGroup().getMActivity().getSupportFragmentManager(), "ArTextEditFragment");
            }
        }
        ANRTrace.a(9538);
    }

    /**
     * The Function0 passed to LazyKt.lazy; invoke runs on the first getValue of arViewModel and
     * returns the cover's ArGroupViewModel.
     */
    private static final class ArViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        final ArTextEditCover cover;

        ArViewModelProvider(ArTextEditCover arTextEditCover) {
            super(0);
            this.cover = arTextEditCover;
        }

        @NonNull
        public final ArGroupViewModel resolve() {
        	ANRTrace.e(40153);
            ArGroupViewModel arGroupViewModel = cover.getViewModel(ArGroupViewModel.class);
            ANRTrace.a(40153);
            return arGroupViewModel;
        }

        @Override
        public Object invoke() {
        	ANRTrace.e(40152);
            ArGroupViewModel resolve = resolve();
            ANRTrace.a(40152);
            return resolve;
        }
    }

    /**
     * Same pattern as above, resolving BpCameraViewModel for the bpCameraViewModel field.
     */
    private static final class BpCameraViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        final ArTextEditCover cover;

        BpCameraViewModelProvider(ArTextEditCover arTextEditCover) {
            super(0);
            this.cover = arTextEditCover;
        }

        @NonNull
        public final BpCameraViewModel resolve() {
        	ANRTrace.e(8222);
            BpCameraViewModel bpCameraViewModel = cover.getViewModel(BpCameraViewModel.class);
            ANRTrace.a(8222);
            return bpCameraViewModel;
        }

        @Override
        public Object invoke() {
        	ANRTrace.e(8221);
            BpCameraViewModel resolve = resolve();
            ANRTrace.a(8221);
            return resolve;
        }
    }

    /**
     * Same pattern again, resolving CameraConfigViewModel for the cameraConfigViewModel field.
     */
    private static final class CameraConfigViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        final ArTextEditCover cover;

        CameraConfigViewModelProvider(ArTextEditCover arTextEditCover) {
            super(0);
            this.cover = arTextEditCover;
        }

        @NonNull
        public final CameraConfigViewModel resolve() {
        	ANRTrace.e(23549);
            CameraConfigViewModel cameraConfigViewModel = cover.getViewModel(CameraConfigViewModel.class);
            ANRTrace.a(23549);
            return cameraConfigViewModel;
        }

        @Override
        public Object invoke() {
        	ANRTrace.e(23548);
            CameraConfigViewModel resolve = resolve();
            ANRTrace.a(23548);
            return resolve;
        }
    }
}
