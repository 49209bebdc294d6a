package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.renvozo.template.bean.ArMaterial;

/**
 * The long-press preview of an AR material: which material, its column in the panel's row (the
 * first and last columns open the popup towards the inside) and the screen point it points at.
 */
public final class ArDialogState {

    /** Materials per row of the AR panel. */
    public static final int COLUMNS = 5;

    private final ArMaterial material;
    private final int column;
    private final int position;
    /**
     * getPoint returns this same object and setPoint changes it in place, so a holder of it sees
     * later points.
     */
    private final PointF point = new PointF();

    public ArDialogState(ArMaterial material, int indexInGroup, int position) {
        this.material = material;
        // A negative index counts as column 0; e.g. index 7 is column 2 and index 9 column 4, the
        // right edge.
        this.column = Math.max(indexInGroup, 0) % COLUMNS;
        this.position = position;
    }

    public ArMaterial getMaterial() {
        return material;
    }

    public int getPosition() {
        return position;
    }

    /** Screen point of the pressed item's top centre; (0, 0) until the panel sets it. */
    @NonNull
    public PointF getPoint() {
        return point;
    }

    public void setPoint(float x, float y) {
        point.set(x, y);
    }

    public boolean isLeft() {
        return column == 0;
    }

    public boolean isRight() {
        return column == COLUMNS - 1;
    }
}
