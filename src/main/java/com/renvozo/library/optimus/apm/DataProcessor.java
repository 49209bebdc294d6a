/*
 * Builds an APM upload's request body and zips single files for upload. process puts the client
 * info, the log type, the data as text and the file results into one JSON object, then gzips its
 * UTF-8 bytes. The static loaded flag is the only state the class holds: ApmClient.isServiceUsable
 * calls loadLibrariesOnce and then reads isLibLoaded to record whether the service can be used.
 */
package com.renvozo.library.optimus.apm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Turns an upload into its request body: the client info, the log type, the app's data and the
 * attached files' results as one JSON document, gzip-compressed. Also zips files for upload.
 */
public class DataProcessor {
    private static volatile boolean loaded;

    /** Prepares the processor once; uploads check isLibLoaded() before they start. */
    public static synchronized void loadLibrariesOnce(Context context) {
        // Each call overwrites the flag: a non-null context sets it true, and a null one sets it
        // false again.
        loaded = context != null;
    }

    public static boolean isLibLoaded() {
        return loaded;
    }

    public static byte[] process(ApmEngine engine, String logType, byte[] data, List<JSONObject> logInfos) {
        try {
            JSONObject body = new JSONObject();
            body.put("client", new JSONObject(ClientInfoBuilder.buildClientInfoBody(engine, logType)));
            body.put("logType", logType);
            // Null data becomes an empty string; the bytes are read as UTF-8.
            body.put("data", data == null ? "" : new String(data, StandardCharsets.UTF_8));
            JSONArray files = new JSONArray();
            // A null list still gives an empty "files" array, so the key is always written.
            if (logInfos != null) {
                for (JSONObject info : logInfos) {
                    files.put(info);
                }
            }
            body.put("files", files);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bytes);
            gzip.write(body.toString().getBytes(StandardCharsets.UTF_8));
            // The gzip trailer is written on close, so the bytes are taken only after it.
            gzip.close();
            return bytes.toByteArray();
        } catch (JSONException | IOException e) {
            // Any JSON or IO failure returns null instead of a body.
            return null;
        }
    }

    /** Zips one file into destination as the entry name; false when it can't be done. */
    public static boolean compressFile(String source, String destination, String name) {
        InputStream in = null;
        ZipOutputStream zip = null;
        try {
            in = new FileInputStream(new File(source));
            OutputStream out = new FileOutputStream(new File(destination));
            zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry(name));
            byte[] buffer = new byte[8192];
            int read;
            // Copies the source in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                zip.write(buffer, 0, read);
            }
            zip.closeEntry();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // The input is closed before the zip, whose close writes the archive's end; close
            // errors are ignored.
            try {
                if (in != null) {
                    in.close();
                }
                if (zip != null) {
                    zip.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
