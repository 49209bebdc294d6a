/*
 * Binds the AB-test settings layout to typed view references; it has no data variables. The public
 * constructor has mapBindings walk the inflated tree into a 16-slot array: slot 0 is the root and
 * slots 1 to 15 are the ids registered in the static table. The private constructor then casts
 * those slots into the superclass fields. A dirty flag, read and written under this object's lock,
 * records whether a rebind is pending, and executeBindings does nothing but clear it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class AbtestSettingBinding extends ActivityAbtestSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ANRTrace.begin here and below is closed by an end with the same number before
        // control leaves the block or method.
        ANRTrace.begin(33134);
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left out because
        // mapBindings puts the root there, and the size passed in the constructor (16) must stay
        // one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ll_abtest, 1);
        sViewsWithIds.put(ResID.tv_gid, 2);
        sViewsWithIds.put(ResID.tv_oversea_gid, 3);
        sViewsWithIds.put(ResID.tv_android_id, 4);
        sViewsWithIds.put(ResID.tv_firebase, 5);
        sViewsWithIds.put(ResID.tv_firebase_id, 6);
        sViewsWithIds.put(ResID.tv_now_use, 7);
        sViewsWithIds.put(ResID.rv_abtest, 8);
        sViewsWithIds.put(ResID.rl_input, 9);
        sViewsWithIds.put(ResID.edit_input_abcode, 10);
        sViewsWithIds.put(ResID.btn_use_ab, 11);
        sViewsWithIds.put(ResID.btn_close_test, 12);
        sViewsWithIds.put(ResID.topbar, 13);
        sViewsWithIds.put(ResID.ibtn_left, 14);
        sViewsWithIds.put(ResID.switch_local, 15);
        ANRTrace.end(33134);
    }
    // views
    @NonNull
    private final RelativeLayout llManualInput;

    public AbtestSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, ResID.btn_close_test was registered with 12, so mapBindings puts that view
        // in bindings[12].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AbtestSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: the first Button
        // is slot 12 and the SwitchCompat is slot 15. Changing the table without changing these
        // casts would give the wrong views to the fields or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.elrovio.widget.AutoFitTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.llManualInput = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then mark the root as belonging to this
        // binding.
        this.llManualInput.setTag(null);
        setRootTag(root);
        // The field initializer already set every bit, so this leaves a single set bit and
        // schedules a rebind. hasPendingBindings then returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(33129);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(33129);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(33130);
        synchronized(this) {
            // Any nonzero value, either the initial all-ones or 0x1 from invalidateAll, means a
            // rebind is pending. The trace end comes before the return so the pair stays balanced.
            if (mDirtyFlags != 0) {
                ANRTrace.end(33130);
                return true;
            }
        }
        ANRTrace.end(33130);
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(33131);
        ANRTrace.end(33131);
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(33132);
        ANRTrace.end(33132);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(33133);
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        ANRTrace.end(33133);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
