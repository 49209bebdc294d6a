/*
 * Dismiss listener that makes the given image visible again when the dialog closes, undoing the
 * hide that showFrom applies to that image.
 */
package com.elrovio.studio.text;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

final class ImageDismissListener implements DialogInterface.OnDismissListener {
    final ImageView view;

    ImageDismissListener(ImageView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ANRTrace.begin(26058);
        ViewUtils.visible(view);
        ANRTrace.end(26058);
    }
}
