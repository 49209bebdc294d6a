/*
 * A RelativeLayout whose measured height is capped at maxHeight pixels once a positive cap is set.
 * The cap comes from setMaxHeight, or in data binding from the layout_maxHeight attribute given in
 * dp. Each change requests a new layout, and onMeasure measures a second time only when the
 * content would exceed the cap.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class MaxHeightLayout extends RelativeLayout {

    /**
     * In pixels; 0, the default, or any negative value means there is no cap.
     */
    private int maxHeight;

    public MaxHeightLayout(Context context) {
        super(context);
        init();
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     **************************
     * 子类可以在这添加xml属性
     **************************
     */
    protected void init(){
        ANRTrace.enter(37204);
        
        ANRTrace.exit(37204);
    }

    public int getMaxHeight() {
        ANRTrace.enter(37205);
        int height = maxHeight;
        ANRTrace.exit(37205);
        return height;
    }

    /**
     * Binding values are taken as dp and converted to pixels before setMaxHeight.
     */
    @BindingAdapter("layout_maxHeight")
    public static void setMaxHeightFromBinding(MaxHeightLayout view, int dfVale) {
        ANRTrace.enter(37208);
        view.setMaxHeight(DeviceUtils.dpToPxInt(dfVale));
        ANRTrace.exit(37208);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.enter(37207);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with a cap of 400 and content that measures 550, the layout is measured again
        // at exactly 400; content of 300 keeps its first measure.
        if(maxHeight>0 && maxHeight<getMeasuredHeight()){
            // Measured again at exactly the capped height, so the children are laid out within it.
            // The layout params are left as they are, so a later measure follows the content and
            // the cap again.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }
        ANRTrace.exit(37207);
    }

    public void setMaxHeight(int maxHeight) {
        ANRTrace.enter(37206);
        this.maxHeight = maxHeight;
        requestLayout();
        ANRTrace.exit(37206);
    }
}
