/*
 * Merges the recorded video segments inside a named task. When the merged segment's file exists,
 * the segment is passed to the callback through MainThread2.postToMain.
 */
package com.elrovio.camera.xcamera.cover;

import com.elrovio.camera.VideoSegmentManager;
import com.elrovio.util.MainThread2;
import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function1;

public final class CaptureCompleteTask extends NamedTask {

    /**
     * 相机的封面
     */
    final CameraVideoCaptureCover cover;
    final Function1 callback;

    CaptureCompleteTask(CameraVideoCaptureCover cameraVideoCaptureCover, Function1 callback, String name) {
        super(name);
        this.cover = cameraVideoCaptureCover;
        this.callback = callback;
    }

    @Override
    public void execute() {
        ANRTrace.e(36181);
        // If mergeSegments returns null, or the merged path has no file, the callback is not
        // invoked at all.
        VideoSegmentManager.Segment segment = this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().mergeSegments();
        if (segment != null) {
            String path = segment.getPath();
            // only hand the merged segment over when its file exists
            if (com.renvozo.library.storage.FileUtils.fileExists(path)) {
                // The segment is captured by the Runnable, and the callback is reached only
                // through this post, never called directly from execute.
                MainThread2.postToMain(new Runnable() {
                    @Override
                    public final void run() {
                        ANRTrace.e(18991);
                        callback.invoke(segment);
                        ANRTrace.a(18991);
                    }
                });
            }
        }
        ANRTrace.a(36181);
    }
}
