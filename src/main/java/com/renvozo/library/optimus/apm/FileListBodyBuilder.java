/*
 * Wraps a list of per-file JSON objects into a single body of the form {"file_list":[...]}. A null
 * or empty list still produces the key with an empty array. A put failure is logged, and the
 * object's current string is returned.
 */
package com.renvozo.library.optimus.apm;

import com.renvozo.library.optimus.apm.util.ApmLogger;
import com.res.ANRTrace;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileListBodyBuilder {

    private final static String KEY_FILE_LIST = "file_list";


    public static String buildFileListBody(ArrayList<JSONObject> list) {

        ANRTrace.enter(55366);
        JSONObject json = new JSONObject();
        JSONArray jsonArray;
        // Null and empty input give the same result: {"file_list":[]}.
        if(list == null || list.size() == 0){
            jsonArray = new JSONArray();
        }else {
            // Each element becomes one array entry in list order, for example two objects give
            // {"file_list":[{...},{...}]}.
            jsonArray = new JSONArray(list);
        }

        try {
            json.put(KEY_FILE_LIST, jsonArray);
        } catch (JSONException e) {
            ApmLogger.error("buildFileListBody errors.", e);
        }

        String s = json.toString();
        ANRTrace.exit(55366);
        return s;
    }
}
