/*
 * Animates an album grid cell into the large-photo page and back, using one ImageView above the
 * list as the moving picture. show loads a small copy of the image and, on the first load
 * callback, zooms that view from the cell to a fit-centre frame in the bottom container while
 * showing the page fragment. dismiss runs the reverse from the fragment's current drawable and
 * hides the fragment once the shorter zoom-out is over. Each frame also drives the fragment's own
 * progress and the overlay alpha, and page enter and leave events go to SPM analytics.
 */
package com.elrovio.mypage.album;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.ActivityBpAlbumBinding;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.mypage.AlbumHelper;
import com.elrovio.mypage.AlbumPrefs;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResDRAWABLE;

/**
 * 图片大图模式转场动画
 */
public class BigPhotoTransitionHelper {
    private BaseActivity activity;
    private AlbumHelper fragment;
    private RecyclerView recyclerView;
    private ImageView imageView;
    private View overlayView;
    private ViewGroup container;

    /**
     * Makes the animation and the fragment transaction run once per show, whichever of ready,
     * failed or cleared arrives first.
     */
    private boolean imageLoaded;

    public BigPhotoTransitionHelper(BaseActivity activity, ActivityBpAlbumBinding binding, AlbumHelper helper) {
        this.activity = activity;
        this.fragment = helper;
        imageView = binding.leftImage;
        overlayView = binding.overlayBottom;
        container = binding.frameBottom;
        recyclerView = binding.albumList;
    }

    /**
     * A null view or image skips the animation and shows the fragment with the overlay fully
     * opaque; calls within 300 ms of the last one are dropped.
     */
    public void show(final View view, CAImageInfo imageInfo) {
        if (view == null || imageInfo == null) {
            showFragment();
            overlayView.setAlpha(1f);
            return;
        }
        if (ClickDebouncer.isWithinInterval(300L)) {
            return;
        }
        imageLoaded = false;
        // Decodes no larger than the image's shorter side or 120 dp, since the zoom starts at
        // thumbnail size.
        int size = Math.min(Math.min(imageInfo.getWidth(), imageInfo.getHeight()), DeviceUtils.dpToPxInt
                (120.0f));
        GlideProxy.createBuilder(activity)
                .load(imageInfo.getImageUri())
                .skipMemoryCache(true)
                .placeholder(ResDRAWABLE.setting_img_placeholder)
                .override(size)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(drawable);
                        if (!imageLoaded) {
                            imageLoaded = true;
                            animateTransition(view, drawable, true);
                            showFragment();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!imageLoaded) {
                            imageLoaded = true;
                            imageView.setImageDrawable(errorDrawable);
                            animateTransition(view, errorDrawable, true);
                            showFragment();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                        if (!imageLoaded) {
                            imageLoaded = true;
                            animateTransition(view, drawable, true);
                            showFragment();
                        }
                    }
                });
    }

    public void dismiss() {
        if (ClickDebouncer.isWithinInterval(300L)) {
            return;
        }

        // The cell to return to is found by the fragment's current photo tag; if none matches,
        // view is null and the image heads off the bottom of the screen.
        final View view = ((ViewGroup) recyclerView).findViewWithTag(fragment.getCurrentPhotoTag());
        Drawable image = fragment.getImageDrawable();
        // A GIF is copied through its constant state so the moving view gets its own mutated
        // instance; other drawables, or null, are used as they are.
        if (image == null || !(image instanceof GifDrawable)) {
            imageView.setImageDrawable(image);
        } else {
            // 显示复制出的 Drawable，复制失败时直接使用原图
            try {
                Drawable copy = image.getConstantState().newDrawable().mutate();
                imageView.setImageDrawable(copy);
            } catch (Exception e) {
                imageView.setImageDrawable(image);
            }
        }

        Debug.warn("MyWorkBigPhotoFragment", "dismiss:" + fragment.getCurrentPhotoTag() + "," + view);
        SPMManager.Companion.getInstance().onPageLeave();
        animateTransition(view, image, false);

        // 200 ms matches the zoom-out duration.
        MainThread2.postToMainDelayed(this::hideFragment, 200L);
    }

    private void animateTransition(View source, Drawable drawable, boolean zoomIn) {
        // columnWidth is the square cell size: the shorter screen side split over the configured
        // column count.
        int columnWidth = DeviceUtils.getMinScreenSide() / AlbumPrefs.getColumnCount(activity);
        int width = DeviceUtils.getMinScreenSide();
        int height = container.getHeight();
        int imageWidth = drawable != null ? drawable.getIntrinsicWidth() : width;
        int imageHeight = drawable != null ? drawable.getIntrinsicHeight() : height;
        int startX;
        int startY;
        // Start position is the list's window location plus the cell's offset inside the list;
        // without a cell it is the left edge, one long screen side down.
        if (source != null) {
            int[] location = new int[2];
            recyclerView.getLocationInWindow(location);
            startX = Math.round(location[0] + source.getX());
            startY = Math.round(location[1] + source.getY());
        } else {
            startX = 0;
            startY = DeviceUtils.getMaxScreenSide();
        }
        int targetWidth, targetHeight, targetY, targetX;
        // Cross-multiplied aspect test against a box of shorter-screen-side by container height.
        // Box 1080×1920 and a 4000×3000 image: 7,680,000 > 3,240,000, so height = 3000·1080/4000 =
        // 810 and targetY = (1920 − 810)/2 = 555. A null drawable uses the box size, takes the
        // else branch and fills the box.
        if (imageWidth * height > imageHeight * width) {
            // 宽度填满了，计算高度居中
            targetWidth = width;
            targetHeight = imageHeight * width / imageWidth;
            targetX = 0;
            targetY = (height - targetHeight) / 2;
        } else {
            // 高度填满了，计算宽度居中
            targetHeight = height;
            targetWidth = imageWidth * height / imageHeight;
            targetY = 0;
            targetX = (width - targetWidth) / 2;
        }
        // The view is placed at the start frame before the animator runs; for zoom-out that is the
        // fitted frame, because its fraction runs from 1 down to 0.
        ViewUtils2.setViewWidth(imageView, zoomIn ? columnWidth : targetWidth);
        ViewUtils2.setViewHeight(imageView, zoomIn ? columnWidth : targetHeight);
        imageView.setVisibility(View.VISIBLE);
        imageView.setTranslationX(zoomIn ? startX : targetX);
        imageView.setTranslationY(zoomIn ? startY : targetY);
        float start = zoomIn ? 0 : 1f;
        float end = zoomIn ? 1f : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(zoomIn ? 320L : 200L);
        if (zoomIn) {
            // 展开的时候加一个回弹
            animator.setInterpolator(new OvershootInterpolator(1.2f));
        }
        // Zoom-out passes the same start and end values as zoom-in; only the fraction's direction
        // differs, so it retraces the same path.
        animator.addUpdateListener(animation -> applyAnimationFrame(columnWidth, targetWidth, columnWidth, targetHeight,
                startX, targetX, startY, targetY, zoomIn, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imageView.setVisibility(View.GONE);
                imageView.setImageDrawable(null);
            }
        });
        animator.start();
    }

    private void applyAnimationFrame(int startW, int endW, int startH, int endH, int startX, int endX, int startY,
                                     int endY, boolean zoomIn, ValueAnimator animator) {
        // The overshoot interpolator can push the fraction past 1 during zoom-in; width, height
        // and y follow it, but x is clamped so the horizontal position does not overshoot.
        float fraction = (float) animator.getAnimatedValue();
        int width = GeometryUtils.lerpInt(startW, endW, fraction);
        int height = GeometryUtils.lerpInt(startH, endH, fraction);
        int x = GeometryUtils.lerpInt(startX, endX, Math.min(1, fraction));
        int y = GeometryUtils.lerpInt(startY, endY, fraction);
        // 处理第一列保持左对齐、中间居中对齐、最后一列右对齐。
        // 偏移大于5：原始位置在屏幕中心偏右，保持右边缘对齐
        // 偏移在(-5,5]以内：原始位置居中，保持中心对齐
        // 其余：原始位置在屏幕中心偏左，保持左边缘对齐
        int centerOffset = startX + (startW) / 2 - DeviceUtils.getMinScreenSide() / 2;
        // Any width above the target width is taken off x, in full for right-of-centre cells to
        // keep the right edge still, or half for centred cells; an overshoot width of 1100 against
        // a target of 1080 moves a right-hand cell 20 px left.
        if (centerOffset > 5) {
            int sub = Math.max(0, width - endW);
            x -= sub;
        } else if (centerOffset > -5) {
            int sub = Math.max(0, width - endW) / 2;
            x -= sub;
        }
        ViewUtils2.setViewWidth(imageView, width);
        ViewUtils2.setViewHeight(imageView, height);
        imageView.setTranslationX(x);
        imageView.setTranslationY(y);
        fragment.setAnimationProgress(fraction, zoomIn);
        overlayView.setAlpha(fraction);
    }

    /**
     * An added fragment is only shown, otherwise it replaces the container's content under its
     * tag; commitAllowingStateLoss keeps the commit from throwing after the activity state has
     * been saved.
     */
    public void showFragment() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (fragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment, "MyWorkBigPhotoFragment")
                    .commitAllowingStateLoss();
        }

        // 曝光埋点信息
        PositionModel positionModel = new PositionModel();
        // Page-enter event for the fragment, paired with onPageLeave in dismiss.
        positionModel.setPage("1004");
        positionModel.setPageId(fragment.getClass().getSimpleName());
        positionModel.setPageObject(fragment);
        SPMManager.Companion.getInstance().onPageEnter(positionModel);
    }

    /**
     * Hides rather than removes, so the fragment stays added and the next showFragment takes the
     * show branch.
     */
    private void hideFragment() {
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
