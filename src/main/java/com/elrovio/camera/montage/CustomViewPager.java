/*
 * A ViewPager whose touch methods both return false, so swiping cannot move between pages.
 */
package com.elrovio.camera.montage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepting lets each touch reach the child page under it, and touches the pager gets
     * are not consumed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
       return false ;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
