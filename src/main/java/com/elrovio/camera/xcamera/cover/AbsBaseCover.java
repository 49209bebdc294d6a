/*
 * Base class for covers that live inside a CoverGroup, each tied to a data-binding layout type T.
 * bindGroup or setCoverGroup stores the group, and getCoverGroup and getViewModel then read it.
 * Calling either reader before the group is set throws an uninitialized-property exception.
 * onGroupAttached checks that the group is non-null and then runs onEnter. The two weight getters
 * pass this cover to the interface's shared default functions.
 */
package com.elrovio.camera.xcamera.cover;

import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.util.permission.PermissionResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Every callback has a do-nothing or "not handled" default, so subclasses override only the events
 * they react to; they must supply layout id and data setup.
 */
public abstract class AbsBaseCover<T extends ViewDataBinding> implements CoverLifecycleListener {
    /**
     * Public and unset until bindGroup or setCoverGroup assigns it; reading through getCoverGroup
     * or getViewModel before then throws rather than returning null.
     */
    @NonNull
    public CoverGroup coverGroup;

    @Override
    public void onListChanged(@Nullable List<? extends PermissionResult> permissionList, boolean mustHandle) {
    }

    @Override
    public void onGroupAttached(@NonNull CoverGroup group) {
        Intrinsics.checkNotNullParameter(group, "group");
        // Each time a group attaches, onEnter runs again, as for the transactions' covers.
        onEnter();
    }

    /**
     * Called when the cover's group attaches; covers that set up per-visit state override it.
     */
    public void onEnter() {
    }

    @NonNull
    public final CoverGroup getCoverGroup() {
        CoverGroup coverGroup = this.coverGroup;
        if (coverGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverGroup");
        }
        return coverGroup;
    }

    /**
     * Subclasses supply their data setup here and the layout resource id in getLayoutId; both are
     * abstract, so every concrete cover must implement them.
     */
    public abstract void initData();

    /**
     * Sets up the cover's views once they exist; covers that only bind data keep this default.
     */
    public void initView() {
    }

    public abstract int getLayoutId();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public boolean consumeBackPressed() {
        return false;
    }

    @Override
    public void bindGroup(@NonNull CoverGroup group) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.coverGroup = group;
    }

    /**
     * Looks the class up in the group's ViewModelProvider, so the returned instance comes from the
     * group's provider rather than from this cover; a null result from the provider throws before
     * the unchecked cast to K.
     */
    @NonNull
    public final <K extends ViewModel> K getViewModel(@NonNull Class<K> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        System.currentTimeMillis();
        CoverGroup group = this.coverGroup;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverGroup");
        }
        ViewModel viewModel = group.getViewModelProvider().get(clazz);
        Intrinsics.checkNotNullExpressionValue(viewModel, "coverGroup.viewModelProvider[clazz]");
        return (K) viewModel;
    }

    /**
     * The parameter checks still run in these otherwise empty handlers, so passing null throws
     * even though nothing else happens.
     */
    @Override
    public void handleRouterEntity(@NonNull RouterEntity webEntity) {
        Intrinsics.checkNotNullParameter(webEntity, "webEntity");
    }

    @Override
    public boolean onTouchEvent2(@Nullable MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onKeyEvent(@Nullable KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onPreviewRectChanged(@NonNull Rect cameraViewPort, float ratio) {
        Intrinsics.checkNotNullParameter(cameraViewPort, "cameraViewPort");
    }

    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        Intrinsics.checkNotNullParameter(fullRect, "fullRect");
        Intrinsics.checkNotNullParameter(cameraViewPort, "cameraViewPort");
    }

    @Override
    public void onPageChanged(int page) {
    }

    @Override
    public void onPreviewScaleChanged(float scaleX, float scaleY) {
    }

    /**
     * Delegates with this cover as the argument, so a subclass can override just its own weight
     * while other covers keep the shared default.
     */
    @Override
    public int getBackPressedWeight() {
        return CoverLifecycleListener.CoverLifecycleListenerDefaults.defaultBackPressedWeight(this);
    }

    @Override
    public void onRouterEntity(@NonNull RouterEntity webEntity) {
        Intrinsics.checkNotNullParameter(webEntity, "webEntity");
    }

    @Override
    public int getPhysicKeyEventWeight() {
        return CoverLifecycleListener.CoverLifecycleListenerDefaults.defaultPhysicKeyEventWeight(this);
    }

    /**
     * Does the same assignment as bindGroup, which is the interface callback; either one satisfies
     * the precondition of getCoverGroup and getViewModel.
     */
    public final void setCoverGroup(@NonNull CoverGroup coverGroup) {
        Intrinsics.checkNotNullParameter(coverGroup, "<set-?>");
        this.coverGroup = coverGroup;
    }
}
