/*
 * Builds and parses the JSON messages exchanged with an image upload and detection service, using
 * org.json objects. Upload payloads combine media entries with timing figures from TimingStats and
 * a region code looked up through the Context held in PrefsHelper. applyRemoteConfig stores
 * server-sent wifi and flow rule arrays, a rule number and a sampling value through PrefsHelper.
 * fillCompressRules later reads the rule array for the current network type, falling back to the
 * built-in wifiRules or flowRules, and turns it into one FaceRegion per bitmap. Most builders
 * catch every exception, print it and still return whatever JSON was built up to that point.
 */
package com.renvozo.mtlab.imaging;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renvozo.mtlab.region.FaceRegion;
import com.renvozo.mtlab.timing.TimingLog;
import com.renvozo.mtlab.timing.TimingStats;
import com.res.ANRTrace;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于上传图像（单张和多张）时生成Json报文
 */
public class UploadJsonBuilder {

    /**
     * Default WiFi rule array, used while nothing is stored under WIFI_KEY. Each entry covers an
     * inclusive side-length range from min_limit to max_limit. Sizes 1 to 1080 map to image_resize
     * 0 with compression_ratio 10, and sizes 1081 to 9999 map to image_resize 1080 with
     * compression_ratio 15.
     */
    private static final String wifiRules = "[\n" +
            "            {\n" +
            "                \"image_resize\": 0,\n" +
            "                \"compression_ratio\": 10,\n" +
            "                \"max_limit\": 1080,\n" +
            "                \"min_limit\": 1,\n" +
            "                \"max_size_after_compress\": 0,\n" +
            "                \"timeout\": 10000\n" +
            "            },\n" +
            "            {\n" +
            "                \"image_resize\": 1080,\n" +
            "                \"compression_ratio\": 15,\n" +
            "                \"max_limit\": 9999,\n" +
            "                \"min_limit\": 1081,\n" +
            "                \"max_size_after_compress\": 0,\n" +
            "                \"timeout\": 10000\n" +
            "            }\n" +
            "        ]";

    /**
     * Mobile-data default with the same ranges as wifiRules. The only difference is
     * compression_ratio 15 in the first entry.
     */
    private static final String flowRules = "[\n" +
            "            {\n" +
            "                \"image_resize\": 0,\n" +
            "                \"compression_ratio\": 15,\n" +
            "                \"max_limit\": 1080,\n" +
            "                \"min_limit\": 1,\n" +
            "                \"max_size_after_compress\": 0,\n" +
            "                \"timeout\": 10000\n" +
            "            },\n" +
            "            {\n" +
            "                \"image_resize\": 1080,\n" +
            "                \"compression_ratio\": 15,\n" +
            "                \"max_limit\": 9999,\n" +
            "                \"min_limit\": 1081,\n" +
            "                \"max_size_after_compress\": 0,\n" +
            "                \"timeout\": 10000\n" +
            "            }\n" +
            "        ]";

    private UploadJsonBuilder() {}

    /**
     * 构建文件上传的Json报文
     *
     * @param exif_log  Exif信息
     * @param keys      媒体类型集合
     * @param imgs      媒体数据集合
     */
    public static String buildUploadPayload(String exif_log, List<String> keys, List<String> imgs) {
        ANRTrace.begin(56380);
        // Always takes the multi-file path, so keys and imgs are read and no single image is
        // passed.
        String result = buildMediaPayload(exif_log, keys, imgs, false, null);
        ANRTrace.end(56380);
        return result;
    }

    /**
     * 构建上传的Json报文
     *
     * @param exif_log  Exif信息
     * @param keys      媒体类型集合
     * @param imgs      媒体数据集合
     * @param isSingle  是否为单文件上传
     * @param v_img     单文件上传时的图片数据
     */
    public static String buildMediaPayload(String exif_log, List<String> keys, List<String> imgs, boolean isSingle, String v_img) {
        ANRTrace.begin(56380);

        // payload is created outside the try, so if a later put throws, the fields added before
        // the failure are still returned.
        JSONObject payload = new JSONObject();
        JSONObject parameter = new JSONObject();


        try {
            JSONObject extra = new JSONObject();

            payload.put("parameter", parameter);
            payload.put("exif_log", exif_log);//exif log
            // The region comes from ExifJsonBuilder, using the Context held in
            // PrefsHelper.appContext, which is null until PrefsHelper.setContext has been called.
            payload.put("region", ExifJsonBuilder.getCountryCode(PrefsHelper.appContext));//地区。
            payload.put("upload_duration", TimingStats.getInstance().getUploadTime());//上传文件总时间。
            payload.put("image_size", TimingStats.getInstance().getPageCount());
            payload.put("extra", extra);

            JSONArray media_info_list = new JSONArray();

            //根据文件类型，分别处理对应的文件上传。
            if (isSingle) {//单文件上传
                JSONObject media_info = new JSONObject();
                JSONObject media_profiles = new JSONObject();
                JSONObject media_extra = new JSONObject();//直接传，无对应内容
                media_profiles.put("media_data_type", "jpg");//文件类型
                media_info.put("media_data", v_img);//File Data
                media_info.put("media_extra", media_extra);
                media_info.put("media_profiles", media_profiles);

                media_info_list.put(0, media_info);

            } else {//多文件上传
                // keys and imgs are parallel lists: entry i pairs keys.get(i) as the type with
                // imgs.get(i) as the data. If keys is shorter than imgs, get throws, the catch
                // below swallows the exception, and media_info_list is left out of the payload.
                for (int i = 0; i < imgs.size(); i++) {
                    JSONObject media_info = new JSONObject();
                    JSONObject media_profiles = new JSONObject();
                    JSONObject media_extra = new JSONObject();//直接传，无对应内容
                    media_profiles.put("media_data_type", keys.get(i));//文件类型
                    media_info.put("media_data", imgs.get(i));//File Data
                    media_info.put("media_extra", media_extra);
                    media_info.put("media_profiles", media_profiles);

                    media_info_list.put(i, media_info);
                }
            }
            payload.put("media_info_list", media_info_list);

            // The full payload, media data included, is written to TimingLog before it is
            // returned.
            TimingLog.logMessage(payload.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = payload.toString();
        ANRTrace.end(56380);
        return result;
    }

    /**
     * 解析服务器返回的媒体数据
     *
     * @param str 整个服务器返回的JSON报文
     * @param keys 媒体类型的Key（关键字）
     * @param values 媒体对应的值
     */
    public static void parseMediaKeys(String str, List<String> keys, List<String> values) {
        ANRTrace.begin(56379);
        // Empty or null input leaves both lists untouched.
        if (TextUtils.isEmpty(str)) {
            ANRTrace.end(56379);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);

            Iterator<String> iterator = jsonObject.keys();
            // Only the first of "key", "url" or "jpg" found in the object's key iteration order is
            // taken. keys and values each grow by exactly one item, so they stay aligned by index.
            // If none of the three is present, nothing is added.
            while (iterator.hasNext()) {
                String next = iterator.next();
                if ("key".equals(next)) {
                    keys.add("key");
                    values.add(jsonObject.getString(next));
                    break;
                } else if ("url".equals(next)) {
                    keys.add("url");
                    values.add(jsonObject.getString(next));
                    break;
                } else if ("jpg".equals(next)) {
                    keys.add("jpg");
                    values.add(jsonObject.getString(next));
                    break;
                }
            }

        } catch (Exception e) {
            // Malformed JSON fails before any add, so the lists are left as they were.
            e.printStackTrace();
        }

        ANRTrace.end(56379);
    }

    /**
     * 构建检测请求的Json报文
     *
     * @param apiKey  检测API Key
     * @param gid     GroupID
     * @param allow   是否为WiFi环境
     * @param keyBmp  单张图片
     * @param allSegs 图片集合
     */
    public static String buildDetectRequest(String apiKey, long gid, boolean allow, Bitmap keyBmp, Bitmap[] allSegs) {
        ANRTrace.begin(56381);

        JSONObject payload = new JSONObject();
        try {
            payload.put("api_key", apiKey);//apiKey
            payload.put("group_id", gid);//groupID
            payload.put("wifi", allow);//NetWork State
            payload.put("client_system", "android");//Client System

            JSONArray pictures = new JSONArray();

            // A non-null keyBmp wins: allSegs is then not read at all, and pictures holds one
            // entry. Otherwise every element of allSegs is measured, and a null array or element
            // ends the try early, leaving the pictures field out.
            if (keyBmp != null) {
                JSONObject picture = new JSONObject();
                picture.put("width", keyBmp.getWidth());
                // Height is sent under the key "high".
                picture.put("high", keyBmp.getHeight());

                pictures.put(0, picture);
            } else {
                for (int i = 0; i < allSegs.length; i++) {
                    JSONObject picture = new JSONObject();
                    picture.put("width", allSegs[i].getWidth());
                    picture.put("high", allSegs[i].getHeight());

                    pictures.put(i, picture);
                }
            }

            payload.put("pictures", pictures);//pictures
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = payload.toString();
        ANRTrace.end(56381);
        return result;
    }

    /**
     * 构建错误输出Json报文
     *
     * @param info  错误描述信息
     */
    public static String buildErrorResponse(String info) {
        ANRTrace.begin(56382);

        JSONObject payload = new JSONObject();

        try {
            payload.put("ErrorCode", "-2");//ErrorCode
            payload.put("ErrorMsg", "未知错误");//ErrorMsg
            // Concatenating with "" turns a null info into the text "null" instead of dropping the
            // field.
            payload.put("Data", "" + info);//Data
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = payload.toString();
        ANRTrace.end(56382);
        return result;
    }

    /**
     * 构建数据收集的Json报文
     *
     * @param exif_log  Exif信息
     * @param gid       GroupID
     * @param uid       UserID
     * @param jsons     JSON 报文对象
     */
    public static String buildCollectLog(String exif_log, int picNums, String gid, String uid, int picSource, JSONObject jsons) {
        ANRTrace.begin(56385);

        try {
            JSONObject payload = new JSONObject();
            // jsons is handed to ExifJsonBuilder together with exif_log. The parameter picNums is
            // sent under "fromApp".
            payload.put("exif", ExifJsonBuilder.buildExifJson(exif_log, jsons));//Exif信息
            payload.put("fromApp", picNums);
            payload.put("gid", "" + gid);//GroupID
            payload.put("uid", "" + uid);//UserID
            payload.put("sdkType", "android");//SDKType
            payload.put("picSource", picSource);//图片来源
            payload.put("sdkVersion", "1.2.3.5");//SDK版本信息

            TimingLog.logMessage("信息收集: " + payload.toString());

            String result = payload.toString();
            ANRTrace.end(56385);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        ANRTrace.end(56385);
        // On any exception the caller gets an empty string rather than partial JSON, unlike the
        // other builders.
        return "";
    }

    /**
     * 填充压缩信息
     *
     * @param srcPics  待处理图像集合
     * @param segRegions  局部图像信息包装容器
     * @param trait       特征信息
     * @param allow       是否为WiFi环境
     */
    public static void fillCompressRules(Bitmap[] srcPics, List<FaceRegion> segRegions, int trait, boolean allow) {
        ANRTrace.begin(56384);
        // The network flag picks both the preference key and the built-in default. A stored server
        // array therefore replaces wifiRules or flowRules only for the matching network type.
        String tag = allow ? PrefsHelper.WIFI_KEY : PrefsHelper.FLOW_KEY;
        String defData = allow ? wifiRules : flowRules;
        String args = PrefsHelper.getString(tag, defData);
        try {
            JSONArray jsonArray = new JSONArray(args);

            int index = -1;
            // Precondition: segRegions starts empty, so after the bitmap at position index is
            // handled, the list should hold index + 1 items.
            for (Bitmap b : srcPics) {
                index++;

                int oW = b.getWidth();
                int oH = b.getHeight();

                int tag_size;

                //trait为0时选取最小边，否则选取最大边
                if (trait == 0) {
                    tag_size = Math.min(oW, oH);
                } else {
                    tag_size = Math.max(oW, oH);
                }

                // Rules are tried in array order, and the first whose inclusive range contains
                // tag_size wins, so overlapping ranges resolve to the earlier entry.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o1 = jsonArray.getJSONObject(i);
                    int maxLimit = o1.getInt("max_limit");
                    int minLimit = o1.getInt("min_limit");

                    if (minLimit <= tag_size && tag_size <= maxLimit) {
                        String s = jsonArray.getString(i);

                        // o parses the same entry again, so it yields the same values as o1.
                        JSONObject o = new JSONObject(s);
                        int compressionRatio = o1.getInt("compression_ratio");
                        int imageResize = o.getInt("image_resize");
                        int max_size_after_compress = o.getInt("max_size_after_compress");
                        int timeout = o.getInt("timeout");

                        // The shared request timeout is overwritten for each matched bitmap, so
                        // the last match decides it.
                        TimingStats.getInstance().setDurationMillis(timeout);//设置每个请求超时时间
                        FaceRegion fr = new FaceRegion(compressionRatio, imageResize, trait, max_size_after_compress, timeout);

                        segRegions.add(fr);
                        break;
                    }
                }

                // If no rule matched, the list still holds only index items, and a zero-filled
                // FaceRegion is added to keep one entry per bitmap. For example, a side length of
                // 0 is below every min_limit of 1 in the defaults.
                if (segRegions.size() == index) {
                    segRegions.add(new FaceRegion(0, 0, 0, 0, 0));
                }
            }

        } catch (Exception e) {
            // A malformed rule array or a missing field stops the loop, leaving segRegions with
            // fewer entries than srcPics.
            e.printStackTrace();
        }
        ANRTrace.end(56384);
    }


    /**
     * 根据服务器JSON返回的数据，放入配置的SP中。
     *
     * @param response 服务器请求返回的JSON报文
     * @return Rule 对应的规则
     */
    public static int applyRemoteConfig(String response) {
        ANRTrace.begin(56383);
        // Empty input or the literal text "null" returns 0 without touching preferences. A parse
        // failure below returns -1; otherwise the stored Rule is returned.
        if (TextUtils.isEmpty(response) || "null".equals(response)) {
            ANRTrace.end(56383);
            return 0;
        }

        try {
            JSONObject jsons = new JSONObject(response);
            // Expected shape: "data" holds an array whose first object carries Rule, Trace and
            // Configuration. Configuration is itself JSON text whose "android" member holds JSON
            // with "wifi" and "flow".
            String data = jsons.getString("data");

            JSONArray jsonArray = new JSONArray(data);
            JSONObject o = jsonArray.getJSONObject(0);

            int Rule = o.getInt("Rule");
            String Trace = o.getString("Trace");
            String Configuration = o.getString("Configuration");
            JSONObject Configuration_OP = new JSONObject(Configuration);
            // optString yields "" when "android" is missing, and parsing "" throws, so the method
            // ends in the catch and returns -1.
            String android = Configuration_OP.optString("android");
            JSONObject data_op = new JSONObject(android);

            String wifi = data_op.getString("wifi");
            String flow = data_op.getString("flow");

            // The wifi and flow values are stored as JSON text for fillCompressRules to parse
            // later, and the time of this update is saved under CACHE_TIME_KEY.
            PrefsHelper.putString(PrefsHelper.WIFI_KEY, wifi);

            PrefsHelper.putString(PrefsHelper.FLOW_KEY, flow);

            PrefsHelper.putLong(PrefsHelper.CACHE_TIME_KEY, System.currentTimeMillis());

            PrefsHelper.putInt(PrefsHelper.RULE_KEY, Rule);

            // The sampling value is written last and only when Trace is non-empty. If Trace is not
            // a number, Float.valueOf throws after the earlier keys are already saved, so those
            // keys stay updated while -1 is returned.
            if (!TextUtils.isEmpty(Trace)) {
                PrefsHelper.putFloat(PrefsHelper.SAMPLER_KEY, Float.valueOf(Trace));
            }

            ANRTrace.end(56383);
            return Rule;
        } catch (Exception e) {
            e.printStackTrace();
            TimingLog.logMessage("数据解析异常：" + e.getMessage());
        }

        ANRTrace.end(56383);
        return -1;
    }

}
