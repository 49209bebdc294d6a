/*
 * Captures one step of edit history as references to the state before and after it, plus a copy of
 * the single crop, edit effect or face effect that the step changed. Each constructor fills only
 * one of cropState, effect and faceEffect and leaves the other two null, so callers must check
 * which kind a record holds. The two states are stored as given, not copied. getActiveState picks
 * between them by the useSource flag.
 */
package com.elrovio.easyeditor.entity;

import com.res.ANRTrace;

public class EditRecord {
    private EditState source;
    private EditState target;
    private EditEffect effect;
    private FaceEffect faceEffect;
    private int index;
    private CropState cropState;
    private int faceIndex;
    /**
     * False by default, so getActiveState returns target until setUseSource(true) is called.
     */
    private boolean useSource;

    public EditRecord(EditState source, EditState target, CropState cropEffect) {
        this.source = source;
        this.target = target;
        // The crop is copied, so later edits to the caller's CropState leave the recorded step
        // unchanged; the other constructors copy their effect the same way.
        this.cropState = new CropState(cropEffect);
    }

    public EditRecord(EditState source, EditState target, EditEffect effect) {
        this.source = source;
        this.target = target;
        this.effect = new EditEffect(effect);
    }

    /**
     * Only face records set index and faceIndex; the other records keep 0 for both.
     */
    public EditRecord(EditState source, EditState target, FaceEffect effect, int index, int faceIndex) {
        this.source = source;
        this.target = target;
        this.faceEffect = new FaceEffect(effect);
        this.index = index;
        this.faceIndex = faceIndex;
    }

    public EditState getTarget() {
        ANRTrace.enter(10011);
        try {
            return target;
        } finally {
            ANRTrace.exit(10011);
        }
    }

    public EditState getSource() {
        ANRTrace.enter(10010);
        try {
            return source;
        } finally {
            ANRTrace.exit(10010);
        }
    }

    public CropState getCropState() {
        ANRTrace.enter(10018);
        try {
            return cropState;
        } finally {
            ANRTrace.exit(10018);
        }
    }

    public EditEffect getEffect() {
        ANRTrace.enter(10017);
        try {
            return effect;
        } finally {
            ANRTrace.exit(10017);
        }
    }

    public FaceEffect getFaceEffect() {
        ANRTrace.enter(10015);
        try {
            return faceEffect;
        } finally {
            ANRTrace.exit(10015);
        }
    }

    public EditState getActiveState() {
        ANRTrace.enter(10016);
        try {
            return useSource ? source : target;
        } finally {
            ANRTrace.exit(10016);
        }
    }

    public int getFaceIndex() {
        ANRTrace.enter(10013);
        try {
            return faceIndex;
        } finally {
            ANRTrace.exit(10013);
        }
    }

    public int getIndex() {
        ANRTrace.enter(10012);
        try {
            return index;
        } finally {
            ANRTrace.exit(10012);
        }
    }

    public void setUseSource(boolean useSource) {
        ANRTrace.enter(10014);
        try {
            this.useSource = useSource;
        } finally {
            ANRTrace.exit(10014);
        }
    }
}
