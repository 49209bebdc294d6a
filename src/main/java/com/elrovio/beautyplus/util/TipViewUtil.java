/*
 * Shows a tip in a given TextView with a one-second fade-in, picking the text size by message
 * length and setting its padding.
 */
package com.elrovio.beautyplus.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.res.ANRTrace;
import com.res.provider.ResDIMEN;

public class TipViewUtil {
    public static void showTip(Context context, TextView tipsTxt, String message) {
        ANRTrace.e(15111);
        // A null or empty message leaves the view untouched, including its visibility.
        if (TextUtils.isEmpty(message)) {
            ANRTrace.a(15111);
            return;
        }
        tipsTxt.setVisibility(View.VISIBLE);
        // More than six characters gets the small size: "Saved" (5) uses the large size and
        // "Processing" (10) the small one.
        int textSize = message.length() > 6 ? context.getResources()
                .getDimensionPixelSize(ResDIMEN.tip_small_text_size) : context.getResources()
                .getDimensionPixelSize(ResDIMEN.tip_large_text_size);
        int horizonPadding = context.getResources().getDimensionPixelSize(ResDIMEN.tip_horizon_padding);
        int bottomPadding = context.getResources().getDimensionPixelSize(ResDIMEN.tip_bottom_padding);
        // Horizontal padding goes on both sides, the existing top padding is kept, and the bottom
        // padding is replaced.
        tipsTxt.setPadding(horizonPadding, tipsTxt.getPaddingTop(), horizonPadding, bottomPadding);
        // Pixel unit, because getDimensionPixelSize already converted the dimension to pixels.
        tipsTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tipsTxt.setText(message);
        // Alpha goes from 0 to 1 over 1000 ms; nothing in this method hides the view again.
        final ObjectAnimator showAnim =
                ObjectAnimator.ofFloat(tipsTxt, "alpha", 0.0f, 1.0f).setDuration(1000);
        showAnim.start();
        ANRTrace.a(15111);
    }
}
