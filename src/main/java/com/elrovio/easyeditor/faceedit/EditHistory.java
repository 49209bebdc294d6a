/*
 * Keeps a linear undo/redo history of edit states, with current as the state the latest step
 * produced. Each record method returns false when the new value matches current; otherwise it
 * builds a target state from current, applies the change, clears the redo list, appends a record
 * pairing the old and new states and makes target current. Undo and redo move the newest record
 * between the two lists and set current to that record's source or target, returning null when
 * their list is empty.
 */
package com.elrovio.easyeditor.faceedit;

import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.entity.EditEffect;
import com.elrovio.easyeditor.entity.EditRecord;
import com.elrovio.easyeditor.entity.EditState;
import com.elrovio.easyeditor.entity.FaceEffect;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class EditHistory {

    @SerializedName("undo")
    private List<EditRecord> undoSteps = new LinkedList<>();

    @SerializedName("redo")
    private List<EditRecord> redoSteps = new LinkedList<>();

    private EditState current;

    /**
     * current starts as a new EditState built from initState rather than initState itself.
     */
    public EditHistory(EditState initState) {
        this.current = new EditState(initState);
    }

    public boolean hasRedo() {
        return redoSteps.size() > 0;
    }

    public boolean hasUndo() {
        return undoSteps.size() > 0;
    }

    public boolean recordEffect(int faceIndex, int layerIndex, FaceEffect effect) {
        if (current.isSameFaceEffect(faceIndex, effect)) {
            return false;
        }

        EditState target = new EditState(current);
        target.updateFaceEffect(faceIndex, effect);
        // Recording a new step drops every redoable step, since those branch from an older state;
        // after undoing two steps and then recording, both are gone.
        redoSteps.clear();
        undoSteps.add(new EditRecord(current, target, effect, faceIndex, layerIndex));
        current = target;

        return true;
    }

    public boolean recordLayerChange(CropState cropState, EditEffect allFaceEffect) {
        if (current.isSameCrop(cropState)) {
            return false;
        }

        EditState target = new EditState(current);
        target.copyCropValues(cropState);
        target.updateEditEffect(allFaceEffect);
        redoSteps.clear();
        undoSteps.add(new EditRecord(current, target, cropState));
        current = target;

        return true;
    }

    public boolean recordSettingsChange(EditEffect commonEffect) {
        if (current.isSameEditEffect(commonEffect)) {
            return false;
        }

        EditState target = new EditState(current);
        target.updateEditEffect(commonEffect);
        redoSteps.clear();
        undoSteps.add(new EditRecord(current, target, commonEffect));
        current = target;

        return true;
    }

    public EditRecord redo() {
        if (hasRedo()) {
            // Both lists act as stacks: the last element is the newest step.
            EditRecord record = redoSteps.remove(redoSteps.size() - 1);
            // The flag tells the caller which side of the record now applies: false after redo
            // (target), true after undo (source).
            record.setUseSource(false);
            undoSteps.add(record);
            current = record.getTarget();
            return record;
        }

        return null;
    }

    public EditRecord undo() {
        if (hasUndo()) {
            EditRecord record = undoSteps.remove(undoSteps.size() - 1);
            record.setUseSource(true);
            redoSteps.add(record);
            current = record.getSource();
            return record;
        }

        return null;
    }
}
