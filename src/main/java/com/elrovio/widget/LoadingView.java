/*
 * Shows a loading animation as the background drawable of an ImageView and starts or stops it as
 * the view's visibility, attachment and size change. initView creates the drawable and applies
 * color and monochrome settings from XML attributes, and setLoadingViewColor changes the color
 * later.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

public class LoadingView extends ImageView {
    private int color = 0xffff5986;
    LoadingDrawable drawable;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context c, AttributeSet attrs) {
        ANRTrace.e(10519);
        drawable = new LoadingDrawable(c, this);
        // Get custom attributes if they exist
        boolean monochromatic = false;
        // Without attributes the drawable keeps its own defaults; the color field's default is not
        // passed to it. Index 1 of the styleable is read as the color and index 0 as the
        // monochrome flag, which is inverted before being passed to setColorful.
        if (attrs != null) {
            TypedArray a = c.obtainStyledAttributes(attrs, ResSTYLEABLE.LoadingView, 0, 0);
            color = a.getColor(1, color);
            drawable.setColor(color);
            monochromatic = a.getBoolean(0, monochromatic);
            drawable.setColorful(!monochromatic);
            a.recycle();
        }

        setBackgroundDrawable(drawable);
        ANRTrace.a(10519);
    }


    @Override
    protected void onAttachedToWindow() {
        ANRTrace.e(10521);
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            drawable.start();
        }
        ANRTrace.a(10521);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oidw, int oidh) {
        ANRTrace.e(10522);
        super.onSizeChanged(w, h, oidw, oidh);
        // Each resize of a visible view calls start again, so start can run more than once while
        // the view stays visible.
        if (getVisibility() == View.VISIBLE) {
            drawable.start();
        }
        ANRTrace.a(10522);
    }

    public void setLoadingViewColor(int color) {
        ANRTrace.e(10523);
        this.color = color;
        drawable.setColor(color);
        ANRTrace.a(10523);
    }

    @Override
    public void setVisibility(int visibility) {
        ANRTrace.e(10520);
        // Returning when the visibility is unchanged keeps repeated calls from restarting or
        // re-stopping the animation. The drawable is switched before super applies the new
        // visibility.
        if (visibility == getVisibility()) {
            ANRTrace.a(10520);
            return;
        }

        if (visibility != View.VISIBLE) {
            drawable.stop();

        } else {
            drawable.start();
        }
        super.setVisibility(visibility);
        ANRTrace.a(10520);
    }
}
