/*
 * Builds and drives the text style panel on a fragment's view binding. The constructor wires a
 * horizontal tab list of TemplateAttrEnum values to a ViewPager of pages built from the same
 * values, so tab index i and page index i name the same attribute. The view model, tab adapter and
 * page adapter are created lazily on first use. TemplateSelectListener and SpacingDecoration reach
 * back through the static viewModelOf and pageAdapterOf. Colour updates from the view model move a
 * floating bubble. showFontPanel and hideFontPanel toggle the font panel's visibility.
 */
package com.elrovio.studio.text;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.FragmentStudioTextBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.studio.bean.TextLayerInfo;
import com.elrovio.studio.sticker.TextFragment;
import com.elrovio.studio.text.TextConfig.TemplateAttrEnum;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * 样式编辑面板
 */
public final class TextStylePanel {

    /**
     * Both references are assigned in the constructor before setupViews runs, because the lazy
     * factories below read getFragment().
     */
    @NonNull
    private final FragmentStudioTextBinding binding;
    @NonNull
    private final TextFragment fragment;

    /**
     * Scoped to the fragment's activity through ViewModelProvider, so every caller using that
     * activity gets the same TextViewModel instance.
     */
    private final Lazy viewModel = LazyKt.lazy(new Function0() {

        @NonNull
        public final TextViewModel createViewModel() {
            ANRTrace.enter(9876);
            TextViewModel model = (TextViewModel) new ViewModelProvider(((BaseFragment) TextStylePanel.this.getFragment()).getFragmentActivity()).get(TextViewModel.class);
            ANRTrace.exit(9876);
            return model;
        }

        // Lazy calls invoke on the first getValue() and caches the result; later calls return the
        // same model.
        public Object invoke() {
            ANRTrace.enter(9875);
            TextViewModel vm = createViewModel();
            ANRTrace.exit(9875);
            return vm;
        }
    });

    /**
     * The tab adapter, one per panel, holding every TemplateAttrEnum value after setupViews.
     */
    private final Lazy attrAdapter = LazyKt.lazy(new Function0() {

        @NonNull
        public final MultiTypeAdapter createAttrAdapter() {
            ANRTrace.enter(24413);
            MultiTypeAdapter adapter = new MultiTypeAdapter(((BaseFragment) TextStylePanel.this.getFragment()).getFragmentActivity());
            ANRTrace.exit(24413);
            return adapter;
        }

        public Object invoke() {
            ANRTrace.enter(24412);
            MultiTypeAdapter adapter = createAttrAdapter();
            ANRTrace.exit(24412);
            return adapter;
        }
    });

    /**
     * Pages are built from TemplateAttrEnum.values() in declaration order, the same order used for
     * the tabs in setupViews.
     */
    private final Lazy pageAdapter = LazyKt.lazy(new Function0() {

        @NonNull
        public final TextPagerAdapter createPageAdapter() {
            ANRTrace.enter(25406);
            TextPagerAdapter adapter = new TextPagerAdapter(TextStylePanel.this.getFragment(), TemplateAttrEnum.values());
            ANRTrace.exit(25406);
            return adapter;
        }

        public Object invoke() {
            ANRTrace.enter(25405);
            TextPagerAdapter adapter = createPageAdapter();
            ANRTrace.exit(25405);
            return adapter;
        }
    });

    private final TextViewModel getViewModel() {
        ANRTrace.enter(31884);
        TextViewModel textViewModel = (TextViewModel) this.viewModel.getValue();
        ANRTrace.exit(31884);
        return textViewModel;
    }

    private final TextPagerAdapter getPageAdapter() {
        ANRTrace.enter(31886);
        TextPagerAdapter baseLayer2 = (TextPagerAdapter) this.pageAdapter.getValue();
        ANRTrace.exit(31886);
        return baseLayer2;
    }

    private final MultiTypeAdapter getAttrAdapter() {
        ANRTrace.enter(31885);
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.attrAdapter.getValue();
        ANRTrace.exit(31885);
        return multiTypeAdapter;
    }

    /**
     * Fields are set before setupViews because the lazy factories triggered during setup read the
     * fragment and binding.
     */
    public TextStylePanel(@NonNull FragmentStudioTextBinding viewBinding, @NonNull TextFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
        setupViews();
    }

    @NonNull
    public final TextFragment getFragment() {
        ANRTrace.enter(31892);
        TextFragment textFragment = this.fragment;
        ANRTrace.exit(31892);
        return textFragment;
    }

    @NonNull
    public final FragmentStudioTextBinding getBinding() {
        ANRTrace.enter(31891);
        FragmentStudioTextBinding fragmentStudioTextBinding = this.binding;
        ANRTrace.exit(31891);
        return fragmentStudioTextBinding;
    }

    private final void setupViews() {
        ANRTrace.enter(31887);
        final RecyclerView recyclerView = this.binding.firstList;
        recyclerView.setLayoutManager(new FastCenterScrollLayoutManager(((BaseFragment) this.fragment).getFragmentActivity(), 0, false));
        MultiTypeAdapter adapter = getAttrAdapter();
        // Every enum value becomes a tab rendered by TextTabViewHolder. Tab 0 is preselected to
        // match the ViewPager's initial page 0.
        adapter.addItems(ArraysKt.toList(TemplateAttrEnum.values()), TextTabViewHolder.class);
        adapter.selectByPosition(0);
        TemplateSelectListener<TemplateAttrEnum> templateSelectListener = new TemplateSelectListener<>(adapter, recyclerView, this);
        // Taps on TemplateAttrEnum items are routed to the listener, which keeps the tabs,
        // indicator and pages on the same index.
        adapter.registerInterceptor(TemplateAttrEnum.class, templateSelectListener);
        // Building the decoration reads calcAttrSpacing from the view model, so the
        // activity-scoped view model is created at this point.
        recyclerView.addItemDecoration(new SpacingDecoration(recyclerView, this));
        recyclerView.setAdapter(adapter);
        this.binding.lineSelect.setItemPadding(DeviceUtils.dpToPx(10.0f));
        ViewPager viewPager = (ViewPager) this.binding.stylePageContainer;
        // The first getPageAdapter call creates the page adapter here.
        viewPager.setAdapter(getPageAdapter());
        ((ViewPager) this.binding.stylePageContainer).addOnPageChangeListener(new OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ANRTrace.enter(4556);
                ANRTrace.exit(4556);
            }

            // Only pages that are TextFontPage get attachCallback. The instanceof check maps any
            // other page, or null, to null, so those are skipped.
            public void onPageSelected(int position) {
                ANRTrace.enter(4557);
                Object itemAt = TextStylePanel.pageAdapterOf(TextStylePanel.this).getPage(position);
                if (!(itemAt instanceof TextFontPage)) {
                    itemAt = null;
                }
                TextFontPage textFontPage = (TextFontPage) itemAt;
                if (textFontPage != null) {
                    textFontPage.attachCallback();
                }
                ANRTrace.exit(4557);
            }

            public void onPageScrollStateChanged(int state) {
                ANRTrace.enter(4558);
                ANRTrace.exit(4558);
            }
        });
        ((LiveData) getViewModel().getColorLiveData()).observe(((BaseFragment) this.fragment).getViewLifecycleOwner(), new Observer<float[]>() {

            public final void onChangedFloats(@Nullable float[] it) {
                ANRTrace.enter(7036);
                TextStylePanel.dispatchBubble(TextStylePanel.this, it);
                ANRTrace.exit(7036);
            }

            @Override
            public void onChanged(float[] o) {
                ANRTrace.enter(7035);
                onChangedFloats(o);
                ANRTrace.exit(7035);
            }
        });
        ANRTrace.exit(31887);
    }

    /**
     * Static entry point used by the colour observer to reach the private updateBubble.
     */
    public static final void dispatchBubble(TextStylePanel panel, float[] it) {
        ANRTrace.enter(31895);
        panel.updateBubble(it);
        ANRTrace.exit(31895);
    }

    /**
     * The array gives the anchor x in [0], the anchor y in [1] and the shown value in [2]; fewer
     * than three elements throws. For example, {200, 500, 42.7} with an 80x60 bubble gives
     * translationX 160, translationY 440 and text "42". This centres the bubble horizontally above
     * the anchor. Before the bubble is laid out its width and height are 0, so it sits with its
     * corner on the anchor.
     */
    private final void updateBubble(float[] it) {
        ANRTrace.enter(31888);
        if (it == null) {
            FrameLayout frameLayout = this.binding.bubble;
            ViewUtils.gone(frameLayout);
            // The early return needs its own exit call so that every enter stays paired.
            ANRTrace.exit(31888);
            return;
        }
        float dx = it[0];
        FrameLayout frameLayout2 = this.binding.bubble;
        float halfBubbleWidth = ((float) frameLayout2.getWidth()) / 2.0f;
        float dx2 = it[1];
        FrameLayout frameLayout3 = this.binding.bubble;
        float bubbleHeight = (float) frameLayout3.getHeight();
        TextView textView = this.binding.bubbleProgress;
        // The (int) cast truncates toward zero, so 42.7 shows as "42".
        textView.setText(String.valueOf((int) it[2]));
        FrameLayout frameLayout4 = this.binding.bubble;
        frameLayout4.setTranslationX(dx - halfBubbleWidth);
        FrameLayout frameLayout5 = this.binding.bubble;
        frameLayout5.setTranslationY(dx2 - bubbleHeight);
        FrameLayout frameLayout6 = this.binding.bubble;
        ViewUtils.visible(frameLayout6);
        ANRTrace.exit(31888);
    }

    /**
     * Shows the font panel and attaches the callback of the current page when it is a
     * TextFontPage. When the view model holds a TextLayerInfo with a text group param, it also
     * sets clipping, refreshes the pages and raises the loading flag. Otherwise only visibility
     * and the callback change.
     */
    public final void showFontPanel() {
        Object itemAt;
        ANRTrace.enter(31889);
        RelativeLayout relativeLayout = this.binding.fontPanel;
        ViewUtils.visible(relativeLayout);
        TextPagerAdapter pageAdapter = getPageAdapter();
        ViewPager viewPager = (ViewPager) this.binding.stylePageContainer;
        int currentItem = viewPager.getCurrentItem();
        itemAt = pageAdapter.getPage(currentItem);
        if (!(itemAt instanceof TextFontPage)) {
            itemAt = null;
        }
        TextFontPage textFontPage = (TextFontPage) itemAt;
        if (textFontPage != null) {
            textFontPage.attachCallback();
        }
        TextLayerInfo textStyle = getViewModel().getTextLayerInfo();
        if (textStyle != null && textStyle.getTextGroupParam() != null) {
            RelativeLayout relativeLayout2 = this.binding.fontPanel;
            // Child clipping is turned off only while the Space tab is selected; for every other
            // tab it stays on.
            relativeLayout2.setClipChildren(getAttrAdapter().getSelectedItem() != TemplateAttrEnum.Space);
            ((PagerAdapter) getPageAdapter()).notifyDataSetChanged();
            getViewModel().getLoadingLiveData().setValue(true);
        }
        ANRTrace.exit(31889);
    }

    /**
     * Only hides the panel; page callbacks and adapter state are left untouched.
     */
    public final void hideFontPanel() {
        ANRTrace.enter(31890);
        RelativeLayout relativeLayout = this.binding.fontPanel;
        ViewUtils.gone(relativeLayout);
        ANRTrace.exit(31890);
    }

    /**
     * Static accessor that lets SpacingDecoration and TemplateSelectListener reach the private
     * lazy getter.
     */
    public static final TextViewModel viewModelOf(TextStylePanel panel) {
        ANRTrace.enter(31893);
        TextViewModel viewModel = panel.getViewModel();
        ANRTrace.exit(31893);
        return viewModel;
    }

    /**
     * Static accessor for the lazy page adapter. The first call from any caller creates it.
     */
    public static final TextPagerAdapter pageAdapterOf(TextStylePanel panel) {
        ANRTrace.enter(31894);
        TextPagerAdapter pageAdapter = panel.getPageAdapter();
        ANRTrace.exit(31894);
        return pageAdapter;
    }
}
