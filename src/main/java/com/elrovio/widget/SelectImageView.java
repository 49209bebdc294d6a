/*
 * Tints its image with a color filter in one of two modes: grayscale, or black with the original
 * alpha kept. The mode comes from a styled string attribute, where "black" in any case picks black
 * and anything else, or no value, keeps the "gray" default. The constructor applies the matching
 * filter at once. setSelectState clears the filter for STATE_NORMAL and reapplies it for any other
 * value, while setBlackSelectColor switches the mode and reapplies it.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

public class SelectImageView extends AppCompatImageView {
    public static final int STATE_NORMAL    = 0;
    public static final int STATE_SELECTED  = 1;
    public static @interface SelectState{}
    private int selectState = STATE_NORMAL;
    /**
     * Default mode; only a non-empty attribute value replaces it.
     */
    private String filterColor = "gray";
    private boolean blackSelect = false;
    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void updateColorFilter(){
        ANRTrace.e(3052);
        if(blackSelect){
            ColorMatrix colorMatrix = new ColorMatrix();
            // Scaling red, green and blue by 0 and alpha by 1 turns every visible pixel black
            // while transparent areas stay transparent.
            colorMatrix.setScale(0, 0, 0, 1);
            setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        } else {
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 maps each pixel to its gray luminance.
            colorMatrix.setSaturation(0);
            setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        ANRTrace.a(3052);
    }

    private void initAttrs(Context context, AttributeSet attrs){
        ANRTrace.e(3049);
        String filterColor = null;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResSTYLEABLE.S1);
            filterColor = typedArray.getString(0);
            typedArray.recycle();
        }
        if(!TextUtils.isEmpty(filterColor)){
            this.filterColor = filterColor;
        }
        ColorMatrix colorMatrix = new ColorMatrix();
        blackSelect = "black".equalsIgnoreCase(this.filterColor);
        if(blackSelect){
            colorMatrix.setScale(0, 0, 0, 1);
        } else {
            colorMatrix.setSaturation(0);
        }
        setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        ANRTrace.a(3049);
    }

    public void setBlackSelectColor(boolean blackSelect){
        ANRTrace.e(3051);
        // The filter is reapplied whatever selectState currently holds.
        this.blackSelect = blackSelect;
        updateColorFilter();
        postInvalidate();
        ANRTrace.a(3051);
    }

    public void setSelectState(@SelectState int selectState){
        ANRTrace.e(3050);
        this.selectState = selectState;
        // Any value other than STATE_NORMAL, not only STATE_SELECTED, turns the filter on.
        if(selectState == STATE_NORMAL){
            setColorFilter(null);
        } else {
            updateColorFilter();
        }
        invalidate();
        ANRTrace.a(3050);
    }
}
