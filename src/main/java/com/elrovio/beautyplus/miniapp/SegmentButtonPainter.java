/*
 * Base for painters that render an XSegmentButtonGroup onto a Canvas; subclasses implement draw
 * and can use the public context.
 */
package com.elrovio.beautyplus.miniapp;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Draws an {@link XSegmentButtonGroup} onto a canvas.
 */
public abstract class SegmentButtonPainter {

    public Context context;

    public SegmentButtonPainter(Context context) {
        this.context = context;
    }

    public abstract void draw(XSegmentButtonGroup group, Canvas canvas);
}
