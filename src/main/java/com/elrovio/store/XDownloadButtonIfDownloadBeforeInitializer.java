/*
 * Builds a new IconFrontView from the captured context on every invoke. The view is centred, uses
 * 16dp text in white, takes its text from a string resource id, and has press-state feedback
 * disabled. invoke wraps invokeTyped in a second trace pair with a different id.
 */
package com.elrovio.store;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Builds the icon shown in the before stage in place of the text label. It is white regardless of
 * style, and setMinWidth makes it visible.
 */
final class XDownloadButtonIfDownloadBeforeInitializer extends Lambda implements Function0 {
    final Context context;

    @NonNull
    public final IconFrontView invokeTyped() {
        ANRTrace.enter(41013);
        IconFrontView view = new IconFrontView(this.context);
        // Gravity 17 is Gravity.CENTER, centring the content both horizontally and vertically.
        view.setGravity(17);
        ((TextView) view).setTextSize(1, 16.0F);
        ((TextView) view).setTextColor(ViewUtils.getColor(ResCOLOR.white));
        ((TextView) view).setText(ResSTRING.if_look_download);
        // The press-state effect is turned off on this icon.
        view.setNeedPressState(false);
        ANRTrace.exit(41013);
        return view;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(41012);
        IconFrontView view = this.invokeTyped();
        ANRTrace.exit(41012);
        return view;
    }

    XDownloadButtonIfDownloadBeforeInitializer(final Context $context) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.context = $context;
    }

}
