/*
 * Holds the state of a search filter: a list of Filter items and a list of FilterGroup tags, both
 * starting empty. The getters return the stored list itself rather than a copy, so a caller that
 * changes it changes this object's state. Each setter replaces the whole list after a non-null
 * check that throws on null. Every accessor is wrapped in ANRTrace.e and ANRTrace.a calls that
 * share one number per method.
 */
package com.elrovio.store.filter.search;

import androidx.annotation.NonNull;

import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SearchFilters {
  @NonNull
  private List<Filter> filters = new ArrayList<>();
  @NonNull
  private List<FilterGroup> tags = new ArrayList<>();

  @NonNull
  public final List<Filter> getFilters() {
    ANRTrace.e(23452);
    List filters = this.filters;
    ANRTrace.a(23452);
    return filters;
  }

  public final void setFilters(@NonNull List<Filter> filters) {
    ANRTrace.e(23453);
    Intrinsics.checkNotNullParameter(filters, "<set-?>");
    this.filters = filters;
    ANRTrace.a(23453);
  }

  @NonNull
  public final List<FilterGroup> getTags() {
    ANRTrace.e(23454);
    List tags = this.tags;
    ANRTrace.a(23454);
    return tags;
  }

  public final void setTags(@NonNull List<FilterGroup> tags) {
    ANRTrace.e(23455);
    Intrinsics.checkNotNullParameter(tags, "<set-?>");
    this.tags = tags;
    ANRTrace.a(23455);
  }
}
