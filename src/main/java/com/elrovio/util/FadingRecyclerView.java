/*
 * Draws the list into an offscreen layer and then masks it with a vertical alpha gradient, so
 * content fades out over spanPixel pixels at the top and bottom edges. onSizeChanged records the
 * size and builds the gradient shader, and draw uses both. spanPixel is read only in
 * onSizeChanged, so a call to setSpanPixel takes effect at the next size change.
 */
package com.elrovio.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class FadingRecyclerView extends RecyclerView {
    private static final String TAG = "FadingRecyclerView";

    private int viewWidth;
    private int viewHeight;

    private Paint maskPaint;

    private int spanPixel = DeviceUtils.dpToPxInt(50.0F);

    public FadingRecyclerView(Context context) {
        super(context);
        initPaint(context, null);
    }

    public FadingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    public FadingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attributeSet) {
		ANRTrace.e(21410);
		maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // DST_IN keeps the list pixels already drawn only where the mask is opaque, scaled by the
        // mask's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		ANRTrace.a(21410);
	}

    @Override
    public void draw(Canvas canvas) {
		ANRTrace.e(21413);
		// The layer isolates this view's pixels so the DST_IN rectangle masks only the list and
		// not what lies behind it; restore then composites the result.
		canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.drawRect(0, 0, viewWidth, viewHeight, maskPaint);
        canvas.restore();
		ANRTrace.a(21413);
	}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		ANRTrace.e(21412);
		super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;

        // k1 is the fade length as a fraction of half the height: h 1000 and spanPixel 150 give k1
        // 0.3, so the mask is transparent at y 0, opaque at 150 and stays opaque to 500.
        float k1 = spanPixel / (h / 2f);
        float k2 = viewHeight / 2;
        // MIRROR repeats the 0 to k2 gradient reversed below the midpoint, so with h 1000 content
        // stays opaque to 850 and fades out by 1000. k2 comes from integer division, so an odd
        // height rounds down.
        LinearGradient linearGradient =
               new LinearGradient(0, 0, 0, k2, new int[]{0x00000000, 0xff000000, 0xff000000},
                        new float[]{0f, k1, 1f}, Shader.TileMode.MIRROR);
        maskPaint.setShader(linearGradient);
		ANRTrace.a(21412);
	}

    public void setSpanPixel(int spanPixel) {
		ANRTrace.e(21411);
		this.spanPixel = spanPixel;
		ANRTrace.a(21411);
	}
}
