/*
 * Keeps an undo and redo history of editor steps: a current step, a stack of earlier steps and a
 * stack of undone steps, with each change queued for saving through a DraftDataManager. initStep
 * or restoreDraft sets the starting state, and pushStep records a new edit and clears the redo
 * stack. undo and redo move the current step between the two stacks, and syncDraft closes the
 * manager. The step held as current is a copy made with copyStep, while the step returned to
 * callers is the stack entry itself.
 */
package com.elrovio.studio.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.DraftDataManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StepHistory {

    private static final int MAX_HISTORY = 20;
    public static final Companion Companion = new Companion(null);
    @Nullable
    private Step currentStep;
    @NonNull
    private List<Step> backSteps = new ArrayList<>();
    @NonNull
    private List<Step> forwardSteps = new ArrayList<>();

    private int changeCount;

    @NonNull
    private final DraftDataManager draftManager = new DraftDataManager();

    public final void clearForwardSteps() {
        forwardSteps.clear();
    }

    @Nullable
    public final Step getCurrentStep() {
        return currentStep;
    }

    @Nullable
    public final Step getLastBackStep() {
        return (Step) CollectionsKt.getOrNull(backSteps, CollectionsKt.getLastIndex(backSteps));
    }

    public final boolean hasBackSteps() {
        return !backSteps.isEmpty();
    }

    public final boolean hasForwardSteps() {
        return !forwardSteps.isEmpty();
    }

    public final void initStep(@NonNull Step step) {
        Intrinsics.checkNotNullParameter(step, "step");
        currentStep = step.copyStep();
        draftManager.initialize();
        draftManager.enqueueSave(new DraftDataManager.DraftData(step, backSteps, forwardSteps));
    }

    public final void pushStep(@NonNull Step step) {
        Intrinsics.checkNotNullParameter(step, "step");

        // A push counts as a change when there is no back step, when its texture differs from the
        // last back step, or when its layer count grew past that step's. The comparison is against
        // the last back step, not the current one; for example, going from 3 layers to 4 counts,
        // but going from 4 to 3 with no texture change does not.
        if (backSteps.isEmpty() || step.isTextureChange(CollectionsKt.last(backSteps)) || step.getLayerSize() > CollectionsKt.last(backSteps).getLayerSize()) {
            changeCount++;
        }
        Step stepRef = currentStep;
        if (stepRef != null) {
            // The old current step moves onto the back stack before the copy replaces it, which is
            // what lets undo return to it.
            backSteps.add(stepRef);
        }
        currentStep = step.copyStep();
        forwardSteps.clear();
        draftManager.enqueueSave(new DraftDataManager.DraftData(step, backSteps, forwardSteps));
    }

    @Nullable
    public final Step restoreDraft() {
        draftManager.initialize();
        DraftDataManager.DraftData draftData = draftManager.loadDraft();
        if (draftData != null) {
            currentStep = draftData.getCurStep().copyStep();
            // The lists from the draft replace both stacks by reference, while the current step
            // becomes a copy; the step returned is the draft's own, uncopied one.
            backSteps = draftData.getBkSteps();
            forwardSteps = draftData.getFwSteps();
            return draftData.getCurStep();
        }
        return null;
    }

    @NonNull
    public final Step redo() {
        if (!hasForwardSteps()) {
            // With nothing to redo, a copy of the current step is returned without changing state,
            // as undo does.
            return currentStep != null ? currentStep.copyStep() : (Step) CollectionsKt.last(backSteps);
        }
        // The most recently undone step comes off the end, so redo replays undos in reverse order.
        Step step = forwardSteps.remove(CollectionsKt.getLastIndex(forwardSteps));
        Step currentStepRef = currentStep;
        if (currentStepRef != null) {
            backSteps.add(currentStepRef);
        }
        currentStep = step.copyStep();
        draftManager.enqueueSave(new DraftDataManager.DraftData(step, backSteps, forwardSteps));
        return step;
    }

    public final void syncDraft() {
        draftManager.close();
    }

    @NonNull
    public final Step undo() {
        // With no back steps, this returns a copy of the current step; if current is also null,
        // CollectionsKt.last on the empty list throws NoSuchElementException.
        if (!hasBackSteps())
            return currentStep != null ? currentStep.copyStep() : (Step) CollectionsKt.last(backSteps);
        Step step = backSteps.remove(CollectionsKt.getLastIndex(backSteps));
        Step currentStepRef = currentStep;
        if (currentStepRef != null) {
            forwardSteps.add(currentStepRef);
        }
        currentStep = step.copyStep();
        draftManager.enqueueSave(new DraftDataManager.DraftData(step, backSteps, forwardSteps));
        return step;
    }

    /**
     * Holds no members; the public constructor that takes the marker only delegates to the private
     * one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
