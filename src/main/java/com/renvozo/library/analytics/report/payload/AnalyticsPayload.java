/*
 * Gathers device, app and carrier details once at construction, keeps added launches, sessions,
 * events, pages and error entries in lists, and serializes everything into one Avro binary record.
 * The constructor fills every field, optionally replacing identifiers with MD5 hex strings
 * according to the per-item sensitive-data setting. Callers then append entities through the add
 * methods, and toBytes encodes each field with one private write method per field. Every write
 * method appends to the same BinaryEncoder and ByteArrayOutputStream, so the order of calls in
 * toBytes fixes the byte layout. Optional values use an Avro union index, where 0 is followed by
 * no value and 1 by the value.
 */
package com.renvozo.library.analytics.report.payload;

import android.content.Context;
import android.text.TextUtils;

import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.util.Utf8;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.app.util.SystemUtils;
import com.renvozo.library.analytics.app.util.DeviceUtil.BatteryInfo;
import com.renvozo.library.analytics.app.util.DeviceUtil.BuildInfo;
import com.renvozo.library.analytics.app.util.DeviceUtil.CpuInfo;
import com.renvozo.library.analytics.app.util.DeviceUtil.DeviceIds;
import com.renvozo.library.analytics.app.util.DeviceUtil.MemoryStorageInfo;
import com.renvozo.library.analytics.app.util.DeviceUtil.NetworkUtil;
import com.renvozo.library.analytics.carrier.SimOperator;
import com.renvozo.library.analytics.config.ReportConfig;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.SensitiveDataControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDeviceInfoHelper;
import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsPayload {

    /**
     * Keys for the battery map; each key is paired with a text value from BatteryInfo in the
     * constructor and written as a map entry by writeBatteryInfo.
     */
    private static final String BATTERY_STATUS_KEY = "battery_status";
    private static final String BATTERY_HEALTH_KEY = "battery_health";
    private static final String BATTERY_LEVEL_KEY = "battery_level";
    private static final String BATTERY_VOLTAGE_KEY = "battery_voltage";
    private static final String BATTERY_TEMPERATURE_KEY = "battery_temperature";

    /**
     * Keys for the CPU map filled from CpuInfo and written by writeCpuInfo.
     */
    private static final String CPU_MAX_FREQ_KEY = "cpu_max_freq";
    private static final String CPU_MIN_FREQ_KEY = "cpu_min_freq";
    private static final String CPU_PROCESSOR_KEY = "cpu_processor";
    private static final String CPU_KERNELS_KEY = "cpu_kernels";

    /**
     * The RAM, ROM and SD card key pairs each take index 0 (total) and index 1 (free) of the
     * two-element arrays returned by MemoryStorageInfo.
     */
    private static final String RAM_TOTAL_KEY = "ram_total";
    private static final String RAM_FREE_KEY = "ram_free";

    private static final String ROM_TOTAL_KEY = "rom_total";
    private static final String ROM_FREE_KEY = "rom_free";

    private static final String SD_CARD_TOTAL_KEY = "sd_card_total";
    private static final String SD_CARD_FREE_KEY = "sd_card_free";

    @Deprecated
    private String legacyUid;// 弃用

    private String os;  // 默认android
    private String language;
    private String manufacturer;
    private String advertisingId;
    private int networkType;
    private String sessionKey;
    private String appKey;
    private double lightLevel;
    private double screenBrightness;
    private String meid;
    private String model;
    private String deviceUuid;
    private String carrier;
    private String locale;
    private String channel;
    @Deprecated
    private String wifiMacAddress;
    private String platform;
    private String brand;
    private String userId;
    private String macAddress;
    private String sdkVersion;
    private String secondaryImei;
    private String imei;
    private String iccid;   // sim卡的ICCID
    private String imsi;
    private String kernelVersion;
    private String androidId;
    private String serialNumber;
    private String hardwareSerial;
    private String extraInfo;
    private String packageName;
    private String gid;
    private boolean isBackground;
    private long lastUploadTime;
    private String gidStatus;

    /**
     * Buffer that collects the encoded record; toBytes reads it after flushing dataWriter.
     */
    private ByteArrayOutputStream byteStream;
    /**
     * Encoder shared by every write method, so each call appends right after the previous one.
     */
    private BinaryEncoder dataWriter;

    /**
     * Lists filled by the add methods and encoded as optional arrays; an empty list is written the
     * same way as a missing one, as union index 0.
     */
    private List<EventEntity> events;   // 统计事件对象
    private List<SessionEntity> sessions;   // session信息
    private List<LaunchEntity> launches;    // launch信息
    private List<SessionPages> pages;
    private List<WifiEntity> errorLogs;
    /**
     * Keyed by the string constants above; HashMap iteration order decides the order of entries in
     * the output.
     */
    private Map<CharSequence, CharSequence> batteryInfo;
    private Map<CharSequence, CharSequence> cpuInfo;
    private Map<CharSequence, CharSequence> ramInfo;
    private Map<CharSequence, CharSequence> romInfo;
    private Map<CharSequence, CharSequence> sdCardInfo;

    /**
     * Reads the context and app key from config, then pulls each device value from the DeviceUtil,
     * SimOperator and SystemUtils helpers, hashing selected ones before any copy is taken from
     * them.
     */
    public AnalyticsPayload(ReportConfig config) {
        final Context context = config.getContext();
        TeemoContext appInfo = TeemoContext.getInstance();
        // When no TeemoContext instance exists the constructor stops here, so the encoder, stream,
        // lists and maps all stay null; the add methods and toBytes depend on them having been
        // created.
        if (appInfo == null) {
            return;
        }
        byteStream = new ByteArrayOutputStream();
        // Passing null as the reuse argument makes EncoderFactory build a new buffered encoder
        // over byteStream; its buffered bytes reach the stream only on flush.
        dataWriter = EncoderFactory.get().binaryEncoder(byteStream, null);
        events = new ArrayList<>();
        sessions = new ArrayList<>();
        launches = new ArrayList<>();
        pages = new ArrayList<>();
        errorLogs = new ArrayList<>();
        batteryInfo = new HashMap<>();
        cpuInfo = new HashMap<>();
        ramInfo = new HashMap<>();
        romInfo = new HashMap<>();
        sdCardInfo = new HashMap<>();
        appKey = config.getAppKey();
        channel = SystemUtils.getAppVersionName(context);
        os = "android";
        sdkVersion = "5.3.0-beta-1";

        // getImeis returns two slots: index 0 goes to secondaryImei and index 1 to imei.
        String[] imeis = EventDeviceInfoHelper.getImeis(appInfo);
        secondaryImei = imeis[0];
        imei = imeis[1];
        // Falls back to the first slot when the second is empty; for example {"A", ""} leaves both
        // imei and secondaryImei as "A", while {"", "B"} keeps imei "B" and secondaryImei empty.
        if (TextUtils.isEmpty(imei) && !TextUtils.isEmpty(secondaryImei)) {
            imei = secondaryImei;
        }

        // Each of these fields keeps exactly the helper result assigned here; the names of the
        // fields and of the helpers do not match, and the write methods send the field values
        // unchanged.
        deviceUuid = BuildInfo.getModel();
        sessionKey = EventDeviceInfoHelper.getChannel("");
        manufacturer = BuildInfo.getResolution(context);
        advertisingId = SimOperator.getCarrierName(context, null);
        brand = NetworkUtil.getNetworkType(context, null);
        platform = "android";
        model = BuildInfo.getOsVersion();
        locale = SystemUtils.getLocaleName();
        macAddress = NetworkUtil.getMacAddress2(context, "");
        // When the control for MAC_ADDRESS is MD5, the raw address is replaced by its MD5 hex
        // string before encoding; otherwise the raw value is kept.
        if (appInfo.getSensitiveDataControl(SensitiveData.MAC_ADDRESS) == SensitiveDataControl.MD5) {
            macAddress = Md5Util.md5HexString(macAddress);
        }

        // Stores 1 when SystemUtils.isRooted reports true and 2 otherwise; writeNetworkType sends
        // this number.
        networkType = SystemUtils.isRooted(context) ? 1 : 2;

        iccid = DeviceIds.getIccid(context, null);
        if (appInfo.getSensitiveDataControl(SensitiveData.ICCID) == SensitiveDataControl.MD5) {
            iccid = Md5Util.md5HexString(iccid);
        }
        // Runs after the ICCID hashing above, so meid receives the already-hashed ICCID whenever
        // the ICCID control is MD5.
        if (TextUtils.isEmpty(meid) && !TextUtils.isEmpty(iccid)) {
            meid = iccid;
        }
        // gid comes from config.getSecret and is hashed only when the GID control is MD5.
        gid = config.getSecret();
        if (appInfo.getSensitiveDataControl(SensitiveData.GID) == SensitiveDataControl.MD5) {
            gid = Md5Util.md5HexString(gid);
        }

        // String.valueOf never returns null, so gidStatus always holds text, either the type
        // number or its MD5 hex string; writeGidStatus relies on this.
        gidStatus = String.valueOf(config.getType());
        if (appInfo.getSensitiveDataControl(SensitiveData.GID_STATUS) == SensitiveDataControl.MD5) {
            gidStatus = Md5Util.md5HexString(gidStatus);
        }
        // imsi holds the value returned by DeviceIds.getAndroidId, hashed under the ANDROID_ID
        // control.
        imsi = DeviceIds.getAndroidId(context, null);
        if (appInfo.getSensitiveDataControl(SensitiveData.ANDROID_ID) == SensitiveDataControl.MD5) {
            imsi = Md5Util.md5HexString(imsi);
        }
        // Copies imsi after hashing, so androidId and imsi carry the same final value whenever
        // imsi is non-empty.
        if (TextUtils.isEmpty(androidId) && !TextUtils.isEmpty(imsi)) {
            androidId = imsi;
        }
        kernelVersion = DeviceIds.getPseudoUniqueId();
        hardwareSerial = DeviceIds.getSerialNumber(context);
        if (appInfo.getSensitiveDataControl(SensitiveData.HARDWARE_SERIAL_NUMBER) == SensitiveDataControl.MD5) {
            hardwareSerial = Md5Util.md5HexString(hardwareSerial);
        }
        language = SystemUtils.getGmtOffsetString();
        userId = config.getUid();
        carrier = SystemUtils.getAppSignatureHash(context, null);
        extraInfo = "";
        packageName = config.getContext().getPackageName();
        // isBackground takes config.isAllowed(), and writeDebugFlag later encodes it as 1 or 0.
        isBackground = config.isAllowed();
        lastUploadTime = config.getLastUploadTime();
        // Each put replaces any earlier value for the same key, so the battery map always ends
        // with these five keys.
        batteryInfo.put(BATTERY_HEALTH_KEY, BatteryInfo.getHealthText(context));
        batteryInfo.put(BATTERY_STATUS_KEY, BatteryInfo.getStatusText(context));
        batteryInfo.put(BATTERY_LEVEL_KEY, BatteryInfo.getLevelPercent(context));
        batteryInfo.put(BATTERY_TEMPERATURE_KEY, BatteryInfo.getTemperatureText(context));
        batteryInfo.put(BATTERY_VOLTAGE_KEY, BatteryInfo.getVoltageText(context));

        cpuInfo.put(CPU_KERNELS_KEY, CpuInfo.getCoreCount(context));
        cpuInfo.put(CPU_MAX_FREQ_KEY, CpuInfo.getMaxFreq(context));
        cpuInfo.put(CPU_MIN_FREQ_KEY, CpuInfo.getMinFreq(context));
        cpuInfo.put(CPU_PROCESSOR_KEY, CpuInfo.getHardware(context));

        // Only indices 0 and 1 are read, so each helper has to return an array of at least two
        // elements.
        String[] ram = MemoryStorageInfo.getMemoryInfo(context);
        ramInfo.put(RAM_TOTAL_KEY, ram[0]);
        ramInfo.put(RAM_FREE_KEY, ram[1]);

        String[] rom = MemoryStorageInfo.getInternalStorageInfo(context);
        romInfo.put(ROM_TOTAL_KEY, rom[0]);
        romInfo.put(ROM_FREE_KEY, rom[1]);

        String[] sdCard = MemoryStorageInfo.getExternalStorageInfo(context);
        sdCardInfo.put(SD_CARD_TOTAL_KEY, sdCard[0]);
        sdCardInfo.put(SD_CARD_FREE_KEY, sdCard[1]);

        // serialNumber holds DeviceIds.getGuuid and is the last field written by toBytes.
        serialNumber = DeviceIds.getGuuid(context, null);
    }

    /**
     * Writes union index 0 when gid is null or empty, otherwise index 1 followed by the string;
     * the same pattern covers serialNumber, hardwareSerial, meid, imei and the other
     * TextUtils.isEmpty checks.
     */
    private void writeGid() throws IOException {
        ANRTrace.e(54169);
        if (TextUtils.isEmpty(gid)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(gid);
        }
        ANRTrace.a(54169);
    }

    private void writeGidStatus() throws IOException {
        // Always selects index 1 with no empty check, which holds because the constructor always
        // gives gidStatus a non-null string.
        ANRTrace.e(54170);
        dataWriter.writeIndex(1);
        dataWriter.writeString(gidStatus);
        ANRTrace.a(54170);
    }

    private void writeSerialNumber() throws IOException {
        // An empty serialNumber is written exactly like a null one, as index 0.
        ANRTrace.e(54174);
        if (TextUtils.isEmpty(serialNumber)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(serialNumber);
        }
        ANRTrace.a(54174);
    }

    private void writeHardwareSerial() throws IOException {
        // Once the constructor has applied MD5, this writes the hashed hardwareSerial.
        ANRTrace.e(54178);
        if (TextUtils.isEmpty(hardwareSerial)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(hardwareSerial);
        }
        ANRTrace.a(54178);
    }

    private void writeMeid() throws IOException {
        // Writes meid, which the constructor fills from the possibly hashed ICCID.
        ANRTrace.e(54159);
        if (TextUtils.isEmpty(meid)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(meid);
        }
        ANRTrace.a(54159);
    }

    private void writeImei() throws IOException {
        // Writes imei after the constructor's fallback to the first IMEI slot.
        ANRTrace.e(54168);
        if (TextUtils.isEmpty(imei)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(imei);
        }
        ANRTrace.a(54168);
    }

    // 固定写入空值
    private void writeAbsentRecord() throws IOException {
        // Emits only index 0 with no value, which holds a slot in the record layout; the branch at
        // index 0 must carry no data for a reader to stay aligned.
        ANRTrace.e(54176);
        dataWriter.writeIndex(0);
        ANRTrace.a(54176);
    }

    private void writeNetworkType() throws IOException {
        // Avro ints use zig-zag variable-length encoding, so the stored 1 becomes the single byte
        // 0x02 and 2 becomes 0x04.
        ANRTrace.e(54154);
        dataWriter.writeInt(networkType);
        ANRTrace.a(54154);
    }

    private void writeLocale() throws IOException {
        // Written with no union index, so this slot in the record is not optional and a value is
        // always expected.
        ANRTrace.e(54164);
        dataWriter.writeString(locale);
        ANRTrace.a(54164);
    }

    private void writeLastUploadTime() throws IOException {
        // Written as a plain Avro long with no union index, unlike the optional fields around it.
        ANRTrace.e(54198);
        dataWriter.writeLong(lastUploadTime);
        ANRTrace.a(54198);
    }

    private void writeLightLevel() throws IOException {
        // Always selects index 1 and writes the double; the constructor never sets lightLevel, so
        // the value sent is the field's default 0.0.
        ANRTrace.e(54157);
        dataWriter.writeIndex(1);
        dataWriter.writeDouble(lightLevel);
        ANRTrace.a(54157);
    }

    // launch信息
    private void writeLaunches() throws IOException {
        // Writes an optional array of launches: index 1, a block item count, then per launch the
        // start time, the duration under index 1, the session id, and the source as an optional
        // string.
        ANRTrace.e(54194);
        if (launches == null || launches.isEmpty()) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            int launchSize = launches.size();
            dataWriter.writeArrayStart();
            // setItemCount must match the number of startItem calls that follow; a mismatch makes
            // the encoder reject the array or corrupts the block.
            dataWriter.setItemCount(launchSize);
            for (LaunchEntity item : launches) {
                dataWriter.startItem();
                dataWriter.writeLong(item.startTime);
                dataWriter.writeIndex(1);
                dataWriter.writeDouble(item.duration);
                dataWriter.writeString(item.sessionId);
                // An empty source is written as index 0, the same as a null one.
                if (TextUtils.isEmpty(item.source)) {
                    dataWriter.writeIndex(0);
                } else {
                    dataWriter.writeIndex(1);
                    dataWriter.writeString(item.source);
                }
            }
            dataWriter.writeArrayEnd();
        }
        ANRTrace.a(54194);
    }

    // 扩展信息，目前为空
    private void writeExtraInfo() throws IOException {
        // Only null selects index 0 here; the constructor sets extraInfo to an empty string, so it
        // is always written under index 1 as a zero-length string.
        ANRTrace.e(54183);
        if (extraInfo == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(extraInfo);
        }
        ANRTrace.a(54183);
    }

    private void writeScreenBrightness() throws IOException {
        // Always writes index 1 followed by screenBrightness, which the constructor never sets, so
        // 0.0 is sent.
        ANRTrace.e(54158);
        dataWriter.writeIndex(1);
        dataWriter.writeDouble(screenBrightness);
        ANRTrace.a(54158);
    }

    private void writeMacAddress() throws IOException {
        // Written without a union index; after MD5 handling this is either the raw address or its
        // hex digest.
        ANRTrace.e(54181);
        dataWriter.writeString(macAddress);
        ANRTrace.a(54181);
    }

    private void writeBrand() throws IOException {
        // Only null selects index 0, so an empty brand string is still written as present.
        ANRTrace.e(54167);
        if (brand == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(brand);
        }
        ANRTrace.a(54167);
    }

    private void writePlatform() throws IOException {
        // platform is always "android" after construction, so this string is always present.
        ANRTrace.e(54166);
        dataWriter.writeString(platform);
        ANRTrace.a(54166);
    }

    private void writeModel() throws IOException {
        // Sends the field model, which the constructor fills from BuildInfo.getOsVersion.
        ANRTrace.e(54161);
        dataWriter.writeString(model);
        ANRTrace.a(54161);
    }

    private void writePackageName() throws IOException {
        ANRTrace.e(54196);
        // packageName comes from Context.getPackageName, and only a null value takes index 0.
        if (packageName == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(packageName);
        }
        ANRTrace.a(54196);
    }

    private void writePages() throws IOException {
        // Writes nested arrays: an outer optional array of session page groups, each holding a
        // session id and an inner, non-optional array of pages with id, start and end time.
        ANRTrace.e(54197);
        if (pages == null || pages.isEmpty()) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeArrayStart();
            dataWriter.setItemCount(pages.size());
            for (SessionPages sessionPage : pages) {
                dataWriter.startItem();
                dataWriter.writeString(sessionPage.sessionId);
                List<PageEntity> childPages = sessionPage.pages;
                dataWriter.writeArrayStart();
                // The inner array has no union index, so each group's pages list must exist; an
                // empty list encodes as a zero count with no items.
                dataWriter.setItemCount(childPages.size());
                for (PageEntity page : childPages) {
                    dataWriter.startItem();
                    dataWriter.writeString(page.pageId);
                    dataWriter.writeLong(page.startTime);
                    dataWriter.writeLong(page.endTime);
                }
                dataWriter.writeArrayEnd();
            }
            dataWriter.writeArrayEnd();
        }
        ANRTrace.a(54197);
    }

    private void writeKernelVersion() throws IOException {
        ANRTrace.e(54179);
        if (TextUtils.isEmpty(kernelVersion)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(kernelVersion);
        }
        ANRTrace.a(54179);
    }

    private void writeRamInfo() throws IOException {
        // Writes index 1 and then the map of key and value strings; the map is never null after
        // construction, so index 0 is never taken here.
        ANRTrace.e(54189);
        if (ramInfo == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            // Avro maps are encoded like arrays: a block count, the key and value pairs, and a
            // zero count to end the block.
            dataWriter.writeMapStart();
            dataWriter.setItemCount(ramInfo.size());
            for (Map.Entry<CharSequence, CharSequence> entry : ramInfo.entrySet()) {
                dataWriter.startItem();
                dataWriter.writeString(entry.getKey());
                dataWriter.writeString(entry.getValue());
            }
            dataWriter.writeMapEnd();
        }
        ANRTrace.a(54189);
    }

    private void writeManufacturer() throws IOException {
        ANRTrace.e(54152);
        // Sends the field manufacturer, which holds the BuildInfo.getResolution result.
        dataWriter.writeString(manufacturer);
        ANRTrace.a(54152);
    }

    private void writeRomInfo() throws IOException {
        // Same map encoding as writeRamInfo, with the two ROM keys.
        ANRTrace.e(54190);
        if (romInfo == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeMapStart();
            dataWriter.setItemCount(romInfo.size());
            for (Map.Entry<CharSequence, CharSequence> entry : romInfo.entrySet()) {
                dataWriter.startItem();
                dataWriter.writeString(entry.getKey());
                dataWriter.writeString(entry.getValue());
            }
            dataWriter.writeMapEnd();
        }
        ANRTrace.a(54190);
    }

    private void writeSdCardInfo() throws IOException {
        // Same map encoding as writeRamInfo, with the two SD card keys.
        ANRTrace.e(54191);
        if (sdCardInfo == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeMapStart();
            dataWriter.setItemCount(sdCardInfo.size());
            for (Map.Entry<CharSequence, CharSequence> entry : sdCardInfo.entrySet()) {
                dataWriter.startItem();
                dataWriter.writeString(entry.getKey());
                dataWriter.writeString(entry.getValue());
            }
            dataWriter.writeMapEnd();
        }
        ANRTrace.a(54191);
    }

    private void writeOs() throws IOException {
        // os is always "android" after construction, so this plain string slot is always filled.
        ANRTrace.e(54150);
        dataWriter.writeString(os);
        ANRTrace.a(54150);
    }

    private void writeSdkVersion() throws IOException {
        // Always index 1, since sdkVersion is a constant assigned in the constructor.
        ANRTrace.e(54182);
        dataWriter.writeIndex(1);
        dataWriter.writeString(sdkVersion);
        ANRTrace.a(54182);
    }

    // session信息
    private void writeSessions() throws IOException {
        // Each session writes start and end time, session id, optional app version, optional
        // network, and an optional int array of AB codes parsed from a string.
        ANRTrace.e(54192);
        if (sessions == null || sessions.isEmpty()) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            int sessionSize = sessions.size();
            dataWriter.writeArrayStart();
            dataWriter.setItemCount(sessionSize);
            for (SessionEntity session : sessions) {
                dataWriter.startItem();
                dataWriter.writeLong(session.startTime);
                dataWriter.writeLong(session.endTime);
                dataWriter.writeString(session.sessionId);
                if (TextUtils.isEmpty(session.appVersion)) {
                    dataWriter.writeIndex(0);
                } else {
                    dataWriter.writeIndex(1);
                    dataWriter.writeString(session.appVersion);
                }
                if (TextUtils.isEmpty(session.network)) {
                    dataWriter.writeIndex(0);
                } else {
                    dataWriter.writeIndex(1);
                    dataWriter.writeString(session.network);
                }
                int[] abCodeList = null;
                String abCodes = session.abCodes;
                if (!TextUtils.isEmpty(abCodes)) {
                    // Strips brackets and spaces before splitting on commas; for example "[12, 7,
                    // x]" becomes "12,7,x" and then the array {12, 7, 0}, because a failed parse
                    // leaves that slot at 0.
                    abCodes = abCodes.replace("[", "").replace("]", "").replace(" ", "");
                    String[] codes = abCodes.split(",");
                    // String.split drops trailing empty strings, so "[,]" reduces to "," and
                    // splits into zero parts, leaving abCodeList null; "[]" reduces to an empty
                    // string, splits into one empty part and yields {0}.
                    if (codes.length > 0) {
                        abCodeList = new int[codes.length];
                        for (int i = 0; i < codes.length; i++) {
                            try {
                                abCodeList[i] = Integer.parseInt(codes[i]);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // A null list, from an empty or all-comma string, is written as index 0; any other
                // list is written as index 1 followed by an int array.
                if (abCodeList == null) {
                    dataWriter.writeIndex(0);
                } else {
                    dataWriter.writeIndex(1);
                    dataWriter.writeArrayStart();
                    dataWriter.setItemCount(abCodeList.length);
                    for (int abCode : abCodeList) {
                        dataWriter.startItem();
                        dataWriter.writeInt(abCode);
                    }
                    dataWriter.writeArrayEnd();
                }

            }
            dataWriter.writeArrayEnd();
        }
        ANRTrace.a(54192);
    }

    private void writeLanguage() throws IOException {
        ANRTrace.e(54151);
        // language holds SystemUtils.getGmtOffsetString, and only null selects index 0.
        if (language == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(language);
        }
        ANRTrace.a(54151);
    }

    private void writeUid() throws IOException {
        ANRTrace.e(54184);
        // userId comes from config.getUid; only null selects index 0, so an empty uid is written
        // as an empty string.
        if (userId == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(userId);
        }
        ANRTrace.a(54184);
    }

    private void writeErrors() throws IOException {
        // Each error entry writes its name, its time as a long, and its extraInfo as an optional
        // string, where an empty value counts as absent.
        ANRTrace.e(54177);
        final BinaryEncoder writer = dataWriter;
        if (errorLogs == null || errorLogs.isEmpty()) {
            writer.writeIndex(0);
        } else {
            writer.writeIndex(1);
            writer.writeArrayStart();
            writer.setItemCount(errorLogs.size());
            for (WifiEntity entity : errorLogs) {
                writer.startItem();
                writer.writeString(entity.name);
                writer.writeLong(entity.time);
                if (TextUtils.isEmpty(entity.extraInfo)) {
                    writer.writeIndex(0);
                } else {
                    writer.writeIndex(1);
                    writer.writeString(entity.extraInfo);
                }
            }
            writer.writeArrayEnd();
        }
        ANRTrace.a(54177);
    }

    // 固定写入空值
    private void writeAbsentStats() throws IOException {
        // A second fixed slot holding only index 0; the reader must see a no-data branch at this
        // position.
        ANRTrace.e(54171);
        dataWriter.writeIndex(0);
        ANRTrace.a(54171);
    }

    private void writeAndroidId() throws IOException {
        // androidId carries the same value as imsi after the constructor's copy, so the two slots
        // match whenever imsi is non-empty.
        ANRTrace.e(54173);
        if (TextUtils.isEmpty(androidId)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(androidId);
        }
        ANRTrace.a(54173);
    }

    // 固定写入空值
    private void writeAbsentList() throws IOException {
        // Another fixed no-data slot; it is called between writeAbsentStats and writeImsi to keep
        // the field sequence.
        ANRTrace.e(54172);
        dataWriter.writeIndex(0);
        ANRTrace.a(54172);
    }

    private void writeImsi() throws IOException {
        // Writes imsi, which holds the possibly hashed value from DeviceIds.getAndroidId.
        ANRTrace.e(54175);
        if (TextUtils.isEmpty(imsi)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(imsi);
        }
        ANRTrace.a(54175);
    }

    private void writeIccid() throws IOException {
        // Writes iccid after MD5 handling; the same value may already have appeared earlier
        // through writeMeid.
        ANRTrace.e(54160);
        // iccid
        if (TextUtils.isEmpty(iccid)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(iccid);
        }
        ANRTrace.a(54160);
    }

    private void writeImeiPrimary() throws IOException {
        // Writes secondaryImei, the first slot of getImeis, despite the method's name.
        ANRTrace.e(54180);
        if (TextUtils.isEmpty(secondaryImei)) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(secondaryImei);
        }
        ANRTrace.a(54180);
    }

    private void writeLegacyUid() throws IOException {
        // Wraps the string in Avro's Utf8 type before encoding; only null selects index 0.
        ANRTrace.e(54149);
        // 弃用
        if (legacyUid == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(new Utf8(legacyUid));
        }
        ANRTrace.a(54149);
    }

    private void writeDeviceId() throws IOException {
        // Writes the channel field, which holds the app version name, as a plain string with no
        // union index.
        ANRTrace.e(54163);
        dataWriter.writeString(channel);
        ANRTrace.a(54163);
    }

    private void writeCarrier() throws IOException {
        ANRTrace.e(54185);
        // carrier holds SystemUtils.getAppSignatureHash and only null selects index 0.
        if (carrier == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(carrier);
        }
        ANRTrace.a(54185);
    }

    private void writeDeviceUuid() throws IOException {
        // Sends the field deviceUuid, filled from BuildInfo.getModel, as a required string.
        ANRTrace.e(54162);
        dataWriter.writeString(deviceUuid);
        ANRTrace.a(54162);
    }

    private void writeWifiMac() throws IOException {
        // Only null selects index 0 for wifiMacAddress.
        ANRTrace.e(54165);
        // 弃用
        if (wifiMacAddress == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(wifiMacAddress);
        }
        ANRTrace.a(54165);
    }

    /**
     * Uses writeString with a Utf8 wrapper, unlike the other string fields, which use
     * writeString.
     */
    private void writeAdvertisingId() throws IOException {
        // advertisingId holds SimOperator.getCarrierName; only null selects index 0.
        ANRTrace.e(54153);
        if (advertisingId == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeString(new Utf8(advertisingId));
        }
        ANRTrace.a(54153);
    }

    private void writeSessionKey() throws IOException {
        // sessionKey holds EventDeviceInfoHelper.getChannel("") and is written with no union
        // index.
        ANRTrace.e(54155);
        dataWriter.writeString(sessionKey);
        ANRTrace.a(54155);
    }

    private void writeAppKey() throws IOException {
        // appKey comes from config.getAppKey and is written as a required string.
        ANRTrace.e(54156);
        dataWriter.writeString(appKey);
        ANRTrace.a(54156);
    }

    private void writeBatteryInfo() throws IOException {
        // Writes the five battery entries as a map under index 1.
        ANRTrace.e(54187);
        if (batteryInfo == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeMapStart();
            dataWriter.setItemCount(batteryInfo.size());
            for (Map.Entry<CharSequence, CharSequence> entry : batteryInfo.entrySet()) {
                dataWriter.startItem();
                dataWriter.writeString(entry.getKey());
                dataWriter.writeString(entry.getValue());
            }
            dataWriter.writeMapEnd();
        }
        ANRTrace.a(54187);
    }

    // 固定写入空值
    private void writeAbsentMap() throws IOException {
        // Fixed no-data slot written just before the battery map in toBytes.
        ANRTrace.e(54186);
        dataWriter.writeIndex(0);
        ANRTrace.a(54186);
    }

    private void writeCpuInfo() throws IOException {
        // Writes the four CPU entries as a map under index 1.
        ANRTrace.e(54188);
        if (cpuInfo == null) {
            dataWriter.writeIndex(0);
        } else {
            dataWriter.writeIndex(1);
            dataWriter.writeMapStart();
            dataWriter.setItemCount(cpuInfo.size());
            for (Map.Entry<CharSequence, CharSequence> entry : cpuInfo.entrySet()) {
                dataWriter.startItem();
                dataWriter.writeString(entry.getKey());
                dataWriter.writeString(entry.getValue());
            }
            dataWriter.writeMapEnd();
        }
        ANRTrace.a(54188);
    }

    private void writeDebugFlag() throws IOException {
        // Converts isBackground to 1 or 0 and sends it as a zig-zag Avro int, so 1 becomes the
        // byte 0x02 and 0 becomes 0x00.
        ANRTrace.e(54195);
        dataWriter.writeInt(isBackground ? 1 : 0);
        ANRTrace.a(54195);
    }

    // event信息
    private void writeEvents() throws IOException {
        // Each event writes session id, start time, event id, a fixed int 0, duration, a fixed
        // index 0, a map built from its attribute list, and an optional AB code string.
        ANRTrace.e(54193);
        final BinaryEncoder writer = dataWriter;
        if (events == null || events.isEmpty()) {
            writer.writeIndex(0);
        } else {
            writer.writeIndex(1);
            int eventSize = events.size();
            writer.writeArrayStart();
            writer.setItemCount(eventSize);
            for (EventEntity event : events) {
                writer.startItem();
                writer.writeString(event.sessionId);
                writer.writeLong(event.startTime);
                writer.writeString(event.eventId);
                // These two fixed values fill slots between eventId and the attribute map, and
                // they must stay in place for the layout to line up.
                writer.writeInt(0);
                writer.writeDouble(event.duration);
                writer.writeIndex(0);
                List<EventAttribute> items = event.items;
                writer.writeMapStart();
                // The attribute list is encoded as an Avro map of key and value strings, so
                // event.items must not be null; an empty list writes a zero count.
                writer.setItemCount(items.size());
                for (EventAttribute item : items) {
                    writer.startItem();
                    writer.writeString(item.key);
                    writer.writeString(item.value);
                }
                writer.writeMapEnd();

                // Unlike the sessions, the AB codes here are sent as the raw string without
                // parsing, and only null selects index 0.
                if (event.abCodes == null) {
                    writer.writeIndex(0);
                } else {
                    writer.writeIndex(1);
                    writer.writeString(event.abCodes);
                }
            }
            writer.writeArrayEnd();
        }
        ANRTrace.a(54193);
    }

    public void addEvent(EventEntity event) {
        // Adds to the list that toBytes encodes; it needs a constructor that ran past the
        // TeemoContext check, or the list is null.
        ANRTrace.e(54143);
        events.add(event);
        ANRTrace.a(54143);
    }

    public void addLaunch(LaunchEntity launch) {
        // Launches added here are written by writeLaunches in insertion order.
        ANRTrace.e(54144);
        launches.add(launch);
        ANRTrace.a(54144);
    }

    public void addSession(SessionEntity session) {
        // Sessions added here are written by writeSessions, which parses each session's AB code
        // string.
        ANRTrace.e(54142);
        sessions.add(session);
        ANRTrace.a(54142);
    }

    public void addPage(SessionPages page) {
        // Each group added here becomes one element of the outer array in writePages.
        ANRTrace.e(54146);
        pages.add(page);
        ANRTrace.a(54146);
    }

    public void addErrors(Collection<WifiEntity> entities) {
        // Adds every element of the collection in its iteration order; duplicate entries are kept
        // and written again.
        ANRTrace.e(54145);
        errorLogs.addAll(entities);
        ANRTrace.a(54145);
    }

    public List<SessionEntity> getSessions() {
        // Returns the live list rather than a copy, so changes made by the caller show up in a
        // later toBytes.
        ANRTrace.e(54147);
        List<SessionEntity> result = sessions;
        ANRTrace.a(54147);
        return result;
    }

    public byte[] toBytes() throws IOException {
        // Builds the record by calling every write method in a fixed order; moving, adding or
        // removing a call shifts each later field and breaks decoding.
        ANRTrace.e(54148);
        // 写入顺序即数据格式中的字段顺序
        writeLegacyUid();
        writeOs();
        writeLanguage();
        writeManufacturer();
        writeAdvertisingId();
        writeNetworkType();
        writeSessionKey();
        writeAppKey();
        writeLightLevel();
        writeScreenBrightness();
        writeMeid();
        writeModel();
        writeDeviceUuid();
        writeDeviceId();
        writeLocale();
        writeWifiMac();
        writePlatform();
        writeBrand();
        writeImei();
        writeMacAddress();
        writeSdkVersion();
        writeExtraInfo();
        writeUid();
        writeLaunches();
        writeSessions();
        writeEvents();
        writeAbsentMap();
        writeBatteryInfo();
        writeCpuInfo();
        writeRamInfo();
        writeRomInfo();
        writeSdCardInfo();
        writeCarrier();
        // 固定写入空值
        dataWriter.writeIndex(0);
        // These five index-0 writes fill five consecutive no-data slots between the carrier and
        // the debug flag.
        dataWriter.writeIndex(0);
        dataWriter.writeIndex(0);
        dataWriter.writeIndex(0);
        dataWriter.writeIndex(0);
        writeDebugFlag();
        writePackageName();
        writePages();
        writeLastUploadTime();
        writeImeiPrimary();
        writeIccid();
        writeAndroidId();
        writeKernelVersion();
        writeHardwareSerial();
        writeGid();
        writeGidStatus();
        writeAbsentStats();
        writeAbsentList();
        writeImsi();
        writeAbsentRecord();
        writeErrors();
        writeSerialNumber();

        // The encoder buffers its output, so without flush the last bytes would be missing from
        // byteStream.
        dataWriter.flush();
        // Closing a ByteArrayOutputStream has no effect and the stream is never reset, so a second
        // toBytes call would append a second encoding after the first.
        byteStream.close();
        byte[] bytes = byteStream.toByteArray();
        ANRTrace.a(54148);
        return bytes;
    }

    /**
     * Lists only the uid, imei, the four entity lists, appKey and last upload time, relying on
     * each entity's own toString for the list contents.
     */
    @Override
    public String toString() {
        ANRTrace.e(54141);
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("uid=");
        builder.append(userId);
        builder.append(", imei=");
        builder.append(imei);
        builder.append(", events=");
        builder.append(events);
        builder.append(", sessions=");
        builder.append(sessions);
        builder.append(", launches=");
        builder.append(launches);
        builder.append(", pages=");
        builder.append(pages);
        builder.append(", appKey=");
        builder.append(appKey);
        builder.append(", last_upload_time=");
        builder.append(lastUploadTime);
        builder.append('}');
        String result = builder.toString();
        ANRTrace.a(54141);
        return result;
    }
}
