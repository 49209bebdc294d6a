/*
 * Runs one tap-to-focus scan off the caller's thread. The constructor wraps the session, base
 * request and callback into a single AfScanCommand, start hands that same command to the executor,
 * and cancel forwards to it. Because the command object is reused, each start runs the same
 * command again with the same session and request.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.basecamera.v2.capture2.CaptureRequestBuilder;
import com.renvozo.library.camera.basecamera.v2.capture2.CaptureSessionWrapper;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.concurrent.Executor;

/**
 * AF 扫描控制类
 * 用来在tap对焦时把扫描对焦命令提交到线程池执行，并支持取消。
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AfAeScanController {
    private Executor executor;
    private AfScanCommand scanCommand;
    private CropRegionProvider<MeteringRectangle[]> afRegions;
    private CropRegionProvider<MeteringRectangle[]> aeRegions;

    /**
     * @param executor         线程池执行者
     * @param session          传递给子线程的CaptureSessionWrapper
     * @param request          传递给子线程的CaptureRequestBuilder用来构建request
     * @param callback         扫描完成回调函数，回调函数执行在子线程当中
     * @param cropAfRegion     提供给Af对焦区域
     * @param cropAeRegion     提供给Ae锁定区域
     */
    public AfAeScanController(Executor executor,
                              CaptureSessionWrapper session,
                              CaptureRequestBuilder request,
                              CropRegionProvider<MeteringRectangle[]> cropAfRegion,
                              CropRegionProvider<MeteringRectangle[]> cropAeRegion,
                              AfScanCommand.ScanCallback callback) {
        this.executor = executor;
        scanCommand = new AfScanCommand(session, request, callback);
        this.afRegions = cropAfRegion;
        this.aeRegions = cropAeRegion;
    }

    /**
     * 扫描对焦开始
     * 并提交到线程池执行
     */
    public void start() {
        ANRTrace.begin(46239);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("AFAEScanController", "AFScanCommand before execute");
        }
        // Depending on the executor, this returns once the command is queued or once it has run.
        // The scan outcome arrives only through the callback.
        executor.execute(scanCommand);
        ANRTrace.end(46239);
    }


    /**
     * 取消扫描对焦
     */
    public void cancel() {
        ANRTrace.begin(46240);
        // This cancels only the wait on the focus result that is in progress. Requests already
        // submitted to the session are not withdrawn here.
        scanCommand.cancel();
        ANRTrace.end(46240);
    }

}
