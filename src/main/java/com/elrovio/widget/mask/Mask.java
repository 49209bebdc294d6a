package com.elrovio.widget.mask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * One state a {@link MaskContainer} can lay over its content (an error page, a loading page). The
 * container makes its view once, the first time the state is shown.
 */
public abstract class Mask {

    /**
     * Called once per container; the container adds the returned view to parent itself.
     */
    @NonNull
    public abstract View onCreateView(@NonNull Context context, @NonNull ViewGroup parent);
}
