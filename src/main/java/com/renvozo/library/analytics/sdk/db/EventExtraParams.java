/*
 * Holds seven optional string fields of an event and renders them two ways: as a compact JSON
 * string with one- or two-letter keys, and as ContentValues columns under those same keys. The
 * JSON is cached in json; each setter clears the cache and getJson rebuilds it on the next call,
 * while readFrom rebuilds it at once after loading. writeTo and readFrom pair each field with the
 * same key, so values written by one are read back into the same field by the other.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentValues;

import com.renvozo.library.analytics.app.util.JsonStore;

import org.json.JSONObject;

public class EventExtraParams {
    private static final String KEY_CATEGORY_SHORT = "c";
    private static final String KEY_CATEGORY = "cs";
    private static final String KEY_DEVICE = "d";
    private static final String KEY_NAME = "n";
    private static final String KEY_PAGE = "p";
    private static final String KEY_SOURCE = "s";
    private static final String KEY_TIME = "t";
    private static final int MAX_CATEGORY_LENGTH = 20;
    private static final int MAX_DEVICE_LENGTH = 10;
    private static final int MAX_NAME_LENGTH = 20;
    private static final int MAX_PAGE_LENGTH = 20;
    private static final int MAX_SOURCE_LENGTH = 25;
    private static final int MAX_TIME_LENGTH = 10;
    private String category;
    /**
     * Cached JSON for the current field values; null means it must be rebuilt before use.
     */
    private String json = null;
    private String device;
    private String sessionId;
    private String name;
    private String page;
    private String source;
    private String time;

    /**
     * Adds a field only when it is non-null, non-empty and within its cap: name and page up to 20
     * characters, device and time up to 10, source up to 25, category 1 to 19, sessionId with no
     * upper cap. For example, a 21-character name is left out while a 20-character one is kept; a
     * left-out field is absent from the JSON rather than empty.
     */
    private void buildJson() {
        JsonStore.JsonStoreEditor editor = JsonStore.edit(new JSONObject());
        if (this.sessionId != null && this.sessionId.length() > 0) {
            // sessionId goes under the KEY_CATEGORY key, the same key writeTo and readFrom use for
            // it.
            editor.put(KEY_CATEGORY, this.sessionId);
        }
        if (this.name != null && this.name.length() > 0 && this.name.length() <= 20) {
            editor.put(KEY_NAME, this.name);
        }
        if (this.page != null && this.page.length() > 0 && this.page.length() <= 20) {
            editor.put(KEY_PAGE, this.page);
        }
        if (this.category != null && this.category.length() > 0 && this.category.length() < 20) {
            editor.put(KEY_CATEGORY_SHORT, this.category);
        }
        if (this.device != null && this.device.length() > 0 && this.device.length() <= 10) {
            editor.put(KEY_DEVICE, this.device);
        }
        if (this.time != null && this.time.length() > 0 && this.time.length() <= 10) {
            editor.put(KEY_TIME, this.time);
        }
        if (this.source != null && this.source.length() > 0 && this.source.length() <= 25) {
            editor.put(KEY_SOURCE, this.source);
        }
        this.json = editor.toString();
    }

    public String getCategory() {
        return this.category;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getName() {
        return this.name;
    }

    public String getDevice() {
        return this.device;
    }

    /**
     * Repeated calls with no setter in between reuse the same cached string.
     */
    String getJson() {
        if (this.json == null || this.json.length() == 0) {
            buildJson();
        }
        return this.json;
    }

    public String getPage() {
        return this.page;
    }

    public String getSource() {
        return this.source;
    }

    public String getTime() {
        return this.time;
    }

    /**
     * Clearing json here, as in every setter, makes the next getJson rebuild from the new values.
     */
    public void setCategory(String str) {
        this.category = str;
        this.json = null;
    }

    public void setSessionId(String str) {
        this.sessionId = str;
        this.json = null;
    }

    public void setName(String str) {
        this.name = str;
        this.json = null;
    }

    public void setDevice(String str) {
        this.device = str;
        this.json = null;
    }

    public void setPage(String str) {
        this.page = str;
        this.json = null;
    }

    public void setSource(String str) {
        this.source = str;
        this.json = null;
    }

    public void setTime(String str) {
        this.time = str;
        this.json = null;
    }

    /**
     * Puts all seven fields with none of the JSON length checks, so null and over-long values
     * reach the ContentValues unchanged.
     */
    void writeTo(ContentValues contentValues) {
        contentValues.put(KEY_CATEGORY, this.sessionId);
        contentValues.put(KEY_NAME, this.name);
        contentValues.put(KEY_PAGE, this.page);
        contentValues.put(KEY_CATEGORY_SHORT, this.category);
        contentValues.put(KEY_DEVICE, this.device);
        contentValues.put(KEY_TIME, this.time);
        contentValues.put(KEY_SOURCE, this.source);
    }

    /**
     * getAsString yields null for a missing key, so an absent column leaves its field null; the
     * JSON is rebuilt at once so the cache matches the loaded values.
     */
    void readFrom(ContentValues contentValues) {
        this.sessionId = contentValues.getAsString(KEY_CATEGORY);
        this.name = contentValues.getAsString(KEY_NAME);
        this.page = contentValues.getAsString(KEY_PAGE);
        this.category = contentValues.getAsString(KEY_CATEGORY_SHORT);
        this.device = contentValues.getAsString(KEY_DEVICE);
        this.time = contentValues.getAsString(KEY_TIME);
        this.source = contentValues.getAsString(KEY_SOURCE);
        buildJson();
    }
}
