/*
 * Makes sure the AR or look material named by a router entity exists before the route continues.
 * requireMaterial runs the continuation at once when there is no entity, when the type is neither
 * ar nor look, when the id is not positive, or when the material is already cached. Otherwise the
 * matching download method shows a cancelable loading dialog, registers a callback and posts a
 * five-second timeout. The callback and the timeout cancel each other through the fields below, so
 * once a download starts the continuation runs from whichever of them finishes first.
 */
package com.elrovio.camera.animation;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.context.AppContext;
import app.toast.ToastUtils;
import app.template.store.ArMaterialCache;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.camera.ardata.ArRequestTask;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository;
import com.elrovio.util.MainThread2;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.LoadingDialog;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.LookMaterial;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;

/**
 * 路由跳转所需的AR、风格物料下载帮助类
 */
public final class MaterialDownloadHelper {
    /**
     * These hold the listener and timeout of the latest request of each kind. The callbacks read
     * them back through the getters to unregister the listener and remove the timeout.
     */
    @Nullable private Runnable arTimeoutTask;
    @Nullable private Runnable lookTimeoutTask;
    @Nullable private DownloadCallback arListener;
    @Nullable private DownloadCallback lookListener;

    public final void requireMaterial(@NonNull Activity activity, @Nullable RouterEntity entity, @NonNull Runnable runnable) {
        // Kotlin's check throws NullPointerException naming the parameter when a non-null argument
        // is null. The entity, by contrast, may be null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        if (entity == null) {
            runnable.run();
            return;
        }
        if (Intrinsics.areEqual("ar", RouterEntityKt.getType(entity))) {
            // Content that does not give a positive id, such as 0, skips downloading. Content 123
            // yields id 123, which is then looked up in the cache.
            int materialId = GeometryUtils.parseIntOrDefault(RouterEntityKt.getContent(entity), 0);
            if (materialId <= 0) {
                runnable.run();
                return;
            }
            ArMaterial it = ArMaterialCache.getInstance(AppContext.getContext()).getMaterial(materialId);
            if (it != null) {
                runnable.run();
                return;
            }
          downloadArMaterial(activity, materialId, runnable);
        } else if (Intrinsics.areEqual("look", RouterEntityKt.getType(entity))) {
            int materialId = GeometryUtils.parseIntOrDefault(RouterEntityKt.getContent(entity), 0);
            if (materialId <= 0) {
                runnable.run();
                return;
            }
            LookMaterial material = LookMaterialRepository.INSTANCE.findByOnlineId(materialId);
            if (material != null) {
                runnable.run();
                return;
            }
          downloadLookMaterial(activity, materialId, runnable);
        } else {
          runnable.run();
        }
    }

    private final void downloadArMaterial(Activity activity, int materialId, Runnable onComplete) {
        // When ArRequestTask.dataLoaded is already set, no request is made: the missing id is
        // reported as unsupported and the route proceeds.
        if (ArRequestTask.dataLoaded) {
            ToastUtils.showLongRes(ResSTRING.t_not_support_material_tip);
            onComplete.run();
        } else {
            LoadingDialog dialog = (new LoadingDialog.LoadingDialogBuilder(activity)).setCancelable(true).create();
            dialog.show();
            // The listener is stored before it is added, so that the callback and the timeout can
            // later remove this exact instance.
            this.arListener = (DownloadCallback)(new ArDownloadCallback(this, materialId, dialog, onComplete));
            ArRequestTask.addListener(this.arListener);
            // A new request starts only while isRequestDone reports false; otherwise the listener
            // is added without starting one.
            if (!ArRequestTask.isRequestDone()) {
                (new ArRequestTask(AppContext.getContext())).execute();
            }
            final Runnable timeoutTask = new Runnable() {
                public final void run() {
                    ArRequestTask.removeListener(MaterialDownloadHelper.this.getArListener());
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtils.showLongRes(ResSTRING.t_request_material_error_tip);
                    onComplete.run();
                }
            };
            this.arTimeoutTask = (Runnable)timeoutTask;
            // After 5000 ms with no result, the timeout unregisters the listener, closes the
            // dialog, shows the error toast and continues. A callback that arrives first removes
            // this task instead.
            MainThread2.postToMainDelayed(timeoutTask, 5000L);
        }

    }

    private final void downloadLookMaterial(Activity activity, int materialId, final Runnable onComplete) {
        LookMaterialRepository repository = LookMaterialRepository.INSTANCE;
        // An already refreshed repository leads straight to the unsupported toast, and an update
        // in progress is joined rather than restarted.
        if (repository.isRefreshed()) {
            ToastUtils.showLongRes(ResSTRING.t_not_support_material_tip);
            onComplete.run();
        } else {
            LoadingDialog dialog = (new LoadingDialog.LoadingDialogBuilder(activity)).setCancelable(true).create();
            dialog.show();
            this.lookListener = (DownloadCallback)(new LookDownloadCallback(this, materialId, dialog, onComplete));
            repository.getListeners().add(this.lookListener);
            if (!repository.isUpdating()) {
                repository.fetchUpdates();
            }

            final Runnable timeoutTask = new Runnable() {
                public final void run() {
                    LookMaterialRepository.INSTANCE.getListeners().remove(MaterialDownloadHelper.this.getLookListener());
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    ToastUtils.showLongRes(ResSTRING.t_request_material_error_tip);
                    onComplete.run();
                }
            };
            this.lookTimeoutTask = (Runnable)timeoutTask;
            MainThread2.postToMainDelayed(timeoutTask, 5000L);
        }

    }

    @Nullable
    public final DownloadCallback getArListener() {
        return this.arListener;
    }

    public final void setArListener(@Nullable DownloadCallback listener) {
        this.arListener = listener;
    }

    @Nullable
    public final Runnable getArTimeoutTask() {
        return this.arTimeoutTask;
    }

    public final void setArTimeoutTask(@Nullable Runnable task) {
        this.arTimeoutTask = task;
    }

    @Nullable
    public final DownloadCallback getLookListener() {
        return this.lookListener;
    }

    public final void setLookListener(@Nullable DownloadCallback listener) {
        this.lookListener = listener;
    }

    @Nullable
    public final Runnable getLookTimeoutTask() {
        return this.lookTimeoutTask;
    }

    public final void setLookTimeoutTask(@Nullable Runnable task) {
        this.lookTimeoutTask = task;
    }


    /**
     * Implemented by ArDownloadCallback and LookDownloadCallback. Each outcome ends by running the
     * caller's continuation on the main thread.
     */
    public interface DownloadCallback {
        void onSuccess();

        void onFailure();
    }
}
