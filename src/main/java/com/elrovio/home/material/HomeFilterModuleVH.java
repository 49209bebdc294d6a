/*
 * Shows a home feed module as a titled horizontal strip of filter tiles and reports module, tile
 * and click events to the content tracker. bindData fills the inner list from the module's
 * material list and scrolls back to the position that the scroll listener saved into the item's
 * extras. onShowStateChanged sets displayState, which gates reportVisibleItems, and every scroll
 * calls that method again so newly visible tiles are also reported. An interceptor registered for
 * ThemeItem opens the filter camera, and FilterViewHolder draws each tile.
 */
package com.elrovio.home.material;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.AbstractIapItemBinding;
import com.elrovio.home.BaseHomeModuleVH;
import com.elrovio.home.ContentTracker;
import com.elrovio.home.HomeItemStyle;
import com.elrovio.home.InnerRecyclerView;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.ThemeItem;
import com.elrovio.util.ActionType;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ExposureListener;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.ranges.RangesKt;

import java.util.List;

public final class HomeFilterModuleVH extends BaseHomeModuleVH<ContentModule> {
    private MultiTypeAdapter adapter;
    /**
     * Zero turns off tile exposure reporting; any other value caps the visibility level at which
     * tiles are counted as shown.
     */
    private int displayState;

    public HomeFilterModuleVH(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_home_material_module);

        this.adapter = new MultiTypeAdapter(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

        InnerRecyclerView materialView = ((InnerRecyclerView) itemView.findViewById(ResID.rvMaterial));
        materialView.setLayoutManager(layoutManager);
        materialView.setAdapter(adapter);
        materialView.addItemDecoration(new SpacingDecoration());
        // Each scroll re-runs exposure reporting and records the first fully visible tile, so a
        // recycled holder can restore where the user left this strip.
        materialView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                ANRTrace.begin(16612);
                HomeFilterModuleVH.this.reportVisibleItems();

                // remember the scroll position so it can be restored on rebind
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                ItemWrapper<ContentModule> item = getItem();
                if (item != null) {
                    // The position is stored on the item wrapper, not on this holder, because
                    // holders are reused for other modules while the wrapper stays with its data.
                    item.putExtra(getPositionKey(), firstVisiblePosition);
                }
                ANRTrace.end(16612);
            }
        });

        // Tracking uses 1-based positions: for example, the module at adapter position 0 and a
        // tile at position 2 are reported as 1 and 3.
        this.adapter.registerInterceptor(ThemeItem.class, new MultiTypeAdapter.TypeInterceptor<ThemeItem>() {
            @Override
            public boolean intercept(int position, ThemeItem themeItem) {
                ANRTrace.begin(37172);
                if (themeItem != null) {
                    getContentViewModel().openFilterCamera(getActivity(), themeItem);
                    getContentViewModel().getTracker().trackContentClick(getAdapterPosition() + 1,
                            getItem().getData(), position + 1, themeItem);
                    getContentViewModel().getTracker().fillSpmParams("HFI",
                            getAdapterPosition() + 1, getItem().getData(), position + 1, themeItem);
                }
                ANRTrace.end(37172);
                // Returns true for every call, including one with a null item.
                return true;
            }
        });
    }

    @Override
    public void bindData(int position, @Nullable ItemWrapper<ContentModule> item, @Nullable List<Object> payloads) {
        ANRTrace.begin(28638);
        super.bindData(position, item, payloads);

        ((TextView) itemView.findViewById(ResID.tvTitle)).setText(item != null && item.getData() != null ? item.getData().getTitle() : null);

        ViewUtils2.setViewHeight((InnerRecyclerView)itemView.findViewById(ResID.rvMaterial), HomeItemStyle.INSTANCE.getTileHeight());

        // Each material becomes a row bound by FilterViewHolder, and the whole list is replaced on
        // every bind.
        adapter.resetItems(ItemListBuilder.create()
                .addTyped(item != null && item.getData() != null ? item.getData().getMaterialList() : null, FilterViewHolder.class)
                .getItems(), false);

        // restore the remembered scroll position
        Object extra = item != null ? item.getExtra(getPositionKey()) : null;
        // A missing or non-Integer extra means the strip was never scrolled, so it starts at the
        // first tile.
        int toPosition = extra instanceof Integer ? (Integer) extra : 0;

        ((InnerRecyclerView)itemView.findViewById(ResID.rvMaterial)).scrollToPosition(toPosition);
        ANRTrace.end(28638);
    }

    @Override
    public void onShowStateChanged(@ActionType int action) {
        ANRTrace.begin(28639);
        // Action 1 reports only the module show, while action 2 also reports the fallback show
        // event.
        if (action == 1) {
            getContentViewModel().getTracker().trackModuleShow(getLayoutPosition() + 1, getItem().getData());
        }
        else if (action == 2) {
            getContentViewModel().getTracker().trackModuleShow(getLayoutPosition() + 1, getItem().getData());
            getContentViewModel().getTracker().trackModuleShowFallback(getLayoutPosition() + 1, getItem().getData());
        }

        if (action == 0) {
            displayState = 0;
        }
        else {
            // The stored state is the smaller of the action and the strip's visibility; for
            // example, action 2 with visibility 1 stores 1, which later stops any tile show from
            // being tracked.
            displayState = RangesKt.coerceAtMost(action, checkVisibility((InnerRecyclerView) itemView.findViewById(ResID.rvMaterial)));
            reportVisibleItems();
        }
        ANRTrace.end(28639);
    }

    public final void reportVisibleItems() {
        ANRTrace.begin(28640);
        // The early return must close the trace itself, because the closing call at the end of the
        // method is skipped.
        if (displayState == 0) {
            ANRTrace.end(28640);
            return;
        }

        ViewUtils.dispatchVisibleItems(itemView.findViewById(ResID.rvMaterial), true, new ExposureListener<Integer, RecyclerView.ViewHolder>() {
            @Override
            public void onExposure(Integer integer, RecyclerView.ViewHolder holder) {
                ANRTrace.begin(6300);
                if (holder == null) {
                    ANRTrace.end(6300);
                    return;
                }

                Integer count = (getItem() != null && getItem().getData() != null && getItem().getData().getMaterialList() != null) ? getItem().getData().getMaterialList().size() : null;
                if (count == null) {
                    throw new NullPointerException();
                }
                int position = holder.getAdapterPosition();

                // Holders without a valid adapter position, or whose position lies past the
                // current material list, are skipped.
                if (position >= 0 && count > position) {
                    ThemeItem themeItem = getItem() != null && getItem().getData() != null && getItem().getData().getMaterialList() != null ? (ThemeItem) getItem().getData().getMaterialList().get(holder.getAdapterPosition()) : null;
                    if (themeItem == null) {
                        throw new NullPointerException();
                    }

                    // A tile is tracked only when the smaller of its reported level and
                    // displayState is exactly 2; for example, a tile reporting 2 inside a module
                    // at state 1 gives 1 and is not tracked.
                    if (Math.min(integer, displayState) == 2) {
                        getContentViewModel().getTracker().trackContentShow(getLayoutPosition() + 1,
                                getItem().getData(), holder.getAdapterPosition() + 1, themeItem);
                    }
                }
                ANRTrace.end(6300);
            }
        });

        ANRTrace.end(28640);
    }

    public final static class FilterViewHolder extends BaseViewHolder<ThemeItem> {
        public FilterViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, ResLAYOUT.item_home_filter_material);
            // Executing the pending bindings first lets the check below see the label text that
            // the binding sets.
            AbstractIapItemBinding.bind(itemView).executePendingBindings();

            if ("Filter".equals(((TextView)itemView.findViewById(ResID.tvType)).getText())) {
                ((TextView)itemView.findViewById(ResID.tvType)).setText("FILTER");
            }
        }

        @Override
        public void bindData(int position, @Nullable ItemWrapper<ThemeItem> item, @Nullable List<Object> payloads) {
            ANRTrace.begin(8237);
            super.bindData(position, item, payloads);

            ((TextView)itemView.findViewById(ResID.tvType)).setText(ViewUtils.getString(ResSTRING.filter));
            // The localized label is upper-cased only when it reads exactly "Filter"; any other
            // translation is shown as given.
            if ("Filter".equals(((TextView)itemView.findViewById(ResID.tvType)).getText())) {
                ((TextView)itemView.findViewById(ResID.tvType)).setText("FILTER");
            }

            if (item != null) {
                ThemeItem data = item.getData();
                if (data != null) {
                    // A tile without a color string uses opaque black for both its name text and
                    // its placeholder tint.
                    int c = data.getColor() != null ? ViewUtils.toColor(data.getColor()) : 0xFF000000;

                    setNameColor(c);
                    ((TextView)itemView.findViewById(ResID.tvName)).setText(data.getTitle());
                    // The placeholder is a gradient made by mixing the tile color with opaque
                    // white at 0.3, so each tile shows a tint of its own color while the picture
                    // loads.
                    GlideProxy.createBuilder(mContext)
                            .setUrl(data.getPicture())
                            .setPlaceholder(HomeItemStyle.createGradientDrawableWithDefaults(HomeItemStyle.INSTANCE, GeometryUtils.mixColor(c, 0xFFFFFFFF, 0.3f), 0.0f, 2, null))
                            .setOptions(HomeItemStyle.INSTANCE.getRoundedRequestOptions())
                            .setFadeDuration(400)
                            .into(((ImageView)itemView.findViewById(ResID.ivImage)));


                    // Unlocked items get the premium corner image, and all other items have it
                    // cleared with resource 0, so a recycled holder never keeps the previous
                    // tile's badge.
                    if (data.isUnlocked()) {
                        ((ImageView)itemView.findViewById(ResID.ivIap)).setImageResource(ResDRAWABLE.common_corner_premium_white_shadow);
                    }
                    else {
                        ((ImageView)itemView.findViewById(ResID.ivIap)).setImageResource(0);
                    }
                }
            }

            ANRTrace.end(8237);
        }

        public final void setNameColor(int color) {
            ANRTrace.begin(8238);
            ((TextView)itemView.findViewById(ResID.tvName)).setTextColor(color);
            ANRTrace.end(8238);
        }
    }
}
