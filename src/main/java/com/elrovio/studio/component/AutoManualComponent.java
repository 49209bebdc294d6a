/*
 * Switches between automatic and manual modes, keeping the state in the nested
 * AutoManualViewModel. A click on the divider flips the model's manual flag, and the model
 * publishes the flag through LiveData. A SelectionObserver registered in initOwners moves the
 * segment group and shows a toast for every change after the first. The model is created only when
 * bindFragment or bindActivity runs, so isManualMode must come after that. setForceManualMode and
 * setDefaultManualMode must come before the binding if they are to set the starting mode.
 */
package com.elrovio.studio.component;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentAutoManualBinding;
import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AutoManualComponent extends com.elrovio.studio.component.ComponentView {

    @Nullable
    private AutoManualViewModel viewModel;
    /**
     * When true, the starting mode is manual, and a click made in automatic mode still switches to
     * manual.
     */
    private boolean forceManualMode;
    private String forceTips;
    private boolean defaultManualMode;

    @NonNull
    private final ComponentAutoManualBinding viewBinding;

    /**
     * Raw map from boxed view id to the view found for it, created lazily by findViewByIdCached.
     */
    private HashMap viewCache;

    public AutoManualComponent(@NonNull Context context) {
        this(context, null);
    }

    public AutoManualComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoManualComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default tip is read once here, and setForceTips replaces it afterwards.
        forceTips = ResourceUtil.getString(ResSTRING.beauty_main_not_auto_model);
        ComponentAutoManualBinding binding = ComponentAutoManualBinding.inflateView(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        // getViewModel stays null until initOwners runs, so a click before binding changes
        // nothing.
        binding.divider.setOnClickListener(v -> {
            ANRTrace.enter(17959);
            if (getForceManualMode()) {
                // 强制手动模式且已处于手动态时，点击仅弹出提示
                if (getViewModel() != null && getViewModel().isManualMode()) {
                    ToastUtils.showLongCentered(getForceTips());
                    // Each early return must close the ANRTrace span with the same number it
                    // opened with, as the normal path below does.
                    ANRTrace.exit(17959);
                    return;
                }
            }
            AutoManualViewModel model = getViewModel();
            if (model != null) {
                // The current value is read from the model itself, so a click flips the latest
                // state. Example: with force on and auto active, the first click sets manual and
                // the next click only shows the tip.
                model.setManualMode(!getViewModel().isManualMode());
            }
            ANRTrace.exit(17959);
        });
        viewBinding = binding;
    }

    @Override
    public void clearViewCache() {
        ANRTrace.enter(38009);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.exit(38009);
    }

    @Override
    public View findViewByIdCached(int id) {
        ANRTrace.enter(38008);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Keys are boxed ids. A null result from findViewById is stored too, but get then returns
        // null again, so that id is searched on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        ANRTrace.exit(38008);
        return view;
    }

    /**
     * Only read inside initOwners, so it must be set before binding to have any effect.
     */
    public final void setDefaultManualMode(boolean defaultManualMode) {
        ANRTrace.enter(38001);
        this.defaultManualMode = defaultManualMode;
        ANRTrace.exit(38001);
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.enter(38005);
        AutoManualViewModel autoManualViewModel = obtainViewModel(AutoManualViewModel.class);
        // The observer is registered before the first setManualMode. If the owner is already
        // active, LiveData delivers that initial value at once, while getPendingState is TRUE.
        autoManualViewModel.getManualLiveData().observe(lifecycleOwner, new SelectionObserver<>(autoManualViewModel, this, lifecycleOwner));
        // Example: forceManualMode false and defaultManualMode true give manual, and both false
        // give automatic.
        autoManualViewModel.setManualMode(forceManualMode || defaultManualMode);
        // The field is assigned after the initial set, so getViewModel is still null during any
        // delivery caused by the line above. The observer uses the instance passed to its
        // constructor.
        viewModel = autoManualViewModel;
        ANRTrace.exit(38005);
    }

    /**
     * Throws if called before initOwners has set the view model.
     */
    public final boolean isManualMode() {
        ANRTrace.enter(38006);
        AutoManualViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwNpe();
        }

        boolean manualMode = model.isManualMode();
        ANRTrace.exit(38006);
        return manualMode;
    }

    public final boolean getForceManualMode() {
        ANRTrace.enter(37998);
        boolean forceManual = this.forceManualMode;
        ANRTrace.exit(37998);
        return forceManual;
    }

    public final void setForceManualMode(boolean forceManualMode) {
        ANRTrace.enter(37999);
        this.forceManualMode = forceManualMode;
        ANRTrace.exit(37999);
    }


    public final void setNewTagState(boolean state) {
        ANRTrace.enter(38007);
        View redPoint = this.viewBinding.redPoint;
        Intrinsics.checkNotNullExpressionValue(redPoint, "viewBinding.redPoint");
        // GONE also takes the red point out of layout, unlike INVISIBLE.
        redPoint.setVisibility(state ? View.VISIBLE : View.GONE);
        ANRTrace.exit(38007);
    }



    @Nullable
    public final com.elrovio.studio.component.AutoManualComponent.AutoManualViewModel getViewModel() {
        ANRTrace.enter(37996);
        AutoManualViewModel model = this.viewModel;
        ANRTrace.exit(37996);
        return model;
    }

    public final void setViewModel(@Nullable com.elrovio.studio.component.AutoManualComponent.AutoManualViewModel viewModel) {
        ANRTrace.enter(37997);
        // Replacing the model here does not move the observer, which keeps the instance it was
        // created with.
        this.viewModel = viewModel;
        ANRTrace.exit(37997);
    }

    public final String getForceTips() {
        ANRTrace.enter(38002);
        String tips = this.forceTips;
        ANRTrace.exit(38002);
        return tips;
    }

    public final void setForceTips(String forceTips) {
        ANRTrace.enter(38003);
        this.forceTips = forceTips;
        ANRTrace.exit(38003);
    }

    public final boolean getDefaultManualMode() {
        ANRTrace.enter(38000);
        boolean defaultManual = this.defaultManualMode;
        ANRTrace.exit(38000);
        return defaultManual;
    }

    @NonNull
    public final ComponentAutoManualBinding getViewBinding() {
        ANRTrace.enter(38004);
        ComponentAutoManualBinding binding = this.viewBinding;
        ANRTrace.exit(38004);
        return binding;
    }

    public static final class AutoManualViewModel extends AndroidViewModel {

        /**
         * Created with no value, so observers receive nothing until the first setManualMode.
         */
        @NonNull
        private final MutableLiveData<Boolean> manualLiveData = new MutableLiveData();
        private boolean manualMode;
        /**
         * Null until the first setManualMode, TRUE after it and FALSE after any later one.
         * SelectionObserver reads it to tell the initial set from later changes.
         */
        @Nullable
        private Boolean pendingState;

        public AutoManualViewModel(@NonNull Application application) {
            super(application);
        }


        @NonNull
        public final MutableLiveData<Boolean> getManualLiveData() {
            ANRTrace.enter(6035);
            MutableLiveData<Boolean> liveData = this.manualLiveData;
            ANRTrace.exit(6035);
            return liveData;
        }

        public final boolean isManualMode() {
            ANRTrace.enter(6036);
            boolean manual = this.manualMode;
            ANRTrace.exit(6036);
            return manual;
        }

        public final void setManualMode(boolean manualMode) {
            Boolean trueValue = true;
            ANRTrace.enter(6037);
            // The flag and pendingState are updated before setValue because LiveData can call
            // active observers synchronously from setValue, and those observers read both.
            this.manualMode = manualMode;
            Boolean current = this.pendingState;
            // 第一次设置记为 TRUE（初始化），之后的每次设置都记为 FALSE
            if (current == null) {
                this.pendingState = trueValue;
            } else if (Intrinsics.areEqual(current, trueValue)) {
                // FALSE is left as it is. Example: three calls give TRUE, FALSE, FALSE, and only
                // setPendingState can bring back null or TRUE.
                this.pendingState = false;
            }

            this.manualLiveData.setValue(this.manualMode);
            ANRTrace.exit(6037);
        }


        @Nullable
        public final Boolean getPendingState() {
            ANRTrace.enter(6033);
            Boolean state = this.pendingState;
            ANRTrace.exit(6033);
            return state;
        }


        /**
         * Setting null makes the next setManualMode count as the initial one again, so no toast
         * follows it.
         */
        public final void setPendingState(@Nullable Boolean pendingState) {
            ANRTrace.enter(6034);
            this.pendingState = pendingState;
            ANRTrace.exit(6034);
        }
    }
}
