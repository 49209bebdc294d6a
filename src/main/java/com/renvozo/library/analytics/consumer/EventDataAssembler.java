/*
 * Packs stored analytics events into one binary upload payload, and later deletes the rows that
 * were packed. buildOnceData first deletes the rows gathered by the previous call, then queries
 * the event store. assembleRows copies each row into an EventModel, and writeEvent encodes it with
 * an Avro binary encoder from the row columns, the row's stored device-info JSON and the privacy
 * switches of the TeemoContext. appendLengthPrefixed frames each encoded event, and the payload
 * gets a two-byte count header. pendingIds carries the packed row ids from one build to the
 * deleteSentEvents run that starts the next.
 */
package com.renvozo.library.analytics.consumer;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.SensitiveDataControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDeviceInfoHelper;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.core.id.IdProvider;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.io.Encoder;
import org.apache.avro.io.BinaryEncoder;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.app.util.AppUtil;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.app.util.JsonStore.JsonStoreEditor;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.app.util.StreamUtil;
import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件数据组装, 将数据库中的事件与设备信息按固定字段顺序组装为上传payload。
 */
class EventDataAssembler implements AdsorbentScrollListener {
    private static final String TAG = "EventDataAssembler";
    /**
     * Upper bound on buildOnceData calls over this instance's lifetime; buildCount is not reset in
     * this class, so from the 32nd call on every call returns null.
     */
    private static final int MAX_BUILD_COUNT = 31;
    /**
     * Written into each event twice: once between the app version and the sdk version, and once
     * after the carrier and network strings.
     */
    private static final String OS_TYPE = "Android";
    /**
     * Appears only in the constructor's debug log.
     */
    private static final String SDK_TYPE = "Android";
    /**
     * Queried again for every event rather than cached, so each privacy switch and debug flag is
     * read at encoding time.
     */
    private final TeemoContext config;
    private final long startTime;
    /**
     * These values are looked up once in the constructor and reused for every event of every
     * build.
     */
    private final String appKey;
    private final String appSign;
    private final String packageName;
    private final String resolution;
    /**
     * 已组装事件的Id, 用于之后删除这些事件.
     */
    private ArrayList<String> pendingIds;
    /**
     * Raised before the limit check, so the 31st call still builds and the 32nd is refused.
     */
    private int buildCount = 0;

    /**
     * Signature, package name and resolution are computed once here, so per-event encoding pays
     * nothing for them; config.getContext() is dereferenced directly, so it must be non-null.
     */
    EventDataAssembler(long start, TeemoContext config) {
        super();
        this.config = config;
        startTime = start;
        appKey = config.getAppKey();
        Context ctx = config.getContext();
        appSign = AppUtil.getAppSignature(ctx);
        packageName = ctx.getPackageName();
        resolution = DeviceUtil.BuildInfo.getResolution(ctx);
        AnalyticsLog.debugFormat(TAG, "DataAssembler with AppKey[%s] AppSign[%s] Package[%s] Resolution[%s] OSType[%s] SDKType[%s]", appKey, appSign, packageName, resolution, OS_TYPE, SDK_TYPE);
    }

    /**
     * Returns the payload for one upload, or null when the call limit is passed, the store gives
     * no cursor, no row could be encoded, or assembling throws. Layout: a big-endian short with
     * the event count, then, per event, a four-byte big-endian length and its Avro bytes. Example:
     * two events of 40 and 25 bytes give 2 + 44 + 29 = 75 bytes, starting 00 02 00 00 00 28.
     */
    @Override
    public byte[] buildOnceData() {
        ANRTrace.e(52072);
        try {
            // Runs first, so the rows packed by the previous call are removed from the store even
            // when this call then returns null at the limit check.
            deleteSentEvents();
            buildCount++;
            // 组装次数超过上限时放弃本次发送。
            if (buildCount > MAX_BUILD_COUNT) {
                AnalyticsLog.warn(TAG, "BuildOnceData count is maximum number of MAX_BUILD_COUNT.");
                return null;
            }
            // 依次从数据库中读取事务数据组装上传payload。
            pendingIds = new ArrayList<>();
            // Rows with higher event_priority come first, and ties go in ascending _id;
            // assembleRows reads columns by position, so it depends on the column order this query
            // returns.
            Cursor cursor = EventStoreManager.queryEvents(config.getContext(), null, null, null, "event_priority DESC,_id ASC");
            if (cursor == null) {
                // A null cursor still counts toward MAX_BUILD_COUNT, because the counter was
                // already raised above.
                return null;
            }
            // 存储所有事件数据
            ByteArrayOutputStream itemCache = new ByteArrayOutputStream();
            try {
                short uploadSize = assembleRows(cursor, itemCache);
                AnalyticsLog.info(TAG, "Build upload size:" + uploadSize);
                // With zero events nothing is returned to send; pendingIds is empty too, so the
                // next deleteSentEvents removes nothing.
                if (uploadSize == 0) return null;

                //构建本次记录数量的媒体头,前两个字节为有效事件个数
                ByteBuffer mediaPayload = ByteBuffer.wrap(new byte[2 + itemCache.size()]);
                mediaPayload.putShort(uploadSize);
                mediaPayload.put(itemCache.toByteArray());
                return mediaPayload.array();

            } catch (Exception e) {
                AnalyticsLog.error(TAG, "Failed buildOnceData:" + e.getMessage());
                return null;
            } finally {
                // Cursor and staging stream are closed on every exit from the inner try, including
                // the early return for an empty result.
                cursor.close();
                StreamUtil.closeQuietly(itemCache);
            }
        } finally {
            // The finally makes the closing trace call run on every return path, paired with the
            // call at entry.
            ANRTrace.a(52072);
        }
    }

    /**
     * Copies each cursor row into one reused EventModel, encodes it, frames it into itemCache, and
     * returns how many events were written. The counter stops at Byte.MAX_VALUE, so one payload
     * holds at most 127 events and the count fits the short header. Rows beyond that are not
     * recorded in pendingIds and stay in the store for a later build.
     */
    private short assembleRows(Cursor cursor, ByteArrayOutputStream itemCache) {
        ANRTrace.e(52073);
        pendingIds.clear();
        short size = 0;
        // One model and one encode buffer serve all rows; writeEvent resets the buffer before each
        // event, so no bytes from the previous row carry over.
        EventModel model = new EventModel();
        ByteArrayOutputStream eventBuffer = new ByteArrayOutputStream();
        // moveToNext is evaluated before the size test, so once 127 events are in, the cursor
        // steps one row further, but that row is neither read nor recorded.
        while (cursor.moveToNext() && size < Byte.MAX_VALUE) {
            size++;
            // Column 0 is the row _id that ends up in the delete clause; columns 8, 9, 15 and 16
            // are not read here.
            long index = cursor.getLong(0);
            String eventId = cursor.getString(1);
            int type = cursor.getInt(2);
            int source = cursor.getInt(3);
            long time = cursor.getLong(4);
            long duration = cursor.getLong(5);
            String params = cursor.getString(6);
            String deviceInfo = cursor.getString(7);
            long logId = cursor.getLong(10);
            String switchStates = cursor.getString(11);
            String permissionStates = cursor.getString(12);
            String bssid = cursor.getString(13);
            String geoLocation = cursor.getString(14);
            String session = cursor.getString(17);
            // The id is recorded before the event is serialized. It is taken back out below when
            // writeEvent could not write the row, so deleteSentEvents keeps that row.
            pendingIds.add(Long.toString(index));
            model.id = index;
            model.eventId = eventId;
            model.eventType = type;
            model.eventSource = source;
            model.time = time;
            model.duration = duration;
            model.params = params;
            model.deviceInfo = deviceInfo;
            model.session = session;

            // 日志类型最终由服务端调试开关决定: 开启为2, 否则为1
            int logType = config.isLegacyMode() || config.isTestMode() ? 2 : 1;
            logType = config.isServerDebugSwitchOn() ? 2 : 1;

            // Written as a plain int near the end of each encoded event.
            model.logType = logType;
            model.logId = logId;
            // logOrder repeats the row _id; logId comes from column 10, and both are later written
            // as strings.
            model.logOrder = index;
            model.switchStates = switchStates;
            model.permissions = permissionStates;
            model.bssid = bssid;
            model.geoLocationInfo = geoLocation;
            // The model text includes the full params and device info, so it is built only when
            // the log level is below 4.
            if (AnalyticsLog.getLevel() < 4) {
                AnalyticsLog.debugFormat(TAG, "Assembler:%s", model);
            }
            writeEvent(eventBuffer, model);
            // writeEvent empties the buffer on any exception, so an empty buffer is how a failed
            // row shows up here.
            if (eventBuffer.size() == 0) {
                // Drops the id added at the top of this iteration and uncounts the row, so failed
                // rows do not use up any of the 127 slots.
                pendingIds.remove(pendingIds.size() - 1);
                size--;
                continue;
            }
            // Only events that encoded to at least one byte are framed and appended.
            appendLengthPrefixed(itemCache, eventBuffer);
        }
        StreamUtil.closeQuietly(eventBuffer);
        ANRTrace.a(52073);
        return size;
    }

    /**
     * 将单条事件按固定字段顺序序列化到输出缓冲。
     *
     * @param itemCache 输出内容缓冲
     */
    private void writeEvent(ByteArrayOutputStream itemCache, EventModel model) {
        // Encodes one event as a fixed sequence of Avro binary values with no field names, so a
        // reader depends entirely on position. Each privacy-disabled branch therefore writes the
        // same number and kind of placeholders as its enabled branch. Optional values go through
        // writeString, writeLong, writeDouble and writeJsonObject, which write union index 0 for
        // absent, or 1 followed by the value. On any exception the buffer is reset to empty, which
        // assembleRows treats as a failed row.
        ANRTrace.e(52075);
        itemCache.reset();
        // The encoder buffers internally; its bytes reach itemCache only when flush runs at the
        // end, so every event would look empty and be dropped if that call were removed.
        BinaryEncoder output = EncoderFactory.get().binaryEncoder(itemCache, null);
        try {
            output.writeString(model.eventId);
            output.writeInt(model.eventType);
            output.writeInt(model.eventSource);
            output.writeLong(model.time);
            String deviceInfo = model.deviceInfo;
            // A null device-info column is parsed as empty text, so every lookup below falls back
            // to its default.
            if (deviceInfo == null) {
                deviceInfo = "";
            }
            JsonStoreEditor deviceEditor = JsonStore.parse(deviceInfo);
            // Privacy mode needs debug off, the GID privacy control on and local_privacy_open
            // stored as false, with a missing key counting as true. In this mode, model, OS
            // version, language, brand and OS info are read live from the device instead of the
            // stored JSON, as are IMEI, OAID or advertising id in the cases below.
            boolean inPrivacyMode = !config.isDebugEnabled() && config.isPrivacyControlEnabled(PrivacyControl.C_GID) && !deviceEditor.getBoolean("local_privacy_open", true);
            // Params are written as a string map only when eventType is above 0; otherwise they
            // are written as an absent marker.
            writeParamsIfPositive(output, model.eventId, model.eventType, model.params);
            writeString(output, model.session);
            // A duration of 0 or less is encoded as absent.
            writeLong(output, model.duration);
            output.writeString(appKey);
            // Plain string fields fall back to an empty string, because they have no absent
            // marker; optional fields below fall back to null, which becomes index 0.
            output.writeString(deviceEditor.getString("app_version", ""));
            output.writeString(OS_TYPE);
            output.writeString(deviceEditor.getString("sdk_version", ""));
            boolean isHardwareEnabled = config.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES);
            // With hardware access off, two empty strings keep the model and resolution positions
            // filled.
            if (isHardwareEnabled) {
                output.writeString(inPrivacyMode ? DeviceUtil.BuildInfo.getModel() : deviceEditor.getString("device_model", ""));
                output.writeString(resolution);
            } else {
                output.writeString("");
                output.writeString("");
            }
            output.writeString(deviceEditor.getString("channel", ""));
            if (config.isPrivacyControlEnabled(PrivacyControl.C_NETWORK_TYPE)) {
                output.writeString(deviceEditor.getString("carrier", ""));
                output.writeString(deviceEditor.getString("network", ""));
            } else {
                output.writeString("");
                output.writeString("");
            }
            output.writeString(OS_TYPE);
            if (isHardwareEnabled) {
                output.writeString(inPrivacyMode ? DeviceUtil.BuildInfo.getOsVersion() : deviceEditor.getString("os_version", ""));
                output.writeString(inPrivacyMode ? AppUtil.getLocaleString() : deviceEditor.getString("language", ""));
            } else {
                output.writeString("");
                output.writeString("");
            }

            // A missing is_root key is written as 2.
            output.writeInt(deviceEditor.getInt("is_root", 2));
            writeString(output, deviceEditor.getString("uid", null));
            String timeZone = config.isPrivacyControlEnabled(PrivacyControl.C_TIMEZONE) ?
                    deviceEditor.getString("timezone", null) :
                    null;
            writeString(output, timeZone);
            if (config.isPrivacyControlEnabled(PrivacyControl.C_GPS)) {
                // A coordinate of exactly 0 is written as an absent flag by writeDouble.
                writeDouble(output, deviceEditor.getDouble("latitude", 0));
                writeDouble(output, deviceEditor.getDouble("longitude", 0));
            } else {
                writeDouble(output, 0);
                writeDouble(output, 0);
            }
            writeString(output, appSign);
            writeString(output, packageName);
            if (config.isPrivacyControlEnabled(PrivacyControl.C_IMEI)) {
                String imeiCur, imei;
                // Below API 29 in privacy mode, the IMEI pair comes from EventDeviceInfoHelper,
                // with index 1 as the first value and index 0 as the current one; otherwise both
                // come from the stored JSON.
                if (inPrivacyMode && Build.VERSION.SDK_INT < 29) {
                    String[] imeis = EventDeviceInfoHelper.getImeis(config);
                    imei = imeis[1];
                    imeiCur = imeis[0];
                } else {
                    imei = deviceEditor.getString("imei", null);
                    imeiCur = deviceEditor.getString("current_imei", null);
                }
                writeString(output, imei);
                writeString(output, imeiCur);
            } else {
                writeString(output, null);
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_ICCID)) {
                String iccid = deviceEditor.getString("iccid", null);
                String iccidCur = deviceEditor.getString("current_iccid", null);

                writeString(output, iccid);
                writeString(output, iccidCur);
            } else {
                writeString(output, null);
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_MAC_ADDR)) {
                String mac = deviceEditor.getString("mac_addr", null);
                writeString(output, mac);
            } else {
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_ANDROID_ID)) {
                String androidId = deviceEditor.getString("android_id", null);
                String androidIdCur = deviceEditor.getString("current_android_id", null);
                // An empty stored android id is fetched live, and an empty current id copies the
                // first, so the current slot is empty only when the first one is too.
                if (androidId == null || androidId.length() == 0) {
                    androidId = EventDeviceInfoHelper.getAndroidIds(config)[0];
                }
                if (androidIdCur == null || androidIdCur.length() == 0) {
                    androidIdCur = androidId;
                }
                writeString(output, androidId);
                writeString(output, androidIdCur);
            } else {
                writeString(output, null);
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_ADVERTISING_ID)) {
                String advertisingId = deviceEditor.getString("advertising_id", null);
                // In privacy mode, an empty stored advertising id is fetched live and hashed to
                // MD5 hex when the sensitive-data setting says MD5. The same value then fills both
                // the id and the current-id slot.
                if (inPrivacyMode && TextUtils.isEmpty(advertisingId)) {
                    if (config.getSensitiveDataControl(SensitiveData.ADVERTISING_ID) == SensitiveDataControl.MD5) {
                        advertisingId = Md5Util.md5HexString(EventDeviceInfoHelper.getAds());
                    } else {
                        advertisingId = EventDeviceInfoHelper.getAds();
                    }
                    writeString(output, advertisingId);
                    writeString(output, advertisingId);
                } else {
                    String advertisingIdCur = deviceEditor.getString("current_advertising_id", null);
                    writeString(output, advertisingId);
                    writeString(output, advertisingIdCur);
                }
            } else {
                writeString(output, null);
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_PSEUDO_UNIQUE_ID)) {
                String uniqueId = deviceEditor.getString("pseudo_unique_id", null);
                writeString(output, uniqueId);
            } else {
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_SERIAL_NUMBER)) {
                String serial = deviceEditor.getString("hardware_serial_number", null);
                writeString(output, serial);
            } else {
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_GID)) {
                String gid = deviceEditor.getString("gid", null);
                // With no stored gid, one is requested from the switcher config and its status is
                // put into deviceEditor; the gid_status block below reads that key, so it must
                // stay after this block.
                if (gid == null || gid.length() == 0) {
                    IdProvider.IdInfo gidInfo = config.getSwitcherConfig().provide(config, false);
                    gid = gidInfo.getId();
                    deviceEditor.put("gid_status", String.valueOf(gidInfo.getStatus()));
                }
                writeString(output, gid);
            } else {
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_GID)) {
                String gidStatus = deviceEditor.getString("gid_status", null);
                writeString(output, gidStatus);
            } else {
                writeString(output, null);
            }

            if (config.isPrivacyControlEnabled(PrivacyControl.C_IMSI)) {
                writeString(output, deviceEditor.getString("imsi", null));
            } else {
                writeString(output, null);
            }
            // ab_codes is a bracketed, comma-separated list parsed by writeIntArray; ab_info
            // further down is a separate JSON object.
            writeIntArray(output, deviceEditor.getString("ab_codes", null));
            if (isHardwareEnabled) {
                writeJsonObject(output, deviceEditor.getString("cpu_info", null));
                writeJsonObject(output, deviceEditor.getString("ram_info", null));
                writeJsonObject(output, deviceEditor.getString("rom_info", null));
                writeJsonObject(output, deviceEditor.getString("sd_card_info", null));
                writeJsonObject(output, deviceEditor.getString("battery_info", null));
                writeJsonObject(output, deviceEditor.getString("camera_info", null));
                output.writeString(inPrivacyMode ? DeviceUtil.BuildInfo.getBrand() : deviceEditor.getString("brand", ""));
            } else {
                // Seven absent markers cover the six JSON objects and the brand string. In Avro
                // binary, an index of 0 and an empty string are both the single byte 0, so the
                // brand position gets the same byte an empty brand would.
                writeJsonObject(output, null);
                writeJsonObject(output, null);
                writeJsonObject(output, null);
                writeJsonObject(output, null);
                writeJsonObject(output, null);
                writeJsonObject(output, null);
                writeJsonObject(output, null);
            }

            writeAbCodes(output, deviceEditor.getString("ab_info", null));
            output.writeInt(model.logType);
            writeJsonObject(output, deviceEditor.getString("app_global_params", null));
            writeJsonObject(output, model.switchStates);
            writeJsonObject(output, model.permissions);
            if (config.isPrivacyControlEnabled(PrivacyControl.C_BSSID)) {
                writeString(output, model.bssid);
            } else {
                writeString(output, null);
            }
            // String.valueOf never yields empty text, so logId and logOrder are always written
            // with index 1, even when the value is 0.
            writeString(output, String.valueOf(model.logId));
            writeString(output, String.valueOf(model.logOrder));
            if (config.isPrivacyControlEnabled(PrivacyControl.C_GPS)) {
                writeJsonObject(output, model.geoLocationInfo);
            } else {
                writeJsonObject(output, null);
            }
            writeString(output, deviceEditor.getString("g_uuid", null));
            if (config.isPrivacyControlEnabled(PrivacyControl.C_MSA_IDS)) {
                String oaid = deviceEditor.getString("oaid", null);
                // On API 29 and above in privacy mode, the OAID is resolved through
                // EventDeviceInfoHelper instead of the stored JSON; vaid and aaid always come from
                // the stored JSON.
                if (inPrivacyMode && Build.VERSION.SDK_INT >= 29) {
                    oaid = EventDeviceInfoHelper.resolveParam(config, StorageKey.KEY_DEVICE_ID_OAID, null);
                }
                writeString(output, oaid);
                writeString(output, deviceEditor.getString("vaid", null));
                writeString(output, deviceEditor.getString("aaid", null));
            } else {
                writeString(output, null);
                writeString(output, null);
                writeString(output, null);
            }
            writeJsonObject(output, deviceEditor.getString("package_info", null));
            writeTraceInfo(output, deviceEditor.getString("trace_info", null));
            writeJsonObject(output, deviceEditor.getString("id_params", null));
            if (isHardwareEnabled) {
                if (inPrivacyMode) {
                    writeJsonObject(output, EventDeviceInfoHelper.getOsInfo(config));
                } else {
                    writeJsonObject(output, deviceEditor.getString("os_info", null));
                }
            } else {
                writeJsonObject(output, null);
            }
            output.flush();
        } catch (Exception e) {
            // Discards any partly written event, so a truncated record never reaches the payload
            // and the row counts as failed.
            itemCache.reset();
            AnalyticsLog.errorFormat(TAG, "", e);
        }
        ANRTrace.a(52075);
    }

    /**
     * Encodes ab_info as a nested optional: 0 when the text is empty or parses to an empty object;
     * otherwise 1, the version string, then a second optional holding an array of code and count
     * int pairs. Entries missing code or count are skipped, and a missing or empty ab_codes array
     * writes the inner 0. Example: {"version":"v1","ab_codes":[{"code":5,"count":2}]} writes 1,
     * "v1", 1, an array of one item, 5, 2.
     */
    private static void writeAbCodes(Encoder output, String raw) throws IOException {
        ANRTrace.e(52082);
        JsonStoreEditor editor = TextUtils.isEmpty(raw) ? null : JsonStore.parse(raw);
        if (editor == null || editor.get().length() <= 0) {
            output.writeIndex(0);
            ANRTrace.a(52082);
            return;
        }

        output.writeIndex(1);
        output.writeString(editor.getString("version", ""));
        ArrayList<int[]> abCodes = new ArrayList<>();
        try {
            JSONArray abCodeArr = editor.get().getJSONArray("ab_codes");
            for (int i = 0, len = abCodeArr.length(); i < len; i++) {
                try {
                    JSONObject j = abCodeArr.getJSONObject(i);
                    abCodes.add(new int[]{j.getInt("code"), j.getInt("count")});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int size = abCodes.size();
        if (size > 0) {
            output.writeIndex(1);
            output.writeArrayStart();
            output.setItemCount(size);
            for (int i = 0; i < size; i++) {
                int[] item = abCodes.get(i);
                output.startItem();
                output.writeInt(item[0]);
                output.writeInt(item[1]);
            }
            output.writeArrayEnd();
        } else {
            output.writeIndex(0);
        }
        ANRTrace.a(52082);
    }

    /**
     * Strips brackets and spaces and splits on commas; an entry that is not an integer stays 0
     * rather than being dropped. Example: "[3, x,7]" becomes 3, 0, 7, written as index 1 and a
     * three-item array. Null or empty input writes index 0.
     */
    private static void writeIntArray(Encoder output, String value) throws IOException {
        ANRTrace.e(52080);
        int[] ids = null;
        if (!TextUtils.isEmpty(value)) {
            String[] abCodeStrArr = value.replace("[", "").replace("]", "").replace(" ", "").split(",");
            if (abCodeStrArr.length > 0) {
                ids = new int[abCodeStrArr.length];
                for (int i = 0; i < abCodeStrArr.length; i++) {
                    try {
                        ids[i] = Integer.parseInt(abCodeStrArr[i]);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        if (ids == null) {
            output.writeIndex(0);
        } else {
            output.writeIndex(1);
            output.writeArrayStart();
            output.setItemCount(ids.length);
            for (int id : ids) {
                output.startItem();
                output.writeInt(id);
            }
            output.writeArrayEnd();
        }
        ANRTrace.a(52080);
    }

    /**
     * Writes index 0 for exactly 0, otherwise index 1 and the eight-byte double; negative values
     * are written like any other non-zero value.
     */
    private static void writeDouble(Encoder output, double d) throws IOException {
        ANRTrace.e(52079);
        if (d == 0) {
            output.writeIndex(0);
        } else {
            output.writeIndex(1);
            output.writeDouble(d);
        }
        ANRTrace.a(52079);
    }

    /**
     * Encodes a JSON array as an optional array of string-to-string maps. An element that is not a
     * JSON object becomes the map {"e":"parse"}, and a value getString cannot read becomes an
     * empty string. Null text, empty text or an empty array write index 0.
     */
    private static void writeTraceInfo(Encoder output, String jsonStr) throws IOException {
        ANRTrace.e(52083);
        try {
            if (jsonStr != null && jsonStr.length() > 0) {
                JSONArray array = new JSONArray(jsonStr);
                if (array.length() > 0) {
                    output.writeIndex(1);
                    output.writeArrayStart();
                    int arrLen = array.length();
                    output.setItemCount(arrLen);
                    for (int i = 0; i < arrLen; i++) {
                        JSONObject json;
                        try {
                            json = array.getJSONObject(i);
                        } catch (JSONException e) {
                            json = new JSONObject();
                            json.put("e", "parse");
                        }
                        if (json == null) {
                            continue;
                        }
                        output.startItem();
                        // 空对象写入空映射
                        if (json.length() <= 0) {
                            output.writeMapStart();
                            output.setItemCount(0);
                            output.writeMapEnd();
                            continue;
                        }
                        output.writeMapStart();
                        output.setItemCount(json.length());
                        Iterator<String> keys = json.keys();
                        for (; keys.hasNext(); ) {
                            String key = keys.next();
                            output.startItem();
                            output.writeString(key);
                            try {
                                output.writeString(json.getString(key));
                            } catch (JSONException e) {
                                output.writeString("");
                            }
                        }
                        output.writeMapEnd();
                    }
                    output.writeArrayEnd();
                    ANRTrace.a(52083);
                    return;
                }
            }
            output.writeIndex(0);
        } catch (JSONException e) {
            AnalyticsLog.errorFormat(TAG, "", e);
        }
        ANRTrace.a(52083);
    }

    /**
     * Zero and negative values are both encoded as absent; for example, a duration of -5 writes
     * only the index 0.
     */
    private static void writeLong(Encoder output, long l) throws IOException {
        ANRTrace.e(52078);
        if (l <= 0) {
            output.writeIndex(0);
        } else {
            output.writeIndex(1);
            output.writeLong(l);
        }
        ANRTrace.a(52078);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both become index 0, and an empty string is
     * never written as a present value.
     */
    private static void writeString(Encoder output, String s) throws IOException {
        ANRTrace.e(52077);
        if (TextUtils.isEmpty(s)) {
            output.writeIndex(0);
        } else {
            output.writeIndex(1);
            output.writeString(s);
        }
        ANRTrace.a(52077);
    }

    /**
     * Writes index 0 for null text, empty text or an empty object. Otherwise it writes index 1 and
     * a map whose item count equals the object's key count, with each value read through getString
     * and "" as fallback.
     */
    private static void writeJsonObject(Encoder output, String raw) throws IOException {
        ANRTrace.e(52081);
        JsonStoreEditor editor = TextUtils.isEmpty(raw) ? null : JsonStore.parse(raw);
        if (editor == null || editor.get().length() <= 0) {
            output.writeIndex(0);
            ANRTrace.a(52081);
            return;
        }
        output.writeIndex(1);
        output.writeMapStart();
        output.setItemCount(editor.get().length());
        Iterator<String> keys = editor.get().keys();
        for (; keys.hasNext(); ) {
            String key = keys.next();
            output.startItem();
            output.writeString(key);
            output.writeString(editor.getString(key, ""));
        }
        output.writeMapEnd();
        ANRTrace.a(52081);
    }

    /**
     * Types of 0 or below carry no params: only the absent marker is written, whatever the JSON
     * holds.
     */
    private static void writeParamsIfPositive(Encoder output, String id, int type, String json) throws IOException {
        ANRTrace.e(52076);
        if (type > 0) {
            writeJsonObject(output, json);
        } else {
            output.writeIndex(0);
        }
        ANRTrace.a(52076);
    }


    /**
     * 组装各个事件构造,最开始为该事件总体字节大小。
     *
     * @param storage 保存最终payload流
     * @param event   保存待追加组装的事件
     */
    private void appendLengthPrefixed(ByteArrayOutputStream storage, ByteArrayOutputStream event) {
        // The prefix is a four-byte big-endian int holding the event length, so a 300-byte event
        // is appended as 304 bytes starting 00 00 01 2C.
        ANRTrace.e(52074);
        byte[] headBytes = new byte[event.size() + 4];
        ByteBuffer headData = ByteBuffer.wrap(headBytes);
        headData.putInt(event.size());
        headData.put(event.toByteArray());
        try {
            storage.write(headBytes);
        } catch (Exception e) {
            AnalyticsLog.errorFormat(TAG, "", e);
        }
        ANRTrace.a(52074);
    }

    /**
     * Joins the pending ids into one SQL IN clause and deletes those rows; for example, ids 4, 9
     * and 12 give "_id IN (4,9,12)". It then empties the list so the same rows are not deleted
     * twice. Nothing happens before the first build or after a build that packed no rows.
     */
    @Override
    public void deleteSentEvents() {
        ANRTrace.e(52071);
        StringBuilder ids = new StringBuilder();
        if (pendingIds != null && pendingIds.size() > 0) {
            for (String id : pendingIds) {
                ids.append(id).append(",");
            }
            // The substring drops the trailing comma left by the loop; the list is non-empty here,
            // so the text is at least two characters long.
            StringBuilder idGroup = new StringBuilder(ids.substring(0, ids.length() - 1));
            String whereClault = "_id IN (" + idGroup + ")";
            EventStoreManager.deleteEvents(config.getContext(), whereClault, null);
            pendingIds.clear();
        }
        ANRTrace.a(52071);
    }

    /**
     * Holds one row's values between reading and encoding; assembleRows reuses a single instance
     * and overwrites every field for each row.
     */
    private class EventModel {
        long id;
        String eventId;
        int eventType;
        int eventSource;
        long time;
        long duration;
        String params;
        String deviceInfo;
        String session;
        int logType;
        String switchStates;
        String permissions;
        String bssid;
        String geoLocationInfo;
        long logId;
        long logOrder;

        /**
         * Called through the debug log in assembleRows; it prints params and device info in full.
         */
        @Override
        public String toString() {
            ANRTrace.e(52290);
            String s = "Model{" +
                    "mId=" + id +
                    ", mEventId='" + eventId + '\'' +
                    ", mEventType=" + eventType +
                    ", mEventSource=" + eventSource +
                    ", mTime=" + time +
                    ", mDuration=" + duration +
                    ", mParams='" + params + '\'' +
                    ", mDeviceInfo='" + deviceInfo + '\'' +
                    ", mSession='" + session + '\'' +
                    ", mLogType=" + logType +
                    ", mSwitchStates='" + switchStates + '\'' +
                    ", mPermissions='" + permissions + '\'' +
                    ", mBssid='" + bssid + '\'' +
                    ", mGeoLocationInfo='" + geoLocationInfo + '\'' +
                    ", mLogId=" + logId +
                    ", mLogOrder=" + logOrder +
                    '}';
            ANRTrace.a(52290);
            return s;
        }
    }
}
