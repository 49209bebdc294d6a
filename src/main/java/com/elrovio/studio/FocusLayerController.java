/*
 * Edits a layer's transform through two matrices: callers move, scale and rotate a live matrix,
 * and a later snap pass copies it into the persisted position matrix, then corrects the frame
 * center and the rotation using snap states placed at the layer's middle lines and at 0, 90, 180
 * and -90 degrees. bindLayer has to run first; it takes the persisted matrix from a
 * FocusLayerInfo, converts dp sizes into layer units and primes every snap state. translateLayer
 * and scaleAndRotate only change the live matrix and set a dirty flag, so applyPendingClamp runs
 * the snap pass once after each batch of edits. In clamp-only mode that pass only detects
 * snapping, and resetMatrix copies the persisted matrix back over the live one.
 */
package com.elrovio.studio;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.FocusLayerInfo;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.Triple;

/**
 * Controls the FocusLayer's move behavior, including rotating and resizing.
 */
public final class FocusLayerController {
    // Outer bounds the layer is kept within.
    private float layerWidth;
    private float layerHeight;
    // Visible content frame size before matrix transforms are applied.
    private float frameWidth;
    private float frameHeight;
    // Persisted object transform and the live interactive transform being edited.
    @NonNull
    private MatrixBox positionMatrix;
    /**
     * Owned by this controller and never replaced; bindLayer and resetMatrix copy values into it,
     * while positionMatrix is a reference that bindLayer and setPositionMatrix swap out.
     */
    private MatrixBox transformMatrix = new MatrixBox();
    // Snap states for the frame center's x and y and for the rotation angles.
    private SnapState horizontalEdge = new SnapState(0.0F, 0.0F, 0.0F, 7, null);
    private SnapState verticalEdge = new SnapState(0.0F, 0.0F, 0.0F, 7, null);
    /**
     * One snap state per right angle; bindLayer clears their snapped flags but keeps these
     * construction values.
     */
    private SnapState[] rotateHandles = new SnapState[]{new SnapState(0.0F, 4.0F, 0.5F), new SnapState(90.0F, 4.0F, 0.5F), new SnapState(180.0F, 4.0F, 0.5F), new SnapState(-90.0F, 4.0F, 0.5F)};
    /**
     * Scratch rectangle for clampToBounds, reused so no rectangle is allocated per call.
     */
    private RectF viewRect = new RectF();
    /**
     * Smallest size of the frame's larger side below which shrinking is refused; bindLayer sets it
     * to 16dp in layer units.
     */
    private float minScaleSize;
    // Clamp configuration and reused geometry buffers.
    private float edgeInset;
    /**
     * When true, applyMatrixClamp still copies the live matrix into the position matrix but only
     * detects snapping, applying no correction.
     */
    private boolean clampOnly;
    /**
     * Whether the last clamp-only pass found a snap; it lets that mode report a snap only on the
     * pass that enters it.
     */
    private boolean wasClamped;
    private RectF invertedRect = new RectF();
    // Frame center mapped through the position matrix.
    private float[] anchorPoint = new float[2];
    /**
     * Default-argument bridge: mask bit 1 drops the scale and bit 2 drops the rotation before
     * delegating; message is ignored.
     */
    public static void scaleAndRotate$default(FocusLayerController focusLayerController, Float f, Float f2, float f3, float f4, int misc, Object message) {
        ANRTrace.e(25294);
        if ((misc & 1) != 0) {
            f = null;
        }
        if ((misc & 2) != 0) {
            f2 = null;
        }
        focusLayerController.scaleAndRotate(f, f2, f3, f4);
        ANRTrace.a(25294);
    }

    /**
     * Runs the snap pass only if a translate, scale or rotate happened since the last run, so it
     * can be called on every frame; returns whether the pass reported a change.
     */
    public final boolean applyPendingClamp() {
        ANRTrace.e(25291);
        if (!this.dirty) {
            ANRTrace.a(25291);
            return false;
        } else {
            this.dirty = false;
            boolean changed = applyMatrixClamp();
            ANRTrace.a(25291);
            return changed;
        }
    }

    /**
     * Set by translateLayer and scaleAndRotate, cleared only by applyPendingClamp.
     */
    private boolean dirty;

    /**
     * Copies the live transform into the position matrix and snaps the frame center and rotation.
     */
    private final boolean applyMatrixClamp() {
        ANRTrace.e(25296);
        this.positionMatrix.set(this.transformMatrix);
        // The frame center in frame units, mapped through the new position into layer coordinates,
        // is both the point checked against the middle lines and the pivot for rotation
        // corrections.
        this.anchorPoint[0] = this.frameWidth / 2.0F;
        this.anchorPoint[1] = this.frameHeight / 2.0F;
        this.positionMatrix.getMatrix().mapPoints(this.anchorPoint);
        SnapState[] rotateHandles;
        boolean changed = false;
        if (this.clampOnly) {
            this.verticalEdge.updateSnapped(this.anchorPoint[1]);
            this.horizontalEdge.updateSnapped(this.anchorPoint[0]);
            changed = this.verticalEdge.isSnapped() || this.horizontalEdge.isSnapped();
            // Entering a snap returns true once; while still snapped later passes return false,
            // and leaving resets wasClamped so the next entry is reported again.
            if (this.wasClamped && changed) {
                ANRTrace.a(25296);
                return false;
            } else {
                this.wasClamped = changed;
                ANRTrace.a(25296);
                return changed;
            }
        } else {
            // Every handle is tested against this one angle, read before any handle rotates the
            // matrix.
            float degree = this.positionMatrix.getRotate();
            rotateHandles = this.rotateHandles;
            int handleCount = rotateHandles.length;

            boolean merged;
            int index;
            for (index = 0; index < handleCount; ++index) {
                SnapState state = rotateHandles[index];
                // A non-null step holds the correction to apply, whether the live matrix takes it
                // too, and whether it counts as a change; null means no correction.
                Triple result = state.computeStep(degree);
                if (result != null) {
                    // Rotating about the mapped center leaves that center fixed, so anchorPoint
                    // stays valid for the translation checks below.
                    this.positionMatrix.postRotate((Float) result.getFirst(), this.anchorPoint[0], this.anchorPoint[1]);
                    if ((Boolean) result.getSecond()) {
                        // The next pass starts by copying the live matrix, so a correction applied
                        // only to the position matrix is overwritten then.
                        this.transformMatrix.postRotate((Float) result.getFirst(), this.anchorPoint[0], this.anchorPoint[1]);
                    }

                    merged = changed | (Boolean) result.getThird();
                    changed = merged;
                }
            }

            // A vertical shift leaves the x coordinate unchanged, so the horizontal check below
            // can use anchorPoint[0] without remapping.
            Triple step = this.verticalEdge.computeStep(this.anchorPoint[1]);
            boolean mergedVertical;
            if (step != null) {
                this.positionMatrix.postTranslate(0.0F, (Float) step.getFirst());
                if ((Boolean) step.getSecond()) {
                    this.transformMatrix.postTranslate(0.0F, (Float) step.getFirst());
                }

                mergedVertical = changed | (Boolean) step.getThird();
                changed = mergedVertical;
            }

            step = this.horizontalEdge.computeStep(this.anchorPoint[0]);
            if (step != null) {
                this.positionMatrix.postTranslate((Float) step.getFirst(), 0.0F);
                if ((Boolean) step.getSecond()) {
                    this.transformMatrix.postTranslate((Float) step.getFirst(), 0.0F);
                }

                merged = changed | (Boolean) step.getThird();
                changed = merged;
            }

            ANRTrace.a(25296);
            return changed;
        }
    }

    /**
     * Translates the live transform so the inset frame is not moved outside the layer bounds.
     */
    private final void clampToBounds() {
        ANRTrace.e(25295);
        this.invertedRect.set(0.0F, 0.0F, this.layerWidth, this.layerHeight);
        this.transformMatrix.calculateInvertMatrix().mapRect(this.invertedRect);
        // Dividing by the live scale keeps the inset at edgeInset in layer units once mapped; e.g.
        // inset 30 at scale 2 gives 15 frame units.
        float insetScaled = this.edgeInset / this.transformMatrix.getScale();
        this.viewRect.set(0.0F, 0.0F, this.frameWidth, this.frameHeight);
        this.viewRect.inset(insetScaled, insetScaled);
        float x;
        float y;
        // An inset wider than half the frame would invert the rectangle, so it collapses to the
        // frame's vertical center line instead; the next check does the same for height.
        if (this.viewRect.left > this.viewRect.right) {
            x = this.frameWidth / (float) 2;
            this.viewRect.left = x;
            this.viewRect.right = x;
        }

        if (this.viewRect.top > this.viewRect.bottom) {
            y = this.frameHeight / (float) 2;
            this.viewRect.top = y;
            this.viewRect.bottom = y;
        }

        // From here viewRect is in layer coordinates, so each check compares it against 0 or the
        // layer size.
        this.transformMatrix.getMatrix().mapRect(this.viewRect);
        // Each shift moves only as far as needed to make the inset rectangle touch the layer edge;
        // e.g. right at -5 shifts by +5 so right becomes 0.
        if (this.viewRect.right < (float) 0) {
            this.transformMatrix.postTranslate(-this.viewRect.right, 0.0F);
        }

        // Same for the left edge past layerWidth: left at layerWidth + 8 shifts by -8; the two
        // vertical checks below mirror these.
        if (this.layerWidth - this.viewRect.left < (float) 0) {
            this.transformMatrix.postTranslate(this.layerWidth - this.viewRect.left, 0.0F);
        }

        if (this.viewRect.bottom < (float) 0) {
            this.transformMatrix.postTranslate(0.0F, -this.viewRect.bottom);
        }

        if (this.layerHeight - this.viewRect.top < (float) 0) {
            this.transformMatrix.postTranslate(0.0F, this.layerHeight - this.viewRect.top);
        }
        ANRTrace.a(25295);
    }

    /**
     * Applies scaling and rotation around the anchor to the live matrix and marks it dirty.
     */
    public final void scaleAndRotate(@Nullable Float scale, @Nullable Float rotation, float anchorX, float anchorY) {
        ANRTrace.e(25293);
        // Set before anything else, so applyPendingClamp runs even when both arguments are null.
        this.dirty = true;
        Float scaleValue;
        if (scale != null) {
            float value = scale.floatValue();
            // Shrinking is blocked once the larger frame side, times the current scale, is below
            // minScaleSize; growing is always allowed.
            if (value < (float) 1 && kotlin.ranges.RangesKt.coerceAtLeast(this.frameWidth, this.frameHeight) * this.transformMatrix.getScale() < this.minScaleSize) {
                // E.g. a 120 by 80 frame at live scale 0.2 gives 24; with minScaleSize 30 a factor
                // of 0.9 becomes 1, while 1.1 still applies.
                value = 1.0F;
            }

            scaleValue = value;
        } else {
            scaleValue = null;
        }

        MatrixBox matrix = this.transformMatrix;
        // Scale goes on before rotation, both about the caller's anchor.
        if (scaleValue != null) {
            matrix.postScale(scaleValue, anchorX, anchorY);
        }

        if (rotation != null) {
            matrix.postRotate(rotation, anchorX, anchorY);
        }
        ANRTrace.a(25293);
    }

    /**
     * Synchronizes the live transform from the persisted object matrix.
     */
    public final void resetMatrix() {
        ANRTrace.e(25290);
        // Discards live edits that no snap pass has copied yet; the dirty flag is left as it is.
        this.transformMatrix.set(this.positionMatrix);
        ANRTrace.a(25290);
    }

    /**
     * Binds a persisted layer transform into controller-owned mutable state for editing.
     */
    public final void bindLayer(float layerWidth, float layerHeight, float drawMatrixScale, @NonNull FocusLayerInfo layerInfo) {
        ANRTrace.e(25289);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerInfo, "layerInfo");
        // The controller keeps the box returned here, so later snap passes write into it.
        this.positionMatrix = layerInfo.getDrawMatrixBox();
        this.transformMatrix.set(this.positionMatrix);
        this.layerWidth = layerWidth;
        this.layerHeight = layerHeight;
        this.frameWidth = (float) layerInfo.getWidth();
        this.frameHeight = (float) layerInfo.getHeight();
        // Each dp size is divided by drawMatrixScale to express it in layer units; e.g. if
        // dpToPx(16) returns 48 and drawMatrixScale is 2, minScaleSize is 24.
        this.minScaleSize = (float) ViewUtils.dpToPx(16) / drawMatrixScale;
        this.edgeInset = (float) ViewUtils.dpToPx(15) / drawMatrixScale;
        this.anchorPoint[0] = this.frameWidth / (float)2;
        this.anchorPoint[1] = this.frameHeight / (float)2;
        this.positionMatrix.getMatrix().mapPoints(this.anchorPoint);
        this.horizontalEdge.setThreshold((float) ViewUtils.dpToPx(10) / drawMatrixScale);
        this.horizontalEdge.setStep((float) ViewUtils.dpToPx(1) / drawMatrixScale);
        // The horizontal state, which is checked against the center's x, is positioned at
        // layerWidth / 2, the layer's middle; the vertical one below uses layerHeight / 2.
        this.horizontalEdge.setPosition(layerWidth / (float)2);
        this.horizontalEdge.setSnapped(false);
        // Called for its effect on the state; the returned step is discarded and no matrix moves
        // here.
        this.horizontalEdge.computeStep(this.anchorPoint[0]);
        this.verticalEdge.setThreshold((float) ViewUtils.dpToPx(10) / drawMatrixScale);
        this.verticalEdge.setStep((float) ViewUtils.dpToPx(1) / drawMatrixScale);
        this.verticalEdge.setPosition(layerHeight / (float)2);
        this.verticalEdge.setSnapped(false);
        this.verticalEdge.computeStep(this.anchorPoint[1]);
        SnapState[] handles = this.rotateHandles;
        int handleCount = handles.length;

        for(int index = 0; index < handleCount; ++index) {
            SnapState handle = handles[index];
            handle.setSnapped(false);
            // Each rotation handle is primed with the persisted angle, again without applying any
            // step.
            handle.computeStep(this.positionMatrix.getRotate());
        }
        ANRTrace.a(25289);
    }

    public final void translateLayer(float dx, float dy) {
        ANRTrace.e(25292);
        this.dirty = true;
        // Only the live matrix moves; the position matrix follows on the next applyPendingClamp.
        this.transformMatrix.postTranslate(dx, dy);
        ANRTrace.a(25292);
    }

    @NonNull
    public final MatrixBox getPositionMatrix() {
        ANRTrace.e(25305);
        MatrixBox matrix = this.positionMatrix;
        ANRTrace.a(25305);
        return matrix;
    }

    public final float getFrameHeight() {
        ANRTrace.e(25303);
        float height = this.frameHeight;
        ANRTrace.a(25303);
        return height;
    }

    public final float getFrameWidth() {
        ANRTrace.e(25301);
        float width = this.frameWidth;
        ANRTrace.a(25301);
        return width;
    }

    public final float getLayerHeight() {
        ANRTrace.e(25299);
        float height = this.layerHeight;
        ANRTrace.a(25299);
        return height;
    }

    public final float getLayerWidth() {
        ANRTrace.e(25297);
        float width = this.layerWidth;
        ANRTrace.a(25297);
        return width;
    }

    public final float getEdgeInset() {
		ANRTrace.e(25277);
		float inset = this.edgeInset;
		ANRTrace.a(25277);
		return inset;
	}

    public final float getMinScaleSize() {
		ANRTrace.e(25279);
		float size = this.minScaleSize;
		ANRTrace.a(25279);
		return size;
	}

    public final boolean isWasClamped() {
        ANRTrace.e(25287);
        boolean clamped = this.wasClamped;
        ANRTrace.a(25287);
        return clamped;
    }

    public final boolean isClampOnly() {
        ANRTrace.e(25285);
        boolean only = this.clampOnly;
        ANRTrace.a(25285);
        return only;
    }

    @NonNull
    public final SnapState getVerticalEdge() {
        ANRTrace.e(25283);
        SnapState state = this.verticalEdge;
        ANRTrace.a(25283);
        return state;
    }

    @NonNull
    public final SnapState getHorizontalEdge() {
		ANRTrace.e(25281);
		SnapState state = this.horizontalEdge;
		ANRTrace.a(25281);
		return state;
	}

    public final void setFrameHeight(float frameHeight) {
        ANRTrace.e(25304);
        this.frameHeight = frameHeight;
        ANRTrace.a(25304);
    }

    public final void setFrameWidth(float frameWidth) {
        ANRTrace.e(25302);
        this.frameWidth = frameWidth;
        ANRTrace.a(25302);
    }

    public final void setLayerHeight(float layerHeight) {
        ANRTrace.e(25300);
        this.layerHeight = layerHeight;
        ANRTrace.a(25300);
    }

    public final void setLayerWidth(float layerWidth) {
        ANRTrace.e(25298);
        this.layerWidth = layerWidth;
        ANRTrace.a(25298);
    }

    public final void setMinScaleSize(float minScaleSize) {
		ANRTrace.e(25280);
		this.minScaleSize = minScaleSize;
		ANRTrace.a(25280);
	}

    public final void setPositionMatrix(@NonNull MatrixBox positionMatrix) {
        ANRTrace.e(25306);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positionMatrix, "<set-?>");
        // Replaces the reference without touching the live matrix; call resetMatrix to start
        // editing from the new one.
        this.positionMatrix = positionMatrix;
        ANRTrace.a(25306);
    }

    public final void setEdgeInset(float edgeInset) {
		ANRTrace.e(25278);
		this.edgeInset = edgeInset;
		ANRTrace.a(25278);
	}

    public final void setVerticalEdge(@NonNull SnapState verticalEdge) {
        ANRTrace.e(25284);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verticalEdge, "<set-?>");
        // A replacement state is not configured here; bindLayer sets threshold, step and position
        // on whichever state is current.
        this.verticalEdge = verticalEdge;
        ANRTrace.a(25284);
    }

    public final void setClampOnly(boolean clampOnly) {
        ANRTrace.e(25286);
        // Switches applyMatrixClamp between detect-only snapping and applying snap corrections;
        // wasClamped is not reset.
        this.clampOnly = clampOnly;
        ANRTrace.a(25286);
    }

    public final void setWasClamped(boolean wasClamped) {
        ANRTrace.e(25288);
        this.wasClamped = wasClamped;
        ANRTrace.a(25288);
    }

    public final void setHorizontalEdge(@NonNull SnapState horizontalEdge) {
        ANRTrace.e(25282);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(horizontalEdge, "<set-?>");
        this.horizontalEdge = horizontalEdge;
        ANRTrace.a(25282);
    }

    public FocusLayerController(float layerWidth, float layerHeight, float frameWidth, float frameHeight, @NonNull MatrixBox positionMatrix) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positionMatrix, "positionMatrix");
        this.layerWidth = layerWidth;
        this.layerHeight = layerHeight;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.positionMatrix = positionMatrix;
    }

    public FocusLayerController(float layerWidth, float layerHeight, float frameWidth, float frameHeight, MatrixBox positionMatrix, int defaultMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: each mask bit from 1 to 0x10 replaces one argument,
        // in order, with 0 or a new MatrixBox.
        this((defaultMask & 1) != 0 ? 0.0F : layerWidth,
                (defaultMask & 2) != 0 ? 0.0F : layerHeight,
                (defaultMask & 4) != 0 ? 0.0F : frameWidth,
                (defaultMask & 8) != 0 ? 0.0F : frameHeight,
                (defaultMask & 0x10) != 0 ? new MatrixBox() : positionMatrix);
    }

    public FocusLayerController() {
        // Mask 31 sets all five bits, giving zero sizes and a fresh MatrixBox until bindLayer
        // supplies real values.
        this(0.0F, 0.0F, 0.0F, 0.0F, (MatrixBox)null, 31, (kotlin.jvm.internal.DefaultConstructorMarker)null);
    }
}
