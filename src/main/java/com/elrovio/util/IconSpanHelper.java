/*
 * Builds text that starts with an icon drawn centred on the line. createIconText puts a space in
 * front of the string and replaces that space with a CenteredIconSpan. The span's width is the
 * drawable's right bound plus a gap derived from dp. Its draw centres the drawable on the midpoint
 * between the font's ascent and descent, rather than sitting it on the baseline.
 */
package com.elrovio.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class IconSpanHelper {
    public static final IconSpanHelper instance;

    static {
        ANRTrace.enter(26862);
        instance = new IconSpanHelper();
        ANRTrace.exit(26862);
    }

    @NonNull
    public final SpannableString createIconText(@DrawableRes int icon, @NonNull String str, float iconBottom) {
        ANRTrace.enter(26861);
        Intrinsics.checkNotNullParameter(str, "str");
        Drawable drawable = ResourceUtil.getDrawable(icon);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(' ');
        stringBuilder.append(str);
        SpannableString ss = new SpannableString(stringBuilder.toString());
        Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
        // Bounds must be set before the span is used, because draw and getSize read them; the
        // drawable keeps its intrinsic size here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span covers index 0 only, the leading space, so the icon takes its place. iconBottom
        // is in dp and becomes the pixel gap after the icon.
        ss.setSpan(new CenteredIconSpan(drawable, DeviceUtils.dpToPxInt(iconBottom)), 0, 1, 33);
        ANRTrace.exit(26861);
        return ss;
    }

    private IconSpanHelper() {
    }

    public static final class CenteredIconSpan extends ImageSpan {
        private final int padding;

        public CenteredIconSpan(@NonNull Drawable d, int padding) {
            super(d);
            Intrinsics.checkNotNullParameter(d, "drawable");
            this.padding = padding;
        }

        public final int getPadding() {
            ANRTrace.enter(29156);
            int i = this.padding;
            ANRTrace.exit(29156);
            return i;
        }

        public void draw(@NonNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            ANRTrace.enter(29155);
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Intrinsics.checkNotNullParameter(paint, "paint");
            // Moves y from the baseline to the text's vertical centre; ascent is negative.
            // Example: baseline 100, ascent -28 and descent 8 give (8 + 200 - 28) / 2 = 90.
            y = (paint.getFontMetricsInt().descent + y + y + paint.getFontMetricsInt().ascent) / 2;
            Drawable drawable = ((ImageSpan) this).getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            int i = drawable.getBounds().bottom;
            Drawable drawable2 = ((ImageSpan) this).getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable2, "drawable");
            // Half the drawable's height, taken from its bounds. Translating to the centre minus
            // this puts the icon's middle on the text centre; for example, bounds 0..40 draw it
            // from 70 to 110.
            int transY = (i + drawable2.getBounds().top) / 2;
            canvas.save();
            canvas.translate(x, (float) (y - transY));
            ((ImageSpan) this).getDrawable().draw(canvas);
            canvas.restore();
            ANRTrace.exit(29155);
        }

        /**
         * Reports width only: bounds.right plus padding, so a 40 px icon with 6 px padding takes
         * 46 px. fm is left untouched, so the icon never enlarges the line height.
         */
        public int getSize(@NonNull Paint paint, @Nullable CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            ANRTrace.enter(29154);
            Intrinsics.checkNotNullParameter(paint, "paint");
            Drawable drawable = ((ImageSpan) this).getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
            int i = drawable.getBounds().right;
            int i2 = this.padding;
            ANRTrace.exit(29154);
            return i + i2;
        }
    }
}
