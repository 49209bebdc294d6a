/*
 * Turns JSON text into lists. parseStringArray copies a JSONArray into a List of strings, and
 * parseDeviceList builds one CpuInfo per object of a JSON array. Both let org.json's checked
 * JSONException escape unchanged through sneakyThrow, so callers get it without a throws clause.
 */
package com.renvozo.library.devicelevellib.utils;

import androidx.annotation.NonNull;

import com.renvozo.library.cpulevel.model.CpuInfo;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceLevelParser {

    @NonNull
    public static final List<String> parseStringArray(@NonNull JSONArray jSONArray) {
        try {
            ANRTrace.e(47396);
            Intrinsics.checkNotNullParameter(jSONArray, "array");
            List<String> arrayList = new ArrayList(jSONArray.length());
            // The loop runs from 0 to length-1 inclusive. For example, ["a","b"] gives length 1
            // and indices 0 and 1, while an empty array gives -1 and skips the loop.
            int length = jSONArray.length() - 1;
            if (length >= 0) {
                for (int i = 0; i <=length; i++) {
                    arrayList.add(jSONArray.getString(i));
                }
            }
            return arrayList;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        } finally {
            ANRTrace.a(47396);
        }

    }


    @NonNull
    public static final List<CpuInfo> parseDeviceList(@NonNull String str) {
        try {
            ANRTrace.e(47395);
            Intrinsics.checkNotNullParameter(str, "jsonData");
            JSONArray jSONArray = new JSONArray(str);
            List<CpuInfo> arrayList = new ArrayList(jSONArray.length());
            int length = jSONArray.length() - 1;
            if (length >= 0) {
                for (int i = 0; i <=length; i++) {


                    // Each element must be an object, or getJSONObject throws JSONException.
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Object obj = jSONObject.get("brand");
                    String str2 = "";
                    if (obj == null) {
                        obj = str2;
                    }
                    String str3 = (String) obj;
                    Object obj2 = jSONObject.get("major");
                    if (obj2 == null) {
                        obj2 = str2;
                    }
                    String major = (String) obj2;
                    obj2 = jSONObject.get("minor");
                    if (obj2 == null) {
                        obj2 = str2;
                    }
                    String obj3 = (String) obj2;
                    obj2 = jSONObject.get("level");
                    if (obj2 == null) {
                        obj2 = Integer.valueOf(4);
                    }
                    // level must come back as an Integer, which org.json gives for a whole JSON
                    // number in int range. The text fields must be JSON strings, or the casts
                    // throw ClassCastException.
                    int intValue = ((Integer) obj2).intValue();
                    obj2 = jSONObject.get("cpu_product");
                    if (obj2 == null) {
                        obj2 = str2;
                    }
                    // The constructor order is brand, major, minor, cpu_product, level, which
                    // differs from the order the keys are read.
                    CpuInfo cpuInfo = new CpuInfo(str3, major, obj3, (String) obj2, intValue);
                    arrayList.add(cpuInfo);

                }
            }
            return arrayList;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        } finally {
            ANRTrace.a(47395);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(e) and the
        // compiler treats that path as ending. T is inferred as RuntimeException there, so the
        // erased cast throws the original exception as it is.
        throw (T) throwable;
    }
}
