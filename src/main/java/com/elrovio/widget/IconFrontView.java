/*
 * Shows icon-font glyphs in a text view and can outline them with a second stroke paint drawn
 * beneath the normal text. It dims to half alpha while pressed when press feedback is on. The XML
 * constructor reads stroke, press and size settings and can build two-line text with separate
 * sizes. Both constructors load the icon typeface before creating the stroke paint, so the outline
 * uses the same glyphs.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrovio.beautyplus.util.IconFontHolder;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTYLEABLE;

public class IconFrontView extends AppCompatTextView {
    public TextPaint strokePaint;

    public int strokeColor;

    public float strokeWidth;

    /**
     * This starts true. The XML constructor replaces it with the attribute value (default false),
     * and setClickable overwrites it.
     */
    public boolean needPressState = true;

    public Typeface typeface;

    public boolean showStroke = false;
    public int primaryTextSize;
    public int secondaryTextSize;

    public IconFrontView(Context context) {
        super(context);
        strokeColor = ResUtils.getColor(ResCOLOR.color_4d000000);
        // Twice 0.5 dp, which gives 1 dp.
        strokeWidth = DeviceUtils.dpToPx(0.5f) * 2;
        applyTypeface(context);
        initStrokePaint();
    }

    public IconFrontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeColor = ResUtils.getColor(ResCOLOR.color_4d000000);
        strokeWidth = DeviceUtils.dpToPx(0.5f) * 2;
        TypedArray array = context.obtainStyledAttributes(attrs, ResSTYLEABLE.IconFrontView);
        // Styleable indices read here: 0 show stroke, 1 stroke colour, 2 stroke width, 3 press
        // state, 4 and 5 primary size and text, 6 and 7 secondary size and text.
        needPressState = array.getBoolean(3, false);
        showStroke = array.getBoolean(0, false);
        strokeColor = array.getColor(1, context.getResources().getColor(ResCOLOR.color_4d000000));
        // Falls back to the 1 dp value set just above.
        strokeWidth = array.getDimension(2, strokeWidth);

        primaryTextSize = array.getDimensionPixelSize(4, DeviceUtils.dpToPxIntWithContext(context, 35));
        secondaryTextSize = array.getDimensionPixelSize(6, DeviceUtils.dpToPxIntWithContext(context, 12));
        String primaryText = array.getString(5);
        String secondaryText = array.getString(7);
        // Every value is read before recycling, since the array cannot be used afterwards.
        array.recycle();
        applyTypeface(context);
        // Only when both strings are non-empty; otherwise the current text is left as it is.
        if (!TextUtils.isEmpty(primaryText) && !TextUtils.isEmpty(secondaryText)) {
            String text = primaryText + "\n" + secondaryText;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(primaryTextSize, false), 0, primaryText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Sizes are in pixels because dip is false. For "A" and "Bc" the text is "A\nBc": the
            // first span covers [0, 1), the second [2, 4), and the newline gets neither.
            spannableString.setSpan(new AbsoluteSizeSpan(secondaryTextSize, false), text.length() - secondaryText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        }


        // This runs after applyTypeface, so the stroke paint copies the icon typeface.
        initStrokePaint();
    }

    public boolean isShowStroke() {
        ANRTrace.begin(30905);
        boolean value = showStroke;
        ANRTrace.end(30905);
        return value;
    }

    /**
     * 初始化描边paint
     */
    private void initStrokePaint() {
        ANRTrace.begin(30901);
        // A new paint is made on each call. Text size, flags and alpha are copied from the text
        // paint as they are now, so later changes to the text paint are not followed.
        strokePaint = new TextPaint();
        // A zero radius removes any shadow layer from the text paint.
        setShadowLayer(0, 0, 0, Color.WHITE);
        TextPaint paint = getPaint();
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setTypeface(typeface);
        strokePaint.setFlags(paint.getFlags());
        strokePaint.setAlpha(paint.getAlpha());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        ANRTrace.end(30901);
    }

    private void applyTypeface(Context context) {
        ANRTrace.begin(30902);
        typeface = IconFontHolder.getIconTypeface(context);
        setTypeface(typeface);
        ANRTrace.end(30902);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.begin(30900);
        if (showStroke && strokePaint != null) {
            String buf = getText().toString();
            // The outline is centred horizontally: a width of 100 and measured text of 40 give x =
            // 30. super.onDraw then paints the filled glyphs over it, leaving the stroke visible
            // at their edges.
            canvas.drawText(buf, (getWidth() - strokePaint.measureText(buf)) / 2, this.getBaseline(), strokePaint);
        }
        super.onDraw(canvas);
        ANRTrace.end(30900);
    }

    @Override
    public void setClickable(boolean clickable) {
        ANRTrace.begin(30907);
        super.setClickable(clickable);
        // Clickability also decides whether pressing dims the view.
        needPressState = clickable;
        ANRTrace.end(30907);
    }

    public void setNeedPressState(boolean needPressState) {
        ANRTrace.begin(30903);
        this.needPressState = needPressState;
        ANRTrace.end(30903);
    }

    @Override
    public void setPressed(boolean pressed) {
        ANRTrace.begin(30904);
        super.setPressed(pressed);
        // When press feedback is off, alpha is left unchanged in both states.
        if (needPressState) {
            if (pressed) {
                setAlpha(0.5f);
            } else {
                setAlpha(1f);
            }
        }
        ANRTrace.end(30904);
    }

    public void setShowStroke(boolean showStroke) {
        ANRTrace.begin(30906);
        this.showStroke = showStroke;
        // Redraws so onDraw adds or drops the outline.
        invalidate();
        ANRTrace.end(30906);
    }
}
