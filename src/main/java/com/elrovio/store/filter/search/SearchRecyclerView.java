/*
 * A RecyclerView that tells an optional listener whenever a touch gesture starts.
 * dispatchTouchEvent checks each incoming event for a down action and calls the listener if one is
 * set. It then always passes the event on to RecyclerView, so scrolling and child touches keep
 * working. A map created on first use caches view lookups by id. The chained constructors fill in
 * defaults for any arguments left out.
 */
package com.elrovio.store.filter.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class SearchRecyclerView extends RecyclerView {
  private HashMap viewCache;

  public interface OnActionDownListener {
    public void onActionDown();
  }

  @Nullable
  private OnActionDownListener onActionDown;

  @JvmOverloads
  public SearchRecyclerView(@NonNull Context context) {
    // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
    this(context, null, 0, 6, null);
  }

  @JvmOverloads
  public SearchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    // Mask 4 keeps the given attrs and sets only defStyleAttr to its default of 0.
    this(context, attrs, 0, 4, null);
  }

  @JvmOverloads
  public SearchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Calls findViewById only when the id is not in the cache. A lookup that finds nothing stores
   * null, and a null result counts as a miss, so that id is searched again on every call.
   */
  public View findCachedView(int id) {
    ANRTrace.e(13771);
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View result;
    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    result = view;
    ANRTrace.a(13771);
    return result;
  }

  /**
   * Makes later lookups search the hierarchy again. It does nothing if no lookup has created the
   * cache yet.
   */
  public void clearViewCache() {
    ANRTrace.e(13772);
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
    ANRTrace.a(13772);
  }

  public SearchRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // bits set in mask select the default value for the matching trailing argument
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  @Override
  public boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
    ANRTrace.e(13768);
    // 0 is MotionEvent.ACTION_DOWN
    if (ev != null && ev.getAction() == 0) {
      OnActionDownListener listener = this.onActionDown;
      if (listener != null) {
        listener.onActionDown();
      }
    }

    // The listener has already run at this point, so it sees the down event even if the list or a
    // child then consumes it.
    boolean handled = super.dispatchTouchEvent(ev);
    ANRTrace.a(13768);
    return handled;
  }

  @Nullable
  public final OnActionDownListener getOnActionDown() {
    ANRTrace.e(13769);
    OnActionDownListener listener = this.onActionDown;
    ANRTrace.a(13769);
    return listener;
  }

  /**
   * Passing null stops the notifications.
   */
  public final void setOnActionDown(@Nullable OnActionDownListener listener) {
    ANRTrace.e(13770);
    this.onActionDown = listener;
    ANRTrace.a(13770);
  }
}
