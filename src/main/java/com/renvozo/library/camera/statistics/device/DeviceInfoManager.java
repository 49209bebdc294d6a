/*
 * Sends camera and device capability calls to one of two collectors and reports the result once.
 * While collection is on, every setter goes to the shared DeviceWrapper singleton. While it is
 * off, setters go to a built-in collector that only writes a throttled log line. reportDeviceInfo
 * sends the singleton's map to the statistics reporter, stops the singleton's background
 * collection and switches to the silent collector, so later calls are dropped until
 * setCollecting(true) points back at the singleton.
 */
package com.renvozo.library.camera.statistics.device;

import android.content.Context;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.statistics.CameraStatistics;
import com.renvozo.library.camera.util.ThrottledCameraLog;

import java.util.List;
import java.util.Map;

public class DeviceInfoManager {

    /**
     * Receives the single "camera_sdk_device_info" event in reportDeviceInfo.
     */
    private final CameraStatistics reporter;
    /**
     * Holds either the DeviceWrapper singleton or noopCollector, and every forwarding method below
     * calls through it, so swapping this field turns collection on or off.
     */
    private DeviceInfoCollector collector;

    /**
     * Reports only when the current collector is the wrapper and its map has at least one entry.
     * With an empty map nothing is sent and the collector is kept, so a later call can still
     * report.
     */
    public void reportDeviceInfo() {
        if (collector instanceof DeviceWrapper) {
            Map info = ((DeviceWrapper) collector).getInfoMap();
            if (info != null && info.size() > 0) {
                reporter.report("camera_sdk_device_info", info);
                ((DeviceWrapper) collector).stopCollecting();
                // After the swap the instanceof check fails, so repeated reset or reportDeviceInfo
                // calls send nothing more until setCollecting(true) reattaches the singleton.
                collector = noopCollector;
            }
        }
    }

    /**
     * Collection starts switched on, because the collector begins as the process-wide singleton
     * shared by every manager.
     */
    public DeviceInfoManager(CameraStatistics statistics) {
        this.collector = DeviceWrapper.getInstance();
        // Each manager builds its own silent collector, which stores nothing and only logs when
        // ThrottledCameraLog is enabled.
        this.noopCollector = new DeviceInfoCollector() {
            @Override
            public void collectInfo(Context context) {
                //NoOp
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "newInfo,but collection is close");
                }
            }

            @Override
            public void setGpuInfo(String renderer, String vendor) {
                //noop
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "setGpuInfo,but collection is close");
                }
            }

            @Override
            public void setFpsRange(List<int[]> fpsRanges) {
                //noop
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "setFpsRange,but collection is close");
                }

            }

            @Override
            public void setPreviewSize(String facing, List<MTCamera.PictureInfo> sizes) {
                //noop
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "setPreviewSize,but collection is close");
                }

            }

            @Override
            public void setPictureSize(String facing, List<MTCamera.FrameInfo> sizes) {
                //noop
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "setPictureSize,but collection is close");
                }
            }

            @Override
            public void setFlashMode(String facing, List<String> modes) {
                //noop
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "setFlashMode,but collection is close");
                }
            }

            @Override
            public void setZslAndZsd(String zsl, String zsd, String zslValues, String zslHdrSupported, String zsdModeValues, String zsdMode) {
                //noop
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "setZslAndZsd,but collection is close");
                }
            }

            @Override
            public void setUseCamera2(boolean useCamera2) {
                //noop
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "setUseCamera2,but collection is close");
                }

            }

            // Reports every property as present, so any check through hasInfo treats the property
            // as already known while collection is off.
            @Override
            public boolean hasInfo(String property) {
                return true;
            }

            @Override
            public void setApplicationGlVersion(String version){
                //noop
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.log("DeviceInfoManager", "setApplicationReqGlVersion,but collection is close");
                }
            }
        };
        this.reporter = statistics;
    }

    /**
     * Assigned in the constructor and never replaced, so setCollecting(false) and reportDeviceInfo
     * always switch to the same instance.
     */
    private DeviceInfoCollector noopCollector;


    public void collectInfo(Context context) {
        collector.collectInfo(context);
    }

    public void setApplicationGlVersion(String version){
        collector.setApplicationGlVersion(version);
    }

    public void setGpuInfo(String renderer, String vendor) {
        collector.setGpuInfo(renderer, vendor);
    }

    public void setZslAndZsd(String zsl, String zsd, String zslValues, String zslHdrSupported, String zsdModeValues, String zsdMode) {
        collector.setZslAndZsd(zsl, zsd, zslValues, zslHdrSupported, zsdModeValues, zsdMode);
    }

    public void setPreviewSize(String facing, List<MTCamera.PictureInfo> sizes) {
        collector.setPreviewSize(facing, sizes);
    }

    public void setFpsRange(List<int[]> fpsRanges) {
        collector.setFpsRange(fpsRanges);
    }

    public void setCollecting(boolean isOpen) {
        // Turning collection back on reattaches the singleton with its earlier entries.
        // stopCollecting's flag is not cleared, so collectInfo will not start its background task
        // again, but the setters write once more.
        collector = isOpen ? DeviceWrapper.getInstance() : noopCollector;
    }

    public void setPictureSize(String facing, List<MTCamera.FrameInfo> sizes) {
        collector.setPictureSize(facing, sizes);
    }

    public void setUseCamera2(boolean useCamera2) {
        collector.setUseCamera2(useCamera2);
    }

    public boolean hasInfo(String property) {
        return collector.hasInfo(property);
    }

    public void setFlashMode(String facing, List<String> modes) {
        collector.setFlashMode(facing, modes);
    }

    /**
     * Ends the preview's collection: what was collected is reported once (see reportDeviceInfo).
     */
    public void reset() {
        reportDeviceInfo();
    }
}
