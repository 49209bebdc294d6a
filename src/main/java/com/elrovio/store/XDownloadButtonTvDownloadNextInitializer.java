/*
 * Creates a centred 10dp TextView on every invoke, built from the context captured at
 * construction. It shows the use_now string resource in the Primary_A colour. invoke wraps
 * createView in an outer ANRTrace pair.
 */
package com.elrovio.store;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Lambda;

/**
 * Factory for the label shown after download, styled the same as the before-download label.
 */
final class XDownloadButtonTvDownloadNextInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Context fixed at construction and used to create each label.
     */
    final Context $context;

    XDownloadButtonTvDownloadNextInitializer(Context context) {
        // Arity 0 matches Function0: no arguments are passed.
        super(0);
        $context = context;
    }

    @NonNull
    public final TextView createView() {
        ANRTrace.begin(29198);
        TextView view = new TextView($context);
        // Gravity 17 is Gravity.CENTER, centring the text both horizontally and vertically.
        view.setGravity(17);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text size is 10dp.
        view.setTextSize(1, 10.0F);
        view.setTextColor(ViewUtils.getColor(ResCOLOR.Primary_A));
        // This passes the resource id straight to setText, unlike the before-download label, which
        // resolves a String first.
        view.setText(ResSTRING.use_now);
        ANRTrace.end(29198);
        return view;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(29197);
        TextView view = createView();
        ANRTrace.end(29197);
        return view;
    }
}
