/*
 * Hosts the edit tab: a horizontal list of edit modules that posts the chosen module to the studio
 * view model and reacts to that same event. A click logs an analytics event, posts (module, null)
 * and scrolls the list. The observer, which also sees posts from elsewhere, scrolls only when a
 * Bundle comes with the event, then clears the module's new mark and rebinds all rows. On a direct
 * open, while the guide setting is true, a one-shot guide view is laid over the list after the
 * first layout.
 */
package com.elrovio.studio.sub;

import android.os.Bundle;
import com.elrovio.studio.ImageStudioViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrovio.beautyplus.databinding.FragmentSubTabEditBinding;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.AdjustGuideView;
import com.elrovio.studio.function.SegmentFragment;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

import app.settings.BeautySettings;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 编辑子tab页，工具
 */
public final class FunctionSubTabFragment extends BaseSubTabFragment {

    /** The studio page's shared state, under the name this tab uses. */
    public final ImageStudioViewModel getViewModel() {
        return getStudioViewModel();
    }
    
    
    /**
     * Set in onCreateView, so it must not be read before that callback runs.
     */
    @NonNull
    public FragmentSubTabEditBinding viewBinding;
    
    /**
     * Kept so the event observer can map a module to its row and refresh the rows.
     */
    private MultiTypeAdapter functionAdapter;
    
    @NonNull
    public final FragmentSubTabEditBinding getViewBinding() {
        ANRTrace.e(26142);
        FragmentSubTabEditBinding binding = viewBinding;
        ANRTrace.a(26142);
        return binding;
    }
    
    public final void setViewBinding(@NonNull FragmentSubTabEditBinding viewBinding) {
        ANRTrace.e(26143);
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        this.viewBinding = viewBinding;
        ANRTrace.a(26143);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(26144);
        viewBinding = FragmentSubTabEditBinding.inflate(inflater);
        View root = viewBinding.getRoot();
        ANRTrace.a(26144);
        return root;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(26145);
        super.onViewCreated(view, savedInstanceState);
        MultiTypeAdapter adapter = new MultiTypeAdapter(mActivity);
        viewBinding.rvFunction.setAdapter(adapter);
        // The dot goes before adapter position 1, which is between the first and second module.
        viewBinding.rvFunction.addItemDecoration(new DotIndicatorDecoration(1));
        viewBinding.rvFunction.setLayoutManager(new CenterScrollLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Each edit module becomes one row bound by FunctionItemViewHolder.
        adapter.setItems(
                ItemListBuilder.create()
                        .addTyped(SubTabEnum.Companion.getEditModules(), FunctionItemViewHolder.class)
                        .drainItems()
        );
        adapter.registerInterceptor(SubModuleEnum.class, new MultiTypeAdapter.TypeInterceptor<SubModuleEnum>() {
            @Override
            public boolean intercept(int position, SubModuleEnum sme) {
                ANRTrace.e(27906);
                // Logs the module's statistic name under the edit click event; for Segment, it
                // also records the edit tab as the source before the module is posted.
                AnalyticsAgent2.logSingleParamEvent("beauty_appr_edit_clk", "子功能", sme.getStatisticName());
                if (sme == SubModuleEnum.Segment) {
                    SegmentFragment.Companion.setSource("编辑");
                }
                // The Bundle is null here, so the observer below does not scroll again; this click
                // scrolls on its own on the next line.
                getViewModel().getSubModuleEvent().setValue(new Pair<>(sme, null));
                viewBinding.rvFunction.smoothScrollToPosition(position);
                ANRTrace.a(27906);
                return false;
            }
        });
        functionAdapter = adapter;
        getViewModel().getSubModuleEvent().observe(getViewLifecycleOwner(), new Observer<Pair<SubModuleEnum, Bundle>>() {
            @Override
            public void onChanged(Pair<SubModuleEnum, Bundle> pair) {
                ANRTrace.e(34534);
                if (pair != null) {
                    // A result of -1 means the module is not in this tab's list, for example one
                    // posted from another tab, and the event is then ignored.
                    int position = functionAdapter.indexOfData(pair.getFirst());
                    if (position != -1) {
                        if (pair.getSecond() != null) {
                            //不为空时，滚到当前位置
                            viewBinding.rvFunction.smoothScrollToPosition(position);
                        }
                        // Clearing the new flag and then rebinding every row removes the red-point
                        // span from the chosen module's label.
                        BeautySettings.setSubModuleNewTag(pair.getFirst(), false);
                        functionAdapter.refreshAll();
                    }
                }
                ANRTrace.a(34534);
            }
        });
        // The guide shows only when there is no router entity, and only once, because the flag is
        // cleared before showing it.
        if (getViewModel().getRouterEntity() == null && BeautySettings.isAdjustGuideShown()) {
            BeautySettings.setAdjustGuideShown(false);
            showAdjustGuide();
        }
        ANRTrace.a(26145);
    }
    
    @Override
    public void onDestroyView() {
        ANRTrace.e(26153);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.a(26153);
    }
    
    private void showAdjustGuide() {
        ANRTrace.e(26146);
        viewBinding.rvFunction.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ANRTrace.e(4380);
                int[] location = ViewUtils2.getLocationOnScreen(viewBinding.rvFunction);
                int x = ViewUtils.dpToPx(156);
                FrameLayout fl = getBinding().fragmentContainer;
                AdjustGuideView ag = new AdjustGuideView(mActivity);
                // The y value is the list's top on screen minus the root's translationY, for
                // example 1500 - 300 = 1200, so the guide is placed as if the panel were not
                // shifted. The x value is a fixed 156 dp converted by ViewUtils.
                ag.layoutItems(x, kotlin.math.MathKt.roundToInt(location[1] - ((ViewDataBinding) getViewBinding()).getRoot().getTranslationY()));
                ag.startAnimation();
                fl.addView(ag);
                // Removing the listener stops later layout passes from adding more guide views.
                viewBinding.rvFunction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ANRTrace.a(4380);
            }
        });
        ANRTrace.a(26146);
    }
}
