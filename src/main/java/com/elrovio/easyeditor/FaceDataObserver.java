/*
 * Passes each value from a raw Observer to the editor activity as FaceData; any other type throws
 * ClassCastException.
 */
package com.elrovio.easyeditor;

import androidx.lifecycle.Observer;

import com.renvozo.core.types.FaceData;

public final class FaceDataObserver implements Observer {
    public final EasyEditorActivity activity;

    public FaceDataObserver(EasyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.onFaceDetectedPublic((FaceData) t);
    }
}
