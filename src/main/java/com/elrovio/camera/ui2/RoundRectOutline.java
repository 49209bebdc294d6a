/*
 * Gives a view a rounded-rectangle outline sized from the view's visible on-screen area, with a
 * corner radius converted from dp once.
 */
package com.elrovio.camera.ui2;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RoundRectOutline extends ViewOutlineProvider {
    private float radius;

    /**
     * The radius passes through DeviceUtils.dpToPxInt once, at construction. Later outline calls reuse the
     * converted value.
     */
    public RoundRectOutline(float radius) {
        this.radius = DeviceUtils.dpToPxInt(radius);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        ANRTrace.e(21988);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The visible global rect is moved to origin 0,0, so a view that is partly off screen gets
        // an outline only as large as its visible part.
        outline.setRoundRect(new Rect(0, 0, rect.right - rect.left - 0, rect.bottom - rect.top - 0), radius);
        ANRTrace.a(21988);
    }
}
