/*
 * Shows one page of montage materials as a 12-span grid and turns taps on them into a shared
 * selection. The fragment gets an activity-scoped MontageViewModel, loads the list for its
 * category id and hands it to the nested MaterialAdapter. The adapter keeps per-item loaded flags
 * plus three bookkeeping structures: selected ids, adjusted ids, and the last tapped position per
 * material type. Each holder click goes through a chain of network, version and availability
 * guards before updating that state. The listener then calls selectMaterial, which copies the
 * adapter's state into MontageStateManager and posts the entity to the view model's selected
 * LiveData.
 */
package com.elrovio.camera.montage;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.SelectImageView;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;
import app.settings.CameraConfig2;
import app.settings.SubscribeManager;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MontagePageFragment extends MontageBaseFragment {
    private RecyclerView materialList;

    private MaterialAdapter adapter;

    /**
     * Obtained in onCreateView from the activity's provider, so every fragment of the same
     * activity shares one instance; onViewCreated and loadMaterials rely on it already being set.
     */
    private MontageViewModel viewModel;

    /**
     * True only between onViewCreated and onDestroyView, so refresh never reaches materialList or
     * adapter while no view exists.
     */
    private boolean dataLoaded;

    /**
     * Public entry used both by the adapter's click listener and by outside callers; it does the
     * same work either way.
     */
    public void selectMaterial(MontageMaterialEntity entity) {
        applySelection(entity);
    }

    /**
     * Writes the adapter's flags and adjusted ids into MontageStateManager before setting the
     * LiveData, so observers that LiveData.setValue calls synchronously already see the updated
     * manager state.
     */
    private void applySelection(MontageMaterialEntity entity) {
        ANRTrace.e(25233);
        MontageStateManager.getInstance().setActiveKey(getFunctionType(), adapter.hasSelected(), adapter.hasAdjusted());
        // Passes the adapter's own adjustedIds set, reached directly because MaterialAdapter is
        // nested in this class.
        MontageStateManager.getInstance().setAssetPaths(getFunctionType(), adapter.adjustedIds);
        viewModel.getSelectedLiveData().setValue(entity);
        ANRTrace.a(25233);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(25226);
        // The cast assumes mActivity is a FragmentActivity; scoping to the activity lets sibling
        // pages and the host read the same selected LiveData.
        viewModel = ViewModelProviders.of((FragmentActivity) mActivity).get(MontageViewModel.class);
        View mRoot = inflater.inflate(ResLAYOUT.item_montage_page, container, false);
        ANRTrace.a(25226);
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.e(25229);
        super.onDestroyView();
        dataLoaded = false;
        ANRTrace.a(25229);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(25227);
        super.onViewCreated(view, savedInstanceState);
        materialList = view.findViewById(ResID.montage_material_container);
        // Twelve spans per row; how many spans each item takes is decided by the
        // GridSpanSizeLookup the adapter installs in onAttachedToRecyclerView.
        materialList.setLayoutManager(new GridLayoutManager(getContext(), 12, RecyclerView.VERTICAL, false));
        // Function types 8, 9, 11, 12 and 13 let a second tap on a selected material deselect it;
        // all other types keep a selection until another item of the same material type replaces
        // it.
        boolean singleSelect = getFunctionType() == 8 || getFunctionType() == 9 ||
                getFunctionType() == 11 || getFunctionType() == 12 || getFunctionType() == 13;
        adapter = new MaterialAdapter(getFunctionType(), singleSelect);
        adapter.setListener(new MaterialAdapter.OnMaterialClickListener() {
            @Override
            public void onMaterialClick(MontageMaterialEntity entity) {
                selectMaterial(entity);
            }
        });
        materialList.addItemDecoration(new GridSpacingItemDecoration());
        materialList.setAdapter(adapter);
        // Set before loading, so a refresh arriving right after creation reloads rather than being
        // ignored.
        dataLoaded = true;
        loadMaterials(getCategoryId());
        ANRTrace.a(25227);
    }

    @Override
    public void refresh() {
        ANRTrace.e(25228);
        // Without this guard a refresh before onViewCreated would use a null materialList and
        // adapter.
        if (dataLoaded) {
            loadMaterials(getCategoryId());
        }
        ANRTrace.a(25228);
    }

    private void loadMaterials(String id) {
        ANRTrace.e(25230);
        // The list comes back synchronously from the view model; setItems copies its elements into
        // the adapter's own list.
        List<MontageMaterialEntity> materials = viewModel.loadMaterials(id, true);
        // Must run before setItems, so every entity already carries its index when it is bound.
        updateIndexes(materials);
        // Re-attaches the adapter if the list currently has none, so setItems always feeds a
        // visible adapter.
        if (materialList.getAdapter() == null) {
            materialList.setAdapter(adapter);
        }
        adapter.setItems(materials);
        ANRTrace.a(25230);
    }

    private void updateIndexes(List<MontageMaterialEntity> entities) {
        ANRTrace.e(25232);
        for (int i = 0; i < entities.size(); i++) {
            // Stores each entity's list index through setRetryCount; for a list of three entities
            // the values become 0, 1 and 2.
            entities.get(i).setRetryCount(i);
        }
        ANRTrace.a(25232);
    }

    @Override
    public void onMaterialSelectionChanged(String source, int materialType, boolean success) {
        ANRTrace.e(25231);
        // Null until onViewCreated, so selection events arriving earlier are dropped.
        if (adapter != null) {
            // The materialType value goes into handleClick's position parameter, and success
            // decides whether the listener is told.
            adapter.handleClick(materialType, success);
        }
        ANRTrace.a(25231);
    }

    /**
     * Holds the material list and the selection bookkeeping; everything runs on the main thread
     * through RecyclerView callbacks and the holder's click handler.
     */
    public static class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder> {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_SPECIAL = 1;

        private static final int NO_POSITION = -1;

        /**
         * When true, tapping an already loaded item deselects it instead of being ignored.
         */
        private boolean singleSelect;
        @MontageConfigManager.MontagePartId
        private int category;
        private List<MontageMaterialEntity> items = new ArrayList<>();

        /**
         * Maps a material type to the position last tapped for it, or -1 after a single-select tap
         * that selected the item; handleClick compares against this before completing a selection.
         */
        private SparseIntArray spanIndexes = new SparseIntArray();
        /**
         * Material ids of paid items currently loaded; hasSelected reports whether this is
         * non-empty.
         */
        private HashSet<String> selectedIds = new HashSet<>();
        /**
         * Subset of selectedIds for paid items loaded while canSelect was false; hasAdjusted
         * reports whether this is non-empty.
         */
        private HashSet<String> adjustedIds = new HashSet<>();

        private MontageStateManager manager;

        MaterialAdapter(@MontageConfigManager.MontagePartId int category, boolean singleSelect) {
            this.category = category;
            this.manager = MontageStateManager.getInstance();
            this.singleSelect = singleSelect;
            setHasStableIds(true);
        }

        /**
         * True when the item's goods id was purchased or the user is subscribed; unlike
         * isAvailable it ignores watched goods and the sub-feature flag.
         */
        private boolean canSelect(int position) {
            ANRTrace.e(18963);
            boolean ret = CameraConfig2.isPurchased(items.get(position).getGoodsId()) || SubscribeManager.isSubscribed();
            ANRTrace.a(18963);
            return ret;
        }

        private void setListener(OnMaterialClickListener listener) {
            ANRTrace.e(18958);
            this.listener = listener;
            ANRTrace.a(18958);
        }

        private OnMaterialClickListener listener;

        /**
         * Sets the loaded flag of one item, updates the paid-id sets, then clears every other item
         * of the same material type, so at most one item per type stays loaded.
         */
        private void updateSelection(int position, boolean success) {
            ANRTrace.e(18964);
            items.get(position).setLoaded(success);
            // Only paid items (getPaid() == 1) enter the id sets; free items change only their
            // loaded flag.
            if (items.get(position).getPaid() == 1) {
                if (success) {
                    selectedIds.add(items.get(position).getMaterialId());
                } else {
                    selectedIds.remove(items.get(position).getMaterialId());
                }
                // A paid item loaded without purchase or subscription is also recorded as
                // adjusted; a purchased one goes only into selectedIds.
                if (!canSelect(position)) {
                    if (success) {
                        adjustedIds.add(items.get(position).getMaterialId());
                    } else {
                        adjustedIds.remove(items.get(position).getMaterialId());
                    }
                }
            }
            // Example: if items 2 and 5 share a material type and position 5 is updated, item 2 is
            // unloaded and its id removed from both sets.
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getMaterialType() == items.get(position).getMaterialType() && j != position) {
                    items.get(j).setLoaded(false);
                    selectedIds.remove(items.get(j).getMaterialId());
                    adjustedIds.remove(items.get(j).getMaterialId());
                }
            }
            ANRTrace.a(18964);
        }

        @Override
        public int getItemCount() {
            ANRTrace.e(18970);
            int size = items.size();
            ANRTrace.a(18970);
            return size;
        }

        public boolean hasAdjusted() {
            ANRTrace.e(18960);
            boolean ret = adjustedIds.size() > 0;
            ANRTrace.a(18960);
            return ret;
        }

        public boolean hasSelected() {
            ANRTrace.e(18959);
            boolean ret = selectedIds.size() > 0;
            ANRTrace.a(18959);
            return ret;
        }

        @Override
        public long getItemId(int position) {
            ANRTrace.e(18966);
            // Ids are positions, so with stable ids enabled an item's id changes whenever setItems
            // reorders the list.
            long ret = position;
            ANRTrace.a(18966);
            return ret;
        }

        @Override
        public int getItemViewType(int position) {
            ANRTrace.e(18965);
            // Expired items use the special view type, which bindContent draws as a colour swatch
            // in skinContainer.
            int ret = items.get(position).isStateExpired() ? TYPE_SPECIAL : TYPE_NORMAL;
            ANRTrace.a(18965);
            return ret;
        }

        /**
         * Binds in a fixed order: AI badge, content and icons, selected outline, then download
         * indicator.
         */
        public void bindHolder(@NonNull MaterialViewHolder holder, int position) {
            ANRTrace.e(18969);
            holder.updateAiIcon();
            holder.bindContent(holder.itemView.getContext());
            holder.updateSelectedState();
            holder.updateDownloadState();
            ANRTrace.a(18969);
        }

        @NonNull
        public MaterialViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            ANRTrace.e(18968);
            MaterialViewHolder holder = new MaterialViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResLAYOUT.item_montage_material, parent, false));
            ANRTrace.a(18968);
            return holder;
        }

        // 处理点击事件
        void handleClick(int position, boolean propagate) {
            // Each early return repeats the closing ANRTrace.a(18962) call, so the pair stays
            // matched on every exit.
            ANRTrace.e(18962);
            // Out-of-range positions are ignored, including -1 and any materialType value larger
            // than the list.
            if (position >= 0 && position < items.size()) {
                // 判断是否是已经加载完成的素材
                if (items.get(position).isStateDefault() && items.get(position).isLocalFileExists() &&
                        spanIndexes.get(items.get(position).getMaterialType()) == position) {
                    // This branch runs only for a downloaded default item whose position is still
                    // the last one tapped for its type. A tap that started a download and a later
                    // tap on another item of that type therefore stops this completion.
                    // SparseIntArray.get returns 0 for an unknown key, so position 0 matches even
                    // before any tap is recorded.
                    updateSelection(position, true);
                    if (listener != null && propagate) {
                        listener.onMaterialClick(items.get(position));
                    }
                    notifyDataSetChanged();
                    ANRTrace.a(18962);
                    return;
                }

                if (items.get(position).isStateCustom()) {
                    // A custom item is reset to the default material directory and unloaded;
                    // updateSelection also unloads the other items of its type.
                    items.get(position).setFilePath(MontageConfigManager.getDefaultMaterialDir());
                    updateSelection(position, false);
                    if (listener != null && propagate) {
                        listener.onMaterialClick(items.get(position));
                    }
                    notifyDataSetChanged();
                    ANRTrace.a(18962);
                    return;
                }

                // Any other case just redraws that row, for example to refresh its download
                // progress.
                notifyItemChanged(position);
            }
            ANRTrace.a(18962);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            ANRTrace.e(18967);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = (GridLayoutManager) manager;
                // The lookup needs the adapter and the span count; a non-grid layout manager
                // leaves span sizes unchanged.
                gridManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridManager.getSpanCount()));
            }
            ANRTrace.a(18967);
        }

        @Override
        public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
            ANRTrace.e(18970);
            bindHolder(holder, position);
            ANRTrace.a(18970);
        }

        @NonNull
        @Override
        public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ANRTrace.e(18970);
            MaterialViewHolder holder = createHolder(parent, viewType);
            ANRTrace.a(18970);
            return holder;
        }

        /**
         * Replaces the list contents but keeps selectedIds, adjustedIds and spanIndexes from the
         * previous list.
         */
        public void setItems(List<MontageMaterialEntity> entities) {
            ANRTrace.e(18961);
            items.clear();
            items.addAll(entities);
            notifyDataSetChanged();
            ANRTrace.a(18961);
        }

        /** A material item's click, handed to its holder with the item view as the anchor. */
        static class ItemClickListener implements View.OnClickListener {
            /**
             * The holder that receives the click; the anchor is the same item view it was
             * registered on.
             */
            private final MaterialViewHolder holder;
            private final View anchor;

            ItemClickListener(MaterialViewHolder holder, View anchor) {
                this.holder = holder;
                this.anchor = anchor;
            }

            @Override
            public void onClick(View view) {
                holder.onClick(view, anchor);
            }
        }

        /**
         * Inner, not static, because it reads the adapter's items, singleSelect, category,
         * listener and state sets directly.
         */
        class MaterialViewHolder extends RecyclerView.ViewHolder {
            private ImageView materialIcon;
            private FrameLayout skinContainer;
            private RelativeLayout commonContainer;
            private ImageView skinIcon;
            private ImageView aiIcon;
            private ImageView redDot;
            private SelectImageView aiAdjustView;
            private ImageView downloadIcon;
            private ImageView paidIcon;
            private CircleDownloadProgressView downloadProgress;

            MaterialViewHolder(View itemView) {
                super(itemView);
                bindViews(itemView);
            }

            void bindViews(View itemView) {
                ANRTrace.e(3696);
                skinIcon = itemView.findViewById(ResID.skin_material_icon);
                downloadIcon = itemView.findViewById(ResID.montage_download_icon);
                downloadProgress = itemView.findViewById(ResID.montage_download_progress);
                skinContainer = itemView.findViewById(ResID.skin_material_container);
                commonContainer = itemView.findViewById(ResID.common_material_container);
                materialIcon = itemView.findViewById(ResID.montage_material_icon);
                aiIcon = itemView.findViewById(ResID.montage_ai_icon);
                aiAdjustView = itemView.findViewById(ResID.ai_and_adjust);
                paidIcon = itemView.findViewById(ResID.montage_paid_icon);
                redDot = itemView.findViewById(ResID.montage_red_dot);
                // One listener per holder, created once at construction; clicks resolve their item
                // through getAdapterPosition at click time.
                itemView.setOnClickListener(new ItemClickListener(this, itemView));
                ANRTrace.a(3696);
            }

            public void onClick(View view, View anchor) {
                onItemClicked(view, anchor);
            }

            private void onItemClicked(View itemView, View anchor) {
                ANRTrace.e(3705);
                // Repeated rapid clicks are dropped before any state is touched.
                if (ClickDebouncer.isRepeatClick()) {
                    ANRTrace.a(3705);
                    return;
                }
                int position = getAdapterPosition();
                if (position >= 0 && position < items.size()) {
                    // The red dot is cleared and persisted even when a later guard rejects the
                    // click.
                    clearRedDot(items.get(position));
                    /* 如果无网络，并且素材未下载，弹出无网络dialog */
                    if (!NetworkUtils.isNetworkAvailable(AppContext.getContext()) && items.get(position).isStateDefault() && !items.get(position).isLocalFileExists()) {
                        // A default item that is not on disk cannot be fetched without a network,
                        // so only the network error dialog is shown.
                        CommonDialog.showNetworkErrorDialog(itemView.getContext());
                        ANRTrace.a(3705);
                        return;
                    }
                    /* 根据素材available，弹出更新dialog */
                    if (items.get(position).isStateDefault() && !items.get(position).isLocalFileExists() &&
                            items.get(position).getAvailable() != 1) {
                        // A default item that is not downloaded and whose available value is
                        // anything other than 1 prompts an update instead of downloading.
                        CommonDialog.showUpdateDialog(itemView.getContext());
                        ANRTrace.a(3705);
                        return;
                    }
                    /* 检查素材是否可用，弹出不可用dialog */
                    if (!isPriceAllowed(position)) {
                        // Items needing a newer AR version than the current material supports are
                        // refused with a tips dialog.
                        showUnsupportedDialog((FragmentActivity) itemView.getContext());
                        ANRTrace.a(3705);
                        return;
                    }
                    /* 不支持取消选中时，已选中直接返回 */
                    if (!singleSelect && !items.get(position).isStateReady() && !items.get(position)
                            .isStateCustom() && items.get(position).isLoaded()) {
                        // In multi-select mode a loaded default item cannot be deselected by
                        // tapping it again; ready and custom items are exempt and fall through.
                        ANRTrace.a(3705);
                        return;
                    }
                    /* AI 素材未启用时不响应点击 */
                    if (items.get(getAdapterPosition()).isStateUpdating() && !items.get(getAdapterPosition()).isEnabled()) {
                        // A disabled AI item (updating state, not enabled) ignores taps
                        // completely, without recording the tap or notifying the listener.
                        ANRTrace.a(3705);
                        return;
                    }
                    // 自定义素材取消掉选中状态
                    if (items.get(getAdapterPosition()).isStateCustom()) {
                        // Custom items always start unloaded before the selection logic below.
                        items.get(position).setLoaded(false);
                    }
                    boolean success = true;
                    // Defaults to the tapped position, which later lets handleClick finish the
                    // selection once a download completes.
                    int finalSelection = getAdapterPosition();
                    if ((items.get(getAdapterPosition()).isStateDefault() &&
                            items.get(getAdapterPosition()).isLocalFileExists() &&
                            isAvailable(getAdapterPosition())) || items.get(getAdapterPosition()).isStateUpdating() ||
                            items.get(getAdapterPosition()).isStateExpired()) {
                        // 支持取消选中
                        if (singleSelect) {
                            // Example, single-select, item at 3 not loaded: success is true, it
                            // becomes loaded and finalSelection is -1. Tapped again while loaded:
                            // success is false, it is unloaded and finalSelection stays 3.
                            success = !items.get(getAdapterPosition()).isLoaded();
                            if (!items.get(getAdapterPosition()).isLoaded()) {
                                finalSelection = -1;
                            }
                        }
                        // Reached only for downloaded and available default items, updating items
                        // and expired items. Other taps, such as a default item still to be
                        // downloaded, just record the position and notify the listener.
                        updateSelection(getAdapterPosition(), success);
                    }
                    // Records the tap per material type even when no selection changed, so the
                    // latest tap decides which pending download may complete in handleClick.
                    spanIndexes.put(items.get(getAdapterPosition()).getMaterialType(), finalSelection);
                    if (listener != null) {
                        listener.onMaterialClick(items.get(getAdapterPosition()));
                    }
                    // A full refresh is needed because updateSelection may have unloaded other
                    // rows of the same type.
                    notifyDataSetChanged();
                }
                ANRTrace.a(3705);
            }

            private void showUnsupportedDialog(FragmentActivity activity) {
                ANRTrace.e(3704);
                // Skips showing the dialog when there is no activity or it is finishing; the
                // dialog's button callback dismisses it.
                if (activity != null && !activity.isFinishing()) {
                    ((BaseDialog) XDialogKt.buildTips(ResourceUtil.getString3(ResSTRING.not_support_this_group), null,
                            ResourceUtil.getString3(ResSTRING.bec_wallet_text19), null, false, 2, null,
                            (DelegateDialogFragment dialog) -> {
                                ((CommonDialog) dialog).dismiss();
                                return null;
                            })).show();
                }
                ANRTrace.a(3704);
            }


            void updateAiIcon() {
                ANRTrace.e(3699);
                // The AI badge shows only for items in the updating state.
                if (items.get(getAdapterPosition()).isStateUpdating()) {
                    aiIcon.setVisibility(View.VISIBLE);
                } else {
                    aiIcon.setVisibility(View.GONE);
                }
                ANRTrace.a(3699);
            }

            boolean isPriceAllowed(int position) {
                ANRTrace.e(3697);
                float limit;
                try {
                    // Float.parseFloat throws on null or non-numeric text; either case is caught.
                    limit = Float.parseFloat(items.get(position).getLimitVersion());
                } catch (Exception e) {
                    // An unreadable limit counts as 0, so the item is allowed whenever the current
                    // AR version is at least 0.
                    limit = 0F;
                }
                // Example: a limit of "2.5" is allowed when the material's AR version is 3, and
                // refused when it is 2.
                boolean allowed = limit <= MontageConfigManager.getArVersion(MontageStateManager.getInstance().getMaterialId());
                ANRTrace.a(3697);
                return allowed;
            }

            void bindContent(Context context) {
                ANRTrace.e(3698);
                // Expired items show only the swatch; both badges are hidden and the common
                // container is hidden.
                if (getItemViewType() == TYPE_SPECIAL) {
                    paidIcon.setVisibility(View.GONE);
                    redDot.setVisibility(View.GONE);
                    skinContainer.setVisibility(View.VISIBLE);
                    commonContainer.setVisibility(View.GONE);
                    GradientDrawable drawable = (GradientDrawable) ResourceUtil.getDrawable(context.getResources(), ResDRAWABLE.montage_radius_20_fb5986);
                    // The item's progress value is used as the swatch's fill colour.
                    drawable.setColor(items.get(getAdapterPosition()).getProgress());
                    skinIcon.setImageDrawable(drawable);
                } else if (items.get(getAdapterPosition()).isStateCustom()) {
                    // Custom items show the add image in aiAdjustView instead of a network icon.
                    paidIcon.setVisibility(View.GONE);
                    redDot.setVisibility(View.GONE);
                    skinContainer.setVisibility(View.GONE);
                    commonContainer.setVisibility(View.VISIBLE);
                    aiAdjustView.setVisibility(View.VISIBLE);
                    materialIcon.setVisibility(View.GONE);
                    aiAdjustView.setImageResource(ResDRAWABLE.montage_bg_add_drawable);
                } else if (items.get(getAdapterPosition()).isStateReady()) {
                    paidIcon.setVisibility(View.GONE);
                    redDot.setVisibility(View.GONE);
                    skinContainer.setVisibility(View.GONE);
                    commonContainer.setVisibility(View.VISIBLE);
                    aiAdjustView.setVisibility(View.VISIBLE);
                    // Ready items show the fixed adjust icon.
                    aiAdjustView.setImageResource(ResDRAWABLE.selfie_montage_adjust_icon);
                    materialIcon.setVisibility(View.GONE);
                } else if (items.get(getAdapterPosition()).isStateUpdating()) {
                    paidIcon.setVisibility(View.GONE);
                    redDot.setVisibility(View.GONE);
                    skinContainer.setVisibility(View.GONE);
                    commonContainer.setVisibility(View.VISIBLE);
                    aiAdjustView.setVisibility(View.VISIBLE);
                    materialIcon.setVisibility(View.GONE);
                    // Type 8 icons come from resources; the aiAdjustView tag is cleared here.
                    if (category == 8) {   // 类型 8 不用网络加载去获取icon，直接使用资源文件
                        aiAdjustView.setTag(null);
                        aiAdjustView.setImageResource(ResDRAWABLE.selfie_montage_glass_icon);
                    } else {
                        // The icon URL is cached as the item view's tag, so rebinding the same
                        // item skips another Glide load, while a recycled holder showing a
                        // different URL reloads.
                        String tag = (String)super.itemView.getTag();
                        if (tag == null || !tag.equals(items.get(getAdapterPosition()).getIconUrl())) {
                            super.itemView.setTag(items.get(getAdapterPosition()).getIconUrl());
                            GlideProxy.createBuilder(context)
                                    .load(items.get(getAdapterPosition()).getIconUrl())
                                    .placeholder(ResDRAWABLE.selfie_cartoon_icon_material_placeholder)
                                    .into(aiAdjustView);
                        }
                    }
                    // Enabled items use select state 0 and the coloured AI badge; disabled ones
                    // use state 1 and the grey badge.
                    if (items.get(getAdapterPosition()).isEnabled()) {
                        aiAdjustView.setSelectState(0);
                        aiIcon.setImageResource(ResDRAWABLE.selfie_montage_ai_icon);
                    } else {
                        aiIcon.setImageResource(ResDRAWABLE.selfie_montage_ai_icon_gray);
                        aiAdjustView.setSelectState(1);
                    }
                } else {
                    // Default-state items load their network icon into materialIcon and show the
                    // paid and new badges.
                    skinContainer.setVisibility(View.GONE);
                    commonContainer.setVisibility(View.VISIBLE);
                    aiAdjustView.setVisibility(View.GONE);
                    materialIcon.setVisibility(View.VISIBLE);
                    String tag = (String)super.itemView.getTag();
                    if (tag == null || !tag.equals(items.get(getAdapterPosition()).getIconUrl())) {
                        super.itemView.setTag(items.get(getAdapterPosition()).getIconUrl());
                        GlideProxy.createBuilder(context)
                                .load(items.get(getAdapterPosition()).getIconUrl())
                                .placeholder(ResDRAWABLE.selfie_cartoon_icon_material_placeholder)
                                .into(materialIcon);
                    }
                    // Paid items (getPaid() == 1) get the paid badge.
                    paidIcon.setVisibility(items.get(getAdapterPosition()).getPaid() == 1 ? View.VISIBLE : View.GONE);
                    // Gender code 1 reads the newGirl flag; every other code reads newMan,
                    // matching clearRedDot.
                    if (manager.getGenderCode() == 1) {
                        //女生
                        redDot.setVisibility(items.get(getAdapterPosition()).getNewGirl() == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        redDot.setVisibility(items.get(getAdapterPosition()).getNewMan() == 1 ? View.VISIBLE : View.GONE);
                    }
                }
                ANRTrace.a(3698);
            }

            boolean isAvailable(int position) {
                ANRTrace.e(3702);
                boolean ret = true;
                // Free items are always available; paid ones need any of the sub feature, a
                // purchase, a watched unlock or a subscription.
                if (items.get(position).getPaid() == 1) {
                    ret = SubscribeManager.isSubFeatureEnabled() ||
                            CameraConfig2.isPurchased(items.get(position).getGoodsId()) ||
                            CameraConfig2.isWatched(items.get(position).getGoodsId()) ||
                            SubscribeManager.isSubscribed();

                }
                ANRTrace.a(3702);
                return ret;
            }

            void updateDownloadState() {
                ANRTrace.e(3701);
                if (items.get(getAdapterPosition()).isStateDefault()) {
                    if (items.get(getAdapterPosition()).isLocalFileExists()) {
                        downloadIcon.setVisibility(View.GONE);
                        downloadProgress.setVisibility(View.GONE);
                    } else {
                        // A non-negative progress means a download is running; a negative value
                        // shows the download icon instead.
                        if (items.get(getAdapterPosition()).getDownloadProgress() >= 0) {
                            // Visibility is swapped only on the first progress update; later
                            // updates only move the progress value.
                            if (downloadProgress.getVisibility() != View.VISIBLE) {
                                downloadProgress.setVisibility(View.VISIBLE);
                                downloadIcon.setVisibility(View.GONE);
                            }
                            downloadProgress.setProgress(items.get(getAdapterPosition()).getDownloadProgress());
                        } else {
                            downloadIcon.setVisibility(View.VISIBLE);
                            downloadProgress.setVisibility(View.GONE);
                        }
                    }
                } else {
                    downloadIcon.setVisibility(View.GONE);
                    downloadProgress.setVisibility(View.GONE);
                }
                ANRTrace.a(3701);
            }

            void updateSelectedState() {
                ANRTrace.e(3700);
                // The selected outline goes on whichever container bindContent made visible: the
                // skin container for expired items, the common container otherwise.
                if (items.get(getAdapterPosition()).isLoaded()) {
                    if (!items.get(getAdapterPosition()).isStateExpired()) {
                        commonContainer.setSelected(true);
                    } else {
                        skinContainer.setSelected(true);
                    }
                } else {
                    if (!items.get(getAdapterPosition()).isStateExpired()) {
                        commonContainer.setSelected(false);
                    } else {
                        skinContainer.setSelected(false);
                    }
                }
                ANRTrace.a(3700);
            }

            void clearRedDot(MontageMaterialEntity entity) {
                ANRTrace.e(3703);
                // Hides the dot at once and clears only the flag for the current gender code.
                redDot.setVisibility(View.GONE);
                boolean write = false;
                int genderCode = manager.getGenderCode();
                if (genderCode == 1) {
                    if (entity.getNewGirl() == 1) {
                        entity.setNewGirl(0);
                        write = true;
                    }
                } else {
                    if (entity.getNewMan() == 1) {
                        entity.setNewMan(0);
                        write = true;
                    }
                }
                // Saving runs on a background task and only when a flag actually changed, so
                // repeated clicks do not rewrite the entity.
                if (write) {
                    TaskExecutor.execute(new NamedTask("UPDATE-MATERIAL-RED-DOT-STATE") {
                        @Override
                        public void execute() {
                            ANRTrace.e(4737);
                            // The entity object is captured and saved after its flag was cleared
                            // on the main thread.
                            MontageRepository.getInstance().saveMaterial(entity);
                            ANRTrace.a(4737);
                        }
                    });
                }
                ANRTrace.a(3703);
            }
        }

        /**
         * Receives the tapped entity after the adapter has updated its state and before the list
         * is redrawn.
         */
        public interface OnMaterialClickListener {
            /**
             * @param entity 素材
             */
            void onMaterialClick(MontageMaterialEntity entity);
        }

    }
}
