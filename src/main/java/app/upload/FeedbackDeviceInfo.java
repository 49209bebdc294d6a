/*
 * Gathers device, app and subscription details into a mutable bean. collectDeviceInfo reads the
 * brand, model, OS release, screen sides, heap limit, camera checks and subscription state, and
 * writes them through the setters. Carrier, app key, app channel, build version, platform code,
 * user id, content and app name are left for callers to set. Every getter and setter except
 * setContent and setAppName wraps its one field access in ANRTrace.enter and exit calls that share
 * one id per method. Nothing here guards against access from several threads.
 */
package app.upload;

import android.os.Build;

import com.elrovio.util.AppTools;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.settings.SubscribeManager;

/**
 * Holder for device and app fields sent with uploads; collectDeviceInfo fills most of them.
 */
public class FeedbackDeviceInfo {

    private String channel;
    private String cameraType;
    private String networkType;
    private String carrier;
    private String appKey;
    private String deviceId;
    private String deviceInfo;
    private String appChannel;
    private String buildVersion;
    private String screenSize;
    /**
     * Default platform code unless setPlatformCode changes it.
     */
    private int platformCode = 104;
    /**
     * Holds 0, 1 or 2 after collectDeviceInfo, and 0 before it because that is the int default.
     */
    private int screenType;
    /**
     * collectDeviceInfo never sets this, so it stays null until setUserId.
     */
    private String userId;

    /**
     * collectDeviceInfo calls this with AppUtils.getVersionName, which replaces any channel stored
     * earlier.
     */
    public void setChannel(String channel) {
        ANRTrace.enter(30486);
        this.channel = channel;
        ANRTrace.exit(30486);
    }

    /**
     * Returns "1", "2" or "3" after collectDeviceInfo, and null before it.
     */
    public String getCameraType() {
        ANRTrace.enter(30504);
        String str = this.cameraType;
        ANRTrace.exit(30504);
        return str;
    }

    public String getNetworkType() {
        ANRTrace.enter(30495);
        String str = this.networkType;
        ANRTrace.exit(30495);
        return str;
    }

    public String getCarrier() {
        ANRTrace.enter(30493);
        String str = this.carrier;
        ANRTrace.exit(30493);
        return str;
    }

    public String getAppKey() {
        ANRTrace.enter(30497);
        String str = this.appKey;
        ANRTrace.exit(30497);
        return str;
    }

    public String getDeviceId() {
        ANRTrace.enter(30487);
        String str = this.deviceId;
        ANRTrace.exit(30487);
        return str;
    }

    /**
     * Returns null until collectDeviceInfo runs, and after that the parenthesised summary string
     * built there.
     */
    public String getDeviceInfo() {
        ANRTrace.enter(30489);
        String str = this.deviceInfo;
        ANRTrace.exit(30489);
        return str;
    }

    public String getAppChannel() {
        ANRTrace.enter(30499);
        String str = this.appChannel;
        ANRTrace.exit(30499);
        return str;
    }

    public String getBuildVersion() {
        ANRTrace.enter(30481);
        String str = this.buildVersion;
        ANRTrace.exit(30481);
        return str;
    }

    public String getScreenSize() {
        ANRTrace.enter(30491);
        String str = this.screenSize;
        ANRTrace.exit(30491);
        return str;
    }

    public int getPlatformCode() {
        ANRTrace.enter(30483);
        int i = this.platformCode;
        ANRTrace.exit(30483);
        return i;
    }

    public int getScreenType() {
        ANRTrace.enter(30506);
        int i = this.screenType;
        ANRTrace.exit(30506);
        return i;
    }

    public String getUserId() {
        ANRTrace.enter(30501);
        String str = this.userId;
        ANRTrace.exit(30501);
        return str;
    }

    public String getChannel() {
        ANRTrace.enter(30485);
        String str = this.channel;
        ANRTrace.exit(30485);
        return str;
    }

    /**
     * Each call overwrites seven fields: channel, device id, device info, screen size, network
     * type, camera type and screen type. Values stored earlier through those setters are lost, so
     * run this first and set the other fields after it.
     */
    public void collectDeviceInfo() {
        ANRTrace.enter(30503);
        // Brand and Build.MODEL joined with an underscore are used only inside the deviceInfo
        // string; the deviceId field gets DeviceUtils.getModel separately.
        String device = DeviceUtils.getBrand() + "_" + Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // Max heap in MiB: 536870912 bytes / 1048576 gives 512.
        long maxRam = Runtime.getRuntime().maxMemory() / 1048576;
        StringBuilder stringBuilder = new StringBuilder();
        // Produces "(brand_model,os,minSidexmaxSide,heapMiB)", for example
        // "(X_Y,13,1080X2400,512)".
        stringBuilder.append("(");
        stringBuilder.append(device);
        stringBuilder.append(",");
        stringBuilder.append(osVersion);
        stringBuilder.append(",");
        // The smaller side comes first and the larger second, so the size reads the same in
        // portrait and landscape.
        stringBuilder.append(DeviceUtils.getMinScreenSideOf(AppContext.getContext()));
        stringBuilder.append("X");
        stringBuilder.append(DeviceUtils.getMaxScreenSideOf(AppContext.getContext()));
        stringBuilder.append(",");
        stringBuilder.append(maxRam);
        stringBuilder.append(")");
        // Nothing else in this method reads the summary after this point; it is stored only
        // through setDeviceInfo.
        String deviceInfo = stringBuilder.toString();
        // Values go into fields whose names differ from what is stored: channel gets the version
        // name, device id the model, screen size the release version, network type a device id.
        setChannel(AppUtils.getVersionName());
        setDeviceId(DeviceUtils.getModel());
        setDeviceInfo(deviceInfo);
        setScreenSize(DeviceUtils.getReleaseVersion());
        setNetworkType(AppTools.getDeviceId(AppContext.getContext()));
        boolean hasFront = CameraUtils2.hasDualCamera(AppContext.getContext());
        boolean hasBack = CameraUtils2.hasCamera(AppContext.getContext());
        // The empty default never survives, because the three branches below cover every
        // combination of the two checks.
        String cameraType = "";
        // Camera code: "1" when only the dual check passes, "3" when both pass, otherwise "2",
        // including when both fail.
        if (hasFront && !hasBack) {
            cameraType = "1";
        } else if (hasFront && hasBack) {
            cameraType = "3";
        } else {
            cameraType = "2";
        }
        setCameraType(cameraType);
        // Screen type: 1 when subscribed, else 2 for a past subscriber, else 0; the current
        // subscription is checked first.
        setScreenType(SubscribeManager.isSubscribed() ? 1 : SubscribeManager.isHistorySubscriber() ? 2 : 0);
        ANRTrace.exit(30503);
    }

    public void setCameraType(String str) {
        ANRTrace.enter(30505);
        this.cameraType = str;
        ANRTrace.exit(30505);
    }

    public void setNetworkType(String str) {
        ANRTrace.enter(30496);
        this.networkType = str;
        ANRTrace.exit(30496);
    }

    public void setCarrier(String str) {
        ANRTrace.enter(30494);
        this.carrier = str;
        ANRTrace.exit(30494);
    }

    /**
     * appKey, carrier, appChannel and buildVersion are written only by callers; collectDeviceInfo
     * leaves them null.
     */
    public void setAppKey(String str) {
        ANRTrace.enter(30498);
        this.appKey = str;
        ANRTrace.exit(30498);
    }

    public void setDeviceId(String str) {
        ANRTrace.enter(30488);
        this.deviceId = str;
        ANRTrace.exit(30488);
    }

    public void setDeviceInfo(String str) {
        ANRTrace.enter(30490);
        this.deviceInfo = str;
        ANRTrace.exit(30490);
    }

    public void setAppChannel(String str) {
        ANRTrace.enter(30500);
        this.appChannel = str;
        ANRTrace.exit(30500);
    }

    public void setBuildVersion(String str) {
        ANRTrace.enter(30482);
        this.buildVersion = str;
        ANRTrace.exit(30482);
    }

    public void setScreenSize(String str) {
        ANRTrace.enter(30492);
        this.screenSize = str;
        ANRTrace.exit(30492);
    }

    /**
     * Replaces the initial 104. collectDeviceInfo never touches this field, so a value set here
     * survives it.
     */
    public void setPlatformCode(int i) {
        ANRTrace.enter(30484);
        this.platformCode = i;
        ANRTrace.exit(30484);
    }

    /**
     * collectDeviceInfo writes 0, 1 or 2 here, but a caller may store any int.
     */
    public void setScreenType(int i) {
        ANRTrace.enter(30507);
        this.screenType = i;
        ANRTrace.exit(30507);
    }

    public void setUserId(String str) {
        ANRTrace.enter(30502);
        this.userId = str;
        ANRTrace.exit(30502);
    }

    /** The feedback picture's path or address and the app it is about, sent with the other fields. */
    private String content;
    private String appName;

    /**
     * Unlike the other setters, setContent and setAppName make no ANRTrace calls, and neither
     * field has a getter in this class.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
