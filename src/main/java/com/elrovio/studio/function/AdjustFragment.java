/*
 * Runs the adjustment-effect panel. It shows the items of an AdjustEffectGroup in a horizontal
 * list. Tapping an item goes through the adapter's interceptor to selectEffect, which makes it the
 * selected effect and sets the seek bar to a one-way or two-way range. Dragging the bar writes the
 * progress into that effect's alpha and refreshes its list entry. Once onGlReady has created the
 * AdjustProcessor, each drag step also sends the whole item list to it and requests a render. On
 * entry, a deep link may pick the item and its strength; otherwise the first item is chosen.
 */
package com.elrovio.studio.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.FragmentStudioAdjustBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.effect.AdjustEffectGroup;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effect.ColourResult;
import com.elrovio.studio.processor.AdjustProcessor;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.sub.EffectItemViewHolder;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调整类特效页面
 */
public final class AdjustFragment extends BaseSubFragment {

    /**
     * Assigned in onCreateView; onViewCreated, onPostEnter and selectEffect dereference it, so
     * they must run after the view is inflated.
     */
    private FragmentStudioAdjustBinding viewBinding;

    /**
     * The single source of items for the list, the processor and the statistics. The adapter
     * receives the item list of whichever group is held when onViewCreated runs, so restoreEffect
     * must come before that for the list to show restored items.
     */
    @NonNull
    private AdjustEffectGroup effectGroup = new AdjustEffectGroup();

    /**
     * Stays null until onGlReady; both seek bar handlers check for null, so drags made before then
     * only update the model and the list.
     */
    private AdjustProcessor processor;

    /**
     * Starts at the medium frame width and can be replaced through setTopOffset.
     */
    private float topOffset = StudioLayoutSizes.INSTANCE.getFrameWidthMedium();

    /**
     * 按 id 缓存查找到的 View
     */
    private HashMap<Integer, View> viewCache;


    @NonNull
    public AdjustEffectGroup getEffectGroup() {
        return effectGroup;
    }

    public void setEffectGroup(@NonNull AdjustEffectGroup effectGroup) {
        this.effectGroup = effectGroup;
    }

    /**
     * 当前选中的调整项
     */
    private ColourResult selectedEffect;

    @Override
    public BaseEffect getEffectResult() {
        return getEffectGroup();
    }

    @Override
    public void restoreEffect(BaseEffect savedEffect) {
        // The cast means a saved effect of any other BaseEffect type throws ClassCastException.
        setEffectGroup((AdjustEffectGroup) savedEffect);
    }

    @Override
    public float getTopOffset() {
        return topOffset;
    }

    @Override
    public void setTopOffset(float mTopOffset) {
        topOffset = mTopOffset;
    }

    /**
     * Built on the first getAdapter call, so hostActivity is read at that point rather than when
     * the fragment is constructed.
     */
    private final Lazy<MultiTypeAdapter> adapter = LazyKt.lazy(new Function0<MultiTypeAdapter>() {
        @Override
        public MultiTypeAdapter invoke() {
            return new MultiTypeAdapter(hostActivity);
        }
    });

    private MultiTypeAdapter getAdapter() {
        return adapter.getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentStudioAdjustBinding.inflate(inflater);
        viewBinding.setFragment(this);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that findViewCached does not return views from the destroyed
        // hierarchy once a new view is created.
        clearViewCache();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        addAnimatedView(viewBinding.contrast);
        addAnimatedView(viewBinding.preview);
        MultiTypeAdapter adapter = getAdapter();
        viewBinding.rvFunction.setAdapter(adapter);
        viewBinding.rvFunction.setLayoutManager(new CenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        adapter.setItems(ItemListBuilder.create()
                .addSticky(getEffectGroup().getItems(), EffectItemViewHolder.class)
                .drainItems());
        // Every ColourResult tap is logged with the feature's statistic name, then selected, which
        // reconfigures the seek bar and scrolls to it.
        adapter.registerInterceptor(ColourResult.class, new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int position, Object model) {
                ColourResult entity = (ColourResult) model;
                AnalyticsAgent2.logSingleParamEvent("beauty_adjust_clk", "feature", entity.getEffectEnum().getFunctionEnum().getStatisticName());
                selectEffect(position, entity);
                return false;
            }
        });
        viewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(int progress, float percent) {
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, progress, percent);
            }

            @Override
            public void onProgressChanged(int progress, float percent, boolean fromUser) {
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, progress, percent, fromUser);
            }

            @Override
            public void onProgressChanging(int progress, float percent, boolean fromUser) {
                if (selectedEffect != null) {
                    // Progress maps to alpha by dividing by 100. For example, 50 gives 0.5, and
                    // -100 on a two-way item gives -1.0.
                    selectedEffect.setEffectAlpha((float) progress / 100);
                }

                // 实时更新 数值
                MultiTypeAdapter adapter = getAdapter();
                adapter.refreshByData(selectedEffect);

                if (processor != null) {
                    // The processor receives every item, not only the selected one, so the render
                    // reflects all current alphas.
                    processor.updateEffect(getEffectGroup().getItems());
                    BaseEffectProcessor.requestRender$default(processor, !fromUser, null, 2, null);
                }
            }

            @Override
            public void onTouchRelease(int progress, float percent, boolean fromUser) {

                // 滑动结束

                if (processor != null) {
                    // On release a render is requested with true whatever fromUser is, then the
                    // final value of the selected effect is reported.
                    BaseEffectProcessor.requestRender$default(processor, true, null, 2, null);
                }
                reportSlideStatistic(selectedEffect);
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPostEnter() {
        super.onPostEnter();
        // The loop does not break, so if several items match the deep link segment, the last match
        // ends up selected.
        boolean found = false;
        RouterEntity deepLinkEntity = getDeepLinkEntity();
        if (deepLinkEntity != null) {
            for (ColourResult entity : getEffectGroup().getItems()) {
                if (Intrinsics.areEqual(entity.getEffectEnum().getFunctionEnum().getDictValue(), deepLinkEntity.getLastPathSegment())) {
                    found = true;
                    int index = getEffectGroup().getItems().indexOf(entity);
                    selectEffect(index, entity);
                    getAdapter().selectByData(entity);
                    // The deep link strength, defaulting to 0, is set after selectEffect and so
                    // replaces the progress that selectEffect derived from the alpha.
                    viewBinding.seekBar.setProgress(deepLinkEntity.getParameterInt("strength", 0));
                }
            }
        }
        // With no deep link match the first item is selected; an empty group would make get(0)
        // throw.
        if (!found) {
            // 需要默认选中
            ColourResult entity = getEffectGroup().getItems().get(0);
            selectEffect(0, entity);
            getAdapter().selectByData(entity);
        }
    }

    /**
     * Records the selection, shapes the seek bar for the item and scrolls the list to it; the seek
     * bar listener relies on selectedEffect for later drags.
     */
    private void selectEffect(int position, ColourResult entity) {
        selectedEffect = entity;
        XSeekBar seekBar = viewBinding.seekBar;
        ViewUtils.visible(seekBar);
        // Two-way effects run from -100 to 100 with a centre mark at the midpoint; one-way effects
        // run from 0 to 100 with no centre mark.
        if (entity.getEffectEnum().getBothWay()) {
            seekBar.setMinProgress(-100);
            seekBar.setMaxProgress(100);
            seekBar.setCenterPointPercent(0.5f);
            seekBar.setEnableCenterPoint(true);

        } else {
            seekBar.setMinProgress(0);
            seekBar.setMaxProgress(100);
            seekBar.setCenterPointPercent(0.0f);
            seekBar.setEnableCenterPoint(false);
        }
        // The int cast truncates toward zero: an alpha of 0.355 becomes 35, and -0.2 becomes -20.
        seekBar.setProgress((int) (entity.getEffectAlpha() * 100));
        viewBinding.rvFunction.smoothScrollToPosition(position);
    }

    @Override
    public void onClickConfirm() {
        super.onClickConfirm();
        Map<String, String> params = new HashMap<>();
        List<ColourResult> effectList = getEffectGroup().getItems();
        for (ColourResult colourResult : effectList) {
            // Each effect reports "1" when its alpha is non-zero and "0" otherwise; effects
            // sharing a function key overwrite each other's entry.
            params.put(colourResult.getEffectEnum().getFunctionKey(), colourResult.getEffectAlpha() != 0 ? "1" : "0");
        }

        AnalyticsAgent2.logEventInternal("beauty_adjust_yes", params);
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View findViewCached(int id) {
        // Created on first use. A failed lookup stores null, and because get then returns null,
        // that id is searched for again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before the view exists or after it is gone, this returns null without caching
                // anything.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onGlReady() {
        // The processor is registered with the host before it is stored, so the seek bar starts
        // rendering only after registration.
        AdjustProcessor processor = new AdjustProcessor();
        addEffectProcessor(processor);
        this.processor = processor;
    }

    /**
     * 上报当前调整项的滑竿值统计
     */
    public final void reportSlideStatistic(@Nullable ColourResult entity) {
        if (entity == null) {
            return;
        }
        String key;
        // Maps each adjust effect to its slide event key; any constant not listed throws
        // NoWhenBranchMatchedException.
        switch (entity.getEffectEnum()) {
            case ADJUST_EFFECT_ENUM_BRIGHTNESS:
                key = "brightness_slide";
                break;
            case ADJUST_EFFECT_ENUM_CONTRAST:
                key = "contrast_slide";
                break;
            case ADJUST_EFFECT_ENUM_SHARPEN:
                key = "beausharpen_slide";
                break;
            case ADJUST_EFFECT_ENUM_SATURATION:
                key = "saturation_slide";
                break;
            case ADJUST_EFFECT_ENUM_TEMPERATURE:
                key = "colortemp_slide";
                break;
            case ADJUST_EFFECT_ENUM_LIGHT_FILL:
                key = "beaufilllight_slide";
                break;
            case ADJUST_EFFECT_ENUM_LIGHT_DIFFUSION:
                key = "beaudodgelight_slide";
                break;
            case ADJUST_EFFECT_ENUM_SHADOW:
                key = "shadows_slide";
                break;
            case ADJUST_EFFECT_ENUM_FADE:
                // 褪色调节
                key = "fade_slide";
                break;
            case ADJUST_EFFECT_ENUM_VIGNETTING:
                // 暗角调节
                key = "beauvignetting_slide";
                break;
            case ADJUST_EFFECT_ENUM_GRAIN:
                // 颗粒调节
                key = "beauty_granule_slide";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }


        // The parameter name is the feature's statistic name plus a fixed suffix, and the value is
        // the truncated percentage, so an alpha of 0.42 is sent as "42".
        AnalyticsAgent2.logSingleParamEvent(key, String.valueOf(entity.getEffectEnum().getFunctionEnum().getStatisticName()) + "\u6ed1\u7aff\u503c",
                String.valueOf((int) (entity.getEffectAlpha() * 100)));

    }
}
