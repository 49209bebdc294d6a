/*
 * Multi-type recycler adapter for Giphy media that adds one settable OnMediaClickListener slot.
 */
package com.elrovio.beautyplus.armaterial;

import android.content.Context;

import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.giphy.sdk.core.models.Media;
import com.res.ANRTrace;

public class GiphyMaterialAdapter extends MultiTypeAdapter {
    private OnMediaClickListener listener;

    public GiphyMaterialAdapter(Context context) {
        super(context);
    }

    public OnMediaClickListener getListener() {
        ANRTrace.e(16153);
        OnMediaClickListener ret = listener;
        ANRTrace.a(16153);
        return ret;
    }

    public void setListener(OnMediaClickListener listener) {
        ANRTrace.e(16154);
        this.listener = listener;
        ANRTrace.a(16154);
    }

    /**
     * Receives the Media of a clicked item; the fragment uses it to report the click.
     */
    public interface OnMediaClickListener {
        void onMediaClick(Media media);
    }
}
