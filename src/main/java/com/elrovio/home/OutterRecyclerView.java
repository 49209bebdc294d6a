/*
 * RecyclerView that reports touch interception only when RecyclerView's own logic intercepted both
 * the previous and the current event, and resets that record on each down or cancel. It also keeps
 * a lazily filled cache of views by id.
 */
package com.elrovio.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class OutterRecyclerView extends RecyclerView {

    private HashMap viewCache;

    /**
     *记录上一次事件拦截结果
     */
    private boolean lastInterceptResult;

    public final boolean getLastInterceptResult(){
        return lastInterceptResult;
    }

    public final void setLastInterceptTouchEvent(boolean result){
        lastInterceptResult=result;
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent ev) {
        // Worked case: DOWN returns false. The first MOVE that RecyclerView wants to take still
        // returns false because the stored result was false, and the next such MOVE returns true.
        // Interception therefore lags by one event.
        boolean last=lastInterceptResult;
        if (ev != null && (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            // super still sees down and cancel so RecyclerView updates its own touch state, but
            // the result is dropped.
            super.onInterceptTouchEvent(ev);
            lastInterceptResult=false;
        } else {
            lastInterceptResult = super.onInterceptTouchEvent(ev);
        }
        return last && lastInterceptResult;
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // A lookup that finds nothing stores null, which reads back as a miss, so absent ids are
        // searched again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return (View) view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }


    public OutterRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public OutterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
