/*
 * Answers the data-binding lookups for this module: variable ids to names, layout tags to layout
 * ids, and layout ids to bindings, with the base adapters mapper as its only dependency. Each
 * lookup reads a static table, and two of the tables sit in nested holder classes that are only
 * built when first used. None of these tables has an entry for a layout, so no layout here yields
 * a binding.
 */
package com.renvozo.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a positive index when that layout's root view must carry a tag; it is
   * built empty, so get returns the default 0 for every id.
   */
  private static final SparseIntArray tagRequiredLayouts;

  static {
    ANRTrace.e(61975);
    tagRequiredLayouts = new SparseIntArray(0);
    ANRTrace.a(61975);
  }

  /**
   * Builds a new one-element list on each call, handing lookups this mapper cannot answer to the
   * base adapters mapper.
   */
  public List<DataBinderMapper> collectDependencies() {
    ANRTrace.e(61974);
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    ANRTrace.a(61974);
    return result;
  }

  public String convertBrIdToString(int localId) {
    ANRTrace.e(61973);
    // The first call builds BrIdNameHolder's table; id 0 gives "_all", and any other id gives null
    // because that is the table's only entry.
    String localName = BrIdNameHolder.brNames.get(localId);
    ANRTrace.a(61973);
    return localName;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    ANRTrace.e(61971);
    // An index above 0 would require a non-null tag on the view; with the empty table the check is
    // skipped and null is returned for every layout id.
    int tagRequiredLayoutIndex = tagRequiredLayouts.get(layoutId);
    if (tagRequiredLayoutIndex > 0) {
      // must check tag!
      final Object tag = view.getTag();
      if (tag == null) {
        RuntimeException e = new RuntimeException("view must have a tag");
        // ANRTrace.a is called with the number given to ANRTrace.e before the throw, so each exit
        // path makes the matching call.
        ANRTrace.a(61971);
        throw e;
      }
    }
    ANRTrace.a(61971);
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    ANRTrace.e(61971);
    // Null or empty arrays return null before the table is read, which keeps views[0] below in
    // range.
    if(views == null || views.length == 0) {
      ANRTrace.a(61971);
      return null;
    }
    int tagRequiredLayoutIndex = tagRequiredLayouts.get(layoutId);
    if (tagRequiredLayoutIndex > 0) {
      // must check tag!
      final Object tag = views[0].getTag();
      if (tag == null) {
        RuntimeException e = new RuntimeException("view must have a tag");
        ANRTrace.a(61971);
        throw e;
      }
    }
    ANRTrace.a(61971);
    return null;
  }

  public int getLayoutId(String tag) {
    ANRTrace.e(61972);
    if (tag == null) {
      ANRTrace.a(61972);
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // A null tag and an unknown tag both give 0; the map is empty, so every tag gives 0.
    int layoutId = tmpVal == null ? 0 : tmpVal;
    ANRTrace.a(61972);
    return layoutId;
  }

  private static class BrIdNameHolder {
    static final SparseArray<String> brNames;

    static {
      ANRTrace.e(62066);
      brNames = new SparseArray<String>(1);
      brNames.put(0, "_all");
      ANRTrace.a(62066);
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds;

    static {
      ANRTrace.e(62195);
      HashMap<String, Integer> cachedIds = new HashMap<String, Integer>(0);
      layoutIds = cachedIds;
      ANRTrace.a(62195);
    }
  }
}
