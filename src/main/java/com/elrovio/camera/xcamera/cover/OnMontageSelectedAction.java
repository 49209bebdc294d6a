/*
 * Two-argument callback for picking a montage image. The generic invoke casts the image info and
 * unboxes the index. The typed invoke then hands decoding to a SelectMontageTask, run through
 * TaskExecutor under the name selectMontage.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.TaskExecutor;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 选择合拍图片执行的操作
 */
final class OnMontageSelectedAction extends Lambda implements Function2 {
    final CameraCaptureCover cover;

    OnMontageSelectedAction(CameraCaptureCover cameraCaptureCover) {
        super(2);
        this.cover = cameraCaptureCover;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ANRTrace.enter(24347);
        invoke((CAImageInfo) p1, ((Number) p2).intValue());
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(24347);
        return unit;
    }

    public final void invoke(@NonNull CAImageInfo info, int index) {
        ANRTrace.enter(24348);
        Intrinsics.checkNotNullParameter(info, "info");
        // SelectMontageTask later posts the decoded bitmap back through MainThread2, so the view
        // model is only touched on the main thread.
        TaskExecutor.execute("selectMontage", new SelectMontageTask(this, info, index));
        ANRTrace.exit(24348);
    }
}
