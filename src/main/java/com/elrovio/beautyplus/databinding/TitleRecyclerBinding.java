/*
 * Concrete binding, built on ActivityLanguageBinding, for a layout whose root LinearLayout holds a
 * title bar and a RecyclerView. The constructor locates the three views with mapBindings using
 * viewIdMap, passes the RecyclerView and XTitleBar up to the parent constructor and keeps the root
 * itself. pendingFlags is the only binding state: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each under the instance lock. executeBindings only clears the
 * flags, so running a binding changes no view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.title.XTitleBar;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class TitleRecyclerBinding extends ActivityLanguageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1 so the binding counts as pending from the start. The constructor then sets it to
   * 1 through invalidateAll.
   */
  private long pendingFlags = -1;
  static {
    ANRTrace.e(4839);
    includedLayouts = null;
    // Maps ResID.xtb to slot 1 and ResID.rv to slot 2, with slot 0 left for the root. That is why
    // mapBindings is asked for 3 slots and why bindings[1] and bindings[2] are cast by those
    // positions.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ResID.xtb, 1);
    viewIdMap.put(ResID.rv, 2);
    ANRTrace.a(4839);
  }

  public TitleRecyclerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private TitleRecyclerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (XTitleBar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    ANRTrace.e(4834);
    synchronized(this) {
      pendingFlags = 0x1L;
    }
    requestRebind();
    ANRTrace.a(4834);
  }

  @Override
  public boolean hasPendingBindings() {
    try {
      ANRTrace.e(4835);
      synchronized(this) {
        if (pendingFlags != 0) {
          return true;
        }
      }
      return false;
    } finally {
      ANRTrace.a(4835);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    try {
      ANRTrace.e(4836);
      boolean variableSet = true;
      return variableSet;
    } finally {
      ANRTrace.a(4836);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    try {
      ANRTrace.e(4837);
      return false;
    } finally {
      ANRTrace.a(4837);
    }
  }

  @Override
  protected void executeBindings() {
    try {
      ANRTrace.e(4838);
      synchronized(this) {
        pendingFlags = 0;
      }
    } finally {
      ANRTrace.a(4838);
    }
  }
}
