/*
 * Fills a caller-supplied map with channel configuration. It prefers a JSON payload stored inside
 * a given file, used when that payload is present and, if checking is enabled, its signature
 * verifies; otherwise it falls back to a JSON asset bundled with the app. load reads the payload
 * with readPayload, optionally checks it against the block that readSignature returns, and hands
 * the text to parseJson; an absent or unreadable payload sends it to loadFromAssets instead. Both
 * paths end in putAllFromJson, which passes every JSON key to putEntry, where the type prefix of
 * the key decides how its value is converted. Parse and conversion errors are swallowed, so
 * callers only see fewer entries.
 */
package com.renvozo.library.channel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.android.walle.PayloadReader;
import com.res.ANRTrace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.PublicKey;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 渠道信息
 */

final class ChannelConfigReader {

    /**
     * Asset read by loadFromAssets when the file yields no payload.
     */
    private static final String CONFIG_PATH = "channel/appconfig.json";

    /**
     * Static-only holder; the constructor throws, so even a reflective call cannot create an
     * instance.
     */
    private ChannelConfigReader() {
        throw new AssertionError();
    }

    @NonNull
    static void load(Context context, File file, @NonNull Map<String, Object> configs, boolean enableSignatureCheck) {
        ANRTrace.e(53466);
        String payload = null;
        // The file is only read when it exists and is readable; otherwise payload stays null,
        // which counts as empty below and leads to the asset fallback.
        if (file.exists() && file.canRead()) {
            payload = readPayload(file);
        }

        if (!TextUtils.isEmpty(payload)) {
            // Starts as verified so that with checking disabled any non-empty payload is parsed.
            // When checking is on and verifySignature returns false, nothing is added and the
            // assets are not read either, so configs keeps only what the caller had already put in
            // it.
            boolean signatureVerified = true;
            if (enableSignatureCheck) {
                byte[] signature = readSignature(file);
                PublicKey publicKey = ChannelSignatureVerifier.loadPublicKey(context);
                signatureVerified = ChannelSignatureVerifier.verifySignature(payload, signature, publicKey);
            }
            if (signatureVerified) {
                parseJson(configs, payload);
            }
        } else {
            // Reached for a missing file, an empty payload or a read failure (readPayload returns
            // null), since TextUtils.isEmpty treats null and "" alike.
            loadFromAssets(context, configs);
        }
        ANRTrace.a(53466);
    }

    @Deprecated
    @NonNull
    static void loadLegacy(File file, @NonNull Map<String, Object> configs) {
        ANRTrace.e(53467);
        // Unlike load, there is no existence check, no signature check and no asset fallback: a
        // missing or unreadable file makes readPayload return null and the map is left unchanged.
        String payload = readPayload(file);
        if (!TextUtils.isEmpty(payload)) {
            parseJson(configs, payload);
        }
        ANRTrace.a(53467);
    }

    private static String readPayload(File file) {
        ANRTrace.e(53468);
        String tmpString;
        try {
            // Returns "" when the file has no block under this ID and null when reading throws,
            // which tells an absent payload from a failure, though load treats both as empty.
            byte[] bytes = PayloadReader.get(file, 1905336632);
            if (bytes == null) {
                tmpString = "";
                ANRTrace.a(53468);
                return tmpString;
            }
            tmpString = new String(bytes, "UTF-8");
            ANRTrace.a(53468);
            return tmpString;
        } catch (Exception e) {
            Log.e("Eva", "PayloadReader failed.", e);
            ANRTrace.a(53468);
            return null;
        }
    }

    private static byte[] readSignature(File file) {
        ANRTrace.e(53469);
        byte[] signature;
        try {
            // Read from its own block ID next to the payload's; null comes back both when the
            // block is absent and when reading throws, and is passed to the verifier as is.
            signature = PayloadReader.get(file, 1905336633);
            ANRTrace.a(53469);
            return signature;
        } catch (Exception e) {
            Log.e("Eva", "PayloadReader Sign failed.", e);
            ANRTrace.a(53469);
            return null;
        }
    }

    /**
     * Does nothing for null; malformed JSON is dropped silently and results stays unchanged. Being
     * public, it lets callers merge a JSON string from elsewhere under the same key rules.
     */
    public static void parseJson(@NonNull Map<String, Object> results, @Nullable String configInfo) {
        ANRTrace.e(53470);
        if (configInfo != null) {
            try {
                putAllFromJson(results, new JSONObject(configInfo));
            } catch (JSONException e) {
            }
        }
        ANRTrace.a(53470);
    }

    private static void putAllFromJson(@NonNull Map<String, Object> results, @NonNull JSONObject json) {
        ANRTrace.e(53472);
        try {
            Iterator<?> keys = json.keys();
            while (keys.hasNext()) {
                // putEntry catches its own errors, so one bad value skips only that key; the outer
                // catch covers failures of the iteration itself.
                String k = keys.next().toString();
                putEntry(results, k, json);
            }
        } catch (Exception e) {
        }
        ANRTrace.a(53472);
    }

    private static void loadFromAssets(@NonNull Context context, @NonNull Map<String, Object> results) {
        ANRTrace.e(53471);
        InputStreamReader reader = null;

        try {
            // The whole document is parsed into a JSONObject before any entry is copied, so a
            // syntax error adds nothing; a missing asset ends up in the same catch.
            InputStream in = context.getAssets().open(CONFIG_PATH);
            reader = new InputStreamReader(in, "UTF-8");
            JSONTokener tokenizer = new ConfigTokener(reader);
            JSONObject json = new JSONObject(tokenizer);
            putAllFromJson(results, json);
        } catch (Exception e) {
        } finally {
            // Closing the reader also closes the wrapped asset stream; reader is null when open or
            // the reader constructor threw.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            ANRTrace.a(53471);
        }
    }


    private static void putEntry(Map<String, Object> results, String key, JSONObject json) {
        ANRTrace.e(53473);
        try {
            // "channel" is the one key read without a type prefix; it is stored as a string under
            // its own name.
            if ("channel".equals(key)) {
                results.put(key, json.getString(key));
            } else {
                // Other keys must read "type/name", split at the first slash: "dimen/margin" has
                // type "dimen" and is stored as an Integer under the full key "dimen/margin". Keys
                // without a slash and unknown types are skipped.
                int divIndex = key.indexOf('/');
                if (divIndex != -1) {
                    switch (key.substring(0, divIndex)) {
                        case ChannelResources.ResourceEntry.TYPE_BOOL:
                            results.put(key, json.getBoolean(key));
                            break;
                        case ChannelResources.ResourceEntry.TYPE_STRING:
                            results.put(key, json.getString(key));
                            break;
                        // These four types are all stored as an Integer from getInt; a value
                        // getInt cannot convert throws and the key is skipped.
                        case ChannelResources.ResourceEntry.TYPE_FRACTION:
                        case ChannelResources.ResourceEntry.TYPE_COLOR:
                        case ChannelResources.ResourceEntry.TYPE_DIMEN:
                        case ChannelResources.ResourceEntry.TYPE_INTEGER:
                            results.put(key, json.getInt(key));
                            break;
                        case ChannelResources.ResourceEntry.TYPE_INTEGER_ARRAY: {
                            JSONArray array = json.getJSONArray(key);
                            // An empty array stores nothing, so the key stays absent rather than
                            // mapping to a zero-length array.
                            if (array != null && array.length() > 0) {
                                int[] data = new int[array.length()];
                                for (int i = 0; i < array.length(); i++) {
                                    data[i] = array.getInt(i);
                                }
                                results.put(key, data);
                            }
                            break;
                        }
                        // Both the "array" and the "string-array" prefix produce a String[], kept
                        // under the key exactly as written.
                        case ChannelResources.ResourceEntry.TYPE_ARRAY:
                        case "string-array": {
                            JSONArray array = json.getJSONArray(key);
                            if (array != null && array.length() > 0) {
                                String[] data = new String[array.length()];
                                for (int i = 0; i < array.length(); i++) {
                                    data[i] = array.getString(i);
                                }
                                results.put(key, data);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {

        }
        ANRTrace.a(53473);
    }
}
