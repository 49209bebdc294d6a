/*
 * Shows a loading dialog that the user cannot cancel, and runs an optional callback when the
 * subtitle text is tapped. The callback lives in a field that is read on each click, so it can be
 * set or replaced before or after the view exists. A map, created on first use, caches views
 * looked up by id; it is emptied when the view is destroyed so that views from an old hierarchy
 * are not handed out.
 */
package com.elrovio.widget.dialog;

import android.view.View;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.AiLoadingBinding;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import framework.dialog.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class AiLoadingDialog extends BaseDialog<AiLoadingBinding> {
    /**
     * Maps a resource id to the view found for it; stays null until getCachedView first runs.
     */
    private HashMap viewCache;

    @Nullable
    private Function0<Unit> onClickAction;

    @Override
    protected void initView() {
        ANRTrace.enter(7719);
        setCancelable(false);
        ((AiLoadingBinding) this.binding).subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ANRTrace.enter(23336);
                // Read at click time, so a callback set after initView still runs; with none set
                // the tap does nothing.
                Function0 action = AiLoadingDialog.this.getOnClickAction();
                if (action != null) {
                    Unit result = (Unit) action.invoke();
                }
                ANRTrace.exit(23336);
            }
        });
        ANRTrace.exit(7719);
    }

    @Override
    protected int getLayoutId() {
        ANRTrace.enter(7718);
        ANRTrace.exit(7718);
        return ResLAYOUT.layout_ai_loading;
    }

    public void clearViewCache() {
        ANRTrace.enter(7721);
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
        ANRTrace.exit(7721);
    }

    /**
     * On a cache miss this searches the fragment's root view and stores the result. It returns
     * null while the fragment has no view. An id that is not found is stored as null, and the next
     * call treats that null as a miss and searches again.
     */
    public View getCachedView(int resId) {
        ANRTrace.enter(7720);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                ANRTrace.exit(7720);
                return null;
            }
            view = view2.findViewById(resId);
            this.viewCache.put(Integer.valueOf(resId), view);
        }
        ANRTrace.exit(7720);
        return view;
    }

    @Nullable
    public final Function0<Unit> getOnClickAction() {
        ANRTrace.enter(7716);
        Function0<Unit> function0 = this.onClickAction;
        ANRTrace.exit(7716);
        return function0;
    }

    public final void setOnClickAction(@Nullable Function0<Unit> function0) {
        ANRTrace.enter(7717);
        this.onClickAction = function0;
        ANRTrace.exit(7717);
    }

    @Override
    public void onDestroyView() {
        ANRTrace.enter(7722);
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed, so the map is emptied before a
        // new view can be created.
        clearViewCache();
        ANRTrace.exit(7722);
    }
}
