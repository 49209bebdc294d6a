/*
 * Turns two packed View.MeasureSpec values into a MeasuredSize, keeping only the size part of each
 * and dropping the mode bits, with ANRTrace markers around the work.
 */
package com.renvozo.mtmvcore.backend.android.surfaceview;

import android.view.View;

import com.res.ANRTrace;

public class SurfaceMeasure implements SizeMeasurer {

    @Override
    public SizeMeasurer.MeasuredSize measure(int format, int width) {
        ANRTrace.e(57231);
        SizeMeasurer.MeasuredSize mesure = new SizeMeasurer.MeasuredSize(View.MeasureSpec.getSize(format),
                View.MeasureSpec.getSize(width));
        ANRTrace.a(57231);
        return mesure;
    }

}
