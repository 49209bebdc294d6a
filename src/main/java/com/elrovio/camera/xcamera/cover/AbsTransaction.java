/*
 * Implements CoverGroupListener for a cover that lives inside a CoverGroup. bindGroup or
 * setCoverGroup stores the group, and getCoverGroup and getViewModel then read it; getViewModel
 * resolves view models through the group's provider. Attachment runs onAttach, which calls
 * initCover and by default onAttachTransaction. Attaching to a group calls the abstract onEnter
 * instead. Every other event gets a no-op or a false return, and the two weights come from the
 * interface's default helper.
 */
package com.elrovio.camera.xcamera.cover;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.permission.PermissionResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Base for covers: holds the owning group and gives empty defaults for every event, so subclasses
 * override only what they handle.
 */
public abstract class AbsTransaction implements CoverGroupListener {

    /**
     * Declared non-null but left unset by the constructor. The readers below check it and throw
     * Kotlin's uninitialized-property exception instead of returning null.
     */
    @NonNull
    public CoverGroup coverGroup;

    public AbsTransaction() {
    }

    /**
     * Fails if called before bindGroup or setCoverGroup has set the group.
     */
    @NonNull
    public final CoverGroup getCoverGroup() {
        CoverGroup coverGroup = this.coverGroup;
        if (coverGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverGroup");
        }

        return coverGroup;
    }

    public final void setCoverGroup(@NonNull CoverGroup coverGroup) {
        // Rejects null with Kotlin's parameter check, so this setter cannot put the field back to
        // null.
        Intrinsics.checkNotNullParameter(coverGroup, "<set-?>");
        this.coverGroup = coverGroup;
    }

    @Override
    public void bindGroup(@NonNull CoverGroup group) {
        Intrinsics.checkNotNullParameter(group, "group");
        // Must run before getViewModel or getCoverGroup, which both need the group.
        this.coverGroup = group;
    }

    @Override
    public void onGroupAttached(@NonNull CoverGroup group) {
        Intrinsics.checkNotNullParameter(group, "group");
        // Each time a group attaches, onEnter runs again.
        onEnter();
    }

    @Override
    public void onListChanged(@Nullable List<? extends PermissionResult> permissionResults, boolean isFinish) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * View models come from the group's provider, so covers in one group asking for the same class
     * share one instance.
     */
    @NonNull
    public final <K extends ViewModel> K getViewModel(@NonNull Class<K> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        // Start time for the lookup duration that is logged below.
        final long time = System.currentTimeMillis();

        CoverGroup coverGroup = this.coverGroup;
        if (coverGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coverGroup");
        }

        // ViewModelProvider.get builds the instance on the first request for this class and
        // returns the stored one after that, so the logged time covers creation only on the first
        // call.
        K k = coverGroup.getViewModelProvider().get(clazz);
        // Checks that the provider's result is non-null before it is returned as a non-null type.
        Intrinsics.checkNotNullExpressionValue(k, "coverGroup.viewModelProvider[clazz]");

        // Logs how long the lookup took in milliseconds under the CoverContainer tag, for example
        // "3 : FillLightCover create -> BpCameraViewModel".
        ViewUtils.log((System.currentTimeMillis() - time)
                + " : " + getClass().getSimpleName()
                + " create -> " + clazz.getSimpleName(), "CoverContainer");

        return k;
    }

    @Override
    public int getBackPressedWeight() {
        // Delegates to CoverGroupListenerDefaults and passes this instance, so the weight is
        // whatever the interface default gives.
        return CoverGroupListener.CoverGroupListenerDefaults.defaultBackPressedWeight(this);
    }

    @Override
    public int getPhysicKeyEventWeight() {
        return CoverGroupListener.CoverGroupListenerDefaults.defaultPhysicKeyEventWeight(this);
    }

    @Override
    public void onPageChanged(int index) {
    }

    @Override
    public void onRouterEntity(@NonNull RouterEntity routerEntity) {
    }

    /**
     * Deep links are ignored unless a transaction handles the ones that concern it.
     */
    @Override
    public void handleRouterEntity(@NonNull RouterEntity routerEntity) {
    }

    /**
     * Returns false so back presses pass on to other handlers unless a subclass consumes them.
     */
    @Override
    public boolean consumeBackPressed() {
        return false;
    }

    @Override
    public boolean onTouchEvent2(@Nullable MotionEvent ev) {
        // Returns false, so the touch is left unhandled by default.
        return false;
    }

    /**
     * Sets the transaction up when it attaches. By default this is onAttachTransaction, the name
     * the other transactions use for the same step.
     */
    public void initCover() {
        onAttachTransaction();
    }

    /**
     * Empty hook that initCover calls; subclasses put their attach-time setup here.
     */
    public void onAttachTransaction() {
    }

    /**
     * The only abstract member, so every cover must supply its own entry behaviour.
     */
    public abstract void onEnter();

    @Override
    public boolean onKeyEvent(@Nullable KeyEvent event) {
        // Returns false, so key events stay unhandled unless a subclass handles them.
        return false;
    }

    /**
     * Subclasses that override this without calling super skip initCover and the timing log.
     */
    @Override
    public void onAttach() {
        // The timing covers the whole initCover call, including any subclass override of it or of
        // onAttachTransaction.
        final long time = System.currentTimeMillis();
        initCover();

        // Logs under the CoverContainer tag; for example, setup that took 12 ms gives "12 :
        // FillLightCover onAttachTransaction ".
        ViewUtils.log((System.currentTimeMillis() - time)
                + " : " + getClass().getSimpleName()
                + " onAttachTransaction ", "CoverContainer");
    }

}
