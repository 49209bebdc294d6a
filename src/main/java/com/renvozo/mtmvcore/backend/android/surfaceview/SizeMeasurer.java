/*
 * Decides a view's measured size: both surface views call measure from onMeasure with their width
 * and height MeasureSpec values and use the returned width and height as they are.
 */
package com.renvozo.mtmvcore.backend.android.surfaceview;

/**
 * Decides the size of the backend's view from the two MeasureSpec values of its onMeasure.
 */
public interface SizeMeasurer {

    public class MeasuredSize {
        public final int width;
        public final int height;

        public MeasuredSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Callers pass the width spec as format and the height spec as width.
     */
    SizeMeasurer.MeasuredSize measure(int format, int width);
}
