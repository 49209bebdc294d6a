/*
 * Base for a drawable piece of an XSeekBar: subclasses are told when to lay out and draw
 * themselves, and they reach their owning bar through getSeekBar.
 */
package com.elrovio.widget;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSeekBarPart {
    @NonNull
    private final XSeekBar seekBar;

    public BaseSeekBarPart(@NonNull XSeekBar seekBar) {
        // Throws at construction when the bar is null; the message names the parameter "parent".
        Intrinsics.checkNotNullParameter(seekBar, "parent");
        this.seekBar = seekBar;
    }

    public abstract void layout(boolean changed);
    public abstract void draw(@NonNull Canvas canvas);

    @NonNull
    public final XSeekBar getSeekBar() {
        return this.seekBar;
    }
}
