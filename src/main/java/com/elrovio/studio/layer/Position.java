/*
 * Serializable value that stores an image placement as a centre fraction, a scale ratio and a
 * rotation, so it can be rebuilt for other sizes. set derives these values from a MatrixBox and
 * the picture and picture-box sizes. toMatrixBox builds a new MatrixBox from them for given sizes.
 * The defaults are centre (0.5, 0.5), ratio 1 and rotation 0. equals and hashCode use all three
 * fields.
 */
package com.elrovio.studio.layer;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.MatrixBox;
import com.elrovio.util.common.GeometryUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * the help class for save matrix box info
 * */
public final class Position implements Serializable {
    /**
     * image center point related to picture box
     * */
    @NonNull
    private final PointF centerOffset;
    /**
     * image scale ratio related to picture box
     * */
    private float ratio;
    /**
     * image rotation
     * */
    private float rotate;

    public Position() {
        centerOffset = new PointF(0.5f, 0.5f);
        ratio = 1;
    }

    /**
     * The offset is copied with PointF.set, so the new position does not share its PointF with the
     * source.
     */
    public Position(@NonNull Position position) {
        centerOffset = new PointF(0.5f, 0.5f);
        ratio = 1;

        centerOffset.set(position.centerOffset);
        ratio = position.ratio;
        rotate = position.rotate;
    }

    public Position(boolean randomize) {
        centerOffset = new PointF(0.5f, 0.5f);
        ratio = 1;

        // A randomized position uses a ratio of about two thirds and a centre picked between 0.3
        // and 0.7 on each axis.
        if (randomize) {
            ratio = 0.6666667f;
            centerOffset.x = GeometryUtils.randomInRange(0.3f, 0.7f);
            centerOffset.y = GeometryUtils.randomInRange(0.3f, 0.7f);
        }

    }

    /**
     * The live PointF is returned, so changing it changes this position's equality and hash.
     */
    @NonNull
    public final PointF getCenterOffset() {
        ANRTrace.enter(8671);
        PointF value = centerOffset;
        ANRTrace.exit(8671);
        return value;
    }

    public final float getRatio() {
        ANRTrace.enter(8672);
        float value = ratio;
        ANRTrace.exit(8672);
        return value;
    }

    public final void setRatio(float value) {
        ANRTrace.enter(8673);
        this.ratio = value;
        ANRTrace.exit(8673);
    }

    public final float getRotate() {
        ANRTrace.enter(8674);
        float value = rotate;
        ANRTrace.exit(8674);
        return value;
    }

    public final void setRotate(float value) {
        ANRTrace.enter(8675);
        this.rotate = value;
        ANRTrace.exit(8675);
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.enter(8676);
        String string = "Position(centerOffset=" + centerOffset + ", ratio=" + ratio + ", rotate=" + rotate + ')';
        ANRTrace.exit(8676);
        return string;
    }

    /**
     * The ratio is the box scale times the box-to-picture width ratio. For example, scale 2, box
     * width 500 and picture width 1000 give ratio 1. The box centre is mapped through the matrix
     * in place, then divided by the picture size to get the stored fractions.
     */
    public final void set(@NonNull MatrixBox matrixBox, float pictureWidth, float pictureHeight, float pictureBoxWidth, float pictureBoxHeight) {
        ANRTrace.enter(8677);
        float finalRatio = matrixBox.getScale() * pictureBoxWidth / pictureWidth;
        this.ratio = finalRatio;
        rotate = matrixBox.getRotate();
        float[] centerPoint = new float[2];
        centerPoint[0] = pictureBoxWidth / 2;
        centerPoint[1] = pictureBoxHeight / 2;
        matrixBox.getMatrix().mapPoints(centerPoint);
        centerOffset.x = centerPoint[0] / pictureWidth;
        centerOffset.y = centerPoint[1] / pictureHeight;
        ANRTrace.exit(8677);
    }

    /**
     * Worked example: offset (0.5, 0.5), box 400x300, picture 800x600 and ratio 1 give a centre of
     * (200, 150), a boxScale of 0.5 and a final ratio of 0.5. Only the width is used for the
     * scale, so the height ratio does not affect it.
     */
    @NonNull
    public final MatrixBox toMatrixBox(int pictureWidth, int pictureHeight, int pictureBoxWidth, int pictureBoxHeight) {
        ANRTrace.enter(8678);
        float x = centerOffset.x * (float) pictureBoxWidth;
        float y = centerOffset.y * (float) pictureBoxHeight;
        float boxScale = (float) pictureBoxWidth / (float) pictureWidth;
        float finalRatio = this.ratio * boxScale;

        MatrixBox result = new MatrixBox();
        result.set(pictureWidth, pictureHeight, x, y, finalRatio, rotate);
        ANRTrace.exit(8678);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.enter(8679);

        if (this == other) {
            ANRTrace.exit(8679);
            return true;
        }

        if (!(other instanceof Position)) {
            ANRTrace.exit(8679);
            return false;
        }

        // The offsets are compared by value through PointF equality; the floats below are compared
        // with plain inequality.
        if (!Intrinsics.areEqual(this.centerOffset, ((Position) other).centerOffset)) {
            ANRTrace.exit(8679);
            return false;
        }

        if (this.ratio != ((Position) other).ratio) {
            ANRTrace.exit(8679);
            return false;
        }

        if (this.rotate != ((Position) other).rotate) {
            ANRTrace.exit(8679);
            return false;
        }

        ANRTrace.exit(8679);
        return true;
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(8680);
        int result = this.centerOffset.hashCode();
        int ratioHash = Float.floatToIntBits(ratio);
        int rotateHash = Float.floatToIntBits(rotate);
        // Combines the three field hashes with the usual multiply-by-31 pattern, in the same field
        // order that equals checks.
        int finalHash = (result * 31 + ratioHash) * 31 + rotateHash;

        ANRTrace.exit(8680);
        return finalHash;
    }
}
