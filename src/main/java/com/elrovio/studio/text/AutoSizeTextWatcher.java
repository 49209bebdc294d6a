/*
 * Shrinks an EditText's font so its text fits the view's current width, and recomputes the size
 * after every edit. afterTextChanged passes non-empty text to calculateTextSize, which measures
 * the text with a private TextPaint at 24 dp. When the text is too wide, fitTextSize steps the
 * size down by 0.2 dp until it fits or reaches 8 dp. Both methods share the paint, so its text
 * size stays at whatever was measured last. Sizes are returned in dp and converted to pixels only
 * for measuring.
 */
package com.elrovio.studio.text;

import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;

/**
 * 自适应文字大小
 */
public final class AutoSizeTextWatcher implements TextWatcher {
    @NonNull
    private final EditText textEdit;
    private final TextPaint paint;
    private final float defaultTextSize = 24;
    private final float minTextSize = 8;
    private final float sizeStep = 0.2f;
    public AutoSizeTextWatcher(@NonNull EditText textEdit) {
        Intrinsics.checkNotNullParameter(textEdit,"textEdit");
        this.textEdit=textEdit;
        // The paint takes the typeface the field has at construction, so widths are measured in
        // that face.
        TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(textEdit.getTypeface());
        this.paint=textPaint;
    }

    @NonNull
    public final EditText getEditText(){
        ANRTrace.e(37758);
        EditText editText=this.textEdit;
        ANRTrace.a(37758);
        return editText;
    }

    public void onTextChanged(@Nullable CharSequence sequence,int start,int before,int count){
        ANRTrace.e(37755);;
        ANRTrace.a(37755);
    }


    public final float calculateTextSize(@NonNull String str) {
        ANRTrace.e(37756);
        Intrinsics.checkNotNullParameter(str,"str");
        DisplayMetrics metrics = ResourceUtil.getDisplayMetrics2();
        // Each measurement restarts from defaultTextSize, so text that gets shorter grows back
        // toward 24 dp.
        this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultTextSize, metrics));
        boolean singleLine = true;
        float maxLineWidth = 0;
        String widestLine;
        float destTextSize;
        float lineWidth;
        // For multi-line text only the widest line decides: each line is measured, and the widest
        // is kept in widestLine and maxLineWidth.
        if (StringsKt.contains(str, "\n", false)) {
            Iterator subIterator = StringsKt.split(str
                    , new String[]{"\n"}, false, 0).iterator();
            widestLine = str;
            while(subIterator.hasNext()){
                String line = (String)subIterator.next();
                lineWidth = paint.measureText(line);
                if (lineWidth > maxLineWidth) {
                    widestLine = line;
                    maxLineWidth = lineWidth;
                }
            }
            singleLine=false;
        }else{
            widestLine = str;
        }
        // Single-line text leaves maxLineWidth at 0, so only multi-line text can take this branch.
        // The next test sends any single-line text of positive width to fitTextSize, which returns
        // 24 unchanged when the text already fits.
        if(maxLineWidth>textEdit.getWidth()){
            destTextSize=fitTextSize(widestLine, defaultTextSize, minTextSize);
        }else{
            if(singleLine&&paint.measureText(str)>maxLineWidth){
                destTextSize=fitTextSize(str, defaultTextSize, minTextSize);
            }else{
                destTextSize=defaultTextSize;
            }
        }
        ANRTrace.a(37756);
        return destTextSize;
    }
    public void afterTextChanged(@Nullable Editable editable) {
        ANRTrace.e(37753);
        if(editable!=null&&!TextUtils.isEmpty(editable.toString())){
            float textSize=this.calculateTextSize(editable.toString());
            // setTextSize leaves the Editable's content unchanged, so it does not fire this
            // watcher again.
            textEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }

        ANRTrace.a(37753);
    }

    public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
        ANRTrace.e(37754);
        ANRTrace.a(37754);
    }

    private final float fitTextSize(String str, float textSize, float minTextSize) {
        ANRTrace.e(37757);
        float curTextSize=textSize;
        // getWidth is 0 before layout, and then any text of positive width is shrunk all the way
        // to the minimum.
        int width=textEdit.getWidth();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , curTextSize, ResourceUtil.getDisplayMetrics2()));
        // Each pass lowers the size by 0.2 dp and measures again. For example, text measuring 360
        // px at 24 dp in a 300 px view stops near 20 dp after about 20 steps, and the floor of 8
        // is reached after about 80 steps.
        for(float measureWidth=paint.measureText(str);measureWidth>width&&curTextSize>minTextSize;
            measureWidth=paint.measureText(str)){
            curTextSize-=sizeStep;
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                    , curTextSize, ResourceUtil.getDisplayMetrics2()));
        }
        ANRTrace.a(37757);
        return curTextSize;
    }
}
