/*
 * This code is a camera cover that creates its view only when a confirm-bottom function is chosen,
 * and then shows that function's fragment. In onAttach it observes the LiveData in
 * ConfirmBottomFunctionViewModel. On each change it inflates the layout, gives the root view the
 * container id fl_confirm_bottom_function and passes the function to showFunction. showFunction
 * builds a FunctionConfig, or null, for the XFunctionFragmentHelper. The two view models and the
 * helper are built on first getter call, so getViewModel and getCoverGroup must be usable by then.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverConfirmBottomFunctionBinding;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.util.XFunctionFragmentHelper;
import com.elrovio.util.FunctionConfig;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfirmBottomFunctionCover extends AbsLazyCover<CoverConfirmBottomFunctionBinding> {
    @NonNull
    private final Lazy cameraCaptureViewModel;
    @NonNull
    private final Lazy confirmBottomFunctionViewModel;
    @NonNull
    private final Lazy bottomHelper;

    public ConfirmBottomFunctionCover() {
        // The lambda runs on the first getCameraCaptureViewModel call, not during construction, so
        // no view model is looked up while the cover is being built.
        this.cameraCaptureViewModel = LazyKt.lazy(() -> {
            ANRTrace.e(31789);
            CameraCaptureViewModel model = getViewModel(CameraCaptureViewModel.class);
            ANRTrace.a(31789);
            return model;
        });
        this.confirmBottomFunctionViewModel = LazyKt.lazy(() -> {
            ANRTrace.e(25791);
            ConfirmBottomFunctionViewModel model = getViewModel(ConfirmBottomFunctionViewModel.class);
            ANRTrace.a(25791);
            return model;
        });
        // The helper's container id is the same id that onAttach gives the inflated root. The
        // fragment manager is read from the cover group's activity on first use, so the group must
        // have its activity by then.
        this.bottomHelper = LazyKt.lazy(() -> {
            ANRTrace.e(14556);
            XFunctionFragmentHelper helper = new XFunctionFragmentHelper(
                    getCoverGroup().getMActivity().getSupportFragmentManager(), ResID.fl_confirm_bottom_function);
            ANRTrace.a(14556);
            return helper;
        });
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(4366);
        ANRTrace.a(4366);
        return ResLAYOUT.cover_confirm_bottom_function;
    }

    @Override
    public void initView() {
        ANRTrace.e(4367);
        ANRTrace.a(4367);
    }

    @Override
    public void initData() {
        ANRTrace.e(4369);
        ANRTrace.a(4369);
    }

    @Override
    public void onAttach() {
        ANRTrace.e(4368);
        // The observer is tied to the activity's lifecycle, so it stays registered while the
        // activity lives. It also receives a value that was already set before it became active.
        getConfirmBottomFunctionViewModel().getConfirmBottomChangeEvent().observe(getCoverGroup().getMActivity(), new Observer<ConfirmBottomFunction>() {
            @Override
            public void onChanged(ConfirmBottomFunction function) {
                ANRTrace.e(32693);
                // Inflation is requested here, when a function event arrives, rather than in
                // initView, which does nothing.
                inflateLazily();
                ViewDataBinding binding = getLazyBinding();
                if(binding != null){
                    View root = binding.getRoot();
                    if(root != null){
                        // The root takes the helper's container id so that the fragment helper
                        // finds this view as its container.
                        root.setId(ResID.fl_confirm_bottom_function);
                    }
                }
                ConfirmBottomFunctionCover.onConfirmBottomFunction(ConfirmBottomFunctionCover.this, function);
                ANRTrace.a(32693);
            }
        });
        ANRTrace.a(4368);
    }

    @NonNull
    public final XFunctionFragmentHelper getBottomHelper() {
        ANRTrace.e(4365);
        XFunctionFragmentHelper value = (XFunctionFragmentHelper) this.bottomHelper.getValue();
        ANRTrace.a(4365);
        return value;
    }

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.e(4363);
        CameraCaptureViewModel value = (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        ANRTrace.a(4363);
        return value;
    }

    @NonNull
    public final ConfirmBottomFunctionViewModel getConfirmBottomFunctionViewModel() {
        ANRTrace.e(4364);
        ConfirmBottomFunctionViewModel value = (ConfirmBottomFunctionViewModel) this.confirmBottomFunctionViewModel.getValue();
        ANRTrace.a(4364);
        return value;
    }

    /**
     * This static passthrough lets the anonymous observer reach the private showFunction through
     * the outer instance.
     */
    public static final void onConfirmBottomFunction(ConfirmBottomFunctionCover cover, ConfirmBottomFunction function) {
        ANRTrace.e(4371);
        cover.showFunction(function);
        ANRTrace.a(4371);
    }

    private final void showFunction(ConfirmBottomFunction function) {
        ANRTrace.e(4370);
        // mask 2: the helper's second parameter keeps its default value
        if (function == null) {
            // A null function hands the helper a null config.
            XFunctionFragmentHelper.showFunction$default(getBottomHelper(), null, null, 2, null);
        } else {
            // The config pairs the function's tag with its fragment class.
            XFunctionFragmentHelper.showFunction$default(getBottomHelper(), new FunctionConfig(function.getTag(), function.getFgClass()), null, 2, null);
        }
        ANRTrace.a(4370);
    }
}
