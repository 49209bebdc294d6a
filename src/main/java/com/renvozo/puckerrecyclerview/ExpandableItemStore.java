/*
 * Holds parent items, each parent's child list, and the flat list of visible rows that backs the
 * adapter's positions. addParent and addItem append rows and register a holder class per view type
 * from the item's generic superclass argument. Expanding inserts a parent's children right after
 * it and first removes the children of the parent expanded before, so at most one parent is
 * expanded; each change is diffed against the old list, dispatched to the adapter, and followed by
 * "EXPAND_STATE" notifications for the affected parents. The adapter must be linked through
 * setAdapter before expanding or collapsing.
 */
package com.renvozo.puckerrecyclerview;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpandableItemStore<P extends ParentItem, C extends ChildItem> {

    private List<P> parents = new ArrayList<>();

    private List<BaseItem> visibleItems = new ArrayList<>();
    private SparseArray<Class<? extends BaseViewHolder>> viewTypes = new SparseArray<>();
    private Map<P, List<C>> childrenByParent = new HashMap<>(8);
    /**
     * Cleared before each put, so it holds at most one entry, whose key is the expanded parent.
     */
    private Map<ParentItem, Boolean> expandedParents = new HashMap<>(8);
    private ExpandableAdapter adapter;


    private void registerViewType(BaseItem item) {
        ANRTrace.e(4278);
        // Only the first item seen of each type decides the holder class, e.g. class A extends
        // ParentItem<AHolder> registers AHolder for type 1, and later parents of type 1 reuse it.
        if (viewTypes.get(item.getItemType()) == null) {
            Class<? extends BaseViewHolder> cls = GenericTypeResolver.getActualTypeArgument(item.getClass(), 0);
            viewTypes.put(item.getItemType(), cls);
        }
        ANRTrace.a(4278);
    }

    private void toggleParent(ParentItem parent, boolean expand, boolean anim) {
        ANRTrace.e(4287);
        // With anim false this check is skipped, so refreshExpanded re-runs the expand path for
        // the already expanded parent: its children are removed and re-inserted from the map.
        if (isParentExpanded(parent) == expand && anim) {
            ANRTrace.a(4287);
            return;
        }
        List<BaseItem> newItems = new ArrayList<>(visibleItems);
        if (expand) {
            ParentItem lastParent = getExpandedParent();

            if (lastParent != null) {
                lastParent.setExpanded(false);
                onBeforeUpdate(newItems);
                newItems.removeAll(childrenByParent.get(lastParent));
                expandedParents.clear();

            }
            // Worked case: visible [P0, a, b, P1] with P0 expanded; expanding P1 removes a and b
            // giving [P0, P1], index is 1, and P1's children go in from position 2.
            int index = newItems.indexOf(parent);
            newItems.addAll(index + 1, childrenByParent.get(parent));

            expandedParents.put(parent, true);
            parent.setExpanded(true);

            // Posted with the parent's index in the list after the previous children were removed,
            // which is also its final position; the 100 ms delay lets it run after this method
            // returns.
            MainThread2.postToMainDelayed(new AdsorbentScrollListener(this, index), 100L);

            // Diff first so the adapter's positions match newItems before the indexOf lookups
            // below notify the parent rows.
            applyDiff(newItems);
            adapter.notifyItemChanged(newItems.indexOf(parent), "EXPAND_STATE");

            if (lastParent != null) {
                adapter.notifyItemChanged(newItems.indexOf(lastParent), "EXPAND_STATE");
            }

        } else {
            onBeforeUpdate(newItems);
            newItems.removeAll(childrenByParent.get(parent));
            parent.setExpanded(false);
            expandedParents.clear();
            applyDiff(newItems);
            adapter.notifyItemChanged(newItems.indexOf(parent), "EXPAND_STATE");
        }
        ANRTrace.a(4287);
    }

    private void smoothScrollTo(int pos) {
        ANRTrace.e(4292);
        if (adapter != null && adapter.getRecyclerView() != null) {
            adapter.getRecyclerView().smoothScrollToPosition(pos);
        }
        ANRTrace.a(4292);
    }


    private void applyDiff(List<BaseItem> newItems) {
        ANRTrace.e(4291);
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                ANRTrace.e(8578);
                int size = visibleItems.size();
                ANRTrace.a(8578);
                return size;
            }

            @Override
            public int getNewListSize() {
                ANRTrace.e(8579);
                int size = newItems.size();
                ANRTrace.a(8579);
                return size;
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                ANRTrace.e(8580);
                // Rows match by equals and contents always count as unchanged, so the diff yields
                // only inserts, removes and moves; the expand-state redraw comes from the explicit
                // payload notifications.
                boolean same = visibleItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
                ANRTrace.a(8580);
                return same;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                ANRTrace.e(8581);
                ANRTrace.a(8581);
                return true;
            }

        }).dispatchUpdatesTo(adapter);
        // The callback reads the old visibleItems while calculating, so the list is replaced only
        // after dispatch.
        visibleItems = newItems;
        ANRTrace.a(4291);
    }

    void setAdapter(@NonNull ExpandableAdapter adapter) {
        ANRTrace.e(4271);
        this.adapter = adapter;
        adapter.notifyDataSetChanged();
        ANRTrace.a(4271);
    }

    public void expandParent(ParentItem parent, boolean expandOrCollapse) {
        ANRTrace.e(4286);
        toggleParent(parent, expandOrCollapse, true);
        ANRTrace.a(4286);
    }


    public BaseItem getItem(int index) {
        ANRTrace.e(4280);
        // Positions at or past the end yield null rather than throwing.
        if (index < visibleItems.size()) {
            BaseItem item = visibleItems.get(index);
            ANRTrace.a(4280);
            return item;
        } else {
            ANRTrace.a(4280);
            return null;
        }
    }

    public ExpandableAdapter getAdapter() {
        ANRTrace.e(4274);
        ExpandableAdapter result = adapter;
        ANRTrace.a(4274);
        return result;
    }

    public List<BaseItem> getVisibleItems() {
        ANRTrace.e(4276);
        List<BaseItem> result = this.visibleItems;
        ANRTrace.a(4276);
        return result;
    }

    public ParentItem getExpandedParent() {
        ANRTrace.e(4290);
        Set<Map.Entry<ParentItem, Boolean>> set = expandedParents.entrySet();
        if (set.isEmpty()) {
            ANRTrace.a(4290);
            return null;
        } else {
            ParentItem parent = set.iterator().next().getKey();
            ANRTrace.a(4290);
            return parent;
        }
    }

    public Class<? extends BaseViewHolder> getViewHolderClass(int viewType) {
        ANRTrace.e(4282);
        Class<? extends BaseViewHolder> cls = viewTypes.get(viewType);
        ANRTrace.a(4282);
        return cls;
    }

    public int getItemType(int pos) {
        ANRTrace.e(4281);
        if (pos < visibleItems.size()) {
            int type = visibleItems.get(pos).getItemType();
            ANRTrace.a(4281);
            return type;
        } else {
            ANRTrace.a(4281);
            // Positions past the end report the child type 2.
            return 2;
        }
    }

    public Map<P, List<C>> getChildMap() {
        ANRTrace.e(4277);
        Map<P, List<C>> result = childrenByParent;
        ANRTrace.a(4277);
        return result;
    }

    public List<P> getParents() {
        ANRTrace.e(4275);
        List<P> result = parents;
        ANRTrace.a(4275);
        return result;
    }

    public void addParent(P parent, List<C> children) {
        ANRTrace.e(4272);
        visibleItems.add(parent);
        parents.add(parent);
        childrenByParent.put(parent, children);
        registerViewType(parent);

        // Only the first child registers the child view type, so a null or empty list registers
        // none; the parent row is appended but its children stay out of visibleItems until it is
        // expanded.
        if (children != null && !children.isEmpty()) {
            registerViewType(children.get(0));
        }
        ANRTrace.a(4272);
    }

    public void addItem(BaseItem item) {
        ANRTrace.e(4273);
        visibleItems.add(item);
        registerViewType(item);
        ANRTrace.a(4273);
    }

    public boolean isParentExpanded(ParentItem parent) {
        ANRTrace.e(4283);
        boolean ret = expandedParents.get(parent) != null;
        ANRTrace.a(4283);
        return ret;
    }

    public void scrollTo(int pos) {
        smoothScrollTo(pos);
    }

    /**
     * Empty hook called with the working copy before children are removed; a subclass can override
     * it to adjust the new list.
     */
    public void onBeforeUpdate(List<BaseItem> list) {
        ANRTrace.e(4288);
        ANRTrace.a(4288);
    }

    public void notifyAllParents() {
        ANRTrace.e(4285);
        for (ParentItem item : getParents()) {
            // Redraws every parent row with the expand-state payload without changing the list.
            adapter.notifyItemChanged(visibleItems.indexOf(item), "EXPAND_STATE");
        }
        ANRTrace.a(4285);
    }

    public void refreshExpanded() {
        ANRTrace.e(4284);
        if (getExpandedParent() == null) {
            ANRTrace.a(4284);
            return;
        }
        toggleParent(getExpandedParent(), true, false);
        ANRTrace.a(4284);

    }

    public int getItemCount() {
        ANRTrace.e(4279);
        int size = visibleItems.size();
        ANRTrace.a(4279);
        return size;
    }

    public void collapseAll() {
        ANRTrace.e(4289);
        // Returns early when nothing is expanded; otherwise removes the expanded parent's children
        // the same way the collapse path of toggleParent does.
        if (expandedParents.isEmpty()) {
            ANRTrace.a(4289);
            return;
        }
        List<BaseItem> newItems = new ArrayList<>(visibleItems);
        ParentItem lastParent = getExpandedParent();

        if (lastParent != null) {
            lastParent.setExpanded(false);
            onBeforeUpdate(newItems);
            newItems.removeAll(childrenByParent.get(lastParent));
            expandedParents.clear();
        }

        applyDiff(newItems);

        if (lastParent != null) {
            adapter.notifyItemChanged(newItems.indexOf(lastParent), "EXPAND_STATE");
        }
        ANRTrace.a(4289);
    }
}
