/*
 * Supplies, as a zero-argument function singleton, the Paint that CornerImageView uses to erase
 * its corners; each invoke call builds a new opaque, fill-style Paint.
 */
package com.elrovio.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;

 /**
  *
  * Description:生成擦除圆角外区域用的画笔
  *
  */
  final class CornerPaintFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CornerPaintFactory INSTANCE;

    @NonNull
    public final Paint createPaint() {
        ANRTrace.e( 3002);
        Paint localPaint = new Paint(1);
        // -1 has every ARGB bit set, so the paint is fully opaque and a DST_OUT draw clears the
        // covered pixels completely.
        localPaint.setColor(-1);
        localPaint.setStyle(Paint.Style.FILL);
        ANRTrace.a( 3002);
        return localPaint;
    }

    CornerPaintFactory() {
        super(0);
    }

     @Override
     public Object invoke() {
         ANRTrace.e( 3001);
         Paint paint = this.createPaint();
         ANRTrace.a( 3001);
         return paint;
     }

     static {
         ANRTrace.e( 3003);
         INSTANCE = new CornerPaintFactory();
         ANRTrace.a( 3003);
     }
}
