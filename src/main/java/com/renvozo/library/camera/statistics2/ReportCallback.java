package com.renvozo.library.camera.statistics2;

import java.util.Map;
import org.json.JSONObject;

public class ReportCallback {

    public void onReport(String key, Map<String, String> map) {
    }

    public String getSessionId() {
        return null;
    }

    public void onReportJson(String category, JSONObject content, String subtype) {
    }

    public void onReportError(String errorKey, String errorMessage, String errorClazz) {
    }
}
