/*
 * Creates a centred 10dp TextView on every invoke, using the context given at construction. It
 * shows the download string in the Primary_A colour. invoke wraps createView in an outer ANRTrace
 * pair with a different id.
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
 * Factory for the label shown before download; a new TextView is built on every invoke.
 */
final class XDownloadButtonTvDownloadBeforeInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Context fixed at construction and used to build each label.
     */
    final Context $context;

    XDownloadButtonTvDownloadBeforeInitializer(Context context) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        $context = context;
    }

    @NonNull
    public final TextView createView() {
        ANRTrace.begin(11121);
        TextView view = new TextView($context);
        // Gravity 17 is CENTER, i.e. center_horizontal (1) combined with center_vertical (16).
        view.setGravity(17);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 10dp and does not follow the
        // system font scale.
        view.setTextSize(1, 10.0F);
        // The colour is resolved to a fixed int when the view is created. A later change to the
        // resource value does not reach a view that already exists.
        view.setTextColor(ViewUtils.getColor(ResCOLOR.Primary_A));
        // The string is resolved to text through ViewUtils before being set.
        view.setText(ViewUtils.getString(ResSTRING.download));
        ANRTrace.end(11121);
        return view;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(11120);
        TextView view = createView();
        ANRTrace.end(11120);
        return view;
    }
}
