/*
 * Frame layout that shows one icon-font glyph and, when the glyph changes, slides the old icon out
 * to the left while a new one slides in from the right. The constructor adds the first icon view.
 * setIconFontRes swaps that view's text in place, while setIconFontResWithAnim creates a new view
 * on each change and hands the old one to AnimationEndListener, which removes it and clears
 * previousIconView when its spring stops. Every icon view gets the same centred, inset layout
 * params, text colour and 45sp size. A small id-to-view map backs findCachedView.
 */
package com.elrovio.beautyplus.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import java.util.HashMap;

/**
 * <p>当前类的功能: 左右切换的图标</p>
 */

public final class IconFontTransView extends FrameLayout {

    /**
     * Last glyph resource applied; it is -1 until a setter runs, so a first animated call with any
     * real resource goes ahead.
     */
    private int iconFontRes;

    private IconFrontView previousIconView;

    private IconFrontView currentIconView;

    /**
     * Created lazily in findCachedView and keyed by the boxed view id.
     */
    private HashMap viewCache;

    public IconFontTransView(@NonNull Context context) {
        this(context, null);
    }

    public IconFontTransView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTransView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconFontRes = -1;
        this.currentIconView = new IconFrontView(getContext());
        addView(this.currentIconView, this.createIconParams());
        this.currentIconView.setTextColor(ResourceUtil.getColor(ResCOLOR.color_333333));
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the glyph is drawn at 45sp.
        this.currentIconView.setTextSize(1, 45.0F);
    }

    public static final void setPreviousIconView(IconFontTransView view, IconFrontView previousIconView) {
        ANRTrace.e(33161);
        view.previousIconView = previousIconView;
        ANRTrace.a(33161);
    }

    private FrameLayout.LayoutParams createIconParams() {
        ANRTrace.e(33157);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT and a 13.5dp margin on every side, the icon fills the frame minus that
        // inset; gravity 17 is Gravity.CENTER.
        int margin = DeviceUtils.dpToPxInt(13.5F);
        lp.setMargins(margin, margin, margin, margin);
        lp.gravity = 17;
        ANRTrace.a(33157);
        return lp;
    }

    public void clearViewCache() {
        ANRTrace.e(33163);
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
        ANRTrace.a(33163);
    }

    public View findCachedView(int id) {
        ANRTrace.e(33162);
        View view = null;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that is not found is looked up again on every
        // call.
        if (this.viewCache.containsKey(id)) {
            view = (View) this.viewCache.get(id);
        }

        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        ANRTrace.a(33162);
        return view;
    }

    /**
     * Changes the glyph on the current view without creating a new view and without animation.
     */
    public final void setIconFontRes(int iconFontRes) {
        ANRTrace.e(33158);
        this.iconFontRes = iconFontRes;
        this.currentIconView.setText(iconFontRes);
        ANRTrace.a(33158);
    }

    public final void setIconFontResWithAnim(int iconFontRes) {
        ANRTrace.e(33159);
        // Same glyph as last time: no new view is added and nothing animates.
        if (this.iconFontRes == iconFontRes) {
            ANRTrace.a(33159);
            return;
        }
        this.iconFontRes = iconFontRes;
        this.previousIconView = this.currentIconView;
        this.currentIconView = new IconFrontView(getContext());
        addView(this.currentIconView, this.createIconParams());
        this.currentIconView.setTextColor(ResourceUtil.getColor(ResCOLOR.color_333333));
        this.currentIconView.setTextSize(1, 45.0F);
        this.currentIconView.setText(iconFontRes);
        if (this.previousIconView != null) {
            final IconFrontView pv = this.previousIconView;
            // The outgoing view springs on X from 0 to -72dp; stiffness 200 with damping ratio
            // 0.71 gives a slight overshoot before it settles.
            SpringAnimation previousAnimation = new SpringAnimation(pv, DynamicAnimation.TRANSLATION_X, (float) (-ViewUtils.dpToPx(72)));
            previousAnimation.getSpring().setStiffness(200.0F).setDampingRatio(0.71F);
            previousAnimation.setStartVelocity(0.0F);
            previousAnimation.setStartValue(0.0F);
            previousAnimation.addEndListener(new AnimationEndListener(pv, this));
            previousAnimation.start();
        }

        SpringAnimation currentAnimation = new SpringAnimation(this.currentIconView, DynamicAnimation.TRANSLATION_X, 0.0F);
        currentAnimation.getSpring().setStiffness(200.0F).setDampingRatio(0.71F);
        currentAnimation.setStartVelocity(0.0F);
        // The incoming view starts 72dp to the right and springs to 0, mirroring the outgoing
        // slide so both icons move left together.
        currentAnimation.setStartValue((float) ViewUtils.dpToPx(72));
        currentAnimation.start();
        ANRTrace.a(33159);
    }


}
