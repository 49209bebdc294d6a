/*
 * Shows a pop-up preview of an AR material anchored to a point on screen, driven by dialog state
 * from a shared ArGroupViewModel. The view model is fetched lazily, and onAttach observes its
 * dialog LiveData with the activity as lifecycle owner. A non-null state inflates the lazy layout.
 * After posting to the root view, it places and scales in the pop container beside the anchor,
 * vibrates, and loads the preview image through GlideProxy, hiding the spinner once the image is
 * ready. A null state fades and shrinks the container away.
 */
package com.elrovio.camera.xcamera.cover.window;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrovio.beautyplus.databinding.CoverArPreviewBinding;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArDialogState;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.VibratorUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArPreviewCover extends AbsLazyCover<CoverArPreviewBinding> {

    @NonNull
    private final Lazy mArViewModel;

    public ArPreviewCover() {
        this.mArViewModel = LazyKt.lazy(new ArViewModelInitializer(this));
    }

    @NonNull
    public final ArGroupViewModel getMArViewModel() {
        ANRTrace.begin(33743);
        // The first call runs ArViewModelInitializer.invoke and caches the result; later calls
        // return that same instance.
        ArGroupViewModel viewModel = (ArGroupViewModel) this.mArViewModel.getValue();
        ANRTrace.end(33743);
        return viewModel;
    }

    @Override
    public void onAttach() {
        ANRTrace.begin(33744);
        ((LiveData) getMArViewModel().getDialogLiveData()).observe(this.getCoverGroup().getMActivity(), new Observer<ArDialogState>() {
            final ArPreviewCover cover;

            {
                this.cover = ArPreviewCover.this;
            }

            public final void onDialogStateChanged(@Nullable ArDialogState entity) {
                ANRTrace.begin(17786);
                // A null state means hide; the binding checks make this a no-op when the layout
                // was never inflated.
                if (entity == null) {
                    if (cover.getLazyBinding() != null) {
                        ViewGroup viewGroup = cover.getLazyBinding().arPopContainer;
                        if (viewGroup != null) {
                            ViewPropertyAnimator viewPropertyAnimator = viewGroup.animate();
                            if (viewPropertyAnimator != null) {
                                // Cancelling first stops an unfinished show animation, so the hide
                                // below starts from the current alpha and scale.
                                viewPropertyAnimator.cancel();
                            }
                        }
                    }
                    if (cover.getLazyBinding() != null) {
                        ViewGroup viewGroup = cover.getLazyBinding().arPopContainer;
                        if (viewGroup != null) {
                            ViewPropertyAnimator viewPropertyAnimator = viewGroup.animate();
                            if (viewPropertyAnimator != null) {
                                // Fades and shrinks to zero over 200 ms toward the pivot chosen at
                                // show time; the view stays VISIBLE, only transparent and scaled
                                // to nothing.
                                ViewPropertyAnimator viewPropertyAnimator2 = viewPropertyAnimator.alpha(0.0f);
                                if (viewPropertyAnimator2 != null) {
                                    ViewPropertyAnimator viewPropertyAnimator3 = viewPropertyAnimator2.setDuration(200L);
                                    if (viewPropertyAnimator3 != null) {
                                        ViewPropertyAnimator viewPropertyAnimator4 = viewPropertyAnimator3.scaleX(0.0f);
                                        if (viewPropertyAnimator4 != null) {
                                            ViewPropertyAnimator viewPropertyAnimator5 = viewPropertyAnimator4.scaleY(0.0f);
                                            if (viewPropertyAnimator5 != null) {
                                                viewPropertyAnimator5.start();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ANRTrace.end(17786);
                    return;
                }
                ArMaterial material = entity.getMaterial();
                AnalyticsAgent2.logSingleParamEvent("ar_preview", "AR素材ID", "AR" + (material != null ? material.getId() : null));
                // Inflates the layout if needed so that getLazyBinding below returns a binding on
                // the first show.
                cover.inflateLazily();
                ViewDataBinding mViewBinding = cover.getLazyBinding();
                // Posting defers the placement until after the queued layout pass, so widths,
                // heights and the screen location are normally measured values rather than zero on
                // a freshly inflated view.
                mViewBinding.getRoot().post(new Runnable() {

                    @Override
                    public void run() {
                        ANRTrace.begin(40154);
                        float trans_y = entity.getPoint().y;
                        float trans_x = entity.getPoint().x;
                        int[] location = new int[2];
                        cover.getLazyBinding().getRoot().getLocationOnScreen(location);
                        // Convert the anchor's screen y into this cover's coordinates.
                        float tarY = trans_y;
                        // Subtracts the root's screen top only when it is positive; e.g. an anchor
                        // at y 900 with the root at 120 gives tarY 780.
                        if (location[1] > 0) {
                            tarY -= location[1];
                        }
                        // The point's x marks the left edge of a 50dp anchor. Left case: the
                        // container's left edge sits on it, with the scale pivot at 20% of the
                        // width. The indicator is centred 25dp in, e.g. 25dp = 75px and indicator
                        // 20px give 65.
                        if (entity.isLeft()) {
                            cover.getLazyBinding().arPopContainer.setPivotX(cover.getLazyBinding().arPopContainer.getWidth() * 0.2f);
                            cover.getLazyBinding().arPopContainer.setTranslationX(trans_x);
                            cover.getLazyBinding().popViewIndicatorLeft
                                    .setTranslationX(((float) DeviceUtils.dpToPxInt(25.0f)) - (((float) cover.getLazyBinding().popViewIndicatorLeft.getWidth()) / 2.0f));
                        } else if (entity.isRight()) {
                            cover.getLazyBinding().arPopContainer.setPivotX(cover.getLazyBinding().arPopContainer.getWidth() * 0.8f);
                            cover.getLazyBinding().arPopContainer
                                    .setTranslationX(trans_x - ((float) (cover.getLazyBinding().arPopContainer.getWidth() - DeviceUtils.dpToPxInt(50.0f))));
                            cover.getLazyBinding().popViewIndicatorLeft.setTranslationX(((float) cover.getLazyBinding().arPopContainer.getWidth()) - ((float) cover.getLazyBinding().popViewIndicatorLeft.getWidth()) / 2.0f - ((float) DeviceUtils.dpToPxInt(25.0f)));
                        } else {
                            // Centred case: the container's middle sits on x + 25dp, e.g. (600 -
                            // 150) / 2 = 225 gives translation 575. The indicator is centred in
                            // the container, and the pivot is the halved width.
                            cover.getLazyBinding().arPopContainer.setPivotX((float) (cover.getLazyBinding().arPopContainer.getWidth() >> 1));
                            cover.getLazyBinding().arPopContainer
                                    .setTranslationX(trans_x - ((float) ((cover.getLazyBinding().arPopContainer.getWidth() - DeviceUtils.dpToPxInt(50.0f)) / 2)));
                            cover.getLazyBinding().popViewIndicatorLeft.setTranslationX(((float) (cover.getLazyBinding().arPopContainer.getWidth() - cover.getLazyBinding().popViewIndicatorLeft.getWidth())) / 2.0f);
                        }
                        // Pivot at the bottom edge, so the container grows upward from the
                        // indicator.
                        cover.getLazyBinding().arPopContainer.setPivotY((float) cover.getLazyBinding().arPopContainer.getHeight());
                        cover.getLazyBinding().arPopContainer.setVisibility(View.VISIBLE);
                        cover.getLazyBinding().popViewIndicatorLeft.setVisibility(View.VISIBLE);
                        cover.getLazyBinding().loadingDialog.setVisibility(View.VISIBLE);
                        // Resetting to collapsed before animating means each show starts from
                        // zero, even if a previous hide was interrupted.
                        cover.getLazyBinding().arPopContainer.setAlpha(0.0f);
                        cover.getLazyBinding().arPopContainer.setScaleX(0.0f);
                        cover.getLazyBinding().arPopContainer.setScaleY(0.0f);
                        cover.getLazyBinding().arPopContainer.animate().alpha(1.0f).setDuration(200L).scaleX(1.0f)
                                .scaleY(1.0f).start();
                        VibratorUtil.vibrate(30);
                        // Places the container's bottom edge on the anchor's y, e.g. tarY 780 and
                        // height 300 give 480.
                        cover.getLazyBinding().arPopContainer
                                .setTranslationY(tarY - ((float) cover.getLazyBinding().arPopContainer.getHeight()));
                        // Requests the preview at 80dp with 8dp rounded corners; the listener only
                        // toggles the spinner made visible above.
                        GlideProxy.RequestBuilder requestBuilder = GlideProxy.createBuilder(cover.getCoverGroup().getMActivity()).setUrl(entity.getMaterial().getPreviewUrl()).setCornerRadius(DeviceUtils.dpToPxInt(8.0f)).setSize(DeviceUtils.dpToPxInt(80.0f)).setRequestOptions(new RequestListener() {
                            // Hides the spinner once the image arrives. Returning false tells
                            // Glide the event was not consumed, so it still sets the drawable on
                            // the target.
                            public boolean handleResourceReady(@Nullable Drawable drawable, @NonNull Object model, @NonNull Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                ANRTrace.begin(2386);
                                ViewDataBinding viewDataBinding = cover.getLazyBinding();
                                if (viewDataBinding != null) {
                                    ProgressBar progressBar = ((CoverArPreviewBinding) viewDataBinding).loadingDialog;
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }
                                ANRTrace.end(2386);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @NonNull Object model, @NonNull Target target, boolean isFirstResource) {
                                ANRTrace.begin(2385);
                                ANRTrace.end(2385);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                ANRTrace.begin(2386);
                                // Bridges the untyped listener callback to the typed helper by
                                // casting the resource to a Drawable.
                                boolean handled = this.handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                                ANRTrace.end(2386);
                                return handled;
                            }
                        });
                        ViewDataBinding binding = cover.getLazyBinding();
                        // Starts the load into the preview image view.
                        requestBuilder.into(((CoverArPreviewBinding) binding).imageCover);
                        ANRTrace.end(40154);
                    }
                });
                ANRTrace.end(17786);
            }

            @Override
            public void onChanged(ArDialogState dialogState) {
                ANRTrace.begin(17785);
                // Every emitted state, null included, goes through onDialogStateChanged.
                this.onDialogStateChanged(dialogState);
                ANRTrace.end(17785);
            }
        });
        ANRTrace.end(33744);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(33745);
        ANRTrace.end(33745);
        return ResLAYOUT.cover_ar_preview;
    }

    @Override
    public void initView() {
        ANRTrace.begin(33746);
        ANRTrace.end(33746);
    }

    @Override
    public void initData() {
        ANRTrace.begin(33747);
        ANRTrace.end(33747);
    }

    /**
     * Function0 handed to LazyKt.lazy; the lazy calls invoke at most once to build the view model.
     */
    private static final class ArViewModelInitializer extends Lambda implements Function0 {
        final ArPreviewCover cover;

        ArViewModelInitializer(ArPreviewCover cover) {
            super(0);
            this.cover = cover;
        }

        @NonNull
        public final ArGroupViewModel invokeViewModel() {
            ANRTrace.begin(16789);
            // Asks the owning cover for the ArGroupViewModel instance that the Lazy then caches.
            ArGroupViewModel arGroupViewModel = cover.getViewModel(ArGroupViewModel.class);
            ANRTrace.end(16789);
            return arGroupViewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(16788);
            ArGroupViewModel arGroupViewModel = this.invokeViewModel();
            ANRTrace.end(16788);
            return arGroupViewModel;
        }
    }
}
