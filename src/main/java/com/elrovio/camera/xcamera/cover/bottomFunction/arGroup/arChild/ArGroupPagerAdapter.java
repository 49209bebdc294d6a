/*
 * Pages AR material groups in a ViewPager, one panel per group, and picks the panel class from the
 * group's type code. Panels come from an inner pool keyed by exact class. instantiateItem obtains
 * or reflectively builds a panel, adds it to the container and binds the group; destroyItem
 * unbinds the panel and returns it to the pool for a later page of the same type. The panels array
 * maps live page positions to their panels, so setCurrentPosition and refreshCurrentPanel can
 * reach the selected one. setGroups replaces the data and forgets all tracked positions before
 * notifying the pager.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ValnoViaNormalGroupPanel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ValnoViaSubsGroupPanel;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ArGroupPagerAdapter extends PagerAdapter {

    /**
     * Live panels by page position: filled in instantiateItem, removed per position in
     * destroyItem, and cleared entirely in setGroups.
     */
    private SparseArray<BaseArGroupPanel> panels = new SparseArray<>();

    /**
     * -1 until setCurrentPosition is called; panels.get(-1) then yields null, so
     * refreshCurrentPanel does nothing.
     */
    private int currentPosition = -1;

    private PanelPool panelFactory;

    public ArGroupPagerAdapter(Context context, LifecycleOwner owner) {
        this.panelFactory = new PanelPool(context, owner);
    }

    public int getCurrentPosition() {
        ANRTrace.e(26440);
        int i = currentPosition;
        ANRTrace.a(26440);
        return i;
    }

    public ArGroupViewModel getListener() {
        ANRTrace.e(26433);
        ArGroupViewModel arGroupViewModel = listener;
        ANRTrace.a(26433);
        return arGroupViewModel;
    }

    /**
     * 刷新
     */
    public void refreshCurrentPanel() {
        ANRTrace.e(26442);
        // If the page at the current position is not instantiated, the lookup is null and no panel
        // is called.
        BaseArGroupPanel panel = panels.get(currentPosition);
        if (panel != null) {
            panel.onStop();
        }
        ANRTrace.a(26442);
    }

    /**
     * 设置当前选中的页面
     * @param currentPosition 当前位置
     */
    public void setCurrentPosition(int currentPosition) {
        ANRTrace.e(26441);
        // The position must be stored before the refresh, because refreshCurrentPanel reads it.
        this.currentPosition = currentPosition;
        refreshCurrentPanel();
        ANRTrace.a(26441);
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ANRTrace.e(26439);
        // Only panels are unbound and pooled. The position is dropped from panels, so lookups of
        // that position return null until it is instantiated again.
        if (object instanceof BaseArGroupPanel) {
            ((BaseArGroupPanel) object).unbindGroup();
            panelFactory.recycle((BaseArGroupPanel) object);
            panels.remove(position);
        }
        container.removeView((View)object);
        ANRTrace.a(26439);
    }

    private ArGroupViewModel listener;

    public void setListener(ArGroupViewModel listener) {
        ANRTrace.e(26434);
        this.listener = listener;
        ANRTrace.a(26434);
    }

    private List<ArMaterialGroup> groups = new ArrayList<>();

    public void setGroups(List<ArMaterialGroup> groups) {
        ANRTrace.e(26436);
        this.groups = groups;
        // Clearing the position map before notifyDataSetChanged drops entries that would point to
        // panels of the old list at reused positions.
        this.panels.clear();
        this.notifyDataSetChanged();
        ANRTrace.a(26436);
    }

    public int getCount() {
        ANRTrace.e(26435);
        // A null list counts as zero pages.
        int size = (groups == null) ? 0 : groups.size();
        ANRTrace.a(26435);
        return size;
    }

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ANRTrace.e(26438);
        // For a null list or an out-of-range position, a base panel is returned without being
        // tracked, added to the container or bound.
        if (groups == null || position >= groups.size()) {
            BaseArGroupPanel panel = panelFactory.obtain(BaseArGroupPanel.class);
            ANRTrace.a(26438);
            return panel;
        }
        ArMaterialGroup group = groups.get(position);
        BaseArGroupPanel panel;
        // Type codes map to panel classes: 3 to MyArGroupPanel, 1 to HotArGroupPanel, 6 to
        // MontageArPanel, 2 to NewArGroupPanel, 9 to ValnoViaSubsGroupPanel and 16 to
        // ValnoViaNormalGroupPanel. Any other code falls back to BaseArGroupPanel. E.g. a type-6
        // group at position 2 gets a pooled or new MontageArPanel.
        if (group.getGroupType() == 3) {
            panel = panelFactory.obtain(MyArGroupPanel.class);
        } else if (group.getGroupType() == 1) {
            panel = panelFactory.obtain(HotArGroupPanel.class);
        } else if (group.getGroupType() == 6) {
            panel = panelFactory.obtain(MontageArPanel.class);
        } else if (group.getGroupType() == 2) {
            panel = panelFactory.obtain(NewArGroupPanel.class);
        } else if (group.getGroupType() == 9) {
            panel = panelFactory.obtain(ValnoViaSubsGroupPanel.class);
        } else if (group.getGroupType() == 16) {
            panel = panelFactory.obtain(ValnoViaNormalGroupPanel.class);
        } else {
            panel = panelFactory.obtain(BaseArGroupPanel.class);
        }
        // The panel is tracked and attached before bindGroup, so binding runs on a view already in
        // the pager.
        panels.put(position, panel);
        container.addView(panel);
        panel.bindGroup(position, group);
        ANRTrace.a(26438);
        return panel;
    }

    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        ANRTrace.e(26437);
        // Identity comparison works because instantiateItem returns the panel view itself as the
        // page key.
        boolean z = view == object;
        ANRTrace.a(26437);
        return z;
    }

    /**
     * Keeps idle panels in FIFO lists, one per concrete class; both methods are marked for the UI
     * thread, and the map has no synchronization.
     */
    public class PanelPool {
        Map<Class<? extends BaseArGroupPanel>, List<BaseArGroupPanel>> pool = new HashMap<>(8);

        private Context context;

        private LifecycleOwner owner;

        private PanelPool(Context context, LifecycleOwner owner) {
            this.context = context;
            this.owner = owner;
        }

        @UiThread
        public BaseArGroupPanel obtain(Class<? extends BaseArGroupPanel> type) {
            ANRTrace.e(7835);
            // When no idle panel of this exact class exists, a new one is built through its public
            // (Context, LifecycleOwner, ArGroupPagerAdapter) constructor. A missing constructor or
            // one that throws ends in IllegalArgumentException naming the class.
            List<BaseArGroupPanel> objs = pool.get(type);
            if (objs == null || objs.size() == 0) {
                BaseArGroupPanel panel;
                try {
                    Debug.log("dev", "onClick:" + type);
                    panel = type.getConstructor(Context.class, LifecycleOwner.class, ArGroupPagerAdapter.class)
                            .newInstance(context, owner, ArGroupPagerAdapter.this);
                } catch (Exception e) {
                    Debug.printStackTrace(e);
                    ANRTrace.a(7835);
                    throw new IllegalArgumentException(type.getSimpleName() + "创建失败");
                }
                ANRTrace.a(7835);
                return panel;
            } else {
                // Reuses the oldest recycled panel of this class, taken from the head of the list.
                BaseArGroupPanel remove = objs.remove(0);
                ANRTrace.a(7835);
                return remove;
            }
        }

        @UiThread
        public void recycle(BaseArGroupPanel page) {
            ANRTrace.e(7836);
            // Keyed by the runtime class, so a panel goes back only to the list that obtain with
            // the same class reads; each class gets its list on its first recycle.
            List<BaseArGroupPanel> objs = pool.get(page.getClass());
            if (objs == null) {
                objs = new LinkedList<>();
                pool.put(page.getClass(), objs);
            }
            objs.add(page);
            ANRTrace.a(7836);
        }
    }
}
