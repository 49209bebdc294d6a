/*
 * Builds one SpannableStringBuilder and tracks the range of the last added piece in lastStart and
 * lastEnd, so setFontSize and setForegroundColor style only that range. Gaps and images each take
 * one placeholder character covered by a ReplacementSpan that reports its width and draws it.
 * Style setters must come after the append they target. create returns the live builder, so
 * appending after create still changes the returned text.
 */
package com.elrovio.camera.mvp.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;

/**
 * Builds styled text piece by piece: {@link #append} adds text, and the style setters that follow
 * apply to that last piece, e.g. {@code new XSpanUtils().append("Title").setFontSize(26, true)
 * .append(" sub").setFontSize(12, true).create()}. Images and fixed-width gaps can be placed
 * between the pieces.
 */
public final class XSpanUtils {

    /**
     * The image span's draw switch turns these into a vertical offset; any other value falls to
     * the default branch and acts like ALIGN_BOTTOM.
     */
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart;
    private int lastEnd;

    /** Adds text; following style setters apply to it. */
    public XSpanUtils append(@Nullable CharSequence text) {
        // The start is read before the append and the end after it; null adds nothing, which
        // leaves an empty range that the style setters skip.
        lastStart = builder.length();
        builder.append(text == null ? "" : text);
        lastEnd = builder.length();
        return this;
    }

    /** Adds text and a line break. */
    public XSpanUtils appendLine(@Nullable CharSequence text) {
        append(text);
        // The newline is added after lastEnd is set, so later styling covers the text but not the
        // line break.
        builder.append('\n');
        return this;
    }

    /** Adds an empty gap of the given width in pixels. */
    public XSpanUtils appendSpace(int widthPx) {
        lastStart = builder.length();
        // SpaceSpan overrides this space's advance, so the gap is widthPx rather than the font's
        // space width.
        builder.append(' ');
        lastEnd = builder.length();
        builder.setSpan(new SpaceSpan(widthPx), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Adds a drawable resource at its own size, aligned to the line as {@code ALIGN_*} says. */
    public XSpanUtils appendImage(@DrawableRes int resId, int align) {
        Drawable drawable = ResourceUtil.getDrawable(resId);
        return appendImage(drawable, align);
    }

    public XSpanUtils appendImage(@Nullable Drawable drawable, int align) {
        if (drawable == null) {
            return this;
        }
        // Without bounds the image would measure and draw at zero size, so the intrinsic size is
        // used, e.g. a 48x32 icon gets bounds 0,0,48,32; bounds the caller already set are kept.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        lastStart = builder.length();
        // U+FFFC is the object replacement character; the span set on it does the measuring and
        // drawing.
        builder.append('\uFFFC');
        lastEnd = builder.length();
        builder.setSpan(new AlignedImageSpan(drawable, align), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Text size of the last piece, in dp when isDp is true, else in pixels. */
    public XSpanUtils setFontSize(int size, boolean isDp) {
        // An empty last piece, from a null or empty append, gets no span.
        if (lastEnd > lastStart) {
            builder.setSpan(new AbsoluteSizeSpan(size, isDp), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Text size of the last piece in pixels. */
    public XSpanUtils setFontSize(int sizePx) {
        return setFontSize(sizePx, false);
    }

    public XSpanUtils setForegroundColor(@ColorInt int color) {
        if (lastEnd > lastStart) {
            builder.setSpan(new ForegroundColorSpan(color), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    @NonNull
    public SpannableStringBuilder create() {
        return builder;
    }

    private static final class SpaceSpan extends ReplacementSpan {
        private final int width;

        SpaceSpan(int width) {
            // Negative widths become 0, so getSize never reports a negative advance.
            this.width = Math.max(width, 0);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            return width;
        }

        /**
         * Nothing is drawn; the gap exists only as the width getSize reports.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                int bottom, @NonNull Paint paint) {
        }
    }

    private static final class AlignedImageSpan extends ReplacementSpan {
        private final Drawable drawable;
        private final int align;

        AlignedImageSpan(Drawable drawable, int align) {
            this.drawable = drawable;
            this.align = align;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            int height = drawable.getBounds().height();
            if (fm != null) {
                Paint.FontMetricsInt font = paint.getFontMetricsInt();
                int lineHeight = font.descent - font.ascent;
                // Example: ascent -20 and descent 6 give lineHeight 26; a 41px image gives extra
                // 15, so ascent becomes -27 and descent 14, with the odd pixel going below.
                if (height > lineHeight) {
                    // Grow the line so a tall image is not clipped.
                    int extra = height - lineHeight;
                    fm.ascent = font.ascent - extra / 2;
                    fm.descent = font.descent + (extra - extra / 2);
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                } else {
                    // A shorter image keeps the paint's metrics, so the line height does not
                    // change.
                    fm.ascent = font.ascent;
                    fm.descent = font.descent;
                    fm.top = font.top;
                    fm.bottom = font.bottom;
                }
            }
            // Using bounds.right rather than width means a left offset in the bounds adds space
            // before the image.
            return drawable.getBounds().right;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                int bottom, @NonNull Paint paint) {
            int height = drawable.getBounds().height();
            float transY;
            switch (align) {
                case ALIGN_TOP:
                    transY = top;
                    break;
                case ALIGN_CENTER:
                    Paint.FontMetricsInt font = paint.getFontMetricsInt();
                    // Centres on the text's middle: y 100, ascent -20 and descent 6 give a middle
                    // of 93, so a 20px image starts at 83.
                    transY = y + (font.ascent + font.descent) / 2f - height / 2f;
                    break;
                case ALIGN_BASELINE:
                    // The image's bottom edge sits on the baseline.
                    transY = y - height;
                    break;
                default:
                    transY = bottom - height;
                    break;
            }
            // Restoring to the saved count undoes the translate, so text drawn after the image is
            // not shifted.
            int save = canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
