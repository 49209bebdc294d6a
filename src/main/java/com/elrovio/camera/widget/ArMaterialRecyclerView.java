/*
 * A four-column grid of AR materials with multi-selection. Checked state is kept in a sparse
 * boolean array keyed by each material's number, not by its position, so checks survive a new list
 * that contains the same numbers. Item taps go through an adapter interceptor that flips one
 * entry, and toggleAll flips every entry. The running checked count is kept beside the array and
 * reported to the listener after each change. setMaterials must be called before the selection
 * methods, because they read the material list.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ArMaterialRecyclerView extends RecyclerView {
    private List<ArMaterial> materials;
    private GridLayoutManager gridLayoutManager;
    private MultiTypeAdapter adapter;
    /**
     * Keyed by ArMaterial.getNumber(); a missing key reads as false. The adapter is given this
     * array as its payload in initAdapter.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Kept apart from checkedStates and updated by hand. setMaterials recounts it against the new
     * list.
     */
    private int checkedCount;
    private OnCheckedCountListener listener;
    private static final int SPAN_COUNT = 4;

    public ArMaterialRecyclerView(Context context) {
        super(context);
        initAdapter(context);
    }

    public ArMaterialRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    /**
     * 全选或取消全选
     *
     * @return 是否为全选
     */
    public boolean toggleAll() {
        ANRTrace.e(7762);
        if (materials == null || materials.size() == 0) {
            ANRTrace.a(7762);
            return false;
        }
        // Selects all unless every item is already counted as checked. For example, with 4
        // materials and 2 checked it selects all and the count becomes 4; a second call sees 4 ==
        // 4 and clears all back to 0.
        boolean isCheckedAll = checkedCount != materials.size();
        checkedCount = isCheckedAll ? materials.size() : 0;
        for (int i = 0; i < materials.size(); i++) {
            int number = materials.get(i).getNumber();
            // Only the numbers in the current list are written; entries for numbers outside the
            // list keep their state.
            checkedStates.put(number, isCheckedAll);
        }
        if (listener != null) {
            listener.onCheckedCountChanged(checkedCount);
        }
        adapter.refreshAll();
        ANRTrace.a(7762);
        return isCheckedAll;
    }

    /**
     * 获取选中列表
     */
    public List<ArMaterial> getCheckItem() {
        ANRTrace.e(7763);
        List<ArMaterial> arMaterials = new ArrayList<>();
        for (int i = 0; i < materials.size(); i++) {
            // Keeps list order and checks each item by its number, so the result follows the
            // current list even if the count has drifted.
            if (checkedStates.get(materials.get(i).getNumber())) {
                arMaterials.add(materials.get(i));
            }
        }
        ANRTrace.a(7763);
        return arMaterials;
    }

    /**
     * 清空选中
     */
    public void clearChecked() {

        ANRTrace.e(7759);
        // Does not refresh the adapter or call the listener; call refresh afterwards to redraw the
        // items and report the new count of 0.
        checkedStates.clear();
        checkedCount = 0;
        ANRTrace.a(7759);
    }


    /**
     * 初始化adapter
     */
    public void initAdapter(Context context) {
        ANRTrace.e(7757);
        gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT, RecyclerView.VERTICAL, false);
        setLayoutManager(gridLayoutManager);
        adapter = new MultiTypeAdapter(context);
        // Hands the checked-state array to the adapter so that item views can read their state.
        adapter.setPayload(checkedStates);
        adapter.registerInterceptor(ArMaterial.class, new MultiTypeAdapter.TypeInterceptor<ArMaterial>() {
            @Override
            public boolean intercept(int pos, ArMaterial item) {
                ANRTrace.e(33332);
                boolean value = toggleMaterial(pos, item);
                ANRTrace.a(33332);
                return value;
            }

            public boolean toggleMaterial(int pos, ArMaterial item) {
                ANRTrace.e(33331);
                // Ignores out-of-range positions, and looks up the number from the list at pos
                // instead of from the item passed in.
                if (pos > -1 && pos < materials.size()) {
                    int number = materials.get(pos).getNumber();
                    boolean isChecked = !checkedStates.get(number);
                    checkedStates.put(number, isChecked);
                    // Moves the count by one each way, in step with the single entry just flipped.
                    checkedCount = isChecked ? checkedCount + 1 : checkedCount - 1;
                    adapter.notifyItemChanged(pos);
                    if (listener != null) {
                        listener.onCheckedCountChanged(checkedCount);
                    }
                }
                ANRTrace.a(33331);
                // Returns false whether or not a toggle happened.
                return false;
            }
        });
        setAdapter(adapter);
        ANRTrace.a(7757);
    }

    /**
     * 刷新Adapter
     */
    public void refresh() {
        ANRTrace.e(7760);
        adapter.refreshAll();
        if (listener != null) {
            listener.onCheckedCountChanged(checkedCount);
        }
        ANRTrace.a(7760);
    }


    public void setMaterials(List<ArMaterial> materials) {
        ANRTrace.e(7758);
        // The recount below keeps earlier checks by number. For example, if numbers 3 and 7 are
        // checked and the new list holds 3 and 5, the count becomes 1, and 7 stays set in the
        // array.
        this.materials = materials;
        int count = 0;
        if (materials != null) {
            for (ArMaterial material : materials) {
                if (checkedStates.get(material.getNumber())) {
                    count++;
                }
            }
        }
        checkedCount = count;
        // A null list is passed to the builder as it is; the count has already been set to 0 in
        // that case.
        adapter.setItems(ItemListBuilder.create()
                .addTyped(this.materials, ArMaterialViewHolder.class)
                .getItems());
        if (listener != null) {
            listener.onCheckedCountChanged(checkedCount);
        }
        ANRTrace.a(7758);
    }

    public void setOnItemClickListener(OnCheckedCountListener listener) {

        ANRTrace.e(7761);
        this.listener = listener;
        ANRTrace.a(7761);
    }

    /**
     * 选中总数量变化监听
     */
    public interface OnCheckedCountListener {
        void onCheckedCountChanged(int checkedCount);
    }
}
