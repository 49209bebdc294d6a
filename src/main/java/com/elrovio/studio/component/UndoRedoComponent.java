/*
 * Shows two buttons from an inflated binding and connects them to a nested AndroidViewModel that
 * drives a queue of ActionTrigger objects. initOwners must run before either button is clicked,
 * because it obtains the view model the click handlers read. It also observes the model's state
 * pair (first value for undo, second for redo) to set each button's clickability and dim it when
 * disabled. The undo button calls the model's redo, and the redo button calls its undo. The model
 * sends each call to the current action when that action is in the matching state, and otherwise
 * to every queued action.
 */
package com.elrovio.studio.component;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentUndoRedoBinding;
import com.elrovio.studio.ActionTrigger;
import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class UndoRedoComponent extends ComponentView {
    private final ComponentUndoRedoBinding binding;
    private HashMap viewCache;

    @NonNull
    public UndoRedoViewModel undoRedoViewModel;

    public UndoRedoComponent(@NonNull Context context) {
        this(context, null);
    }

    public UndoRedoComponent(@NonNull Context context,
                             @Nullable AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    public UndoRedoComponent(@NonNull Context context,
                             @Nullable AttributeSet attributeSet,
                             int i) {
        super(context, attributeSet, i);
        // The layout is inflated without a parent and then added, so the root's own layout
        // attributes are not applied and addView's default params are used.
        ComponentUndoRedoBinding binding = ComponentUndoRedoBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        binding.ifvUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ANRTrace.e(30343);
                // Looks up the view model at click time, not at construction, so it only needs to
                // be set before the first click.
                getUndoRedoViewModel().redo();
                ANRTrace.a(30343);
            }
        });
        binding.ifvRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ANRTrace.e(41883);
                // The redo button calls the model's undo.
                getUndoRedoViewModel().undo();
                ANRTrace.a(41883);
            }
        });
        binding.getLifecycleOwner();
        this.binding = binding;
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeViewModel,
                           @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.e(15419);
        // The model comes from the inherited obtainViewModel, so components asking for the same
        // class through the same store can share one instance.
        UndoRedoViewModel viewModel = this.obtainViewModel(UndoRedoViewModel.class);
        this.undoRedoViewModel = viewModel;
        // The observer runs only while lifecycleOwner is active and is dropped when the owner is
        // destroyed. It first receives the initial (false, false), so both buttons start
        // unclickable at half alpha.
        viewModel.getStateLiveData().observe(lifecycleOwner, new Observer<Pair<? extends Boolean, ? extends Boolean>>() {
            @Override
            public void onChanged(Pair<? extends Boolean, ? extends Boolean> pair) {
                ANRTrace.e(9026);
                // The second value, canRedo, controls ifvRedo, and the first, canUndo, controls
                // ifvUndo; a disabled button is shown at 0.5 alpha.
                binding.ifvRedo.setClickable(pair.getSecond().booleanValue());
                TextView buttonView = binding.ifvRedo;
                buttonView.setAlpha(pair.getSecond().booleanValue() ? 1.0F : 0.5F);
                binding.ifvUndo.setClickable(pair.getFirst().booleanValue());
                buttonView = binding.ifvUndo;
                buttonView.setAlpha(pair.getFirst().booleanValue() ? 1.0F : 0.5F);
                ANRTrace.a(9026);
            }
        });

        ANRTrace.a(15419);
    }

    @Override
    public View findViewByIdCached(int i) {
        ANRTrace.e(15421);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null reads back as a miss, so an id that is not found is searched again each
        // time.
        View findViewById1 = (View) this.viewCache.get(i);
        if (findViewById1 == null) {
            findViewById1 = findViewById(i);
            this.viewCache.put(i, findViewById1);
        }
        ANRTrace.a(15421);
        return findViewById1;
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(15422);
        // Empties the map without releasing it.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.a(15422);
    }

    // Applies default arguments: bit 2 replaces attrs with null, bit 4 sets the style to 0.
    public UndoRedoComponent(Context context, AttributeSet attrs, int defStyle, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0?(AttributeSet)null:attrs, (defaultsMask & 4) != 0?0:defStyle);
    }

    // Applies default arguments: bit 2 of the mask replaces attrs with null.
    public UndoRedoComponent(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0?(AttributeSet)null:attrs);
    }

    @NonNull
    public final UndoRedoViewModel getUndoRedoViewModel() {
        ANRTrace.e(15417);
        UndoRedoViewModel viewModelVar = this.undoRedoViewModel;
        ANRTrace.a(15417);
        return viewModelVar;
    }

    public final void setUndoRedoViewModel(@NonNull UndoRedoViewModel viewModel) {
        ANRTrace.e(15418);
        this.undoRedoViewModel = viewModel;
        ANRTrace.a(15418);
    }

    /**
     * Holds an optional current action, which takes precedence when it is in the matching state,
     * and an ordered queue of actions. It publishes (canUndo, canRedo) through stateLiveData but
     * does not update that pair itself after undo, redo or addAction.
     */
    public static final class UndoRedoViewModel extends AndroidViewModel {
        @NonNull
        private final MutableLiveData<Pair<Boolean, Boolean>> stateLiveData;
        @Nullable
        private ActionTrigger currentAction;
        private final LinkedList<ActionTrigger> actions;

        public UndoRedoViewModel(@NonNull Application application) {
            super(application);
            // Starts with both buttons disabled until updateState is called.
            this.stateLiveData = new MutableLiveData(new Pair(false, false));
            actions = new LinkedList();
        }

        @UiThread
        public final void undo() {
            ANRTrace.e(40028);
            if (currentAction != null && currentAction.isFrozen()) {
                if (currentAction != null) {
                    currentAction.onPress();
                }
                ANRTrace.a(40028);
            } else {

                Iterator iterator = actions.iterator();
                while (iterator.hasNext()) {
                    ActionTrigger stackAction = (ActionTrigger) iterator.next();
                    stackAction.onPress();
                }
                ANRTrace.a(40028);
            }
        }

        @Nullable
        public final ActionTrigger getCurrentAction() {
            ANRTrace.e(40026);
            ActionTrigger returnVar = currentAction;
            ANRTrace.a(40026);
            return returnVar;
        }

        @NonNull
        public final MutableLiveData<Pair<Boolean, Boolean>> getStateLiveData() {
            ANRTrace.e(40025);
            MutableLiveData<Pair<Boolean, Boolean>> returnVar = stateLiveData;
            ANRTrace.a(40025);
            return returnVar;
        }

        public final void setCurrentAction(@Nullable ActionTrigger param) {
            ANRTrace.e(40027);
            currentAction = param;
            ANRTrace.a(40027);
        }

        /**
         * Uses the current action's isActive when one is set, and otherwise the first queued
         * action's. With no current action and an empty queue, LinkedList.getFirst throws
         * NoSuchElementException.
         */
        public final boolean canUndo() {
            ANRTrace.e(40031);
            boolean returnVar;
            if (currentAction != null) {
                returnVar = currentAction.isActive();
                ANRTrace.a(40031);
            } else {
                returnVar = actions.getFirst().isActive();
                ANRTrace.a(40031);
            }
            return returnVar;
        }

        @UiThread
        public final void redo() {
            ANRTrace.e(40029);
            if (this.currentAction != null && this.currentAction.isActive()) {
                if (this.currentAction != null) {
                    this.currentAction.onRelease();
                }
                ANRTrace.a(40029);
            } else {
                Iterator iterator = actions.iterator();
                while (iterator.hasNext()) {
                    ActionTrigger stackAction = (ActionTrigger) iterator.next();
                    stackAction.onRelease();
                }
                ANRTrace.a(40029);
            }
        }

        /**
         * Like canUndo but reads isFrozen, and it also throws when there is no current action and
         * the queue is empty.
         */
        public final boolean canRedo() {
            ANRTrace.e(40030);
            boolean returnVar;
            if (currentAction != null) {
                returnVar = currentAction.isFrozen();
                ANRTrace.a(40030);
            } else {
                returnVar = actions.getFirst().isFrozen();
                ANRTrace.a(40030);
            }
            return returnVar;
        }

        /**
         * On the main thread the new pair reaches observers at once. Otherwise postValue delivers
         * it later on the main thread, and if several posts happen before delivery, only the last
         * one arrives.
         */
        public final void updateState(boolean canUndo, boolean canRedo) {
            ANRTrace.e(40032);
            if (MainThread2.isMainThread()) {
                stateLiveData.setValue(new Pair(canUndo, canRedo));
                ANRTrace.a(40032);
            } else {
                stateLiveData.postValue(new Pair(canUndo, canRedo));
                ANRTrace.a(40032);
            }
        }

        // Bit 1 of the mask takes canUndo from the current state, bit 2 takes canRedo.
        public static void updateState$default(UndoRedoViewModel viewModel, boolean canUndo, boolean canRedo, int defaultsMask, Object marker) {
            // For example, a mask of 3 recomputes both values, and a mask of 1 keeps the caller's
            // canRedo. Recomputing can throw if there is no current action and the queue is empty.
            ANRTrace.e(40033);
            if ((defaultsMask & 1) != 0) {
                canUndo = viewModel.canUndo();
            }

            if ((defaultsMask & 2) != 0) {
                canRedo = viewModel.canRedo();
            }

            viewModel.updateState(canUndo, canRedo);
            ANRTrace.a(40033);
        }

        @UiThread
        public final void addAction( @NonNull ActionTrigger stackAction) {
            ANRTrace.e(40034);
            actions.add(stackAction);
            ANRTrace.a(40034);
        }

        /**
         * Calls clear on every queued action but leaves them all in the queue, and leaves
         * currentAction and the state pair unchanged.
         */
        public final void clearAll() {
            ANRTrace.e(40035);
            Iterator iterator = this.actions.iterator();

            while (iterator.hasNext()) {
                ActionTrigger element = (ActionTrigger) iterator.next();
                element.clear();
            }
            ANRTrace.a(40035);
        }
    }

}
