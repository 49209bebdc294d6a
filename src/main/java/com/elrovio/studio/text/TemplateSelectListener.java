/*
 * Handles a tap on a template-attribute tab. intercept casts the tapped item and delegates to
 * onTemplateSelected. That method marks the tab selected and scrolls the tab list, the line
 * indicator and the style ViewPager to the same index. It then sets the view model's visible flag
 * and refreshes the page adapter. One index can drive both lists because TextStylePanel fills the
 * tabs and the pages from the same TemplateAttrEnum.values() order.
 */
package com.elrovio.studio.text;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.studio.text.TextConfig.TemplateAttrEnum;
import com.elrovio.widget.LineSelectView;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

final class TemplateSelectListener<T> implements MultiTypeAdapter.TypeInterceptor {
    final MultiTypeAdapter $adapter;
    final RecyclerView $recyclerView;
    final TextStylePanel this$0;

    TemplateSelectListener(MultiTypeAdapter adapter, RecyclerView recyclerView, TextStylePanel panel) {
        this.$adapter = adapter;
        this.$recyclerView = recyclerView;
        this.this$0 = panel;
    }

    @Override
    public boolean intercept(int position, Object obj) {
        ANRTrace.enter(38657);
        // The cast holds because TextStylePanel registers this listener only for TemplateAttrEnum
        // items; any other type would throw ClassCastException.
        boolean onTemplateSelected = onTemplateSelected(position, (TemplateAttrEnum) obj);
        ANRTrace.exit(38657);
        return onTemplateSelected;
    }

    public final boolean onTemplateSelected(int position, TemplateAttrEnum selected) {
        ANRTrace.enter(38658);
        // Selection is updated in the adapter first, so the tab highlight changes even while the
        // scroll below is still animating.
        this.$adapter.selectByPosition(position);
        this.$recyclerView.smoothScrollToPosition(position);
        LineSelectView lineSelectView = this.this$0.getBinding().lineSelect;
        // The second argument asks the indicator to animate to the item rather than jump.
        lineSelectView.scrollToItem(position, true);
        ViewPager viewPager = (ViewPager) this.this$0.getBinding().stylePageContainer;
        viewPager.setCurrentItem(position);
        // Setting the visible LiveData to true lets any observer of the view model react to the
        // tab change.
        TextStylePanel.viewModelOf(this.this$0).getVisibleLiveData().setValue(true);
        ((PagerAdapter) TextStylePanel.pageAdapterOf(this.this$0)).notifyDataSetChanged();
        ANRTrace.exit(38658);
        // Always returns true, whichever position was tapped.
        return true;
    }
}
