/*
 * Abstract layer that draws one label per detected face over the viewport and lets a subclass
 * react when a label is tapped. onActivate rebuilds the label list from the face detection data
 * and enables the layer. The tap listener maps the touch into viewport coordinates and hit-tests
 * labels in list order, and that order also gives the index passed to isFaceSelectable. A pulse
 * animator feeds animValue into every drawn label. Label states can be snapshotted and restored,
 * and FaceStateHistory keeps those snapshots in a cursor-based undo and redo list.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.studio.GestureDetectorPro;
import com.elrovio.studio.MatrixBox;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class FaceLabelLayer extends ViewModelLayer {

    /**
     * Backs isLayerEnabled; only setLayerEnabled changes it.
     */
    private boolean labelsVisible;
    private final LinkedList<FaceOval> faceOvals = new LinkedList<>();
    private final FloatAnimator pulseAnimator = FloatAnimator.create(1f, 0, 1).setDuration(2000).setRepeatCount(-1)
            .setListener(new FloatAnimator.FloatAnimatorListener() {
                @Override
                public void onAnimationUpdate(float current, float left) {
                    super.onAnimationUpdate(current, left);
                    // The animator's remaining value becomes the pulse value for each label;
                    // postInvalidate lets the redraw be requested off the UI thread.
                    setAnimValue(left);
                    getLayerView().postInvalidate();
                }
            });
    private float animValue = 1;

    public FaceLabelLayer(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean isLayerEnabled() {
        return labelsVisible;
    }

    @Override
    public void onCreateHook() {

    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {

    }

    /**
     * Builds one oval per detected face and highlights the one at the current face index. Ovals
     * from an earlier activation are replaced.
     */
    @Override
    public void onActivate() {
        faceOvals.clear();
        FaceDataHolder faceDataBox = getViewModel().getDetectData().getFaceDataBox();
        int faceCount = faceDataBox.getFaceCount();
        for (int i = 0; i < faceCount; i++) {
            FaceOval faceOval = new FaceOval(faceDataBox.getFaceData(), i, getViewPortWidth(), getViewPortHeight(), getViewPortRectF());
            // Index i matches the list position, so the face at the detector's current index
            // starts highlighted.
            faceOval.setHighlighted(i == faceDataBox.getFaceIndex());
            faceOvals.add(faceOval);
        }
        getLayerView().invalidate();
        setLayerEnabled(true);
    }

    @Override
    public void applyMatrixToView(@NonNull MatrixBox matrixBox) {
        super.applyMatrixToView(matrixBox);
        getLayerView().postInvalidate();
    }

    @NonNull
    @Override
    public GestureDetectorPro.GestureListenerGroup createGestureListener() {
        return new GestureDetectorPro.GestureListenerGroup() {
            @Override
            public boolean onSingleTap(@NonNull MotionEvent downEvent, @NonNull MotionEvent upEvent) {
                if(!isEnable()) return false;
                float[] labelPoint = new float[] { downEvent.getX(), downEvent.getY() };
                // Converts view touch coordinates into the viewport space the ovals use.
                invertPointToViewPort(labelPoint);
                int pos = 0;
                for(FaceOval faceOval : faceOvals) {
                    // The first selectable oval containing the point wins; later overlapping ones
                    // are not checked.
                    if(faceOval.containsLabelPoint(labelPoint) && isFaceSelectable(pos)) {
                        onFaceTapped(faceOval);
                        return true;
                    }
                    pos++;
                }
                // The tap counts as handled even when no label was hit.
                return true;
            }

        };
    }

    @NonNull
    @Override
    public View createLayerView() {
        return new DrawTranslateView(getContext());
    }

    public final class DrawTranslateView extends View {
        public DrawTranslateView(Context context) {
            super(context);
        }
        @Override
        protected void onDraw(@Nullable Canvas canvas) {
            if(canvas != null) {
                canvas.translate(getViewPortLeft(), getViewPortTop());
                canvas.clipRect(0, 0, getViewPortWidth(), getViewPortHeight());
                int pos = 0;
                for(FaceOval faceOval : faceOvals) {
                    // Disabled ovals and those the subclass excludes are skipped; pos keeps the
                    // index aligned with detector order.
                    if (isFaceSelectable(pos) && faceOval.isEnabled()) {
                        faceOval.drawLabel(canvas, getTotalScale(), animValue);
                    }
                    pos++;
                }
            }
        }
    }

    @Override
    public void setLayerEnabled(boolean enabled) {
        // One flag drives reported state, gesture handling and view visibility together.
        labelsVisible = enabled;
        setGestureEnabled(enabled);
        setViewVisible(enabled);
    }

    public final void restoreFaceStates(@Nullable List<FaceOval.FaceLabelData> stateList) {
        // No saved state means every oval is switched back on.
        if(stateList == null) {
            for(FaceOval oval : faceOvals) {
                oval.setEnabled(true);
            }
        } else {
            // Each saved entry is offered to every oval; applyLabelData decides what it changes.
            for(FaceOval.FaceLabelData data : stateList) {
                for(FaceOval oval : faceOvals) {
                    oval.applyLabelData(data);
                }
            }
        }
    }

    @NonNull
    public final List<FaceOval.FaceLabelData> getFaceStates() {
        // Snapshot in the same oval order, suitable for FaceStateHistory.pushState.
        List<FaceOval.FaceLabelData> stateList = new ArrayList<>();
        for(FaceOval oval : faceOvals) {
            stateList.add(oval.getFaceLabelData());
        }
        return stateList;
    }

    /**
     * Defaults to all faces; subclasses narrow it by list index.
     */
    public boolean isFaceSelectable(int index) {
        return true;
    }

    public abstract void onFaceTapped(@NonNull FaceOval faceOval);

    public final FloatAnimator getPulseAnimator() {
        return pulseAnimator;
    }

    public final float getAnimValue() {
        return animValue;
    }

    public final void setAnimValue(float anim) {
        this.animValue = anim;
    }

    /**
     * Unlike the tap handler this does not convert the point, so callers pass viewport
     * coordinates; it is false whenever the layer is disabled.
     */
    public final boolean hitTestFaces(@NonNull float[] pointF) {
        if(!isLayerEnabled()) return false;
        int pos = 0;
        for(FaceOval faceOval : faceOvals) {
            if(faceOval.containsLabelPoint(pointF) && isFaceSelectable(pos)) return true;
            pos++;
        }
        return false;
    }

    public static final class FaceStateHistory {
        private int cursor;
        private final LinkedList<List<FaceOval.FaceLabelData>> states = new LinkedList<>();

        /**
         * Drops every entry after the cursor, then appends and moves the cursor to the end.
         * Example: [A, B, C] with cursor 0, push D removes C then B, leaving [A, D] with cursor 1.
         * A null state still truncates and leaves the cursor on the last kept entry.
         */
        public final void pushState(@Nullable List<FaceOval.FaceLabelData> newState) {
            if(states.size() - 1 > cursor) {
                // Removing from the end keeps lower indices stable during the loop.
                for(int i = states.size() - 1; i >= cursor + 1; i--) {
                    states.remove(i);
                }
            }
            if(newState != null) states.add(newState);
            cursor = states.size() - 1;
        }

        @Nullable
        public final List<FaceOval.FaceLabelData> undo() {
            // At the oldest entry the cursor stays put and that entry is returned again.
            if(canUndo()) { --cursor; }
            return states.get(cursor);
        }

        @Nullable
        public final List<FaceOval.FaceLabelData> redo() {
            // At the newest entry the cursor stays put and that entry is returned again.
            if(canRedo()) { ++cursor; }
            return states.get(cursor);
        }

        public final boolean canUndo() {
            return cursor > 0 && states.size() >= 0;
        }

        public final boolean canRedo() {
            return cursor < states.size() - 1;
        }

        public final void clearHistory() {

        }


    }

}
