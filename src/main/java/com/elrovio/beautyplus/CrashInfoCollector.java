/*
 * Singleton that gathers app state while the app runs (camera sizes, camera pause time, a ring of
 * log lines, the last AR id, detection flags) and hands much of it to Bugly when a crash is
 * handled. Setters and public flags are updated during normal use. onCrashHandleStart marks the
 * crash in AppSettings and builds a string map of the sizes, flags, device level, the FpsTracker
 * input and output summaries, and the KOOM report file it finds. It deletes the report files once
 * they are read, so a report is sent at most once.
 */
package com.elrovio.beautyplus;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.AppTools;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.util.Debug.Debug;
import com.tencent.bugly.crashreport.CrashReport;

import app.settings.AppSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 收集必要的崩溃上报信息使用
 */
public class CrashInfoCollector extends CrashReport.CrashHandleCallback {
    /**
     * Size of the logEntries ring buffer.
     */
    private static final int MAX_LOG_ENTRIES = 10;
    private static CrashInfoCollector instance;
    private Point cameraPreviewSize;
    private Point cameraTargetSize;
    private Point beautyMainImgSize;
    private long cameraOnPauseTime;
    /**
     * Ring buffer filled by addLog; logEntryIndex is the next slot to overwrite and stays between
     * 0 and 9.
     */
    private String[] logEntries;
    private int logEntryIndex;
    /**
     * Either "time——id" or null when no positive id has been set.
     */
    private String lastArId;

    /**
     * Each public flag is written into the crash map as "true" or "false".
     */
    public boolean openDL3DDetect;

    public boolean openHairMaskDetect ;

    public boolean openBodyMaskDetect ;

    public boolean renderProcessGone = false;

    public static CrashInfoCollector getInstance() {
        if (instance == null) {
            instance = new CrashInfoCollector();
        }

        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private CrashInfoCollector() {
        cameraPreviewSize = new Point();
        cameraTargetSize = new Point();
        beautyMainImgSize = new Point();
        logEntries = new String[MAX_LOG_ENTRIES];
    }

    /**
     * Reads the file line by line and adds a "\n" after each line, including the last; it returns
     * null on any exception, and the finally block closes the reader again.
     */
    private static String readFileContent(File file) {
        BufferedReader reader = null;
        try {

            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath())));
            String tempString;
            StringBuilder sb = new StringBuilder();
            while ((tempString = reader.readLine()) != null) {
                sb.append(tempString).append("\n");
            }
            reader.close();
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e1) {
                }
            }
        }
    }

    public void addLog(String msg) {
        String logItem = AppTools.getCurrentTimeString() + ":" + msg;
        // Example: after ten calls the index wraps to 0, so the eleventh message overwrites the
        // oldest entry in slot 0.
        logEntries[logEntryIndex % MAX_LOG_ENTRIES] = logItem;
        logEntryIndex = (logEntryIndex + 1) % MAX_LOG_ENTRIES;
    }

    public void setBeautyMainImgSize(int imgWidth, int imgHeight) {
        beautyMainImgSize.set(imgWidth, imgHeight);
    }

    public void setCameraPauseTime(long pauseTime) {
        this.cameraOnPauseTime = pauseTime;
    }

    /**
     * A null size is ignored and the last value is kept; sizes never set stay at (0, 0).
     */
    public void setCameraPreviewSize(MTCamera.Size area) {
        if (area != null) {
            cameraPreviewSize.set(area.width, area.height);
        }
    }

    public void setCameraTargetSize(MTCamera.Size area) {
        if (area != null) {
            cameraTargetSize.set(area.width, area.height);
        }
    }

    /**
     * Any id of zero or less clears the value, so the crash report then leaves out
     * cameraLastUseArId.
     */
    public void setLastArId(int arId) {
        if (arId <= 0) {
            lastArId = null;
        } else {
            lastArId = AppTools.getCurrentTimeString() + "——" + arId;
        }
    }

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
        Debug.e("dev", "-->>>>>>>>>>>>>>>onCrashHandleStart>>>>>>>>>>>>>>----");

        AppSettings.setCrashOccur(true, true);
        Map<String, String> result = new HashMap<>(16);
        /**
         * 统计崩溃发生时的相机预览尺寸、拍摄结果图片尺寸、美颜主图尺寸
         */
        result.put("cameraPreviewSize", cameraPreviewSize.toString());
        result.put("cameraTargetSize", cameraTargetSize.toString());
        result.put("beautyMainImgSize", beautyMainImgSize.toString());
        result.put("crashTimeInUTC8", AppTools.getCurrentTimeString());
        result.put("deviceLevel", DeviceLevel.getDeviceLevelName());
        result.put("isOpenBodyMaskDetect", openBodyMaskDetect + "");
        result.put("isOpenDL3DDetect", openDL3DDetect + "");
        result.put("isOpenHairMaskDetect", openHairMaskDetect + "");
        result.put("isRenderProcessGone", renderProcessGone + "");

        // Zero means setCameraPauseTime was never called, and the key is left out.
        if (cameraOnPauseTime != 0) {
            result.put("cameraOnPauseTime", ViewUtils.formatDate(cameraOnPauseTime, "hh:mm:ss"));
        }

        result.put("inputCameraFps", FpsTracker.Companion.getInputTracker().getFpsSummary());
        result.put("outputCameraFps", FpsTracker.Companion.getOutputTracker().getFpsSummary());
        try {
            // Reads the last file in listFiles order and then deletes every file in the folder. If
            // that read failed, KoomResult is stored as null.
            String path = StoragePaths.getKoomReportDir();
            File file = new File(path);
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                String report = readFileContent(files[files.length - 1]);
                for (File f : files) {
                    f.delete();
                }
                result.put("KoomResult", report);
            }
        } catch (Exception e) {
            // A failure here is only logged; the map built so far is still returned.
            Log.d("dev", "KOOM上报失败--->");
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(lastArId)) {
            result.put("cameraLastUseArId", lastArId);
        }
        return result;
    }
}
