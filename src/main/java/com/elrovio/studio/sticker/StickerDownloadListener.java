/*
 * Fills in a LambdaDownloadCallback for one sticker download. invoke installs start, progress,
 * success and error handlers, each closing over the sticker and the download form. Start and
 * progress write the sticker's download progress and post the changed sticker through
 * StickerManager. Start also calls updateGroupDownloadState with true, while error resets the
 * sticker and passes false. Success hands the sticker and form to StickerManager's download result
 * handling.
 */
package com.elrovio.studio.sticker;

import androidx.annotation.NonNull;

import com.elrovio.material.download.callback.LambdaDownloadCallback;
import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class StickerDownloadListener extends Lambda implements Function1 {
    final Sticker sticker;
    /**
     * Only the success handler reads this value, and it passes it on unchanged.
     */
    final int downloadForm;

    StickerDownloadListener(Sticker sticker, int downloadForm) {
        super(1);
        this.sticker = sticker;
        this.downloadForm = downloadForm;
    }

    @Override
    public Object invoke(Object callback) {
        ANRTrace.e(6285);
        this.invoke((LambdaDownloadCallback) callback);
        Unit result = Unit.INSTANCE;
        ANRTrace.a(6285);
        return result;
    }

    /**
     * The receiver is the callback being configured; each call creates a new instance of each
     * local handler class.
     */
    public final void invoke(@NonNull LambdaDownloadCallback $this$null) {
        ANRTrace.e(6286);
        // A null receiver fails the Kotlin parameter check before any handler is set.
        Intrinsics.checkParameterIsNotNull($this$null, "$receiver");
        final class StartCallback extends Lambda implements Function0 {

            StartCallback() {
                super(0);
            }

            public final void handleStart() {
                ANRTrace.e(28167);
                // Start sets progress to 1 before any progress event arrives, and the change is
                // posted before the group state is updated.
                sticker.setDownloadProgress(1);
                StickerManager.postStickerChangedOf(StickerManager.INSTANCE, sticker);
                StickerManager.INSTANCE.updateGroupDownloadState(sticker, true);
                ANRTrace.a(28167);
            }

            @Override
            public Object invoke() {
                ANRTrace.e(28166);
                this.handleStart();
                Unit result = Unit.INSTANCE;
                ANRTrace.a(28166);
                return result;
            }
        }
        $this$null.setStartCallback(new StartCallback());
        final class ProgressCallback extends Lambda implements Function1 {

            ProgressCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object progress) {
                ANRTrace.e(11877);
                this.invoke(((Number) progress).intValue());
                Unit result = Unit.INSTANCE;
                ANRTrace.a(11877);
                return result;
            }

            public final void invoke(int p) {
                ANRTrace.e(11878);
                // Each value is stored as given, with no range check, and then posted, so every
                // progress event produces one change post.
                sticker.setDownloadProgress(p);
                StickerManager.postStickerChangedOf(StickerManager.INSTANCE, sticker);
                ANRTrace.a(11878);
            }
        }
        $this$null.setProgressCallback(new ProgressCallback());
        final class SuccessCallback extends Lambda implements Function0 {

            SuccessCallback() {
                super(0);
            }

            public final void handleSuccess() {
                ANRTrace.e(8462);
                // Success changes no sticker field here and posts nothing itself; everything goes
                // through handleDownloadResultOf with the form.
                StickerManager.handleDownloadResultOf(StickerManager.INSTANCE, sticker, downloadForm);
                ANRTrace.a(8462);
            }

            @Override
            public Object invoke() {
                ANRTrace.e(8461);
                this.handleSuccess();
                Unit c = Unit.INSTANCE;
                ANRTrace.a(8461);
                return c;
            }
        }
        $this$null.setSuccessCallback(new SuccessCallback());
        final class ErrorCallback extends Lambda implements Function1 {

            ErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                ANRTrace.e(2967);
                this.invoke((Exception) error);
                Unit c = Unit.INSTANCE;
                ANRTrace.a(2967);
                return c;
            }

            public final void invoke(@NonNull Exception it1) {
                ANRTrace.e(2968);
                Intrinsics.checkParameterIsNotNull(it1, "it");
                // Failure returns state and progress to 0, posts the sticker and updates the group
                // with false. The exception is only checked for null and is not otherwise used.
                sticker.setDownloadState(0);
                sticker.setDownloadProgress(0);
                StickerManager.postStickerChangedOf(StickerManager.INSTANCE, sticker);
                StickerManager.INSTANCE.updateGroupDownloadState(sticker, false);
                ANRTrace.a(2968);
            }
        }
        $this$null.setErrorCallback(new ErrorCallback());
        ANRTrace.a(6286);
    }

}
