/*
 * Binds A/B test group rows for a RecyclerView and shows, for each group, which option is
 * currently selected, if any. The selection source is a code string read from local config when
 * the adapter is created. setSelectedCodes replaces it, and the caller must call it and then
 * notify the adapter before new selections show. Tapping a row hands that group's option list to
 * OnGroupSelectedListener.
 */
package com.elrovio.beautyplus.setting.abtest;

import android.content.Context;
import android.view.View;

import com.elrovio.beautyplus.databinding.ItemAbtestGroupBinding;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import app.settings.AbTestConfig;
import app.core.context.AppContext;
import frame.kit.core.adapter.BaseRecyclerAdapter;
import frame.kit.core.adapter.holder.RecyclerViewHolder;

import java.util.List;

public class ABTestGroupAdapter extends BaseRecyclerAdapter {

    private String selectedCodes = AbTestConfig.getLocalConfig(AppContext.getContext());
    private OnGroupSelectedListener listener;

    public ABTestGroupAdapter(Context context, List<ABTestItem> itemList) {
        super(context, ResLAYOUT.item_abtest_group, itemList);
    }

    @Override
    protected void onBindViewHolder(RecyclerViewHolder holder, Object item, int position) {
        ANRTrace.begin(7798);
        bindItem(holder, (ABTestItem) item, position);
        ANRTrace.end(7798);
    }

    /**
     * Picks the first option whose code text occurs in selectedCodes and writes its name and an
     * enabled flag into the ABTestItem itself. It then flushes the data binding at once, so the
     * recycled row shows the new state in this bind pass. With no match, the summary is empty and
     * enabled is false.
     */
    protected void bindItem(RecyclerViewHolder holder, ABTestItem item, int position) {
        ANRTrace.begin(7796);
        ItemAbtestGroupBinding itemBinding = (ItemAbtestGroupBinding) holder.getBinding();
        boolean isEnable = false;
        String summary = "";
        for (ABTestDataEnum data : item.getOptions()) {
            if (selectedCodes.contains(String.valueOf(data.getCode()))) {
                summary = data.getName();
                isEnable = true;
                break;
            }
        }
        itemBinding.getRoot().setOnClickListener(v -> dispatchSelection(item, v));
        item.setSummary(summary);
        item.setEnabled(isEnable);
        itemBinding.setAbTestGroup(item);
        itemBinding.executePendingBindings();
        ANRTrace.end(7796);
    }

    private void dispatchSelection(ABTestItem abTestGroup, View view) {
        ANRTrace.begin(7799);
        if (listener != null) {
            listener.onGroupSelected(abTestGroup.getOptions());
        }
        ANRTrace.end(7799);
    }

    public void setOnGroupSelectedListener(OnGroupSelectedListener listener) {
        ANRTrace.begin(7797);
        this.listener = listener;
        ANRTrace.end(7797);
    }

    public void setSelectedCodes(String selectedCodes) {
        ANRTrace.begin(7795);
        this.selectedCodes = selectedCodes;
        ANRTrace.end(7795);
    }


    public interface OnGroupSelectedListener {
        void onGroupSelected(List<ABTestDataEnum> groupTestList);
    }
}
