/*
 * A FrameLayout toolbar whose shadow depth comes from a layout attribute. On API 21 and above that
 * depth becomes the elevation; below it, a shadow drawable is painted over the bottom shadowHeight
 * pixels after the children. When NotchUtils reports a notch, the notch offset becomes the top
 * padding, and the measured size is forced to the shorter screen side by the bottom-bar offset
 * plus the notch offset.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTYLEABLE;

/**
 * 5.0 以下用阴影图片、5.0 及以上用 elevation 显示阴影的toolbar.
 */

public class CompatShadowToolBar extends FrameLayout {

    private Drawable shadowDrawable;
    private int      shadowHeight;

    public CompatShadowToolBar(Context context) {
        this(context, null);
    }

    public CompatShadowToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompatShadowToolBar(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, ResSTYLEABLE.V,
                defStyleAttr, 0);
        if (t != null) {
            // Depth in pixels; it defaults to 0, which gives no shadow.
            shadowHeight = t.getDimensionPixelSize(0, 0);
            t.recycle();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // The depth is used directly as the elevation in pixels.
            setElevation(shadowHeight);
        } else {
            shadowDrawable = ResUtils.getDrawable(ResDRAWABLE.toolbar_shadow);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        ANRTrace.e(21801);
        super.draw(canvas);
        if (Build.VERSION.SDK_INT < 21 && shadowDrawable != null) {
            // Drawn after super.draw, so the shadow lies on top of the children inside the bottom
            // strip.
            shadowDrawable.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            shadowDrawable.draw(canvas);
        }
        ANRTrace.a(21801);
    }

    /**
     * 满足条件时增加顶部内边距。
     */
    @Override
    protected void onFinishInflate() {
        ANRTrace.e(21802);
        super.onFinishInflate();
        if (NotchUtils.hasNotch()) {
            // setPadding replaces all four paddings, so left, right and bottom become 0.
            setPadding(0, CameraConfigViewModel.Companion.getNotchOffset(), 0,0);
        }
        ANRTrace.a(21802);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.e(21803);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (NotchUtils.hasNotch()) {
            // Replaces the size super measured; the children keep the measurements super gave them
            // from the original specs.
            setMeasuredDimension(DeviceUtils.getMinScreenSide(), CameraConfigViewModel.Companion.getBottomBarOffset()+CameraConfigViewModel.Companion.getNotchOffset());
        }
        ANRTrace.a(21803);
    }

    public void setShadowHeight(float dimension) {
        ANRTrace.e(21800);
        // Rounded to whole pixels, for example 2.6 becomes 3; below API 21 the new height applies
        // at the next draw.
        shadowHeight = Math.round(dimension);
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(shadowHeight);
        } else {
            invalidate();
        }
        ANRTrace.a(21800);
    }
}
