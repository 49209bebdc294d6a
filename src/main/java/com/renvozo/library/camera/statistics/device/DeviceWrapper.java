/*
 * Gathers device and camera capability facts into one process-wide concurrent map of strings under
 * fixed keys. collectInfo starts a single background task that fills in build, camera2 level and
 * H.265 codec fields. The setters turn their lists into strings, for sizes by turning them into
 * int pairs, sorting them and joining them, and they write only when the input yields a value. A
 * reader takes the map with getInfoMap and then calls stopCollecting, which only stops a later
 * background start; the setters keep writing.
 */
package com.renvozo.library.camera.statistics.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.library.camera.util.executor.CameraExecutor;
import com.renvozo.library.camera.util.executor.ExecutorTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceWrapper extends DeviceInfoCollector {

    private static final String TAG = "DeviceWrapper";
    /**
     * volatile so a thread reading the instance outside the lock sees a fully built object under
     * double-checked locking.
     */
    private static volatile DeviceWrapper instance = null;
    /**
     * A ConcurrentHashMap lets the background task and the setters write at the same time. It
     * rejects null keys and values, which is why each setter checks for null before put.
     */
    private ConcurrentHashMap<String, String> info = new ConcurrentHashMap<>(8);
    /**
     * Set only by stopCollecting, read only by collectInfo.
     */
    private boolean collectionStopped;
    private boolean collectionStarted;


    /**
     * The second null check inside the lock keeps two racing first callers from each creating an
     * instance.
     */
    public static DeviceWrapper getInstance() {
        if (instance == null) {
            synchronized (DeviceWrapper.class) {
                if (instance == null) {
                    instance = new DeviceWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Joins each pair as first, separator, second, with "|" between pairs. For example
     * [[640,480],[1280,720]] with "x" gives "640x480|1280x720". A null or empty list, or any
     * element that is null or not exactly two long, returns null and throws away the partial
     * string.
     */
    private String joinIntPairs(List<int[]> list, String join) {
        if (list == null || list.size() == 0) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "error when join list,list:" + list);
            }
            return null;
        }
        final StringBuilder joinedString = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null || list.get(i).length != 2) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError(TAG, "error when join list,array:" + Arrays.toString(list.get(i)));
                }
                return null;
            }
            joinedString.append(list.get(i)[0]).append(join).append(list.get(i)[1]);
            if (i != list.size() - 1) {
                joinedString.append("|");
            }
        }
        return joinedString.toString();
    }

    /**
     * Sorts the given list in place, ascending by element 0 and then element 1. For example
     * [[1280,720],[640,480],[640,360]] becomes [[640,360],[640,480],[1280,720]]. A null or empty
     * list is logged and left as it is.
     */
    private void sortSizes(List<int[]> info) {
        if (info == null || info.size() == 0) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "error when sort list,list:" + info);
            }
            return;
        }
        Collections.sort(info, new Comparator<int[]>() {
            public int compareSizes(int[] lhs, int[] rhs) {
                if (lhs[0] > rhs[0]) {
                    return 1;
                } else if (lhs[0] < rhs[0]) {
                    return -1;
                } else if (lhs[1] > rhs[1]) {
                    return 1;
                } else if (lhs[1] < rhs[1]) {
                    return -1;
                }
                return 0;
            }

            @Override
            public int compare(int[] lhs, int[] rhs) {
                return compareSizes(lhs, rhs);
            }

        });
    }

    /**
     * Joins the strings with ",", so ["auto","off","on"] gives "auto,off,on". A null or empty
     * list, or any null element, returns null.
     */
    private String joinStrings(List<String> info) {
        if (info == null || info.size() == 0) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.logError(TAG, "error when join list,list:" + info);
            }
            return null;
        }
        final StringBuilder joinedString = new StringBuilder();
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i) == null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logError(TAG, "error when join list,array:" + info.get(i));
                }
                return null;
            }
            joinedString.append(info.get(i));
            if (i != info.size() - 1) {
                joinedString.append(",");
            }
        }
        return joinedString.toString();
    }

    /**
     * Maps each entry to {width, height}. A null input gives null, which sortSizes and
     * joinIntPairs then treat as an empty list.
     */
    private static List<int[]> toPreviewSizes(List<MTCamera.PictureInfo> info) {
        List<int[]> list = null;

        if (info != null) {
            list = new ArrayList<int[]>();
            for (int i = 0; i < info.size(); i++) {
                list.add(new int[]{info.get(i).width, info.get(i).height});
            }
        }
        return list;
    }

    private static List<int[]> toPictureSizes(List<MTCamera.FrameInfo> info) {
        List<int[]> list = null;
        if (info != null) {
            list = new ArrayList<int[]>();
            for (int i = 0; i < info.size(); i++) {
                list.add(new int[]{info.get(i).width, info.get(i).height});
            }
        }
        return list;
    }

    @Override
    public void collectInfo(final Context context) {
        // The background task only starts once, and only while collection has not been
        // stopped.
        if (!collectionStarted && !collectionStopped) {
            // The flag is set before the task is submitted, so a repeated call cannot queue a
            // second task. Nothing here resets it.
            collectionStarted = true;

            // The fields arrive asynchronously, so a map read before this task has run lacks these
            // keys.
            CameraExecutor.execute(new ExecutorTask("deviceInfoThread") {
                @Override
                public void run() {
                    info.put("hardware", Build.HARDWARE);
                    info.put("device", Build.DEVICE);
                    info.put("product", Build.PRODUCT);
                    // Numbers are stored as decimal strings because the map holds only strings.
                    info.put("sdk_version", Build.VERSION.SDK_INT + "");

                    info.put("camera2_level", CameraUtils2.getCameraSupportLevel(context) + "");
                    // On API levels below 16 the two H.265 keys are never written.
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        info.put("h265_encoder", AbTestKey.getH265EncoderSupport() + "");
                        info.put("h265_decoder", AbTestKey.getH265DecoderSupport() + "");
                    }
                }
            });
        }
    }

    @Override
    public void setGpuInfo(String renderer, String vendor) {
        if (info != null) {
            // A null argument skips only its own key, so an earlier value for that key stays in
            // place.
            if (renderer != null) {
                info.put("gpu_renderer", renderer);
            }
            if (vendor != null) {
                info.put("gpu_vendor", vendor);
            }
        }
    }

    @Override
    public void setZslAndZsd(String zsl, String zsd, String zslValues, String zslHdrSupported, String zsdModeValues, String zsdMode) {

        if (info != null) {

            // Each of the six values is written on its own, so a call can update any subset of
            // keys.
            if (zsl != null) {
                info.put("zsl", zsl);
            }
            if (zsd != null) {
                info.put("zsd", zsd);
            }
            if (zslValues != null) {
                info.put("zsl_values", zslValues);
            }
            if (zslHdrSupported != null) {
                info.put("zsl_hdr_supported", zslHdrSupported);
            }
            if (zsdModeValues != null) {
                info.put("zsd_mode_values", zsdModeValues);
            }
            if (zsdMode != null) {
                info.put("zsd_mode", zsdMode);
            }
        }
    }

    @Override
    public void setPreviewSize(String facing, List<MTCamera.PictureInfo> sizes) {
        if (info != null) {
            List<int[]> list = toPreviewSizes(sizes);
            sortSizes(list);
            String sizeString = joinIntPairs(list, "x");
            // facing must match one of the two exact strings. Any other facing, or sizes that fail
            // to join, writes nothing.
            if ("FRONT_FACING".equals(facing) && sizeString != null) {
                info.put("preview_size_font", sizeString);
            } else if ("BACK_FACING".equals(facing) && sizeString != null) {
                info.put("preview_size_back", sizeString);
            }
        }
    }

    @Override
    public void setFpsRange(List<int[]> fpsRanges) {
        if (info != null) {
            // Sorts the caller's list in place before joining. For example [[30,30],[15,30]] is
            // stored as "15~30|30~30".
            sortSizes(fpsRanges);
            String fpsString = joinIntPairs(fpsRanges, "~");
            if (fpsString != null) {
                info.put("fps_range", fpsString);
            }
        }
    }

    @Override
    public void setUseCamera2(boolean useCamera2) {
        if (info != null) {
            // The boolean is stored as "1" or "0".
            info.put("use_camera2", useCamera2 ? "1" : "0");
        }
    }

    @Override
    public boolean hasInfo(String property) {
        if (info == null) {
            return false;
        }
        // Tests keys, not values.
        return info.containsKey(property);
    }


    @Override
    public void setApplicationGlVersion(String version) {
        // A null or empty version is skipped, so an earlier value stays.
        if(!TextUtils.isEmpty(version)){
            info.put("application_gl_version",version);
        }
    }

    @Override
    public void setPictureSize(String facing, List<MTCamera.FrameInfo> sizes) {
        if (info != null) {
            List<int[]> list = toPictureSizes(sizes);
            sortSizes(list);
            String sizeString = joinIntPairs(list, "x");
            if ("FRONT_FACING".equals(facing) && sizeString != null) {
                info.put("picture_size_font", sizeString);
            } else if ("BACK_FACING".equals(facing) && sizeString != null) {
                info.put("picture_size_back", sizeString);
            }
        }
    }

    @Override
    public void setFlashMode(String facing, List<String> modes) {
        if (info != null) {
            // Sorts the caller's list alphabetically in place so the same set of modes always
            // produces the same string. A null list reaches joinStrings, which returns null, so
            // nothing is written.
            if (modes != null) Collections.sort(modes);
            String sizeString = joinStrings(modes);
            if (sizeString != null) {
                if ("FRONT_FACING".equals(facing)) {
                    info.put("flash_mode_font", sizeString);
                } else if ("BACK_FACING".equals(facing)) {
                    info.put("flash_mode_back", joinStrings(modes));
                }
            }
        }
    }

    /**
     * Returns the live map, so writes made after this call still show up in it.
     */
    public ConcurrentHashMap<String, String> getInfoMap() {
        return info;
    }

    public void stopCollecting() {
        // Only stops collectInfo from starting the background task. A task that is already running
        // still finishes, and the setters keep writing.
        collectionStopped = true;
    }
}
