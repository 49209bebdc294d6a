/*
 * Keeps a list of item wrappers and turns each wrapper's type into a view holder class, built by
 * reflection when the RecyclerView asks for a holder. Data enters through applyItems and the
 * setItems, updateItems and addItems routes. Type classes are registered before the list is
 * swapped, and the change is reported either by a DiffUtil pass or by a full data-set change.
 * Clicks come in through onItemClick: the selection listener is told first, then a per-data-class
 * interceptor may veto single selection of sticky items. Selection state (the selected wrapper,
 * its index and each wrapper's pinned flag) is shared by the click path and the selectBy methods,
 * and each change redraws only the affected rows with a payload.
 */
package com.elrovio.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * <p>
 * 多类型列表适配器
 * 1. 按数据类型注册ViewHolder类型，并通过反射创建ViewHolder
 * 2. 支持单选，以及按数据类型注册的点击拦截器
 * 3. 支持差分刷新与Payload刷新
 * 4. 支持扩展字段与绑定Payload
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** 刷新Payload标识 */
    public static final int PAYLOAD_REFRESH = 123;

    /** 列表数据项 */
    private List<? extends ItemWrapper> items;

    /** 类型集合 */
    private SparseArray<Class<? extends BaseViewHolder>> viewTypes = new SparseArray<>();
    /** Holder项目点击事件处理器 */
    private ItemChildClickListener handler;
    /** 生命周期事件监听器 */
    private BaseViewHolder.ItemEventListener eventListener = new HolderEventListener(this);
    /** 默认的选中事件监听器 */
    private BaseViewHolder.ItemSelectListener defaultSelectListener = new DefaultSelectListener(this);
    /**  项目选中事件监听器*/
    private BaseViewHolder.ItemSelectListener selectListener;
    /** 项目单选多选监听器 */
    private SelectionListener selectionListener;

    /** 持有上下文 */
    private Context context;
    /** 扩展字段 */
    private Map<String, Object> extras = new HashMap<>(16);
    /** 当前选中的位置 */
    private int selectedPosition;
    /** 当前选中的数据项 */
    private ItemWrapper selectedItem;
    /** 是否锁定选择，不可操作选中状态 */
    private boolean selectionLocked = false;
    /** 数据绑定时的Payload数据 */
    private Object payload;
    /** 注册类型拦截器 */
    private HashMap<Class, TypeInterceptor> interceptors = new HashMap<>(16);

    /**
     * The context is kept for the life of the adapter and handed to every holder constructor in
     * createHolder, including the fallback holder.
     */
    public MultiTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 选中指定项目
     *
     * @param item 被选中的项目
     */
    private void selectItem(ItemWrapper item) {
        // The comparison is by reference, so selecting the object that is already selected does
        // nothing and sends no refresh. Otherwise the old wrapper is unpinned and redrawn before
        // the new one is pinned and redrawn, and both redraws carry PAYLOAD_REFRESH.
        ANRTrace.enter(5391);
        // 更新单选集合
        if (item != selectedItem) {
            if (this.selectedItem != null) {
                this.selectedItem.setPinned(false);
                refreshItem(this.selectedItem);
            }
            if (item != null) {
                item.setPinned(true);
                refreshItem(item);
            }
            this.selectedItem = item;
            // The index is looked up in the current list, not passed in. For a null selection it
            // becomes items.indexOf(null), which is -1 unless the list holds a null entry.
            this.selectedPosition = items.indexOf(this.selectedItem);
        }
        ANRTrace.exit(5391);
    }

    /**
     * 执行点击行为：通知单选监听器，未被该类型的拦截器拦截时选中可选项目
     *
     * @param position 当前位置
     * @param item    点击的项目对象
     * @return 始终返回 false
     */
    private boolean handleClick(int position, ItemWrapper item) {
        // A null wrapper or a wrapper with null data returns at once, so neither the selection
        // listener nor any interceptor hears about it.
        ANRTrace.enter(5419);
        if (item == null) {
            ANRTrace.exit(5419);
            return false;
        }
        final Object data = item.getData();
        if (data == null) {
            ANRTrace.exit(5419);
            return false;
        }
        // 拦截器处理
        TypeInterceptor interceptor = interceptors.get(data.getClass());
        // 单选事件通知
        if (selectionListener != null) {
            // The listener is told before the interceptor runs, so it hears every click with
            // non-null data, including clicks that are then intercepted or that belong to
            // non-sticky items.
            selectionListener.onItemSelect(position, item);
        }
        // 可选，则选中
        if (interceptor == null || !interceptor.intercept(position, data)) {
            if (item.isSticky() && !selectionLocked) {
                selectItem(item);
            }
        }
        ANRTrace.exit(5419);
        return false;
    }

    /**
     * 分发选择状态变化事件
     *
     * @param selected 状态
     * @param position 位置
     * @param wrapper  被选中的对象
     */
    private void dispatchSelect(boolean selected, int position, ItemWrapper wrapper) {
        ANRTrace.enter(5418);
        // With no listener set this does nothing. The default select listener given to holders is
        // a separate object and is not called here.
        if (selectListener != null) {
            selectListener.onItemSelected(selected, position, wrapper);
        }
        ANRTrace.exit(5418);
    }

    /**
     * 从数据项刷新单个项目的视图
     *
     * @param data 数据项
     */
    private void refreshItem(ItemWrapper data) {
        ANRTrace.enter(5395);
        // Every single-row redraw started by selection or by refreshByData goes through here with
        // the PAYLOAD_REFRESH marker, so holders can tell it apart from a full bind.
        notifyItemPayload(data, PAYLOAD_REFRESH);
        ANRTrace.exit(5395);
    }


    /**
     * 更新项目
     *
     * @param data    实体对象
     * @param payload 刷新Payload
     */
    private void notifyItemPayload(ItemWrapper data, Object payload) {
        ANRTrace.enter(5396);
        // Before any list has been applied there are no rows to notify, so the call is dropped.
        if (items == null) {
            ANRTrace.exit(5396);
            return;
        }
        // Only the first position whose wrapper indexOf matches is notified. Data that is not in
        // the list gives -1 and causes no notification.
        int index = items.indexOf(data);
        if (index > -1) {
            // A change with a payload makes RecyclerView call the three-argument onBindViewHolder
            // with a non-empty payload list, which leads to a partial bind instead of a full
            // rebind.
            super.notifyItemChanged(index, payload);
        }
        ANRTrace.exit(5396);
    }

    /**
     * 通知Holder已挂载到窗口
     *
     * @param holder 被挂载视图的持有者
     * @see BaseViewHolder#onAttached()
     */
    public void attachHolder(@NonNull BaseViewHolder holder) {
        ANRTrace.enter(5410);
        // Called from onViewAttachedToWindow and exposed publicly, so the same hook can be driven
        // by hand.
        holder.onAttached();
        ANRTrace.exit(5410);
    }

    /**
     * 通知Holder已从窗口分离
     *
     * @param holder 要分离的Holder
     */
    public void detachHolder(@NonNull BaseViewHolder holder) {
        ANRTrace.enter(5409);
        holder.onDetached();
        ANRTrace.exit(5409);
    }

    /**
     * 通知Holder已被回收
     *
     * @param holder 要回收的Holder
     */
    public void recycleHolder(@NonNull BaseViewHolder holder) {
        ANRTrace.enter(5408);
        holder.onRecycled();
        ANRTrace.exit(5408);
    }

    /**
     * 利用差分算法应用新的项目列表
     *
     * @param newItems 新项目
     */
    public void applyItems(final List<? extends ItemWrapper> newItems, boolean withDiff) {
        // Three steps run in order: register types, report the change, then store the new list.
        // Storing last lets the diff callback compare the old list in the field with newItems. A
        // null newItems skips registration and leaves the adapter with zero rows.
        ANRTrace.enter(5390);
        //注册新的视图类型要在Diff算法之前
        if (newItems != null) {
            // The null-checked guard stops a second wrapper of an already registered type from
            // replacing its factory class.
            for (ItemWrapper item : newItems) {
                // 首次遇到的类型，会注册
                // 注册类型
                if (viewTypes.get(item.getType()) == null) {
                    // Registration is keyed by getType(); the first factory class seen for a type
                    // wins and later items of the same type never replace it. This must run before
                    // the diff, because the diff dispatch can trigger onCreateViewHolder for new
                    // types at once.
                    final Class descriptorClass = item.getItemFactoryClass();
                    if (viewTypes.get(item.getType()) == null) {
                        viewTypes.put(item.getType(), descriptorClass);
                    }
                }
            }
        }
        //利用差分算法更新数据
        if (withDiff) {
            // With diffing on, rows are matched by equal data, and only inserts, removals and
            // moves are sent. For example, an old list [A, B] and a new list [B, C] remove A and
            // insert C, while B keeps its holder and is not rebound. With diffing off, every row
            // is rebound through notifyDataSetChanged.
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items == null ? 0 : items.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems == null ? 0 : newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Two wrappers count as the same row when their data objects are equal under
                    // Objects.equals, whatever their other fields hold, so two nulls also match.
                    return Objects.equals(items.get(oldItemPosition).data,
                            newItems.get(newItemPosition).data);
                }

                // Because contents always compare equal, a kept row whose data changed in place is
                // not redrawn by the diff. Callers must use refreshData or notifyDataChanged for
                // that.
                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // 内容始终视为相同
                    return true;
                }
            }).dispatchUpdatesTo(this);
        } else {
            // 暴力刷新
            notifyDataSetChanged();
        }
        // 更新数据源
        items = newItems;
        ANRTrace.exit(5390);
    }

    /**
     * 选中指定项目
     *
     * @param item 被选中的项目
     */
    public void selectByData(Object item) {
        // A null argument, or data that no wrapper holds, clears the selection. The lookup calls
        // equals on the argument, not on the stored data. While no list is set, the current
        // selection is left untouched.
        ANRTrace.enter(5392);
        if (items == null) {
            ANRTrace.exit(5392);
            return;
        }
        // 遍历查找
        if (item != null) {
            for (ItemWrapper wrapper : items) {
                Object data = wrapper.getData();
                if (item.equals(data)) {
                    selectItem(wrapper);
                    ANRTrace.exit(5392);
                    return;
                }
            }
            selectItem(null);
        } else {
            selectItem(null);
        }
        ANRTrace.exit(5392);
    }

    /**
     * 选中指定项目
     *
     * @param position 位置
     */
    public void selectByPosition(int position) {
        // An index outside [0, size) clears the selection. For example, with 3 items, position 3
        // or -1 unselects, and position 2 selects the last wrapper. A null entry at a valid index
        // also clears.
        ANRTrace.enter(5394);
        if (items == null) {
            ANRTrace.exit(5394);
            return;
        }
        if (position >= 0 && position < items.size()) {
            ItemWrapper wrapper = items.get(position);
            if (wrapper != null) {
                selectItem(wrapper);
            } else {
                selectItem(null);
            }
        } else {
            selectItem(null);
        }
        ANRTrace.exit(5394);
    }

    /**
     * 锁定选择，锁定后点击项目不再改变选中项
     */
    public void setSelectionLocked(boolean selectionLocked) {
        ANRTrace.enter(5379);
        // The lock is read only in handleClick, so selectByData and selectByPosition still change
        // the selection while it is set.
        this.selectionLocked = selectionLocked;
        ANRTrace.exit(5379);
    }

    /**
     * 注册拦截器
     *
     * @param interceptor 拦截器
     * @param clazz       拦截的类型
     * @param <T>         参数
     */
    @Deprecated
    public <T> void registerInterceptorLegacy(TypeInterceptor<? super T> interceptor, Class<T> clazz) {
        ANRTrace.enter(5380);
        // Same effect as registerInterceptor with the arguments swapped. A later registration for
        // the same class replaces the earlier one.
        interceptors.put(clazz, interceptor);
        ANRTrace.exit(5380);
    }

    /**
     * 注册拦截器
     *
     * @param interceptor 拦截器
     * @param clazz       拦截的类型
     * @param <T>         参数
     */
    public <T> void registerInterceptor(Class<T> clazz, TypeInterceptor<? super T> interceptor) {
        ANRTrace.enter(5380);
        // One interceptor is kept per class, and a later call for the same class overwrites the
        // previous one.
        interceptors.put(clazz, interceptor);
        ANRTrace.exit(5380);
    }

    public void setHandler(ItemChildClickListener handler) {
        ANRTrace.enter(5383);
        // The handler is only stored here and read back through getHandler.
        this.handler = handler;
        ANRTrace.exit(5383);
    }

    public void setSelectionListener(SelectionListener listener) {
        ANRTrace.enter(5381);
        this.selectionListener = listener;
        ANRTrace.exit(5381);
    }

    public void setSelectListener(BaseViewHolder.ItemSelectListener listener) {
        ANRTrace.enter(5382);
        this.selectListener = listener;
        ANRTrace.exit(5382);
    }

    public <T, E extends Class<? extends BaseViewHolder>> void addItems(List<T> datas, E factoryClass) {
        ANRTrace.enter(5385);
        // Wrappers built here are not sticky, so clicking them never selects them.
        addItemsWithType(datas, factoryClass, false);
        ANRTrace.exit(5385);
    }

    /**
     * 添加项目
     *
     * @param datas        添加的数据
     * @param factoryClass 工厂类型
     * @param <T>          参数
     */
    @SuppressWarnings("unchecked")
    public <T, E extends Class<? extends BaseViewHolder>> void addItemsWithType(List<T> datas, E factoryClass, boolean stickySelect) {
        ANRTrace.enter(5386);
        // A fresh wrapper list is built and then applied, so the adapter's current list is
        // replaced, not extended.
        List<ItemWrapper> items = new LinkedList<>();
        if (datas != null) {
            for (Object data : datas) {
                ItemWrapper wrapper = new ItemWrapper(data);
                wrapper.setSticky(stickySelect);
                wrapper.setItemFactoryClass(factoryClass);
                // 注册类型
                if (viewTypes.get(wrapper.getType()) == null) {
                    // The first factory class seen for a type is kept. Passing a different class
                    // later for the same type has no effect on holder creation.
                    viewTypes.put(wrapper.getType(), factoryClass);
                }
                items.add(wrapper);
            }
        }
        // No diff is run here, so every row is rebound through notifyDataSetChanged.
        setItems(items, false);
        ANRTrace.exit(5386);
    }

    public void setPayload(Object payload) {
        ANRTrace.enter(5414);
        // The payload is only kept for holders or callers to read through getPayload. None of the
        // bind paths in this adapter pass it on.
        this.payload = payload;
        ANRTrace.exit(5414);
    }

    public void setItems(List<? extends ItemWrapper> items) {
        ANRTrace.enter(5388);
        // The one-argument form always runs the DiffUtil pass.
        setItems(items, true);
        ANRTrace.exit(5388);
    }

    /**
     * 设置列表项目，会应用差分列表对比，更新列表性能
     *
     * @param items 项目集合
     */
    public void setItems(List<? extends ItemWrapper> items, boolean useDiff) {
        ANRTrace.enter(5389);
        applyItems(items, useDiff);
        ANRTrace.exit(5389);
    }

    /**
     * 添加扩展字段
     *
     * @param key   键
     * @param value 值
     */
    /**
     * Replaces the list; null empties it.
     */
    public void resetItems(List<? extends ItemWrapper> items, boolean useDiff) {
        // Replacing a null list with an empty one keeps getItems from returning null. The row
        // count is zero either way.
        setItems(items != null ? items : new LinkedList<ItemWrapper>(), useDiff);
    }

    /** Selects the item holding this data, as {@link #selectByData}. */
    public void setSelectedEntity(Object data) {
        selectByData(data);
    }

    /** Replaces the list with these items, diffed against the current ones. */
    public void updateItems(List<? extends ItemWrapper> items) {
        setItems(items, true);
    }

    /** Same as {@link #getSelectedPosition()}. */
    public int getSelectPosition() {
        return getSelectedPosition();
    }

    /** Redraws the items holding this data. */
    public void notifyEntityChanged(Object data) {
        refreshData(data);
    }

    /** Same as {@link #registerInterceptor}: the listener gets clicks on items holding clazz data. */
    public <T> void setOnEntityClickListener(Class<T> clazz, TypeInterceptor<? super T> listener) {
        // Despite its name, this registers an interceptor, so a true return from the listener
        // blocks selection of the clicked sticky item.
        registerInterceptor(clazz, listener);
    }

    /** Same as {@link #getSelectedItem()}. */
    public Object getCurrentEntity() {
        return getSelectedItem();
    }

    /** Same as {@link #getSelectedPosition()}. */
    public int getCurrentPosition() {
        return getSelectedPosition();
    }

    /** Same as {@link #selectByData}. */
    public void selectEntity(Object data) {
        selectByData(data);
    }

    /** Same as {@link #selectByPosition}. */
    public void selectPosition(int position) {
        selectByPosition(position);
    }

    /** Same as {@link #setItems(List, boolean)}. */
    public void updateItemEntities(List<? extends ItemWrapper> items, boolean useDiff) {
        setItems(items, useDiff);
    }

    /** Same as {@link #registerInterceptor}. */
    public <T> void setTypeInterceptor(Class<T> clazz, TypeInterceptor<? super T> interceptor) {
        registerInterceptor(clazz, interceptor);
    }

    /** Same as {@link #registerInterceptor}. */
    public <T> void addTypeInterceptor(Class<T> clazz, TypeInterceptor<? super T> interceptor) {
        registerInterceptor(clazz, interceptor);
    }

    /** Same as {@link #updateItems}. */
    public void updateItemList(List<? extends ItemWrapper> items) {
        updateItems(items);
    }

    /** Same as {@link #setItems(List)}. */
    public void setData(List<? extends ItemWrapper> items) {
        setItems(items);
    }

    /** Same as {@link #selectByPosition}. */
    public void setCurrentSelectPosition(int position) {
        selectByPosition(position);
    }

    /** Same as {@link #selectByData}. */
    public void setSelectEntity(Object data) {
        selectByData(data);
    }

    public void putExtra(String key, Object value) {
        ANRTrace.enter(5417);
        // The extras are a free key-value store with no effect on binding. A second put with the
        // same key replaces the value.
        extras.put(key, value);
        ANRTrace.exit(5417);
    }

    /**
     * 选中或取消指定数据的视图
     *
     * @param d        数据
     * @param selected 是否选中
     */
    public void setItemSelected(Object d, boolean selected) {
        ANRTrace.enter(5393);
        // This sets the wrapper's expanded flag, not its pinned flag, and leaves selectedItem and
        // selectedPosition unchanged. Only the first wrapper with equal data is changed.
        if (d != null && items != null) {
            for (ItemWrapper wrapper : items) {
                if (d.equals(wrapper.getData())) {
                    wrapper.setExpanded(selected);
                    // refreshByData finds the same first wrapper by equal data and redraws it with
                    // PAYLOAD_REFRESH.
                    refreshByData(d);
                    ANRTrace.exit(5393);
                    return;
                }
            }
        }
        ANRTrace.exit(5393);
    }

    /**
     * ======================================================
     * | ----------------   Getter | Setter ----------------|
     * *======================================================
     */
    public int getSelectedPosition() {
        ANRTrace.enter(5403);
        // Before any selection the field still holds its default of 0, and after a selection is
        // cleared it holds the indexOf result.
        int i = selectedPosition;
        ANRTrace.exit(5403);
        return i;
    }

    public Object getSelectedItem() {
        ANRTrace.enter(5402);
        // The unwrapped data is returned, not the wrapper. When nothing is selected, the result is
        // null.
        Object data = selectedItem != null ? selectedItem.getData() : null;
        ANRTrace.exit(5402);
        return data;
    }


    public Object getItemKey(int position) {
        ANRTrace.enter(5406);
        // A position at or past the end gives null rather than an exception.
        if (items == null || items.size() <= position) {
            ANRTrace.exit(5406);
            return null;
        }
        Object object = items.get(position).data;
        ANRTrace.exit(5406);
        return object;
    }

    public int indexOfData(Object data) {
        ANRTrace.enter(5405);
        if (data == null) {
            ANRTrace.exit(5405);
            return -1;
        }
        if (items == null) {
            ANRTrace.exit(5405);
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            // Objects.equals is used, so the search matches null-safely and returns the first
            // equal entry.
            if (Objects.equals(data, items.get(i).getData())) {
                ANRTrace.exit(5405);
                return i;
            }
        }
        ANRTrace.exit(5405);
        return -1;
    }

    /**
     * 返回项目大小
     *
     * @return 项目大小
     */
    @Override
    public int getItemCount() {
        ANRTrace.enter(5411);
        // A null list counts as empty, matching the diff's old-list size.
        int i = items == null ? 0 : items.size();
        ANRTrace.exit(5411);
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        ANRTrace.enter(5412);
        // Out-of-range positions report type 0. If no class is registered under 0, createHolder
        // falls back to the default holder.
        if (items == null || items.size() <= position) {
            ANRTrace.exit(5412);
            return 0;
        }
        int type = items.get(position).getType();
        ANRTrace.exit(5412);
        return type;
    }

    public List<? extends ItemWrapper> getItems() {
        ANRTrace.enter(5387);
        // The same list object the caller passed to applyItems is returned. Changing it without
        // notifying the adapter leaves the rows out of step.
        List<? extends ItemWrapper> list = items;
        ANRTrace.exit(5387);
        return list;
    }

    public ItemChildClickListener getHandler() {
        ANRTrace.enter(5384);
        ItemChildClickListener itemChildClickListener = handler;
        ANRTrace.exit(5384);
        return itemChildClickListener;
    }

    public Object getPayload() {
        ANRTrace.enter(5413);
        Object obj = payload;
        ANRTrace.exit(5413);
        return obj;
    }

    public Object getExtra(String key) {
        ANRTrace.enter(5416);
        Object obj = extras.get(key);
        ANRTrace.exit(5416);
        return obj;
    }

    /**
     * ======================================================
     * | ------------------   Methods ------------------|
     * *======================================================
     */
    /**
     * 外部请求处理事件
     *
     * @param position 位置
     * @param item   数据
     * @return 始终返回 false
     */
    public boolean onItemClick(int position, ItemWrapper item) {
        // Holders or outside code call this to run the click path in handleClick.
        return handleClick(position, item);
    }

    /**
     * 通知单选状态变化
     *
     * @param selected 是否选中
     * @param position 位置
     * @param wrapper  项目
     */
    public void notifySelected(boolean selected, int position, ItemWrapper wrapper) {
        // This forwards to the external select listener, if one is set.
        dispatchSelect(selected, position, wrapper);
    }

    /**
     * ======================================================
     * | --------------- Override  Methods ---------------|
     * *======================================================
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ANRTrace.enter(5417);
        bindHolder(holder, position);
        ANRTrace.exit(5417);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        ANRTrace.enter(5417);
        // Payload lists delivered by RecyclerView are routed here, whether they are empty or not.
        bindHolderWithPayloads(holder, position, payloads);
        ANRTrace.exit(5417);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ANRTrace.enter(5417);
        // Creation is delegated so that the reflection and fallback logic can also be called
        // directly.
        BaseViewHolder createHolder = createHolder(parent, viewType);
        ANRTrace.exit(5417);
        return createHolder;
    }

    /**
     * 包装生命流程事件
     *
     * @param holder 视图的持有者
     * @see BaseViewHolder#onAttached()
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        ANRTrace.enter(5417);
        attachHolder(holder);
        ANRTrace.exit(5417);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        ANRTrace.enter(5417);
        detachHolder(holder);
        ANRTrace.exit(5417);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        ANRTrace.enter(5417);
        recycleHolder(holder);
        ANRTrace.exit(5417);
    }

    /**
     * ======================================================
     * |  -----------------  Public Methods ---------------|
     * *======================================================
     */

    /**
     * 刷新页面数据
     */
    public void refreshAll() {
        ANRTrace.enter(5415);
        // Each row is redrawn with the PAYLOAD_REFRESH marker, not by a full rebind.
        refreshAllWithPayload(PAYLOAD_REFRESH);
        ANRTrace.exit(5415);
    }

    /**
     * 主动从外部请求更新视图
     *
     * @param payload 刷新Payload
     */
    public void refreshAllWithPayload(Object payload) {
        ANRTrace.enter(5401);
        // The range covers every current row. With zero items, the count is 0 and no row is
        // affected.
        notifyItemRangeChanged(0, getItemCount(), payload);
        ANRTrace.exit(5401);
    }

    /**
     * 从数据项刷新指定项目(针对数据发生变化时更新)
     *
     * @param data 目标项目数据
     */
    public void refreshData(Object data) {
        ANRTrace.enter(5398);
        // This uses the same marker as the other refresh calls, so holders can treat every
        // data-driven redraw alike.
        refreshDataWithPayload(data, PAYLOAD_REFRESH);
        ANRTrace.exit(5398);
    }

    /**
     * 按数据刷新所有匹配的项目
     *
     * @param data    数据项
     * @param payload Payload刷新标识
     */
    public void refreshDataWithPayload(Object data, Object payload) {
        ANRTrace.enter(5399);
        // Unlike refreshByData, this notifies every wrapper whose data equals the argument, not
        // just the first one.
        if (items == null || data == null) {
            ANRTrace.exit(5399);
            return;
        }
        // 遍历查找
        for (ItemWrapper wrapper : items) {
            if (data.equals(wrapper.getData())) {
                notifyItemPayload(wrapper, payload);
            }
        }
        ANRTrace.exit(5399);
    }

    /**
     * 根据数据项刷新
     *
     * @param data 数据
     */
    public void refreshByData(Object data) {
        ANRTrace.enter(5397);
        // Only the first matching wrapper is redrawn. The search stops as soon as it is found.
        if (items == null || data == null) {
            ANRTrace.exit(5397);
            return;
        }
        // 遍历查找
        for (ItemWrapper wrapper : items) {
            if (data.equals(wrapper.getData())) {
                refreshItem(wrapper);
                ANRTrace.exit(5397);
                return;
            }
        }
        ANRTrace.exit(5397);
    }

    /**
     * 根据数据项刷新数据
     *
     * @param data 目标刷新的项目数据
     */
    public void notifyDataChanged(Object data, Object payload) {
        ANRTrace.enter(5400);
        if (items == null || data == null) {
            ANRTrace.exit(5400);
            return;
        }
        // 遍历查找
        for (int i = 0; i < items.size(); i++) {
            if (data.equals(items.get(i).getData())) {
                // The loop index is used directly instead of an indexOf lookup on the wrapper.
                // Only the first match is notified, and the caller's payload is passed as given.
                notifyItemChanged(i, payload);
                ANRTrace.exit(5400);
                return;
            }
        }
        ANRTrace.exit(5400);
    }

    /**
     * 绑定视图
     *
     * @param holder 视图
     * @param position 数据索引
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        ANRTrace.enter(5410);
        // A null payload list tells the holder to bind fully. This path is taken when RecyclerView
        // sends no payloads and when the payload list is empty.
        holder.bind(position, items.get(position), null);
        ANRTrace.exit(5410);
    }

    /**
     * 带Payload绑定视图，Payload为空时全量绑定
     *
     * @param holder   视图
     * @param position 数据索引
     * @param payloads 刷新Payload
     */
    public void bindHolderWithPayloads(BaseViewHolder holder, int position, List<Object> payloads) {
        ANRTrace.enter(5407);
        // Null and empty lists are treated the same way, so a holder sees either null (full bind)
        // or a non-empty list (partial bind).
        if (payloads == null || payloads.isEmpty()) {
            bindHolder(holder, position);
        } else {
            holder.bind(position, items.get(position), payloads);
        }
        ANRTrace.exit(5407);
    }

    /**
     * 创建视图持有人
     *
     * @param parent 父布局
     * @param viewType 视图类型
     * @return 视图持有人
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        ANRTrace.enter(5404);
        // The class comes from the type registrations made in applyItems or addItemsWithType. An
        // unknown type gives null and falls through to the fallback holder.
        final Class<? extends BaseViewHolder> clazz = viewTypes.get(viewType);
        if (clazz != null) {
            try {
                // getConstructor finds only a public constructor taking (Context, ViewGroup). A
                // holder class without one throws, the error is printed, and the fallback holder
                // is used instead.
                final BaseViewHolder holder = clazz.getConstructor(Context.class, ViewGroup.class).newInstance(context, parent);
                //注册生命周期事件
                holder.setItemEventListener(eventListener);
                //注册选中事件监听
                holder.setItemSelectListener(defaultSelectListener);
                // The adapter link is set last, after both listeners, and only reflected holders
                // receive the listeners and the adapter.
                holder.setAdapter(this);
                ANRTrace.exit(5404);
                return holder;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Debug.log("BaseRecyclerViewAdapter", "未设置特定Item状态的VH。");
        // The fallback holder gets no event listener, no select listener and no adapter reference,
        // so clicks routed through onItemClick never come from it by this path.
        FallbackViewHolder holder = new FallbackViewHolder(context, parent);
        ANRTrace.exit(5404);
        return holder;
    }

    /**
     * 单选多选接口
     */
    public interface SelectionListener {
        /**
         * 选中事件回调
         *
         * @param position 在列表中的位置
         * @param wrapper  包装过的数据实体
         * @return 返回值不被适配器使用
         */
        boolean onItemSelect(int position, ItemWrapper wrapper);
    }

    /**
     * 类型拦截器回调接口
     *
     * @param <T> 类型
     */
    public interface TypeInterceptor<T> {
        /**
         * 拦截
         *
         * @param position 位置
         * @param data     数据
         * @return true拦截
         */
        boolean intercept(int position, T data);
    }
}
