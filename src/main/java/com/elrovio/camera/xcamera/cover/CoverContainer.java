/*
 * A FrameLayout that holds cover groups as match-parent children and passes host events on to
 * them. addCoverGroup registers a group once. sortTransactions copies the groups into two lists
 * ordered by back-press and physical-key weight, and dispatchBackPress and dispatchPhysicKeyEvent
 * walk those lists, so groups added after the last sort are not reached for those two events.
 * Touch, activity result, orientation, permission, router and resume events go to every group in
 * insertion order. findCachedView memoizes findViewById lookups by id.
 */
package com.elrovio.camera.xcamera.cover;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.util.permission.PermissionResult;
import com.res.ANRTrace;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CoverContainer extends FrameLayout {
    public static final Companion Companion;

    @NonNull
    public static final String TAG = "CoverContainer";
    /**
     * Created on first use by findCachedView and emptied by clearViewCache.
     */
    private HashMap viewCache;

    @NonNull
    private ArrayList<CoverGroup> coverGroups = new ArrayList<>();

    @NonNull
    private ArrayList<CoverEventHandler> backPressTransactions = new ArrayList<>();

    @NonNull
    private ArrayList<CoverEventHandler> physicEventTransactions = new ArrayList<>();

    static {
        ANRTrace.e(30629);
        Companion = new Companion(null);
        ANRTrace.a(30629);
    }

    public void clearViewCache() {
        ANRTrace.e(30631);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(30631);
    }

    public View findCachedView(int id) {
        ANRTrace.e(30630);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null lookup is stored too but still counts as a miss, so an id with no view is
        // searched again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        ANRTrace.a(30630);
        return view;
    }

    @JvmOverloads
    public CoverContainer(@NonNull Context context) {
        // Delegates to the mask constructor with 6, which sets bits 2 and 4, so the attribute set
        // falls back to null and the style to 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public CoverContainer(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attribute set is kept and the style falls back to
        // 0.
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public CoverContainer(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // bit 2 of the mask defaults the attribute set, bit 4 the style attribute
    public CoverContainer(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @NonNull
    public final CoverContainer addCoverGroup(@NonNull CoverGroup coverGroup) {
        ANRTrace.e(30612);
        Intrinsics.checkParameterIsNotNull(coverGroup, "coverGroup");
        // indexOfChild returns -1 only for a group that is not yet a child, so adding the same
        // group twice registers it once. The -1, -1 sizes are MATCH_PARENT for width and height.
        if (indexOfChild(coverGroup) == -1) {
            this.coverGroups.add(coverGroup);
            coverGroup.setContainer(this);
            addView(coverGroup, -1, -1);
        }
        ANRTrace.a(30612);
        return this;
    }

    public final void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        ANRTrace.e(30628);
        for (CoverGroup coverGroup : this.coverGroups) {
            coverGroup.onActivityResult(requestCode, resultCode, intent);
        }
        ANRTrace.a(30628);
    }

    public final boolean dispatchBackPress() {
        ANRTrace.e(30624);
        // Handlers are asked in the order sortTransactions left them, highest back-press weight
        // first. With an empty list, for example before the first sort, the result is false.
        boolean result = false;
        // once a handler consumed the event, the remaining handlers are not asked
        for (CoverEventHandler handler : this.backPressTransactions) {
            if (result || handler.consumeBackPressed()) {
                result = true;
            }
        }
        ANRTrace.a(30624);
        return result;
    }

    public final void dispatchOrientation(int orientation) {
        ANRTrace.e(30626);
        for (CoverGroup coverGroup : this.coverGroups) {
            coverGroup.onPageChanged(orientation);
        }
        ANRTrace.a(30626);
    }

    public final void updateGroupList(@Nullable List<? extends PermissionResult> list, boolean granted) {
        ANRTrace.e(30627);
        for (CoverGroup coverGroup : this.coverGroups) {
            coverGroup.onListChanged(list, granted);
        }
        ANRTrace.a(30627);
    }

    @NonNull
    public final ArrayList<CoverEventHandler> getBackPressTransactions() {
        ANRTrace.e(30615);
        ArrayList<CoverEventHandler> arrayList = this.backPressTransactions;
        ANRTrace.a(30615);
        return arrayList;
    }

    @NonNull
    public final ArrayList<CoverGroup> getCoverGroups() {
        ANRTrace.e(30613);
        ArrayList<CoverGroup> arrayList = this.coverGroups;
        ANRTrace.a(30613);
        return arrayList;
    }

    @NonNull
    public final ArrayList<CoverEventHandler> getPhysicEventTransactions() {
        ANRTrace.e(30617);
        ArrayList<CoverEventHandler> arrayList = this.physicEventTransactions;
        ANRTrace.a(30617);
        return arrayList;
    }

    public final boolean dispatchPhysicKeyEvent(@Nullable KeyEvent keyEvent) {
        ANRTrace.e(30623);
        // Handlers are asked by descending physical-key weight as set by sortTransactions. An
        // empty list gives false.
        boolean result = false;
        // once a handler consumed the event, the remaining handlers are not asked
        for (CoverEventHandler handler : this.physicEventTransactions) {
            if (result || handler.onKeyEvent(keyEvent)) {
                result = true;
            }
        }
        ANRTrace.a(30623);
        return result;
    }

    public final void dispatchRouterEntity(@NonNull RouterEntity routerEntity) {
        ANRTrace.e(30621);
        Intrinsics.checkParameterIsNotNull(routerEntity, "routerEntity");
        for (CoverGroup coverGroup : this.coverGroups) {
            coverGroup.handleRouterEntity(routerEntity);
        }
        ANRTrace.a(30621);
    }

    public final boolean dispatchCoverTouchEvent(@Nullable MotionEvent motionEvent) {
        ANRTrace.e(30625);
        // Groups are asked in the order they were added, not by weight, and an empty group list
        // gives false.
        boolean result = false;
        // once a group consumed the event, the remaining groups are not asked
        for (CoverGroup coverGroup : this.coverGroups) {
            if (result || coverGroup.onTouchEvent2(motionEvent)) {
                result = true;
            }
        }
        ANRTrace.a(30625);
        return result;
    }

    public final void dispatchRouterExit(@NonNull RouterEntity routerEntity) {
        ANRTrace.e(30622);
        Intrinsics.checkParameterIsNotNull(routerEntity, "routerEntity");
        for (CoverGroup coverGroup : this.coverGroups) {
            coverGroup.onRouterEntity(routerEntity);
        }
        ANRTrace.a(30622);
    }

    public final void onResumeGroups() {
        ANRTrace.e(30620);
        for (CoverGroup coverGroup : this.coverGroups) {
            // Runs onAttach on every group each time it is called.
            coverGroup.onAttach();
        }
        ANRTrace.a(30620);
    }

    public final void sortTransactions() {
        ANRTrace.e(30619);
        // Both lists are rebuilt from scratch, so added groups appear in them only after this
        // call. Sorting the copies leaves coverGroups in insertion order.
        this.backPressTransactions.clear();
        this.physicEventTransactions.clear();
        this.backPressTransactions.addAll(this.coverGroups);
        this.physicEventTransactions.addAll(this.coverGroups);
        CollectionsKt.sortWith(this.backPressTransactions, BackPressComparator.INSTANCE);
        CollectionsKt.sortWith(this.physicEventTransactions, PhysicEventComparator.INSTANCE);
        ANRTrace.a(30619);
    }

    /**
     * Replaces the list outright. A later sortTransactions clears and refills whatever list was
     * set here.
     */
    public final void setBackPressTransactions(@NonNull ArrayList<CoverEventHandler> backPressTransactions) {
        ANRTrace.e(30616);
        Intrinsics.checkParameterIsNotNull(backPressTransactions, "<set-?>");
        this.backPressTransactions = backPressTransactions;
        ANRTrace.a(30616);
    }

    /**
     * Unlike addCoverGroup, this neither adds the groups as child views nor sets their container.
     */
    public final void setCoverGroups(@NonNull ArrayList<CoverGroup> coverGroups) {
        ANRTrace.e(30614);
        Intrinsics.checkParameterIsNotNull(coverGroups, "<set-?>");
        this.coverGroups = coverGroups;
        ANRTrace.a(30614);
    }

    /**
     * Replaced outright, like the back-press list, and refilled by the next sortTransactions.
     */
    public final void setPhysicEventTransactions(@NonNull ArrayList<CoverEventHandler> physicEventTransactions) {
        ANRTrace.e(30618);
        Intrinsics.checkParameterIsNotNull(physicEventTransactions, "<set-?>");
        this.physicEventTransactions = physicEventTransactions;
        ANRTrace.a(30618);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
