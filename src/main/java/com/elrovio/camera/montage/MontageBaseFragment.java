package com.elrovio.camera.montage;

import android.app.Activity;
import android.content.Context;

import com.elrovio.beautyplus.base.BaseFragment;

/**
 * One page of the montage pager, made for one material group: the pager adapter gives it the
 * group's name (the key its materials are loaded under) and type (which feature it edits), and
 * tells it when the selected material changes. The material page and the adjust page override
 * the hooks they need.
 */
public abstract class MontageBaseFragment extends BaseFragment {

    /** The host activity, kept from attach; the pages get their shared view models from it. */
    protected Activity mActivity;

    /**
     * Null until setGroupName is called, and getCategoryId then returns null.
     */
    private String groupName;
    /**
     * Zero until setGroupType is called, and getFunctionType then returns 0.
     */
    private int groupType;

    @Override
    public void attachActivity(Context context) {
        super.attachActivity(context);
        // Copied after the base attach has run, so subclasses read the activity from this field.
        mActivity = hostActivity;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /** The feature this page edits: its group's type. */
    public int getFunctionType() {
        return groupType;
    }

    /** The key the page's materials are loaded under: its group's name. */
    public String getCategoryId() {
        return groupName;
    }

    /** Reloads what the page shows. */
    public void refresh() {
    }

    /** Puts the page's controls back to their start values. */
    public void onPageReset() {
    }

    /** The selected material of a group changed (source group, material type, whether it was adjusted). */
    public void onMaterialSelectionChanged(String source, int materialType, boolean adjusted) {
    }
}
