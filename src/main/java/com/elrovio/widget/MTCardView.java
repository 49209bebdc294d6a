/*
 * A CardView whose corner radius is forced to 0 on Android versions before Lollipop. Every
 * constructor applies this after the superclass has read any XML attributes.
 */
package com.elrovio.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.res.ANRTrace;

public class MTCardView extends CardView {

    public MTCardView(@NonNull Context context) {
        super(context);
        applyLegacyRadius();
    }

    public MTCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLegacyRadius();
    }

    public MTCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLegacyRadius();
    }

    private void applyLegacyRadius() {
        ANRTrace.e(19705);
        // Only API levels below 21 are affected; later versions keep the radius from attributes or
        // defaults.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setRadius(0);
        }
        ANRTrace.a(19705);
    }
}
