/*
 * Screen for trying out the video and picture tips dialog: switches and text fields set what the
 * dialog contains, and a show button builds it. onCreate makes the view binding first, sets it as
 * the content view, then sets the switches' animation flags and the input field backgrounds. Each
 * click builds a new dialog through nested configuration functions. These read the switches, texts
 * and segment position at that moment, so changes made after onCreate are picked up. The button
 * handlers are the shared ConfirmButtonAction, CancelButtonAction and ProButtonAction singletons.
 */
package com.elrovio.beautyplus.setting.test;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.ActivityDialogTestBinding;
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.util.ShapeDrawables;
import com.elrovio.video.PlaySource;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.PictureConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;

import framework.dialog.BaseDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DialogTestActivity extends BaseActivity {
    /**
     * The binding is inflated from the activity's layout inflater on the first getValue, and every
     * later call returns that same instance.
     */
    @NonNull
    private final Lazy viewBindingLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            ANRTrace.enter(24954);
            ActivityDialogTestBinding binding = inflateBinding();
            ANRTrace.exit(24954);
            return binding;
        }

        @NonNull
        public final ActivityDialogTestBinding inflateBinding() {
            ANRTrace.enter(24955);
            ActivityDialogTestBinding binding = ActivityDialogTestBinding.inflate(DialogTestActivity.this.getLayoutInflater());
            ANRTrace.exit(24955);
            return binding;
        }
    });
    // Views already looked up by id
    private HashMap viewCache;

    public void clearViewCache() {
        ANRTrace.enter(28154);
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
        ANRTrace.exit(28154);
    }

    /**
     * Stores each id's view on its first lookup and serves it from the map after that. A null
     * result is stored, but get then returns null, so that id is looked up again next time.
     */
    public View findCachedView(int id) {
        ANRTrace.enter(28153);
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        ANRTrace.exit(28153);
        return view;
    }

    /**
     * Every access to the views goes through here, so they all share the binding that onCreate put
     * on screen.
     */
    @NonNull
    public final ActivityDialogTestBinding getViewBinding() {
        ANRTrace.enter(28151);
        ActivityDialogTestBinding binding = (ActivityDialogTestBinding) this.viewBindingLazy.getValue();
        ANRTrace.exit(28151);
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.enter(28152);
        super.onCreate(savedInstanceState);
        // The binding is created here, before setContentView, so its root becomes the activity's
        // content.
        ActivityDialogTestBinding binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "mViewBinding");
        this.setContentView(binding.getRoot());
        this.getViewBinding().switchVideo.setOpenWithoutAnimation(false);
        this.getViewBinding().switchPicture.setOpenWithoutAnimation(false);
        this.getViewBinding().switchCancel.setOpenWithoutAnimation(true);
        this.getViewBinding().switchConfirm.setOpenWithoutAnimation(true);
        this.getViewBinding().switchPro.setOpenWithoutAnimation(true);
        // Each input field gets its own selector built from two stroke drawables, one per state.
        // Each call creates new drawables, so no field shares a drawable with another.
        this.getViewBinding().etTitle.setBackgroundDrawable(ShapeDrawables.INSTANCE.createSelector(ShapeDrawables.INSTANCE.createPrimaryBStroke(), ShapeDrawables.INSTANCE.createPrimaryAStroke()));
        this.getViewBinding().etSubtitle.setBackgroundDrawable(ShapeDrawables.INSTANCE.createSelector(ShapeDrawables.INSTANCE.createPrimaryBStroke(), ShapeDrawables.INSTANCE.createPrimaryAStroke()));
        this.getViewBinding().etContent.setBackgroundDrawable(ShapeDrawables.INSTANCE.createSelector(ShapeDrawables.INSTANCE.createPrimaryBStroke(), ShapeDrawables.INSTANCE.createPrimaryAStroke()));
        this.getViewBinding().etConfirm.setBackgroundDrawable(ShapeDrawables.INSTANCE.createSelector(ShapeDrawables.INSTANCE.createPrimaryBStroke(), ShapeDrawables.INSTANCE.createPrimaryAStroke()));
        this.getViewBinding().etCancel.setBackgroundDrawable(ShapeDrawables.INSTANCE.createSelector(ShapeDrawables.INSTANCE.createPrimaryBStroke(), ShapeDrawables.INSTANCE.createPrimaryAStroke()));
        this.getViewBinding().etPro.setBackgroundDrawable(ShapeDrawables.INSTANCE.createSelector(ShapeDrawables.INSTANCE.createPrimaryBStroke(), ShapeDrawables.INSTANCE.createPrimaryAStroke()));
        ((TextView) this.getViewBinding().tvShow).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // buildDialog takes the configuration function, and the result is cast to
                // BaseDialog so that show() can be called on it. This happens anew on every click.
                ANRTrace.enter(4725);
                ((BaseDialog) XDialogKt.buildDialog(new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        ANRTrace.enter(19591);
                        invoke((DelegateDialogFragment) o);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.exit(19591);
                        return unit;
                    }

                    public final void invoke(@NonNull DelegateDialogFragment it) {
                        ANRTrace.enter(19592);
                        Intrinsics.checkNotNullParameter(it, "$receiver");
                        // The inner function fills in the config. Its steps run in order: media
                        // first, then the title, the texts, the buttons, and finally the popup
                        // style.
                        XDialogKt.showVideoPictureTips(it, new Function1() {
                            @Override
                            public Object invoke(Object o) {
                                ANRTrace.enter(33729);
                                invoke((VideoPictureTipsDialogConfig) o);
                                Unit unit = Unit.INSTANCE;
                                ANRTrace.exit(33729);
                                return unit;
                            }

                            public final void invoke(@NonNull VideoPictureTipsDialogConfig $this$showVideoPictureTips) {
                                ANRTrace.enter(33730);
                                Intrinsics.checkNotNullParameter($this$showVideoPictureTips, "$receiver");
                                // The video is added only when its switch is on. When both
                                // switches are on, the config gets both a video and a picture.
                                if (DialogTestActivity.this.getViewBinding().switchVideo.isOpen()) {
                                    // VideoConfig gets a source and 1.0F, with no click action.
                                    $this$showVideoPictureTips.setVideoConfig(new VideoConfig(PlaySource.FACTORY.ofAsset("onboarding/video/onboarding_video_as_edit.mp4"), 1.0F, null));
                                }

                                if (DialogTestActivity.this.getViewBinding().switchPicture.isOpen()) {
                                    // PictureConfig gets an asset URI and 1.0F; the other
                                    // arguments are left empty.
                                    $this$showVideoPictureTips.setPictureConfig(new PictureConfig("file:///android_asset/onboarding/img/onboarding_img_gallery_as_1.jpg", null, null, 1.0F, null));
                                }

                                if (DialogTestActivity.this.getViewBinding().switchTitle.isOpen()) {
                                    EditText etTitle = DialogTestActivity.this.getViewBinding().etTitle;
                                    Intrinsics.checkNotNullExpressionValue(etTitle, "mViewBinding.etTitle");
                                    XDialogKt.setTitle($this$showVideoPictureTips, etTitle.getEditableText().toString());
                                }

                                // Subtitle and content both go through addContent, so when both
                                // are on they are added in that order, subtitle first.
                                if (DialogTestActivity.this.getViewBinding().switchSubtitle.isOpen()) {
                                    EditText etSubtitle = DialogTestActivity.this.getViewBinding().etSubtitle;
                                    Intrinsics.checkNotNullExpressionValue(etSubtitle, "mViewBinding.etSubtitle");
                                    XDialogKt.addContent($this$showVideoPictureTips, etSubtitle.getEditableText().toString());
                                }

                                if (DialogTestActivity.this.getViewBinding().switchContent.isOpen()) {
                                    EditText etContent = DialogTestActivity.this.getViewBinding().etContent;
                                    Intrinsics.checkNotNullExpressionValue(etContent, "mViewBinding.etContent");
                                    XDialogKt.addContent($this$showVideoPictureTips, etContent.getEditableText().toString());
                                }

                                // Bit 0 of the mask (1) makes Kotlin's default-argument bridge use
                                // the default button text, so the null text passed here is
                                // ignored. The trailing null is the bridge's unused marker
                                // argument.
                                if (DialogTestActivity.this.getViewBinding().switchConfirm.isOpen()) {
                                    XDialogKt.addPositiveButton$default($this$showVideoPictureTips, (String) null, ConfirmButtonAction.INSTANCE, 1, (Object) null);
                                }

                                if (DialogTestActivity.this.getViewBinding().switchCancel.isOpen()) {
                                    XDialogKt.addNegativeButton$default($this$showVideoPictureTips, (String) null, CancelButtonAction.INSTANCE, 1, (Object) null);
                                }

                                // Unlike the confirm and cancel buttons, this button is given its
                                // label explicitly.
                                if (DialogTestActivity.this.getViewBinding().switchPro.isOpen()) {
                                    XDialogKt.addProButton($this$showVideoPictureTips, "Join us", ProButtonAction.INSTANCE);
                                }

                                XSegmentButtonGroup group = DialogTestActivity.this.getViewBinding().xsbg;
                                Intrinsics.checkNotNullExpressionValue(group, "mViewBinding.xsbg");
                                // Position 0 of the segment group gives a centered popup, and any
                                // other position gives a bottom sheet.
                                if (group.getForwardPosition() == 0) {
                                    XDialogKt.popupCenter($this$showVideoPictureTips);
                                } else {
                                    XDialogKt.popupBottomSheet($this$showVideoPictureTips);
                                }
                                ANRTrace.exit(33730);
                            }
                        });
                        ANRTrace.exit(19592);
                    }
                })).show();
                ANRTrace.exit(4725);
            }
        });
        ANRTrace.exit(28152);
    }
}
