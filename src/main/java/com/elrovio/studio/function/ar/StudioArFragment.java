/*
 * Lets the user pick AR materials, shown as groups in a horizontal list with a matching pager, and
 * render the chosen one onto the studio image through a lazily built ArProcessor. onCreateView
 * inflates the binding and starts loading group data, and onViewCreated then wires the adapters,
 * gesture listeners and every LiveData observer of ArGroupViewModel and the play view model. A
 * material click either applies a downloaded material or starts preparing it, and a finished
 * download of the pending material is re-posted as a click so it gets applied. The playing state
 * is saved before preview or the pro flow and restored afterwards, and touchRect is kept in step
 * with the viewport and handed to the processor once GL is ready.
 */
package com.elrovio.studio.function.ar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.databinding.ArFragmentBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.ArTextEditDialog;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.newrender.renderproxy.ar.RenderParamBinder;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.material.ArMaterialLevelManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.MatrixBox;
import com.elrovio.studio.StudioCanvasContainer;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.PlayComponent;
import com.elrovio.studio.component.SeekComponent;
import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.effect.ArEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.layer.GestureDispatchLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.ArCoreChecker;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.elrovio.widget.wheelview.WheelDatePicker;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Each method wraps its body in ANRTrace.begin and end calls with the same id, and early returns
 * call end first, so any new exit path needs its own end call.
 */
public final class StudioArFragment extends BaseSubFragment {

    /**
     * Created from the initializer singleton on first access. That first access happens while the
     * fields are being initialised, because the effect initializer below calls getArProcessor, so
     * this field must stay declared above effect.
     */
    @NonNull
    private final Lazy arProcessor$delegate = LazyKt.lazy(StudioArFragmentArProcessorInitializer.INSTANCE);
    @NonNull
    private final RectF touchRect = new RectF();
    /**
     * Starts at the bottom panel height and is recomputed by TargetTransitionYLambda as panel
     * height minus the seek component's target translation.
     */
    private float topOffset = StudioLayoutSizes.INSTANCE.getBottomPanelHeight();
    @NonNull
    private ArEffect effect = getArProcessor().getEffect();
    /**
     * The view-model lazies are built in the constructor and scope their view models to this
     * fragment through ViewModelProvider(fragment).
     */
    @NonNull
    private final Lazy viewModel$delegate;
    @NonNull
    private final Lazy playViewModel$delegate;
    @NonNull
    private final Lazy groupAdapter$delegate;
    /**
     * The first access inflates the binding, and the Lazy then returns that same binding for the
     * life of this fragment instance. onCreateView is the first caller.
     */
    @NonNull
    private final Lazy viewBinding$delegate;
    @NonNull
    private final Lazy pagerAdapter$delegate;
    /**
     * Filled by showTextEditDialog, either with the dialog found under the "ArTextEditFragment"
     * tag or with a newly created one.
     */
    @Nullable
    private ArTextEditDialog textEditFragment;
    /**
     * Holds the result of play.isPlaying() taken when preview or the pro flow starts, so true
     * means playback was running and may be restarted afterwards.
     */
    private boolean playPaused;
    /**
     * Created on the first findViewCached call and emptied in onDestroyView.
     */
    private HashMap<Integer, View> findViewCache;

    /**
     * Nothing here touches the view or the view models yet; each Lazy only stores a factory that
     * runs on the first call of the matching getter.
     */
    public StudioArFragment() {
        // invoke is the Function0 entry point that Lazy calls, and it only forwards to create, as
        // the other local factories below also do.
        final class ArViewModelLazy extends Lambda implements Function0 {
            final StudioArFragment fragment;

            ArViewModelLazy(StudioArFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final ArGroupViewModel create() {
                ANRTrace.begin(21731);
                ArGroupViewModel viewModel = new ViewModelProvider(fragment).get(ArGroupViewModel.class);
                ANRTrace.end(21731);
                return viewModel;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(21730);
                ArGroupViewModel viewModel = create();
                ANRTrace.end(21730);
                return viewModel;
            }
        }
        viewModel$delegate = LazyKt.lazy(new ArViewModelLazy(this));
        final class PlayViewModelLazy extends Lambda implements Function0 {
            final StudioArFragment fragment;

            PlayViewModelLazy(StudioArFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final PlayComponent.PlayViewModel create() {
                ANRTrace.begin(24344);
                PlayComponent.PlayViewModel viewModel =
                        new ViewModelProvider(fragment).get(PlayComponent.PlayViewModel.class);
                ANRTrace.end(24344);
                return viewModel;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(24343);
                PlayComponent.PlayViewModel viewModel = create();
                ANRTrace.end(24343);
                return viewModel;
            }
        }
        playViewModel$delegate = LazyKt.lazy(new PlayViewModelLazy(this));
        final class GroupAdapterLazy extends Lambda implements Function0 {
            final StudioArFragment fragment;

            GroupAdapterLazy(StudioArFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            /**
             * getContext() returns null before the fragment is attached, so the first
             * getGroupAdapter call must come after attach; onViewCreated is the first caller.
             */
            @NonNull
            public final MultiTypeAdapter create() {
                ANRTrace.begin(13296);
                MultiTypeAdapter adapter = new MultiTypeAdapter(fragment.getContext());
                ANRTrace.end(13296);
                return adapter;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(13295);
                MultiTypeAdapter adapter = create();
                ANRTrace.end(13295);
                return adapter;
            }
        }
        groupAdapter$delegate = LazyKt.lazy(new GroupAdapterLazy(this));
        final class ViewBindingLazy extends Lambda implements Function0 {
            final StudioArFragment fragment;

            ViewBindingLazy(StudioArFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final ArFragmentBinding create() {
                ANRTrace.begin(34168);
                ArFragmentBinding binding = ArFragmentBinding.inflate(fragment.getLayoutInflater());
                ANRTrace.end(34168);
                return binding;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(34167);
                ArFragmentBinding binding = create();
                ANRTrace.end(34167);
                return binding;
            }
        }
        viewBinding$delegate = LazyKt.lazy(new ViewBindingLazy(this));
        // The pager adapter factory receives the fragment itself, so the adapter is built only
        // when getPagerAdapter is first called.
        pagerAdapter$delegate = LazyKt.lazy(new StudioArFragmentPagerAdapterInitializer(this));
    }

    /**
     * Static entry point used by the edit button's click listener to open the text dialog.
     */
    public static final void openTextEdit(StudioArFragment fragment) {
        ANRTrace.begin(1432);
        fragment.showTextEditDialog();
        ANRTrace.end(1432);
    }

    /**
     * Seeds the stored calendar with the current date when none is set yet, then opens the wheel
     * picker on that date. Calendar.MONTH counts from 0 while the picker is given month + 1, and
     * onDateSet subtracts 1 again. For March, MONTH is 2, the picker shows 3, and the date is set
     * back with 2.
     */
    private final void showBirthdayPicker() {
        ANRTrace.begin(1430);
        if (getArProcessor().getCalendar() == null) {
            getArProcessor().setCalendar(Calendar.getInstance());
        }
        Calendar calendar = getArProcessor().getCalendar();
        if (calendar != null) {
            WheelDatePicker.show(getFragmentActivity(), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    new WheelDatePicker.OnDateSetListener() {
                @Override
                public final void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                    ANRTrace.begin(13013);
                    // Calendar.getInstance keeps the current time of day, and set(year, month,
                    // day) changes only the date fields, so birthDay carries the same clock time
                    // as today.
                    Calendar birthDay = Calendar.getInstance();
                    birthDay.set(year, monthOfYear - 1, dayOfMonth);
                    Calendar today = Calendar.getInstance();
                    long timeInMillis = today.getTimeInMillis();
                    // Whole days between the chosen date and now, using integer division by
                    // 86,400,000 ms. A date 10 days back gives 10, which becomes 11 below. A date
                    // three days ahead gives a difference just under -3 days, which truncates to
                    // -2 and is sent as is.
                    long days = (timeInMillis - birthDay.getTimeInMillis()) / 86400000;
                    long dayCount = days;
                    // Count the birthday itself as day one
                    if (days >= 0L) {
                        dayCount = days + 1L;
                    }
                    // When the render chain has no input module, the count is not queued, but the
                    // date is still stored and a render is still requested.
                    RenderParamBinder binder = getArProcessor().getRenderChain().getInputModule();
                    if (binder != null) {
                        binder.queueInputTextUpdate(String.valueOf(dayCount));
                    }
                    // Stored so that reopening the picker starts from the chosen date; exit and
                    // onDestroy clear it again.
                    getArProcessor().setCalendar(birthDay);
                    // Text and date changes re-render at once. The trailing arguments select the
                    // default parameters of requestRender$default.
                    BaseEffectProcessor.requestRender$default(getArProcessor(), false, null, 3, null);
                    ANRTrace.end(13013);
                }
            });
        }
        ANRTrace.end(1430);
    }

    /**
     * Reuses a dialog the child fragment manager already holds under the tag, for example one
     * restored after recreation. Only a newly created dialog gets the 15-character limit and an
     * ArInputCallback here.
     */
    private final void showTextEditDialog() {
        ANRTrace.begin(1421);
        ArTextEditDialog dialog =
                (ArTextEditDialog) getChildFragmentManager().findFragmentByTag("ArTextEditFragment");
        this.textEditFragment = dialog;
        if (dialog == null) {
            ArTextEditDialog newDialog = new ArTextEditDialog();
            newDialog.setMaxLength(15);
            newDialog.setListener(new ArInputCallback(newDialog, this));
            this.textEditFragment = newDialog;
        }
        ArTextEditDialog current = this.textEditFragment;
        // The isAdded and isVisible checks stop a second tap from showing the same dialog again
        // under the same tag.
        if (current != null && !current.isAdded() && !current.isVisible()) {
            current.show(getChildFragmentManager(), "ArTextEditFragment");
        }
        ANRTrace.end(1421);
    }

    /**
     * Static entry point used by the edit button's click listener to open the date picker.
     */
    public static final void openBirthdayPicker(StudioArFragment fragment) {
        ANRTrace.begin(1431);
        fragment.showBirthdayPicker();
        ANRTrace.end(1431);
    }

    @NonNull
    public final ArProcessor getArProcessor() {
        ANRTrace.begin(1399);
        ArProcessor processor = (ArProcessor) arProcessor$delegate.getValue();
        ANRTrace.end(1399);
        return processor;
    }

    @NonNull
    public final ArGroupViewModel getArViewModel() {
        ANRTrace.begin(1407);
        ArGroupViewModel viewModel = (ArGroupViewModel) viewModel$delegate.getValue();
        ANRTrace.end(1407);
        return viewModel;
    }

    /**
     * Returns the live rectangle rather than a copy; ArTouchLayer writes into it through this
     * getter.
     */
    @NonNull
    public final RectF getTouchRect() {
        ANRTrace.begin(1400);
        RectF rect = this.touchRect;
        ANRTrace.end(1400);
        return rect;
    }

    @NonNull
    public ArEffect getEffect() {
        ANRTrace.begin(1403);
        ArEffect arEffect = this.effect;
        ANRTrace.end(1403);
        return arEffect;
    }

    @NonNull
    public final MultiTypeAdapter getGroupAdapter() {
        ANRTrace.begin(1409);
        MultiTypeAdapter adapter = (MultiTypeAdapter) groupAdapter$delegate.getValue();
        ANRTrace.end(1409);
        return adapter;
    }

    /**
     * Deep-link handling is posted to the main thread after the base views are shown. The category
     * is parsed as a group id and the content as a material id, and both parses share one try
     * block. Category "12" with content "abc" selects group 12 and then skips the material
     * request. A non-numeric category skips both.
     */
    @Override
    public void showViews() {
        ANRTrace.begin(1417);
        super.showViews();
        MainThread2.runOnMainSafely(getContext(), new Runnable() {
            @Override
            public final void run() {
                ANRTrace.begin(28822);
                RouterEntity entity = getDeepLinkEntity();
                if (entity != null) {
                    try {
                        String category = RouterEntityKt.getCategory(entity);
                        if (category != null) {
                            int groupId = Integer.parseInt(category);
                            getArViewModel().selectGroup(groupId);
                        }
                        String content = RouterEntityKt.getContent(entity);
                        if (content != null) {
                            int materialId = Integer.parseInt(content);
                            getArViewModel().requestMaterial(materialId, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ANRTrace.end(28822);
            }
        });
        ANRTrace.end(1417);
    }

    /**
     * Every path first calls clearSelectedMaterial. A disabled effect confirms directly. A paid
     * material records the source position, logs the confirm event and opens the pro flow instead
     * of confirming. Otherwise playback stops, the event is logged and the base confirm runs. The
     * statistic id is null when the effect has no material.
     */
    @Override
    public void onClickConfirm() {
        ANRTrace.begin(1429);
        getArViewModel().clearSelectedMaterial();
        if (!getEffect().isEnabled()) {
            super.onClickConfirm();
        } else {
            if (getArViewModel().isNeedPay()) {
                // The key written here tells the pro flow started just below where the request
                // came from.
                SpmCache.INSTANCE.put("source_click_position", "\u6253\u52fe\u786e\u8ba4");
                ArMaterial material = getEffect().getMaterial();
                String statisticId = null;
                if (material != null) {
                    statisticId = material.getStatisticId();
                }
                AnalyticsAgent2.logSingleParamEvent("beauty_ar_material_yes", "ar_id", statisticId);
                go2Pro();
            } else {
                getViewBinding().play.stopPlayback();
                ArMaterial material = getEffect().getMaterial();
                String statisticId = null;
                if (material != null) {
                    statisticId = material.getStatisticId();
                }
                AnalyticsAgent2.logSingleParamEvent("beauty_ar_material_yes", "ar_id", statisticId);
                super.onClickConfirm();
            }
        }
        ANRTrace.end(1429);
    }

    @Nullable
    public final ArTextEditDialog getTextEditFragment() {
        ANRTrace.begin(1419);
        ArTextEditDialog dialog = this.textEditFragment;
        ANRTrace.end(1419);
        return dialog;
    }

    /**
     * While comparing, the play control and the edit button are hidden. When comparing ends, the
     * play control comes back only if a material is selected, and the edit button only if that
     * material is a date or text-edit one.
     */
    @Override
    public void onCompareChanged(boolean needCompare) {
        ANRTrace.begin(1423);
        super.onCompareChanged(needCompare);
        getArViewModel().clearSelectedMaterial();
        if (needCompare) {
            PlayComponent play = getViewBinding().play;
            ViewUtils.gone(play);
            PressTextView editText = getViewBinding().tvEditText;
            ViewUtils.gone(editText);
        } else {
            if (getArViewModel().isMaterialSelected()) {
                PlayComponent play = getViewBinding().play;
                ViewUtils.visible(play);
                ArMaterial material = getArViewModel().getSelectedMaterialLiveData().getValue();
                if (material != null) {
                    if (material.isDateSelectAr() || material.isTextEdit()) {
                        PressTextView editText = getViewBinding().tvEditText;
                        ViewUtils.visible(editText);
                    }
                }
            }
        }
        ANRTrace.end(1423);
    }

    @NonNull
    public final ArFragmentBinding getViewBinding() {
        ANRTrace.begin(1410);
        ArFragmentBinding binding = (ArFragmentBinding) viewBinding$delegate.getValue();
        ANRTrace.end(1410);
        return binding;
    }

    @NonNull
    public final PlayComponent.PlayViewModel getPlayViewModel() {
        ANRTrace.begin(1408);
        PlayComponent.PlayViewModel viewModel = (PlayComponent.PlayViewModel) playViewModel$delegate.getValue();
        ANRTrace.end(1408);
        return viewModel;
    }

    /**
     * Entering preview saves whether playback was running, stops it and hides the controls before
     * the base call. Leaving preview restores the controls by the same rule as onCompareChanged,
     * and it restarts playback only when playback was running before and a material is still
     * selected. Every other case stops playback.
     */
    @Override
    public void onClickPreview(boolean needPreview) {
        ANRTrace.begin(1426);
        if (needPreview) {
            playPaused = getViewBinding().play.isPlaying();
            getViewBinding().play.stopPlayback();
            PlayComponent play = getViewBinding().play;
            ViewUtils.gone(play);
            PressTextView editText = getViewBinding().tvEditText;
            ViewUtils.gone(editText);
            super.onClickPreview(needPreview);
        } else {
            if (getArViewModel().isMaterialSelected()) {
                PlayComponent play = getViewBinding().play;
                ViewUtils.visible(play);
                ArMaterial material = getArViewModel().getSelectedMaterialLiveData().getValue();
                if (material != null) {
                    if (material.isDateSelectAr() || material.isTextEdit()) {
                        PressTextView editText = getViewBinding().tvEditText;
                        ViewUtils.visible(editText);
                    }
                }
            }
            if (playPaused) {
                if (getArViewModel().isMaterialSelected()) {
                    getViewBinding().play.startPlayback();
                } else {
                    getViewBinding().play.stopPlayback();
                }
            } else {
                getViewBinding().play.stopPlayback();
            }
            super.onClickPreview(needPreview);
        }
        ANRTrace.end(1426);
    }

    public final boolean isPlayPaused() {
        ANRTrace.begin(1424);
        boolean paused = this.playPaused;
        ANRTrace.end(1424);
        return paused;
    }

    /**
     * Registers the processor and its touch rectangle once GL is ready, then reads every pixel of
     * the current bitmap. A 4000x3000 image allocates 12,000,000 ints, about 48 MB. The scan stops
     * at the first fully transparent pixel and shows the error tip once on the main thread.
     */
    @Override
    public void onGlReady() {
        ANRTrace.begin(1412);
        super.onGlReady();
        addEffectProcessor(getArProcessor());
        getArProcessor().setRect(touchRect);
        Bitmap bitmap = getStudioViewModel().getImageData().getBitmap();
        int pixelCount = bitmap.getWidth() * bitmap.getHeight();
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Warn once when the image has any fully transparent pixel
        for (int i = 0; i < pixelCount; i++) {
            if (Color.alpha(pixels[i]) == 0) {
                MainThread2.runOnMainSafely(getContext(), ArEffectErrorTipRunnable.INSTANCE);
                ANRTrace.end(1412);
                return;
            }
        }
        ANRTrace.end(1412);
    }

    @NonNull
    public final FragmentStatePagerAdapter getPagerAdapter() {
        ANRTrace.begin(1411);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pagerAdapter$delegate.getValue();
        ANRTrace.end(1411);
        return adapter;
    }

    /**
     * Called by restoreEffect; getEffect and getEffectResult return whatever was last stored here.
     */
    public void setEffect(@NonNull ArEffect effect) {
        ANRTrace.begin(1405);
        this.effect = effect;
        ANRTrace.end(1405);
    }

    public final void setTextEditFragment(@Nullable ArTextEditDialog dialog) {
        ANRTrace.begin(1420);
        this.textEditFragment = dialog;
        ANRTrace.end(1420);
    }

    public final void setPlayPaused(boolean playPaused) {
        ANRTrace.begin(1425);
        this.playPaused = playPaused;
        ANRTrace.end(1425);
    }

    /**
     * Applies the same restore rule as leaving preview, using the state that go2Pro saved.
     */
    @Override
    public void onProResult(boolean isOk) {
        ANRTrace.begin(1428);
        super.onProResult(isOk);
        // The same restore rule as leaving preview applies to the playing state saved in
        // go2Pro.
        if (playPaused) {
            if (getArViewModel().isMaterialSelected()) {
                getViewBinding().play.startPlayback();
            } else {
                getViewBinding().play.stopPlayback();
            }
        } else {
            getViewBinding().play.stopPlayback();
        }
        ANRTrace.end(1428);
    }

    /**
     * Builds at most two slider items, beauty first and then makeup, each only when the material
     * has that level. Progress comes from the level manager's saved value, and the default mark
     * comes from the material's own level. Each listener receives the starting level. A material
     * with neither level passes an empty list, which clears the component. The method returns
     * whatever setItems returns.
     */
    public final boolean updateSeekComponent(@NonNull ArMaterial arMaterial) {
        ANRTrace.begin(1415);
        SeekComponent component = getViewBinding().seekComponent;
        List<SeekComponent.SeekItem> list = new ArrayList<>();
        if (ArMaterialUtils.hasBeautyLevel(arMaterial)) {
            int beautyLevel = ArMaterialLevelManager.getInstance().getBeautyLevel(arMaterial);
            SeekComponent.SeekItem item = new SeekComponent.SeekItem();
            item.setProgress(beautyLevel);
            item.setDefaultPosition(arMaterial.getBeautyLevel());
            item.setTitle(ViewUtils.getString(ResSTRING.beauty));
            item.setOnTouchDownListener(
                    new StudioArFragmentBeautyTouchDownListener(beautyLevel, this, arMaterial));
            item.setOnProgressChangingListener(
                    new StudioArFragmentBeautyProgressChangingListener(beautyLevel, this, arMaterial));
            item.setOnTouchReleaseListener(
                    new StudioArFragmentBeautyTouchReleaseListener(beautyLevel, this, arMaterial));
            list.add(item);
        }
        if (ArMaterialUtils.hasMakeLevel(arMaterial)) {
            int makeLevel = ArMaterialLevelManager.getInstance().getMakeLevel(arMaterial);
            SeekComponent.SeekItem item = new SeekComponent.SeekItem();
            item.setProgress(makeLevel);
            item.setDefaultPosition(arMaterial.getMakeLevel());
            item.setTitle(ViewUtils.getString(ResSTRING.make_up));
            item.setOnTouchDownListener(
                    new StudioArFragmentMakeupTouchDownListener(makeLevel, this, arMaterial));
            item.setOnProgressChangingListener(
                    new StudioArFragmentMakeupProgressChangingListener(makeLevel, this, arMaterial));
            item.setOnTouchReleaseListener(
                    new StudioArFragmentMakeupTouchReleaseListener(makeLevel, this, arMaterial));
            list.add(item);
        }
        boolean result = component.setItems(new ArrayList<>(list));
        ANRTrace.end(1415);
        return result;
    }

    /**
     * Saves the slider levels, hides the content panel and drops the stored birthday, so the next
     * entry starts the picker from today.
     */
    @Override
    public void exit(boolean isConfirm) {
        ANRTrace.begin(1418);
        super.exit(isConfirm);
        ArMaterialLevelManager.getInstance().save();
        LinearLayout content = getViewBinding().llContent;
        ViewUtils.gone(content);
        getArProcessor().clearCalendar();
        ANRTrace.end(1418);
    }

    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.begin(1404);
        ArEffect arEffect = getEffect();
        ANRTrace.end(1404);
        return arEffect;
    }

    /**
     * Casts without a check, so passing any BaseEffect that is not an ArEffect throws
     * ClassCastException.
     */
    @Override
    public void restoreEffect(BaseEffect baseEffect) {
        ANRTrace.begin(1406);
        setEffect((ArEffect) baseEffect);
        ANRTrace.end(1406);
    }

    @Override
    public float getTopOffset() {
        ANRTrace.begin(1401);
        float offset = this.topOffset;
        ANRTrace.end(1401);
        return offset;
    }

    @Override
    public void setTopOffset(float topOffset) {
        ANRTrace.begin(1402);
        this.topOffset = topOffset;
        ANRTrace.end(1402);
    }

    /**
     * Starts loading AR group data if needed, binds this fragment into the layout, and runs
     * executePendingBindings so bound values are applied before the root view is returned.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ANRTrace.begin(1413);
        ArGroupDownloader.getInstance().loadArDataIfNeeded();
        ArFragmentBinding binding = getViewBinding();
        binding.setFragment(this);
        getViewBinding().executePendingBindings();
        View root = getViewBinding().getRoot();
        ANRTrace.end(1413);
        return root;
    }

    /**
     * Clears the birthday here too, which covers a destroy that never went through exit.
     */
    @Override
    public void onDestroy() {
        ANRTrace.begin(1416);
        super.onDestroy();
        getArProcessor().clearCalendar();
        ANRTrace.end(1416);
    }

    @Override
    public void onDestroyView() {
        ANRTrace.begin(1435);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.end(1435);
    }

    /**
     * Calls clearSelectedMaterial whenever the fragment pauses, as the other UI events in this
     * class do.
     */
    @Override
    public void onPause() {
        ANRTrace.begin(1422);
        super.onPause();
        getArViewModel().clearSelectedMaterial();
        ANRTrace.end(1422);
    }

    /**
     * Wires the screen in order: adapters and layout managers first, then the page and gesture
     * listeners, then the LiveData observers bound to the view lifecycle, so observers that fire
     * at once find the adapters already in place.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.begin(1414);
        super.onViewCreated(view, savedInstanceState);
        LinearLayout content = getViewBinding().llContent;
        addAnimatedView(content);
        RelativeLayout bar = getViewBinding().flBar;
        addAnimatedView(bar);
        RecyclerView groupList = getViewBinding().rvGroup;
        groupList.setAdapter(getGroupAdapter());
        RecyclerView groupListView = getViewBinding().rvGroup;
        groupListView.setLayoutManager(new FastCenterScrollLayoutManager(getContext(), 0, false));
        ViewPager pager = getViewBinding().vp;
        pager.setAdapter(getPagerAdapter());
        getViewBinding().lineSelect.setRecyclerView(getViewBinding().rvGroup);
        getViewBinding().lineSelect.setItemPadding(ViewUtils.dpToPx(10));
        // Posts (false, false) to the studio's restore-result LiveData while this screen is open.
        MutableLiveData<Pair<Boolean, Boolean>> undoRedoEvent = getStudioViewModel().getRestoreResultLive();
        Boolean disabled = Boolean.FALSE;
        undoRedoEvent.setValue(new Pair<>(disabled, disabled));
        getArViewModel().bindGroupSource(true);
        // Keeps the group list, the underline indicator and the adapter selection in step with the
        // pager. When the group list is not loaded yet, the adapter is given null.
        getViewBinding().vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                ANRTrace.begin(23290);
                ANRTrace.end(23290);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ANRTrace.begin(23288);
                ANRTrace.end(23288);
            }

            @Override
            public void onPageSelected(int position) {
                ANRTrace.begin(23289);
                getArViewModel().clearSelectedMaterial();
                MultiTypeAdapter groupAdapter = getGroupAdapter();
                List<ArMaterialGroup> groups = getArViewModel().getGroupListLiveData().getValue();
                ArMaterialGroup group;
                if (groups != null) {
                    group = groups.get(position);
                } else {
                    group = null;
                }
                groupAdapter.selectByData(group);
                getViewBinding().rvGroup.smoothScrollToPosition(position);
                getViewBinding().lineSelect.scrollToItem(position, true);
                ANRTrace.end(23289);
            }
        });
        // A null list is ignored. Otherwise the group adapter is refilled with
        // ArMaterialGroupViewHolder items and the pager adapter is told to refresh, so the list
        // and the pages use the same groups.
        getArViewModel().getGroupListLiveData().observe(getViewLifecycleOwner(),
                new Observer<List<ArMaterialGroup>>() {
            public final void onGroupsChanged(List<ArMaterialGroup> groups) {
                ANRTrace.begin(24301);
                if (groups != null) {
                    getGroupAdapter().setItems(
                            ItemListBuilder.create().addTyped(groups, ArMaterialGroupViewHolder.class).getItems());
                    getPagerAdapter().notifyDataSetChanged();
                }
                ANRTrace.end(24301);
            }

            @Override
            public void onChanged(List<ArMaterialGroup> groups) {
                ANRTrace.begin(24300);
                onGroupsChanged(groups);
                ANRTrace.end(24300);
            }
        });
        getArViewModel().getScrollPositionLiveData().observe(getViewLifecycleOwner(), new GroupObserver(this));
        // Any non-null value, including false, opens the network error dialog.
        getArViewModel().getToastLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void onToastChanged(Boolean show) {
                ANRTrace.begin(11572);
                if (show != null) {
                    CommonDialog.showNetworkErrorDialog(getFragmentActivity());
                }
                ANRTrace.end(11572);
            }

            @Override
            public void onChanged(Boolean show) {
                ANRTrace.begin(11571);
                onToastChanged(show);
                ANRTrace.end(11571);
            }
        });
        // Scroll, move and up events reach the render chain only while a material is selected, and
        // each one requests a render. onFingerUp ignores events with isFinger false. It passes
        // true as the first render argument only when the play view model does not report playing,
        // and a null value counts as not playing.
        getViewModel(StudioLayerViewModel.class).addScrollListener(new GestureDispatchLayer.GestureListener() {
            @Override
            public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
                ANRTrace.begin(8569);
                GestureDispatchLayer.GestureListener.DefaultImpls.onFingerDown(this, x, y, motionEvent);
                ANRTrace.end(8569);
            }

            @Override
            public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
                ANRTrace.begin(8566);
                if (getArViewModel().getSelectedMaterialLiveData().getValue() != null) {
                    getArProcessor().getRenderChain().onTouchEvent(motionEvent);
                    BaseEffectProcessor.requestRender$default(getArProcessor(), false, null, 2, null);
                }
                ANRTrace.end(8566);
            }

            @Override
            public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
                ANRTrace.begin(8567);
                if (getArViewModel().getSelectedMaterialLiveData().getValue() != null) {
                    getArProcessor().getRenderChain().onTouchEvent(motionEvent);
                    BaseEffectProcessor.requestRender$default(getArProcessor(), false, null, 2, null);
                }
                ANRTrace.end(8567);
            }

            @Override
            public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
                ANRTrace.begin(8570);
                GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
                ANRTrace.end(8570);
            }

            @Override
            public void onFingerUp(float x, float y, boolean dragged, boolean isFinger,
                    @Nullable MotionEvent motionEvent) {
                ANRTrace.begin(8568);
                if (!isFinger) {
                    ANRTrace.end(8568);
                    return;
                }
                if (getArViewModel().getSelectedMaterialLiveData().getValue() != null) {
                    getArProcessor().getRenderChain().onTouchEvent(motionEvent);
                    ArProcessor processor = getArProcessor();
                    Boolean playing = getPlayViewModel().getPlayingLiveData().getValue();
                    if (playing == null) {
                        playing = Boolean.FALSE;
                    }
                    BaseEffectProcessor.requestRender$default(processor, !playing, null, 2, null);
                }
                ANRTrace.end(8568);
            }
        });
        // onViewCreated runs while the fragment is attached, so a null context here ends setup
        // with NullPointerException.
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        // A full-size transparent layer that registers itself as its own gesture listener. Its
        // main job is applyMatrixToView: it copies the viewport edges into touchRect and maps them
        // through the panel adjust matrix, so the processor's rectangle follows the displayed
        // image.
        final class ArTouchLayer extends GestureDispatchLayer implements GestureDispatchLayer.GestureListener {

            ArTouchLayer(Context layerContext) {
                super(layerContext);
                addScrollListener(this, 0);
            }

            @Override
            public void applyMatrixToView(@NonNull MatrixBox matrixBox) {
                ANRTrace.begin(2777);
                super.applyMatrixToView(matrixBox);
                StudioArFragment.this.getTouchRect()
                        .set(getViewPortLeft(), getViewPortTop(), getViewPortRight(), getViewPortBottom());
                StudioArFragment.this.getStudioBinding().canvasContainer.getPanelAdjustMatrix().getMatrix()
                        .mapRect(StudioArFragment.this.getTouchRect());
                ANRTrace.end(2777);
            }

            @Override
            @NonNull
            @SuppressLint("ClickableViewAccessibility")
            public View createLayerView() {
                ANRTrace.begin(2776);
                View layerView = new View(getContext());
                layerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                ANRTrace.end(2776);
                return layerView;
            }

            @Override
            public void onFingerDown(float x, float y, @NonNull MotionEvent motionEvent) {
                ANRTrace.begin(2778);
                GestureDispatchLayer.GestureListener.DefaultImpls.onFingerDown(this, x, y, motionEvent);
                ANRTrace.end(2778);
            }

            @Override
            public void onFingerScroll(float x, float y, @NonNull MotionEvent motionEvent) {
                ANRTrace.begin(2781);
                GestureDispatchLayer.GestureListener.DefaultImpls.onFingerScroll(this, x, y, motionEvent);
                ANRTrace.end(2781);
            }

            @Override
            public void onFingerMove(float x, float y, @NonNull MotionEvent motionEvent) {
                ANRTrace.begin(2779);
                GestureDispatchLayer.GestureListener.DefaultImpls.onFingerMove(this, x, y, motionEvent);
                ANRTrace.end(2779);
            }

            @Override
            public void onTap(float x, float y, @NonNull MotionEvent motionEvent) {
                ANRTrace.begin(2782);
                GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, x, y, motionEvent);
                ANRTrace.end(2782);
            }

            @Override
            public void onFingerUp(float x, float y, boolean dragged, boolean isFinger,
                    @Nullable MotionEvent motionEvent) {
                ANRTrace.begin(2780);
                GestureDispatchLayer.GestureListener.DefaultImpls.onFingerUp(this, x, y, dragged, isFinger,
                        motionEvent);
                ANRTrace.end(2780);
            }
        }
        addLayer(new ArTouchLayer(context), -1);
        // The seek component reports its live translation, which moves the top bar, and its target
        // translation, which resizes the canvas padding through topOffset.
        getViewBinding().seekComponent.setOnTransitionYChange(new TransitionYLambda(this));
        getViewBinding().seekComponent.setOnTargetTransitionYChange(new TargetTransitionYLambda(this));
        // Checks for a date material first, so a material flagged both as date and as text edit
        // opens the birthday picker.
        getViewBinding().tvEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ANRTrace.begin(32177);
                ArMaterial material = getArViewModel().getSelectedMaterialLiveData().getValue();
                if (material != null) {
                    if (material.isDateSelectAr()) {
                        openBirthdayPicker(StudioArFragment.this);
                    } else if (material.isTextEdit()) {
                        openTextEdit(StudioArFragment.this);
                    }
                }
                ANRTrace.end(32177);
            }
        });
        // On a group tap, clears the group's red-dot flag (1 becomes 0) and persists it through
        // the downloader, then scrolls the list and indicator, moves the pager and marks the group
        // selected. This handler always returns false.
        getGroupAdapter().registerInterceptor(ArMaterialGroup.class, new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int position, Object item) {
                ANRTrace.begin(1347);
                boolean result = handleGroupClick(position, (ArMaterialGroup) item);
                ANRTrace.end(1347);
                return result;
            }

            public final boolean handleGroupClick(int position, ArMaterialGroup group) {
                ANRTrace.begin(1348);
                getArViewModel().clearSelectedMaterial();
                if (group.getGroupRed() == 1) {
                    group.setGroupRed(0);
                    ArGroupDownloader.getInstance().updateMaterialGroup(group);
                }
                getViewBinding().rvGroup.smoothScrollToPosition(position);
                getViewBinding().lineSelect.scrollToItem(position, true);
                getViewBinding().vp.setCurrentItem(position, true);
                getGroupAdapter().selectByData(group);
                ANRTrace.end(1348);
                return false;
            }
        });
        // Material clicks take four paths. A material the app version does not support shows the
        // update dialog. A downloaded material is applied. A material that is already downloading
        // is left alone. Any other material needs network access before prepareMaterial starts.
        // The network check runs first but is used only in that last path.
        getArViewModel().getClickedMaterialLiveData().observe(getViewLifecycleOwner(), new Observer<ArMaterial>() {
            public final void onMaterialClicked(ArMaterial material) {
                ANRTrace.begin(20519);
                if (material != null) {
                    boolean network = NetworkUtils.isNetworkAvailable(AppContext.getContext());
                    if (material.isVersionNoSupport()) {
                        CommonDialog.showUpdateDialog(getFragmentActivity());
                        ANRTrace.end(20519);
                        return;
                    }
                    if (material.isDownload()) {
                        getArViewModel().applyMaterial(material);
                    } else if (!material.isDownLoading()) {
                        if (!network) {
                            CommonDialog.showNetworkErrorDialog(getFragmentActivity());
                            ANRTrace.end(20519);
                            return;
                        }
                        getArViewModel().prepareMaterial(material);
                    }
                }
                ANRTrace.end(20519);
            }

            @Override
            public void onChanged(ArMaterial material) {
                ANRTrace.begin(20518);
                onMaterialClicked(material);
                ANRTrace.end(20518);
            }
        });
        getArViewModel().getSelectedMaterialLiveData()
                .observe(getViewLifecycleOwner(), new StudioArFragmentSelectedMaterialObserver<>(this));
        // For a non-null material, applies its defaults to the processor while materials are being
        // switched.
        getArViewModel().getSwitchingLiveData().observe(getViewLifecycleOwner(), new Observer<ArMaterial>() {
            public final void onSwitch(ArMaterial material) {
                ANRTrace.begin(41754);
                if (material != null) {
                    ArProcessor.applyArMaterialDefaults(getArProcessor(), material, false, null, 6, null);
                }
                ANRTrace.end(41754);
            }

            @Override
            public void onChanged(ArMaterial material) {
                ANRTrace.begin(41753);
                onSwitch(material);
                ANRTrace.end(41753);
            }
        });
        // Logs the download report for each non-null material, then stops if the view model
        // reports paused or hidden. Matching is done by object identity or by number, so a
        // different object with the pending number 42 still goes on.
        getArViewModel().getArLiveData().observe(getViewLifecycleOwner(), new Observer<ArMaterial>() {
            public final void onArChanged(ArMaterial material) {
                ANRTrace.begin(27084);
                if (material != null) {
                    ArAnalyAgent.reportArDownload(false, material.getNumber(), ArCoreChecker.getArCoreType(material));
                    if (getArViewModel().getPaused()) {
                        ANRTrace.end(27084);
                        return;
                    }
                    if (getArViewModel().getHidden()) {
                        ANRTrace.end(27084);
                        return;
                    }
                    // Only continue for the material that is waiting to be applied
                    if (material != getArViewModel().getPendingMaterial()) {
                        int number = material.getNumber();
                        if (number != getArViewModel().getPendingMaterialId()) {
                            ANRTrace.end(27084);
                            return;
                        }
                    }
                    // The pending id is reset before the click is re-posted, so a later arrival of
                    // the same material does not pass the check again. setValue delivers to active
                    // observers at once, and the click observer then applies the now-downloaded
                    // material.
                    getArViewModel().resetPendingMaterialId();
                    MutableLiveData<ArMaterial> clickEvent = getArViewModel().getClickedMaterialLiveData();
                    clickEvent.setValue(material);
                }
                ANRTrace.end(27084);
            }

            @Override
            public void onChanged(ArMaterial material) {
                ANRTrace.begin(27083);
                onArChanged(material);
                ANRTrace.end(27083);
            }
        });
        // Maps the shared playing flag onto the processor: true starts AR rendering and false
        // stops it. A null value is ignored.
        getPlayViewModel().getPlayingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void onPlayChanged(Boolean playing) {
                ANRTrace.begin(20739);
                if (playing != null) {
                    boolean isPlaying = playing;
                    getArViewModel().clearSelectedMaterial();
                    if (isPlaying) {
                        getArProcessor().startArRender();
                    } else {
                        getArProcessor().stopArRender();
                    }
                }
                ANRTrace.end(20739);
            }

            @Override
            public void onChanged(Boolean playing) {
                ANRTrace.begin(20738);
                onPlayChanged(playing);
                ANRTrace.end(20738);
            }
        });
        ANRTrace.end(1414);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.begin(1434);
        HashMap<Integer, View> cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.end(1434);
    }

    /**
     * Looks a view up once and caches it by id. A lookup that finds nothing stores null, so the
     * next call searches again. The method returns null while the fragment has no view.
     */
    @Override
    public View findViewCached(int id) {
        ANRTrace.begin(1433);
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                ANRTrace.end(1433);
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        ANRTrace.end(1433);
        return view;
    }

    /**
     * Saves whether playback was running and stops it before the pro flow starts; onProResult uses
     * the saved value to decide about restarting.
     */
    @Override
    public void go2Pro() {
        ANRTrace.begin(1427);
        playPaused = getViewBinding().play.isPlaying();
        getViewBinding().play.stopPlayback();
        super.go2Pro();
        ANRTrace.end(1427);
    }

    /**
     * Kotlin Function1 bridge: the boxed invoke unboxes the Number and calls the float overload,
     * which moves the top bar with the seek component.
     */
    static final class TransitionYLambda extends Lambda implements Function1 {
        final StudioArFragment fragment;

        TransitionYLambda(StudioArFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object value) {
            ANRTrace.begin(3239);
            invoke(((Number) value).floatValue());
            Unit result = Unit.INSTANCE;
            ANRTrace.end(3239);
            return result;
        }

        public final void invoke(float translationY) {
            ANRTrace.begin(3240);
            RelativeLayout bar = fragment.getViewBinding().flBar;
            bar.setTranslationY(translationY);
            ANRTrace.end(3240);
        }
    }

    static final class TargetTransitionYLambda extends Lambda implements Function1 {
        final StudioArFragment fragment;

        TargetTransitionYLambda(StudioArFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object value) {
            ANRTrace.begin(18850);
            invoke(((Number) value).floatValue());
            Unit result = Unit.INSTANCE;
            ANRTrace.end(18850);
            return result;
        }

        /**
         * With a panel height of 300, a bar height of 50 and a target of 100, topOffset becomes
         * 200 and the canvas container gets 150, keeping its current right padding.
         */
        public final void invoke(float targetTranslationY) {
            ANRTrace.begin(18851);
            StudioLayoutSizes sizes = StudioLayoutSizes.INSTANCE;
            fragment.setTopOffset(sizes.getBottomPanelHeight() - targetTranslationY);
            fragment.getStudioBinding().canvasContainer.applyContainerPaddingDefaults(fragment.getStudioBinding().canvasContainer.getCurrentPaddingRight(),
                    fragment.getTopOffset() - sizes.getBottomBarHeight(), true, null);
            ANRTrace.end(18851);
        }
    }

    /**
     * Scrolls the group list to each non-null position posted by the view model.
     */
    static final class GroupObserver implements Observer<Integer> {
        final StudioArFragment fragment;

        GroupObserver(StudioArFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(Integer position) {
            ANRTrace.begin(38675);
            if (position != null) {
                fragment.getViewBinding().rvGroup.smoothScrollToPosition(position);
            }
            ANRTrace.end(38675);
        }
    }

    /**
     * A null text leaves the dialog open. Any other text, including an empty one, closes the
     * dialog, is queued to the input module when one exists, and triggers a render.
     * dismissAllowingStateLoss lets the dismiss run even after state has been saved.
     */
    static final class ArInputCallback implements ArTextEditDialog.TextEditListener {
        final ArTextEditDialog dialog;
        final StudioArFragment fragment;

        ArInputCallback(ArTextEditDialog dialog, StudioArFragment fragment) {
            this.dialog = dialog;
            this.fragment = fragment;
        }

        @Override
        public final void onTextConfirmed(@Nullable String text) {
            ANRTrace.begin(33824);
            if (text != null) {
                dialog.dismissAllowingStateLoss();
                RenderParamBinder binder = fragment.getArProcessor().getRenderChain().getInputModule();
                if (binder != null) {
                    binder.queueInputTextUpdate(text);
                }
                BaseEffectProcessor.requestRender$default(fragment.getArProcessor(), false, null, 3, null);
            }
            ANRTrace.end(33824);
        }

        @Override
        public void onCancelled() {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Shared singleton posted by onGlReady to show the transparent-image tip as a short toast.
     */
    static final class ArEffectErrorTipRunnable implements Runnable {
        static final ArEffectErrorTipRunnable INSTANCE = new ArEffectErrorTipRunnable();

        @Override
        public void run() {
            ANRTrace.begin(38673);
            Toast.makeText(AppContext.getContext(), ResSTRING.studio_ar_effect_err_tips, Toast.LENGTH_SHORT).show();
            ANRTrace.end(38673);
        }
    }
}
