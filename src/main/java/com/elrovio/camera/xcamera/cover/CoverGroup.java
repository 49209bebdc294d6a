/*
 * Root layout for the camera covers; it forwards lifecycle, permission, activity-result, router,
 * touch, key and back-press events to the registered listeners. Setup has a fixed order:
 * bindActivity stores the activity and a ViewModelProvider and returns the CoverBuilder, addCover
 * and addTransaction collect the listeners, and build binds them, sorts the dispatch orders and
 * connects the CameraConfigViewModel callbacks. Broadcast events reach covers before transactions.
 * Touch, key and back-press dispatch stop calling listeners once one returns true. One shared
 * animator reports each orientation change to the covers.
 */
package com.elrovio.camera.xcamera.cover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.CostTimer;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.permission.PermissionResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 拍摄器Cover组的根布局<p>
 * 职责：实现Cover事件的转发，标准的生命周期以及Cover的监听<p>
 *
 */
public final class CoverGroup extends FrameLayout implements CoverEventHandler {

    public CoverGroup(@NonNull Context context) {
        this(context,null);
    }

    public CoverGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CoverGroup(@NonNull Context context, @Nullable AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前CoverGroup绑定的Activity
     */
    public @NonNull FragmentActivity mActivity;

    /**
     * 绑定当前CoverGroup 的container
     */
    private @Nullable CoverContainer container;

    /**
     * Assigned in bindActivity, so it holds nothing before that call.
     */
    public @NonNull ViewModelProvider viewModelProvider;

    /**
     * 绑定的物理按键的权重
     */
    private int physicsWeight;

    /**
     * 绑定的返回键的权重
     */
    private int backWeight;

    /**
     * Angle in degrees; onPageChanged measures each rotation from this value and isVertical tests
     * it.
     */
    private int orientation;

    /**
     * Built while orientation still holds its default 0. onPageChanged moves its target by each
     * rotation delta, and the animator reads interpolated values from it.
     */
    private @NonNull final FloatValuer orientationValuer = new FloatValuer(orientation);

    /**
     * Created once and restarted by onPageChanged for every rotation, running from 0 to 1 over 350
     * ms with deceleration.
     */
    private final FloatAnimator orientationAnimator = (FloatAnimator) ((FloatAnimator)((FloatAnimator)FloatAnimator.ofFloat(0,1f)
            .setDuration(350))
            .setInterpolator(new DecelerateInterpolator()))
            .setListener(new FloatAnimator.FloatAnimatorListener() {
                @Override
                public void onAnimationUpdate(float fraction, float value) {
                    super.onAnimationUpdate(fraction, value);

                    // Each frame maps the 0-to-1 fraction through orientationValuer and passes the
                    // result to every cover's onPreviewScaleChanged; transactions are not
                    // notified.
                    float realValue = orientationValuer.computeValue(fraction);
                    for (CoverLifecycleListener listener : builder.getCovers()) {
                        listener.onPreviewScaleChanged(realValue,fraction);
                    }
                }
            });

    /**
     * cover构建者
     */
    private final @NonNull CoverBuilder builder = new CoverBuilder(this);

    /**
     * Filled in by CoverBuilder.build from the activity's ViewModel store, so it is unset before
     * build runs.
     */
    public @NonNull CameraConfigViewModel cameraConfigViewModel;

    @Override
    public void onPageChanged(int pageVisibility) {
        if (orientation == pageVisibility){
            return;
        }
        // 0°与270°之间切换时按90°的差值旋转，避免绕大圈
        int startValue = orientation == 0 && pageVisibility == 270 ? 90 : (orientation == 270 && pageVisibility == 0 ? -90 : orientation - pageVisibility);
        this.orientation = pageVisibility;
        // The offset is added to the valuer's end value, so a rotation that interrupts an earlier
        // one continues from that value rather than jumping.
        orientationValuer.setTarget(orientationValuer.endValue + startValue);
        // Cancel stops any rotation still in progress before start begins the new run toward the
        // updated target.
        orientationAnimator.cancel();
        orientationAnimator.start();

    }

    @Override
    public void onListChanged(@Nullable List<? extends PermissionResult> resultList, boolean needChange) {
        // Covers always get each broadcast before transactions; onAttach, onActivityResult and
        // both router methods keep the same order.
        for (CoverLifecycleListener listener : builder.getCovers()) {
            listener.onListChanged(resultList,needChange);
        }
        for (CoverGroupListener listener : builder.getTransactions()) {
            listener.onListChanged(resultList,needChange);
        }
    }

    @Override
    public void onAttach() {
        for (CoverLifecycleListener listener : builder.getCovers()) {
            listener.onAttach();
        }
        for (CoverGroupListener listener : builder.getTransactions()) {
            listener.onAttach();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        for (CoverLifecycleListener listener : builder.getCovers()) {
            listener.onActivityResult(requestCode,resultCode,data);
        }
        for (CoverGroupListener listener : builder.getTransactions()) {
            listener.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public boolean onTouchEvent2(@Nullable MotionEvent event) {
        // 一旦有监听消费了事件，后面的监听不再收到
        boolean handled = false;
        for (CoverLifecycleListener listener : builder.getCovers()) {
            handled = handled || listener.onTouchEvent2(event);
        }
        for (CoverGroupListener listener : builder.getTransactions()) {
            handled = handled || listener.onTouchEvent2(event);
        }
        // With no listeners, or none returning true, the result is false.
        return handled;

    }

    @Override
    public boolean onKeyEvent(@Nullable KeyEvent event) {
        boolean handled = false;
        // keyEventOrder is the list that build sorts by weight. Before build it is empty, so this
        // returns false.
        for (CoverGroupListener listener : builder.getKeyEventOrder()) {
            handled = handled || listener.onKeyEvent(event);
        }
        return handled;
    }

    @Override
    public boolean consumeBackPressed() {
        boolean handled = false;
        // The listener with the highest back-pressed weight gets the first chance. With weights
        // 10, 5 and 0, if the weight-10 listener returns true, the other two are never asked.
        for (CoverGroupListener listener : builder.getBackPressedOrder()) {
            handled = handled || listener.consumeBackPressed();
        }
        return handled;

    }

    @Override
    public void handleRouterEntity(@NonNull RouterEntity webEntity) {
        // Each cover is cast to CoverEventHandler here, so every registered cover must implement
        // that interface or this throws ClassCastException.
        for (CoverLifecycleListener listener : builder.getCovers()) {
            ((CoverEventHandler)listener).handleRouterEntity(webEntity);
        }
        for (CoverGroupListener listener : builder.getTransactions()) {
            listener.handleRouterEntity(webEntity);
        }
    }

    @Override
    public void onRouterEntity(@NonNull RouterEntity webEntity) {
        for (CoverLifecycleListener listener : builder.getCovers()) {
            listener.onRouterEntity(webEntity);
        }
        for (CoverGroupListener listener : builder.getTransactions()) {
            listener.onRouterEntity(webEntity);
        }
    }

    public final @NonNull CoverBuilder getBuilder() {
        return builder;
    }

    @Override
    public int getPhysicKeyEventWeight() {
        // Returns the same field as getPhysicsWeight; KeyEventComparator orders listeners by this
        // value, highest first.
        return physicsWeight;
    }

    public final int getPhysicsWeight() {
        return physicsWeight;
    }

    public final void setPhysicsWeight(int physicsWeight) {
        this.physicsWeight = physicsWeight;
    }

    public final int getBackWeight() {
        return backWeight;
    }

    public final void setBackWeight(int backWeight) {
        this.backWeight = backWeight;
    }

    public final @NonNull FragmentActivity getMActivity() {
        return mActivity;
    }

    public final void setMActivity(@NonNull FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public int getBackPressedWeight() {
        // Backed by backWeight, the value that BackPressedComparator orders by.
        return backWeight;
    }

    public final @NonNull ViewModelProvider getViewModelProvider() {
        return viewModelProvider;
    }

    public final void setViewModelProvider(@NonNull ViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public final @Nullable CoverContainer getContainer() {
        return container;
    }

    public final void setContainer(@Nullable CoverContainer container) {
        this.container = container;
    }

    public final int getCurrentOrientation() {
        return orientation;
    }

    /**
     * 设置当前的方向
     * @param pageVisibility 角度值
     */
    public final void setCurrentOrientation(int pageVisibility) {
        // Changes the angle without animating, so the next onPageChanged measures its delta from
        // this value.
        this.orientation = pageVisibility;
    }

    public final @NonNull FloatValuer getOrientationValuer() {
        return orientationValuer;
    }

    public final FloatAnimator getOrientationAnimator() {
        return orientationAnimator;
    }

    public final boolean isVertical(){
        // SYSTEM_UI_FLAG_VISIBLE is 0, so 0 and 180 degrees count as vertical and 90 or 270 do
        // not.
        return orientation == View.SYSTEM_UI_FLAG_VISIBLE || orientation == 180;
    }

    /**
     * Map from resource id to found view. It is created on first use, filled by findViewCached and
     * emptied by clearViewCache.
     */
    private HashMap viewCache;

    public View findViewCached(int resId){
        if (viewCache == null){
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resId);
        // A failed lookup stores null, and null reads back as absent, so a missing id is searched
        // again on every call.
        if (view == null){
            view = findViewById(resId);
            viewCache.put(resId,view);
        }
        return view;
    }

    public void clearViewCache(){
        if (viewCache != null){
            viewCache.clear();
        }
    }


    public final @NonNull CameraConfigViewModel getCameraConfigViewModel() {
        return this.cameraConfigViewModel;
    }

    public final void setCameraConfigViewModel(@NonNull CameraConfigViewModel viewModel) {
        this.cameraConfigViewModel = viewModel;
    }

    /**
     * Must run before build, which gets CameraConfigViewModel through the activity stored here.
     * The returned builder lets callers chain addCover, addTransaction and build.
     */
    public final @NonNull CoverBuilder bindActivity(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
        // Scoped to the activity, so the models it returns belong to that activity's ViewModel
        // store.
        viewModelProvider = new ViewModelProvider(activity);


        CostTimer.getInstance().logElapsed("coverGroup bind Activity");

        return this.builder;
    }

    /**
     * Collects covers and transactions for its owner group. In build it derives the two
     * weight-sorted dispatch lists, and the owner reads all four lists when dispatching.
     */
    public static final class CoverBuilder {
        private CoverGroup owner;
        private @NonNull
        ArrayList<CoverLifecycleListener> covers ;
        private @NonNull
        ArrayList<CoverGroupListener> transactions;
        private @NonNull
        ArrayList<CoverGroupListener> backPressedOrder ;
        private @NonNull
        ArrayList<CoverGroupListener> keyEventOrder ;

        public CoverBuilder(@NonNull CoverGroup cc) {
            Intrinsics.checkNotNullParameter(cc, "cc");
            this.owner = cc;
            covers = new ArrayList();
            transactions = new ArrayList();
            backPressedOrder = new ArrayList();
            keyEventOrder = new ArrayList();
        }

        public final @NonNull
        ArrayList<CoverLifecycleListener> getCovers() {
            return this.covers;
        }

        public final void setCovers(@NonNull ArrayList<CoverLifecycleListener> covers) {
            Intrinsics.checkNotNullParameter(covers, "<set-?>");
            this.covers = covers;
        }

        public final @NonNull
        ArrayList<CoverGroupListener> getTransactions() {
            return this.transactions;
        }

        public final void setTransactions(@NonNull ArrayList<CoverGroupListener> transactions) {
            Intrinsics.checkNotNullParameter(transactions, "<set-?>");
            this.transactions = transactions;
        }

        public final @NonNull
        ArrayList<CoverGroupListener> getBackPressedOrder() {
            return this.backPressedOrder;
        }


        public final void setBackPressedOrder(@NonNull ArrayList<CoverGroupListener> backPressedOrder) {
            Intrinsics.checkNotNullParameter(backPressedOrder, "<set-?>");
            this.backPressedOrder = backPressedOrder;
        }

        public final @NonNull
        ArrayList<CoverGroupListener> getKeyEventOrder() {
            return this.keyEventOrder;
        }

        public final void setKeyEventOrder(@NonNull ArrayList<CoverGroupListener> keyEventOrder) {
            Intrinsics.checkNotNullParameter(keyEventOrder, "<set-?>");
            this.keyEventOrder = keyEventOrder;
        }

        public final @NonNull CoverBuilder addCover(@NonNull CoverLifecycleListener cover) {
            Intrinsics.checkNotNullParameter(cover, "cover");
            // Listeners equal to one already added are ignored, so adding the same cover twice
            // keeps one entry and one bindGroup call per build.
            if (!this.covers.contains(cover)) {
                this.covers.add(cover);
            }
            return this;
        }

        public final @NonNull CoverBuilder addTransaction(@NonNull CoverGroupListener transaction) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            if (!this.transactions.contains(transaction)) {
                this.transactions.add(transaction);
            }
            return this;
        }

    public final void build() {
        CostTimer.getInstance().logElapsed("coverGroup build begin");
        for (CoverLifecycleListener cover : covers) {
            cover.bindGroup(owner);
        }
        CostTimer.getInstance().logElapsed("onAttachCoverEnd");

        for (CoverGroupListener cover : transactions) {
            cover.bindGroup(owner);
        }
        CostTimer.getInstance().logElapsed("onAttachTransactionEnd");

        // Clearing first means a repeated build does not duplicate entries in the order lists.
        // Kotlin's sortWith is stable, so a cover and a transaction with the same weight keep the
        // cover first.
        this.backPressedOrder.clear();
        this.backPressedOrder.addAll(covers);
        this.backPressedOrder.addAll(transactions);
        CollectionsKt.sortWith(this.backPressedOrder,(Comparator)BackPressedComparator.INSTANCE);
        this.keyEventOrder.clear();
        this.keyEventOrder.addAll(covers);
        this.keyEventOrder.addAll(transactions);
        CollectionsKt.sortWith(this.keyEventOrder,(Comparator)KeyEventComparator.INSTANCE);

        // Needs getMActivity, so bindActivity must have run first. ViewModelProviders returns the
        // same instance to every caller using this activity.
        owner.setCameraConfigViewModel(ViewModelProviders.of(owner.getMActivity()).get( CameraConfigViewModel.class));
        // Layout changes reach covers as onFocusAreaChanged and animated preview rects as
        // onPreviewRectChanged; transactions receive neither.
        owner.getCameraConfigViewModel().addListener(new CameraConfigViewModel.OnCameraPreviewChangeListener() {
            @Override
            public void onLayoutChanged(@NonNull Rect screenRect, @NonNull Rect previewRect) {
                for (CoverLifecycleListener cover : getCovers()) {
                    cover.onFocusAreaChanged(screenRect, previewRect);
                }
            }

            @Override
            public void onAnimationUpdate(@NonNull Rect rect, float v) {
                for (CoverLifecycleListener cover : getCovers()) {
                    cover.onPreviewRectChanged(rect, v);
                }
            }
        });

        // Pushes the current screen and preview rects at once, so covers start in sync without
        // waiting for the next layout change.
        for (CoverLifecycleListener cover : covers) {
            cover.onFocusAreaChanged(owner.getCameraConfigViewModel().getScreenRect(), owner.getCameraConfigViewModel().getPreviewRect());
        }

        CostTimer.getInstance().logElapsed("coverGroup onCoverSizeChange");

        }
    }
}
