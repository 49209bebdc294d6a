/*
 * Plays an online video in the dialog's main container and uses two buttons to move playback into
 * a second container created at run time, animating that container's size and vertical offset. The
 * left button first switches the player into the second container, then runs a 400 ms animation.
 * Each frame of that animation is passed to three FloatValuer fields that hold the width, height
 * and offsetY targets. The right button resets the targets to the starting 200dp square with no
 * offset and animates back. Only when that animation ends does it switch the player back. The
 * expanded flag and the shared animator field keep the two paths from running over each other.
 */
package com.elrovio.video;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import framework.dialog.BaseDialog;

import com.elrovio.beautyplus.databinding.LayoutVideoBinding;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.video.view.XVideoContainer;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

/**
 * The binding type supplies mBinding, with the videoContainer1, container, leftButton and
 * rightButton views used in initView.
 */
public final class DemoDialog extends BaseDialog<LayoutVideoBinding> {
    /**
     * Created lazily by findCachedView and keyed by the autoboxed view id; it is emptied in
     * onDestroyView so that it drops its references to the destroyed view hierarchy.
     */
    private HashMap viewCache;

    private boolean initial = true;

    @NonNull
    private final FloatValuer width = new FloatValuer(ViewUtils.dpToPxF(200.0F));

    @NonNull
    private final FloatValuer height = new FloatValuer(ViewUtils.dpToPxF(200.0F));

    @NonNull
    private final FloatValuer offsetY = new FloatValuer(0f);

    /**
     * The one animation in flight, if any; each button cancels it before replacing it, so two
     * listeners never write the container size at the same time.
     */
    @Nullable
    private FloatAnimator animator;

    /**
     * Set when a click is accepted, not when the animation ends, so a repeat click on the same
     * button during the animation returns early, while the other button reverses the animation.
     */
    private boolean expanded;

    @Override
    protected int getLayoutId() {
        ANRTrace.e(12395);
        ANRTrace.a(12395);
        return ResLAYOUT.layout_video;
    }

    @Override
    protected void initView() {
        ANRTrace.e(12405);
        // Starts playback in the main container; the second container gets the same player later
        // through XPlayer.switchContainer.
        mBinding.videoContainer1.play(PlaySource.FACTORY.ofOnline("https://mov.bn.netease.com/open-movie/nos/mp4/2017/05/31/SCKR8V6E9_hd.mp4"));
        XVideoContainer container = new XVideoContainer(getContext(), null);
        // Index 0 puts the new container first among the children, so it is drawn beneath the
        // others until bringToFront is called after a switch.
        mBinding.container.addView(container, 0, new ViewGroup.LayoutParams(
                ViewUtils.dpToPx(200), ViewUtils.dpToPx(200)));

        mBinding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ANRTrace.e(19297);
                // Already expanded, so the click is ignored and the grow animation is not
                // restarted.
                if (isExpanded()) {
                    ANRTrace.a(19297);
                    return;
                }
                setExpanded(true);
                // Cancelling first stops the old update listener from writing sizes while the
                // targets change under it.
                FloatAnimator currentAnimator = getAnimator();
                if (currentAnimator != null) {
                    currentAnimator.cancel();
                }

                // Expanded size: as wide as the shorter screen side, 300dp tall, and moved 200dp
                // down.
                getWidth().setTarget(DeviceUtils.getMinScreenSide());
                getHeight().setTarget(ViewUtils.dpToPx(300));
                getOffsetY().setTarget(ViewUtils.dpToPx(200));

                // Move the player into the small container, then grow it
                XPlayer.INSTANCE.switchContainer(mBinding.videoContainer1, container, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ANRTrace.e(42164);
                        onSwitched();
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.a(42164);
                        return unit;
                    }

                    // Runs once XPlayer invokes the callback. Bringing the container to the front
                    // puts it over the main container before it grows, and the animation then
                    // starts 100 ms later.
                    public final void onSwitched() {
                        ANRTrace.e(42165);
                        ((FrameLayout) container).bringToFront();
                        // Runs from 0 to 1 over 400 ms with ease-in-out; the same frame value goes
                        // to all three valuers, so width, height and offset move on one curve.
                        setAnimator(FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(400L).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new FloatAnimator.FloatAnimatorListener() {

                            @Override
                            public void onAnimationUpdate(float value, float factor) {
                                ANRTrace.e(17769);
                                super.onAnimationUpdate(value, factor);

                                float width = DemoDialog.this.getWidth().getValue(value);
                                float height = DemoDialog.this.getHeight().getValue(value);

                                // The int cast truncates sizes to whole pixels, so 299.8 becomes
                                // 299.
                                ViewUtils2.setViewHeight(container, (int) height);
                                ViewUtils2.setViewWidth(container, (int) width);
                                ((FrameLayout)container).setTranslationY(DemoDialog.this.getOffsetY().getValue(value));
                                ANRTrace.a(17769);
                            }
                        }));
                        FloatAnimator anim = getAnimator();
                        if (anim != null) {
                            anim.startWithDelay(100L);
                        }
                        ANRTrace.a(42165);
                    }
                });
                ANRTrace.a(19297);
            }
        });

        mBinding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ANRTrace.e(9558);
                // A collapse is accepted only from the expanded state.
                if (!isExpanded()) {
                    ANRTrace.a(9558);
                    return;
                }
                setExpanded(false);
                FloatAnimator currentAnimator = getAnimator();
                if (currentAnimator != null) {
                    currentAnimator.cancel();
                }

                // The collapsed targets equal the fields' initial values, so the container returns
                // to its starting 200dp square with no offset.
                getWidth().setTarget(ViewUtils.dpToPxF(200.0F));
                getHeight().setTarget(ViewUtils.dpToPxF(200.0F));
                getOffsetY().setTarget(ViewUtils.dpToPxF(0f));
                // Unlike the expand path, the switch back happens in onAnimationEnd, so the video
                // keeps playing in the second container while it shrinks.
                setAnimator(FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(400L).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new FloatAnimator.FloatAnimatorListener() {

                    @Override
                    public void onAnimationEnd(@Nullable FloatAnimator animator) {
                        ANRTrace.e(39510);
                        super.onAnimationEnd(animator);

                        // Shrunk back: return the player to the main container
                        XPlayer.INSTANCE.switchContainer(container, mBinding.videoContainer1, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ANRTrace.e(13654);
                                onSwitched();
                                Unit unit = Unit.INSTANCE;
                                ANRTrace.a(13654);
                                return unit;
                            }

                            // The main container holds the player again, so it is placed back on
                            // top of the second container.
                            public final void onSwitched() {
                                ANRTrace.e(13655);
                                ((FrameLayout) mBinding.videoContainer1).bringToFront();
                                ANRTrace.a(13655);
                            }
                        });
                        ANRTrace.a(39510);
                    }

                    @Override
                    public void onAnimationUpdate(float value, float factor) {
                        ANRTrace.e(39509);
                        super.onAnimationUpdate(value, factor);

                        float width = DemoDialog.this.getWidth().getValue(value);
                        float height = DemoDialog.this.getHeight().getValue(value);

                        ViewUtils2.setViewHeight(container, (int) height);
                        ViewUtils2.setViewWidth(container, (int) width);
                        ((FrameLayout)container).setTranslationY(DemoDialog.this.getOffsetY().getValue(value));
                        ANRTrace.a(39509);
                    }
                }));
                FloatAnimator anim = getAnimator();
                if (anim != null) {
                    anim.startWithDelay(100L);
                }
                ANRTrace.a(9558);
            }
        });
        ANRTrace.a(12405);
    }

    public void clearViewCache() {
        ANRTrace.e(12409);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(12409);
    }

    /**
     * Looks the view up under getView() once and reuses it afterwards; it returns null without
     * caching while there is no root view. A null from findViewById is stored, but because get
     * then returns null, the lookup is repeated on the next call.
     */
    public View findCachedView(int id) {
        ANRTrace.e(12408);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                ANRTrace.a(12408);
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        ANRTrace.a(12408);
        return view;
    }

    @Nullable
    public final FloatAnimator getAnimator() {
        ANRTrace.e(12401);
        FloatAnimator floatAnimator = this.animator;
        ANRTrace.a(12401);
        return floatAnimator;
    }

    @NonNull
    public final FloatValuer getHeight() {
        ANRTrace.e(12399);
        FloatValuer floatValuer = this.height;
        ANRTrace.a(12399);
        return floatValuer;
    }

    @NonNull
    public final FloatValuer getOffsetY() {
        ANRTrace.e(12400);
        FloatValuer floatValuer = this.offsetY;
        ANRTrace.a(12400);
        return floatValuer;
    }

    @NonNull
    public final FloatValuer getWidth() {
        ANRTrace.e(12398);
        FloatValuer floatValuer = this.width;
        ANRTrace.a(12398);
        return floatValuer;
    }

    public final boolean isExpanded() {
        ANRTrace.e(12403);
        boolean result = this.expanded;
        ANRTrace.a(12403);
        return result;
    }

    public final boolean getInitial() {
        ANRTrace.e(12396);
        boolean result = this.initial;
        ANRTrace.a(12396);
        return result;
    }

    public final void setAnimator(@Nullable FloatAnimator floatAnimator) {
        ANRTrace.e(12402);
        this.animator = floatAnimator;
        ANRTrace.a(12402);
    }

    public final void setExpanded(boolean expanded) {
        ANRTrace.e(12404);
        this.expanded = expanded;
        ANRTrace.a(12404);
    }

    public final void setInitial(boolean initial) {
        ANRTrace.e(12397);
        this.initial = initial;
        ANRTrace.a(12397);
    }

    /**
     * The cache is cleared after super, so views from the destroyed hierarchy are not returned if
     * the view is created again.
     */
    @Override
    public void onDestroyView() {
        ANRTrace.e(12410);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.a(12410);
    }
}
