/*
 * Converts JSON text into plain Java maps and lists with org.json, and builds one outgoing JSON
 * shape. parseNestedJson and parseJsonArrayToMaps call each other recursively. Objects become
 * HashMaps and arrays of objects become lists of maps; other values keep their org.json form. Most
 * methods report results through the status strings instead of throwing. getMsg, parseResult and
 * toCountsJson let JSONException propagate. The static checks isJsonObject and isJsonArray parse
 * the whole text only to classify it.
 */
package com.elrovio.util.common;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    /**
     * Status strings returned by the parse methods; callers compare results against these values.
     * They are instance fields, so a JsonHelper instance is needed to read them.
     */
    public final String statusSuccess = "success";
    public final String statusJsonError = "json_error";
    public final String statusError = "error";
    public final String messageInvalidJson = "can not create a json with zhe string";

    String jsonTag = "json";

    /**
         * 特殊的json转换工具
         * 不处理任何具体的json格式，只解析json为map，达到通用性的要求
         */
        public JsonHelper(){

        }

        /**
         * 解析json字符串
         * 获取其基本值
         * @param item_map 结果储存集合
         * @param json json格式字符串
         * @return 是否解析成功
         */
        public String fillMapFromJson(final String json, Map<String, Object> item_map){
            ANRTrace.e(8999);
            try {
                // Copies only the top level: nested objects and arrays stay JSONObject and
                // JSONArray. Keys already in item_map are overwritten. JSON null arrives as
                // JSONObject.NULL, not Java null.
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while(keys.hasNext()){
                    String key = keys.next();
                    Object val = jsonObject.get(key);
                    item_map.put(key, val);
                }
            } catch (JSONException e){
                Debug.printThrowable(e);
                ANRTrace.a(8999);
                return statusJsonError;
            }
            ANRTrace.a(8999);
            return statusSuccess;
        }

        /**
         * 将下载次数数据
         * counts: []
         * 转换成下载次数服务存储的数据格式
         * @throws JSONException
         */
        public JSONObject toCountsJson(final Map<String, Object> map) throws JSONException{
            ANRTrace.e(9003);
            // A null or empty map yields null, not an empty object.
            if(map == null || map.size() == 0){
                ANRTrace.a(9003);
                return null;
            }
            Set<String> keys = map.keySet();
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // {"a":3} becomes {"counts":[{"id":"a","downcount":3}]}. Item order follows the map's
            // iteration order.
            for(String key : keys){
                JSONObject item = new JSONObject();
                item.put("id", key);
                item.put("downcount", map.get(key));

                jsonArray.put(item);
            }
            jsonObject.put("counts", jsonArray);
            ANRTrace.a(9003);
            return jsonObject;
        }

        /**
         * 解析errorcode_json格式的返回数据
         * 获取错误信息描述
         * 字段：msg
         * @throws JSONException
         */
        public String getMsg(final String json) throws JSONException{
            ANRTrace.e(8996);
            JSONObject jsonObject = new JSONObject(json);
            String msg = jsonObject.getString("msg");
            ANRTrace.a(8996);
            return msg;
        }

        /**
         * 解析successfulcode_json格式的返回数据是否成功
         * 并获取错误信息描述
         * 字段：msg, res
         * @param json final String json
         * @return String -> msg
         * @throws JSONException e
         */
        public String parseResult(final String json) throws JSONException{
            ANRTrace.e(8994);
            JSONObject jsonObject = new JSONObject(json);
            // Both "res" and "msg" must exist even on success, because msg is read before res is
            // checked. {"res":1,…} returns statusSuccess; {"res":0,"msg":"x"} returns "x".
            int res = jsonObject.getInt("res");
            String msg = jsonObject.getString("msg");
            if(res == 1){
                ANRTrace.a(8994);
                return statusSuccess;
            }
            ANRTrace.a(8994);
            return msg;
        }

        /**
         * 将map的内容转变为a:b, c:d的字符串格式
         * 用于日志输出
         */
        String mapToString(final Map<String, Object> map){
            ANRTrace.e(9002);
            StringBuilder stringBuilder = new StringBuilder();
            Set<String> keySet = map.keySet();
            for(String key : keySet){
                stringBuilder.append(key).append(":").append(map.get(key)).append(", ");
            }
            // Trims the trailing ", ": {a=1, b=2} gives "a:1, b:2", and an empty map gives "".
            if(stringBuilder.length() >= 2){
                stringBuilder.setLength(stringBuilder.length() - 2);
            }
            String result = stringBuilder.toString();
            ANRTrace.a(9002);
            return result;
        }

        /**
         * 从一个json字符串中，解析出指定名称的json字段的值
         * @param json final String json
         * @param name String
         * @return Object or null
         */
        public Object getJsonValue(final String json, String name){
            ANRTrace.e(8995);
            Object result = null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing key or malformed text both end in the catch and return null. A JSON
                // null value returns JSONObject.NULL.
                result = jsonObject.get(name);
            } catch (JSONException e){
                Debug.printThrowable(e);
                ANRTrace.a(8995);
                return null;
            }
            ANRTrace.a(8995);
            return result;
        }

        /**
         * [{"v": "1", "d": "2", "u": "3", "au": "4"}, {"v": "1", "d": "2", "u": "3", "au": "4"}]
         *
         * @param json json格式字符串
         * @return 是否解析成功
         */
        public String parseJsonArrayToMaps(List<Map<String, Object>> item_maps, final String json) {
            ANRTrace.e(8998);
            try {
                JSONArray jsonArray = new JSONArray(json);
                for(int i = 0; i < jsonArray.length(); i++){
                    // A non-object element throws and the method returns json_error. Maps already
                    // added stay in item_maps.
                    JSONObject object = jsonArray.getJSONObject(i);
                    Map<String, Object> map = new HashMap<>(16);
                    // Each element is re-serialised and parsed again. The nested status is not
                    // checked, so inner failures do not change this method's result.
                    parseNestedJson(map, object.toString());
                    item_maps.add(map);
                }
            } catch (JSONException e){
                Debug.printThrowable(e);
                ANRTrace.a(8998);
                return statusJsonError;
            } catch (Exception e){
                Debug.printThrowable(e);
                ANRTrace.a(8998);
                return statusError;
            }
            ANRTrace.a(8998);
            return statusSuccess;
        }

        /**
         * 解析嵌套的json格式
         * 包含对json数组的解析
         * eg1:
         * {"v":"1", "v":[{"a":"1"}, {"b":"2"}]}
         * eg2:
         * [{"v":"1", "v":[{"a":"1"}, {"b":"2"}]}]
         */
        public String parseNestedJson(Map<String, Object> map, final String json) {
            ANRTrace.e(8997);
            try {
                // The object test runs first, and each test parses the full text.
                if(isJsonObject(json)){
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<String> keys = jsonObject.keys();
                    while(keys.hasNext()){
                        Object val = null;
                        String thisKey = keys.next();
                        String jsonChild;
                        try {
                            val = jsonObject.get(thisKey);
                            // If get or toString throws, the key is stored with whatever val
                            // holds, which is null if get failed.
                            jsonChild = val.toString();
                        } catch (Exception ignore) {
                            map.put(thisKey, val);
                            continue;
                        }
                        // Classification uses the value's text. A string value that itself holds
                        // JSON, such as "{\"a\":1}", is therefore parsed into a map as well.
                        if(isJsonObject(jsonChild)){
                            Map<String, Object> map2 = new HashMap<>(16);
                            parseNestedJson(map2, jsonChild);
                            map.put(thisKey, map2);
                        } else if(isJsonArray(jsonChild)){
                            List<Map<String, Object>> list = new ArrayList<>();
                            // Its status is ignored. An array of non-objects such as [1,2] fails
                            // on the first element and is stored as an empty list.
                            parseJsonArrayToMaps(list, jsonChild);
                            map.put(thisKey, list);
                        } else {
                            map.put(thisKey, val);
                        }
                    }
                } else if(isJsonArray(json)){
                    // Every element is merged into the same map, and later keys overwrite earlier
                    // ones: [{"a":1},{"a":2}] gives {a=2}.
                    JSONArray jsonArray = new JSONArray(json);
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        parseNestedJson(map, object.toString());
                    }
                } else {
                    ANRTrace.a(8997);
                    // Text that is neither an object nor an array returns messageInvalidJson
                    // rather than a status constant.
                    return messageInvalidJson;
                }
            } catch (JSONException e){
                Debug.printThrowable(e);
                ANRTrace.a(8997);
                return statusJsonError;
            } catch (Exception e){
                Debug.printThrowable(e);
                ANRTrace.a(8997);
                return statusError;
            }
            ANRTrace.a(8997);
            return statusSuccess;
        }

        /**
         * 判断字符串是不是一个json格式
         */
        public static boolean isJsonObject(final String json){
            ANRTrace.e(9000);
            if(json == null){
                ANRTrace.a(9000);
                return false;
            }
            try {
                // Only the constructor's success matters; the parsed object is thrown away.
                new JSONObject(json);
            } catch (JSONException e){
                ANRTrace.a(9000);
                return false;
            }
            ANRTrace.a(9000);
            return true;
        }


        /**
         * 判断字符串是不是一个json数组格式
         */
        public static boolean isJsonArray(final String json){
            ANRTrace.e(9001);
            if(json == null){
                ANRTrace.a(9001);
                return false;
            }
            try {
                new JSONArray(json);
            } catch (JSONException e){
                ANRTrace.a(9001);
                return false;
            }
            ANRTrace.a(9001);
            return true;
        }

    /**
     * 将jsonarray转换成字符串列表
     * 用于解析某些接口返回的json数组
     *
     */
        public static ArrayList<String> toStringList(final JSONArray array){
            ANRTrace.e(9004);
            ArrayList<String> list = null;
            // A null or empty array returns null, not an empty list.
            if (array != null && array.length() > 0) {
                list = new ArrayList<>(array.length());
                String s = null;
                for (int i = 0; i < array.length(); i++) {
                    try {
                        // s is declared outside the loop. When getString throws, the previous
                        // element's string (or null for the first) is added at index i, so the
                        // list always matches the array's length.
                        s = array.getString(i);
                    } catch (JSONException e) {
                        Debug.printThrowable(e);
                    }
                    list.add(i, s);
                }
            }
            ANRTrace.a(9004);
            return list;
        }
}
