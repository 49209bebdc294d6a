/*
 * Holds one feature entry: a name, an alpha value, a numeric id and an optional list of nested
 * child entries, with JSON keys mapped through Gson's SerializedName. The child list starts null
 * and is created on the first addSubModule call, so callers of getSubModules must handle null.
 * isContentEqual compares two entries field by field and walks their child lists recursively, and
 * FilterUtils builds its list comparison on it.
 */
package com.elrovio.mypage.model;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class FeatureItem {
    @SerializedName("name")
    private String name;
    @SerializedName("alpha")
    private float alpha;
    @SerializedName("feature_id")
    private int featureId;
    @SerializedName("sub_module_record")
    private List<FeatureItem> subModules;

    /**
     * The no-argument constructor leaves every field at its default (null name, alpha 0, id 0, no
     * children), so Gson can create the object before filling fields.
     */
    public FeatureItem() {

    }

    public FeatureItem(String featureName) {
        this.name = featureName;
    }

    public FeatureItem(String featureName, float alpha) {
        this.name = featureName;
        this.alpha = alpha;
    }

    public FeatureItem(String name, int featureId, float alpha) {
        this.name = name;
        this.featureId = featureId;
        this.alpha = alpha;
    }

    public void addSubModule(FeatureItem featureItem){
        ANRTrace.e(26873);
        // Creates the list lazily, so an entry that never gets children keeps a null list rather
        // than an empty one.
        if (this.subModules == null){
            this.subModules = new ArrayList<>();
        }
        this.subModules.add(featureItem);
        ANRTrace.a(26873);
    }

    public float getAlpha() {
        ANRTrace.e(26869);
        float f = this.alpha;
        ANRTrace.a(26869);
        return f;
    }

    public int getFeatureId() {
        ANRTrace.e(26874);
        int i = this.featureId;
        ANRTrace.a(26874);
        return i;
    }

    public String getName() {
        ANRTrace.e(26867);
        String str = this.name;
        ANRTrace.a(26867);
        return str;
    }

    public List<FeatureItem> getSubModules() {
        ANRTrace.e(26871);
        List<FeatureItem> list = this.subModules;
        ANRTrace.a(26871);
        return list;
    }

    /**
     * The name is checked only when the argument's name is non-null, so a.isContentEqual(b) can be
     * true while b.isContentEqual(a) is false.
     */
    public boolean isContentEqual(FeatureItem featureItem) {
        ANRTrace.e(26876);
        if (featureItem == null){
            ANRTrace.a(26876);
            return false;
        }
        if (featureItem.getName() != null && !featureItem.getName().equals(getName())){
            ANRTrace.a(26876);
            return false;
        }

        if (featureItem.featureId != featureId){
            ANRTrace.a(26876);
            return false;
        }

        // Exact float comparison: 0.5f and 0.50001f count as different.
        if (featureItem.alpha != alpha){
            ANRTrace.a(26876);
            return false;
        }

        // Covers both lists being null, or both fields pointing at the same list, before any size
        // check.
        if (featureItem.subModules == subModules){
            ANRTrace.a(26876);
            return true;
        }
        if (subModules == null || featureItem.subModules == null){
            ANRTrace.a(26876);
            return false;
        }
        if (featureItem.subModules.size() != subModules.size()){
            ANRTrace.a(26876);
            return false;
        }

        for (int i = 0; i < subModules.size(); i++) {
            // Children are compared by position, so the same children in another order give false;
            // the roles of caller and argument swap at each nested level.
            if (!featureItem.subModules.get(i).isContentEqual(subModules.get(i))) {
                ANRTrace.a(26876);
                return false;
            }
        }
        ANRTrace.a(26876);
        return true;
    }

    public void setAlpha(float f) {
        ANRTrace.e(26870);
        this.alpha = f;
        ANRTrace.a(26870);
    }

    public void setFeatureId(int i) {
        ANRTrace.e(26875);
        this.featureId = i;
        ANRTrace.a(26875);
    }

    public void setName(String str) {
        ANRTrace.e(26868);
        this.name = str;
        ANRTrace.a(26868);
    }

    public void setSubModules(List<FeatureItem> list) {
        ANRTrace.e(26872);
        this.subModules = list;
        ANRTrace.a(26872);
    }
}
