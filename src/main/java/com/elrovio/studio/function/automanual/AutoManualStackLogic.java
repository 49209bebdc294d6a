/*
 * Tracks an undo/redo history of effect snapshots for a sub-function that switches between an
 * automatic result and manual editing. Switching to manual pushes a valid record holding the auto
 * mode's state and the active alpha map. Confirming a manual edit pushes an invalid record
 * captured from the manual binding. Undo/redo walks that stack through UndoRedoAction. Switching
 * back to auto replays the current record. Most rendering work is deferred through
 * attachFragment.runAfterDelay. The needRefreshAuto and needRefreshManual flags on
 * autoManualResult decide whether a switch re-renders at all.
 */
package com.elrovio.studio.function.automanual;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.studio.ActionTrigger;
import com.elrovio.studio.CacheRecord;
import com.elrovio.studio.RecordDiskCache;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 人工效果
 *
 */
public final class AutoManualStackLogic {
    @NonNull
    private final AutoManualEffect autoManualResult;

    @NonNull
    private final BaseSubFragment attachFragment;

    /**
     * Valid records are auto snapshots and invalid records are manual snapshots; every method
     * below branches on isValid to tell them apart.
     */
    @NonNull
    private RecordDiskCache effectStack;

    @Nullable
    private AutoManualMode autoManualMode;

    @Nullable
    private AutoManualBase manualEffectBinding;

    @Nullable
    private UndoRedoComponent.UndoRedoViewModel undoRedoComponent;

    public AutoManualStackLogic(@NonNull AutoManualEffect autoManualResult, @NonNull BaseSubFragment attachFragment) {
        this.autoManualResult = autoManualResult;
        this.attachFragment = attachFragment;
        this.effectStack = new RecordDiskCache(10, autoManualResult.getSubFunctionEnum().name());

        // The ViewModel lookup needs an attached fragment. Otherwise no action is registered,
        // undoRedoComponent stays null, and every updateState call below is skipped.
        if (attachFragment.isAdded()) {
            this.undoRedoComponent = new ViewModelProvider(attachFragment).get(UndoRedoComponent.UndoRedoViewModel.class);
            if (this.undoRedoComponent != null) {
                this.undoRedoComponent.addAction(new UndoRedoAction());
            }
        }
    }

    /**
     * Undo/redo handler. onPress steps forward (next) and onRelease steps back (previous); the
     * stack-backed checks report whether each step is possible.
     */
    public final class UndoRedoAction implements ActionTrigger {
        final AutoManualStackLogic owner = AutoManualStackLogic.this;

        @Override
        public void onPress() {
            // The step runs later, but needRefreshAuto is set at once so the next switch to auto
            // mode re-renders whatever record the step lands on.
            attachFragment.runAfterDelay(() -> {
                CacheRecord current = owner.getEffectStack().getCurrent();
                applyChange(owner.getEffectStack().next(), current, false);
                if (undoRedoComponent != null) {
                    owner.undoRedoComponent.updateState(owner.getEffectStack().hasPrevious(), owner.getEffectStack().hasNext());
                }
                return Unit.INSTANCE;
            });
            autoManualResult.setNeedRefreshAuto(true);
        }


        @Override
        public void onRelease() {
            // Undo path: the only caller passing downToUp as true, which changes how applyChange
            // restores manual records.
            attachFragment.runAfterDelay(() -> {
                CacheRecord current = owner.getEffectStack().getCurrent();
                applyChange(owner.getEffectStack().previous(), current, true);
                if (undoRedoComponent != null) {
                    owner.undoRedoComponent.updateState(owner.getEffectStack().hasPrevious(), owner.getEffectStack().hasNext());
                }
                return Unit.INSTANCE;
            });
            autoManualResult.setNeedRefreshAuto(true);
        }

        /**
         * Renders the record the stack just moved to (first), using the record left behind
         * (second) to decide whether the manual binding must restore its settings. Afterwards it
         * recomputes the manual-effect flag and reports the display FBO as rendered.
         */
        public void applyChange(@Nullable CacheRecord first, @Nullable CacheRecord second, boolean downToUp) {

            // No record at this position: the manual binding is reset onto the source texture and
            // all effect alphas are cleared.
            if (first == null) {
                if (manualEffectBinding != null) {
                    manualEffectBinding.syncFbo(attachFragment.getSourceTexture());
                }
                if (manualEffectBinding != null) {
                    manualEffectBinding.applyState((CacheRecord) null);
                }
                autoManualResult.setAllEffectAlpha(null);
            } else if (!first.isValid()) {
                // Landing on a manual record during undo restores alpha and binding state only
                // when the record left behind is an auto one. For example, undo from an auto
                // record onto a manual one restores; redo never does.
                CacheRecord record = (second == null || !second.isValid() || !downToUp) ? null : second;
                if (record != null) {
                    autoManualResult.setAllEffectAlpha(first.getIndexMap());
                    if (manualEffectBinding != null) {
                        manualEffectBinding.restoreState(first);
                    }
                }
                if (manualEffectBinding != null) {
                    manualEffectBinding.applyState(first);
                }
            } else {
                // Auto record: alpha always comes from it. The binding is restored on redo, or on
                // undo when coming from another auto record, and then shown without a manual
                // state.
                autoManualResult.setAllEffectAlpha(first.getIndexMap());
                if (!downToUp || (second != null && second.isValid())) {
                    if (manualEffectBinding != null) {
                        manualEffectBinding.restoreState(first);
                    }
                }
                if (manualEffectBinding != null) {
                    manualEffectBinding.applyState((CacheRecord) null);
                }
            }

            // Must follow the stack move, because hasManualEffect scans the whole stack.
            autoManualResult.setHasManualEffect(hasManualEffect());
            if (manualEffectBinding != null) {
                BaseEffectProcessor effectProcessor = manualEffectBinding.getEffectProcessor();
                if (effectProcessor != null) {
                    effectProcessor.onRenderFinished(effectProcessor.getDisFBOEntity());
                }
            }
        }

        @Override
        public boolean isActive() {
            // Active while an undo step exists.
            return owner.getEffectStack().hasPrevious();
        }

        @Override
        public void clear() {
            owner.getEffectStack().clear();
        }

        @Override
        public boolean isFrozen() {
            // Frozen while a redo step exists.
            return owner.getEffectStack().hasNext();
        }

        @Override
        public boolean isEmpty() {
            return ActionTrigger.ActionTriggerDefaults.isEmpty(this);
        }

        @Override
        public void onCancel() {
            ActionTrigger.ActionTriggerDefaults.onCancel(this);
        }
    }

    @NonNull
    public final BaseSubFragment getAttachFragment() {
        return this.attachFragment;
    }

    @NonNull
    public final AutoManualEffect getAutoManualResult() {
        return autoManualResult;
    }

    @NonNull
    public final RecordDiskCache getEffectStack() {
        return effectStack;
    }

    @Nullable
    public final AutoManualMode getAutoManualMode() {
        return autoManualMode;
    }

    /**
     * 特效是否和自动效果不同
     *
     * @param effect 特效栈最上层特效
     */
    public static boolean requiresManualMode(AutoManualStackLogic logic, CacheRecord effect) {
        return logic.evaluateManualMode(effect);
    }

    /**
     * Decides whether the manual result differs from the auto one. With no record, or a manual
     * record, it is true only when the auto alpha map has no non-zero value. For an auto record it
     * is true when the auto alpha differs from the record's index map, e.g. auto {1:50} against a
     * record {1:30}.
     */
    private boolean evaluateManualMode(CacheRecord effect) {
        if (effect == null) {
            return !ViewUtils.hasNonZeroValue(autoManualResult.getAutoEffectAlpha());
        } else if (effect.isValid()) {
            return !ViewUtils.sameSparseIntValues(autoManualResult.getAutoEffectAlpha(), effect.getIndexMap());
        } else {
            return !ViewUtils.hasNonZeroValue(autoManualResult.getAutoEffectAlpha());
        }
    }

    @Nullable
    public final AutoManualBase getManualEffectBinding() {
        return manualEffectBinding;
    }

    @Nullable
    public final UndoRedoComponent.UndoRedoViewModel getUndoRedoComponent() {
        return undoRedoComponent;
    }


    public final boolean hasManualEffect() {
        // True if any stored record is a manual one, wherever it sits in the history.
        return effectStack.anyMatch((cacheRecord) -> cacheRecord != null && !cacheRecord.isValid());
    }

    /**
     * 确认使用手动效果
     */
    public final void onManualEffectConfirm(boolean checkStack, boolean refreshAuto) {
        // With checkStack, the push only happens when the current record is a manual one; an empty
        // stack or an auto record on top returns without changes.
        if (checkStack) {
            CacheRecord cur = effectStack.getCurrent();
            if (cur == null || cur.isValid()) {
                return;
            }
        }

        autoManualResult.setNeedRefreshAuto(true);
        // The capture is deferred onto the main thread and then through runAfterDelay. The alpha
        // map is cloned so later edits do not alter the pushed record. A new push leaves nothing
        // to redo, hence updateState(true, false).
        MainThread2.runOnMainThread(() -> {
            attachFragment.runAfterDelay(() -> {
                if (manualEffectBinding != null) {
                    CacheRecord current = manualEffectBinding.captureState();
                    current.setValid(false);
                    current.setIndexMap(autoManualResult.getActiveEffectAlpha().clone());
                    effectStack.push(current);
                    autoManualResult.setHasManualEffect(true);
                    if (undoRedoComponent != null) {
                        undoRedoComponent.updateState(true, false);
                    }
                }
                return Unit.INSTANCE;
            });

        });
    }

    /**
     * 带默认参数的调用入口，mask 中置位的参数取默认值 false
     */
    public static void onManualEffectConfirmWithDefaults(AutoManualStackLogic logic, boolean checkStack, boolean refreshAuto, int mask, Object obj) {
        // Bit 1 forces checkStack false and bit 2 forces refreshAuto false; mask 3 forces both
        // false.
        if ((mask & 1) != 0) {
            checkStack = false;
        }

        if ((mask & 2) != 0) {
            refreshAuto = false;
        }

        logic.onManualEffectConfirm(checkStack, refreshAuto);
    }

    /**
     * 切换到自动模式
     */
    public final void onSwitchToAutoMode() {
        // Nothing changed since the last auto render, so only the busy flag is cleared.
        if (!this.autoManualResult.isNeedRefreshAuto()) {
            this.attachFragment.getStudioViewModel().getBusyLiveData().setValue(false);
            return;
        }

        this.autoManualResult.setNeedRefreshAuto(false);
        if (effectStack.getCurrent() == null) {
            //栈为空，说明完全没有特效，直接显示原图
            attachFragment.runAfterDelay(() -> {
                if (autoManualMode != null) {
                    autoManualMode.applyFbo(attachFragment.getSourceTexture());
                }
                return Unit.INSTANCE;
            });
        } else {
            // The record is read again inside the deferred task, because undo/redo may move the
            // stack before it runs.
            CacheRecord current = effectStack.getCurrent();
            if (current != null && current.isValid()) {
                attachFragment.runAfterDelay(() -> {
                    CacheRecord autoEffectModel = effectStack.getCurrent();
                    if (autoEffectModel != null && autoManualMode != null) {
                        autoManualMode.applyEffectState(autoEffectModel);
                    }
                    return Unit.INSTANCE;
                });
            } else {
                // Manual record on top: the auto alpha is committed and the manual processor's
                // display FBO is copied into the auto mode as its frame.
                autoManualResult.commitAutoEffectAlpha();
                attachFragment.runAfterDelay(() -> {
                    if (manualEffectBinding != null && autoManualMode != null) {
                        autoManualMode.applyFbo(manualEffectBinding.getEffectProcessor().getDisFBOEntity());
                    }
                    return Unit.INSTANCE;
                });
            }
        }


    }

    /**
     * 带默认参数的调用入口，mask 置位时 action 取默认值 null
     */
    public static boolean onSwitchToManualModeWithDefaults(AutoManualStackLogic logic, Function0<Unit> action, int mask, Object obj) {
        if ((mask & 1) != 0) {
            action = null;
        }
        return logic.onSwitchToManualMode(action);
    }

    /**
     * 切换到人工模式
     *
     * @param action 切换后的动作
     * @return 是否需要切换
     */
    public final boolean onSwitchToManualMode(@Nullable Function0<Unit> action) {
        CacheRecord latestEffect = effectStack.getCurrent();
        // A switch is needed when the stack is empty and a manual refresh is pending, or when the
        // manual result differs from the auto one.
        boolean needSwitchToManual = (latestEffect == null && autoManualResult.isNeedRefreshManual())
                || evaluateManualMode(latestEffect);
        if (needSwitchToManual) {
            autoManualResult.setNeedRefreshManual(false);
            if (evaluateManualMode(effectStack.getCurrent())) {
                if (undoRedoComponent != null) {
                    undoRedoComponent.updateState(true, false);
                }
            }
            attachFragment.runAfterDelay(() -> {
                if (autoManualMode != null) {
                    // Re-checked at run time. When the results still differ, the auto mode's
                    // current state is pushed as a valid record, so undo can return to the auto
                    // result.
                    if (requiresManualMode(this, effectStack.getCurrent())) {
                        CacheRecord autoEffectModel = autoManualMode.getEffectState();
                        autoEffectModel.setValid(true);
                        autoEffectModel.setIndexMap(autoManualResult.getActiveEffectAlpha().clone());
                        effectStack.push(autoEffectModel);
                    }
                    //切回到人工
                    if (this.manualEffectBinding != null) {
                        // The manual binding starts from the auto mode's display FBO rather than
                        // the source texture.
                        this.manualEffectBinding.syncFbo(autoManualMode.getEffectProcessor().getDisFBOEntity());
                        this.manualEffectBinding.applyState((CacheRecord) null);
                    }
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            });
            // True only means the switch was scheduled; the action runs later, inside the deferred
            // task, and only if autoManualMode is set by then.
            return true;
        }

        return false;
    }

    public final void setEffectStack(@NonNull RecordDiskCache ringBuffer) {
        this.effectStack = ringBuffer;
    }

    public final void setAutoManualMode(@Nullable AutoManualMode autoManualMode) {
        // The back-reference is set before storing, so the mode can reach this logic as soon as it
        // is in use; the binding setter below follows the same order.
        if (autoManualMode != null) {
            autoManualMode.setAutoManualStackLogic(this);
        }
        this.autoManualMode = autoManualMode;
    }

    public final void setManualEffectBinding(@Nullable AutoManualBase manualEffectBinding) {
        if (manualEffectBinding != null) {
            manualEffectBinding.setAutoManualStackLogic(this);
        }
        this.manualEffectBinding = manualEffectBinding;
    }

    public final void setUndoRedoComponent(@Nullable UndoRedoComponent.UndoRedoViewModel undoRedoComponent) {
        this.undoRedoComponent = undoRedoComponent;
    }

    /** Same as {@link #onSwitchToAutoMode()}. */
    public final void switchToAutoMode() {
        onSwitchToAutoMode();
    }
}
