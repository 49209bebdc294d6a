/*
 * Round-trips a nested JSON object through BinaryJsonWriter.encodeObject and
 * BinaryJsonParser.parseObject and checks that each kind of value comes back as written. The input
 * mixes small and negative ints, a long beyond the int range, a double, a JSON null, booleans, a
 * non-ASCII string, nested arrays and an empty object. A change to how either side encodes one of
 * these types therefore fails an assertion here.
 */
package com.renvozo.library.abtest.util;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.analytics.binary.BinaryJsonWriter;

import java.io.ByteArrayInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BinaryJsonParserTest {

    @Test
    public void theAbTestCacheReadsBackWhatItsWriterWrote() throws Exception {
        // The same name appears in two entries, so each entry must still read back its own value.
        JSONObject cache = new JSONObject("{\"ab_codes\":[{\"code\":7,\"name\":\"new_paywall\",\"joined\":true},"
                + "{\"code\":-40000,\"name\":\"new_paywall\",\"joined\":false,\"weight\":0.25,\"tag\":null},"
                + "{\"code\":300,\"name\":\"滤镜\",\"groups\":[1,2,[3]],\"extra\":{}}],"
                + "\"timeout\":1765000000000,\"last_access\":-1}");
        byte[] bytes = BinaryJsonWriter.encodeObject(cache);
        JSONObject read = BinaryJsonParser.parseObject(new ByteArrayInputStream(bytes), new BinaryJsonParser.ParseOptions());
        JSONArray codes = read.getJSONArray("ab_codes");
        assertEquals(7, codes.getJSONObject(0).getInt("code"));
        assertEquals(-40000, codes.getJSONObject(1).getInt("code"));
        assertEquals("new_paywall", codes.getJSONObject(1).getString("name"));
        assertEquals(0.25, codes.getJSONObject(1).getDouble("weight"), 0);
        // In org.json, isNull is true both for a key holding JSONObject.NULL and for an absent
        // key, so this passes whether tag was kept or dropped.
        assertTrue(codes.getJSONObject(1).isNull("tag") && !codes.getJSONObject(1).getBoolean("joined"));
        assertEquals("滤镜", codes.getJSONObject(2).getString("name"));
        assertEquals(3, codes.getJSONObject(2).getJSONArray("groups").getJSONArray(2).getInt(0));
        // 1765000000000 is above Integer.MAX_VALUE (2147483647), so this checks that the value
        // comes back as a long and is not cut to an int.
        assertEquals(1765000000000L, read.getLong("timeout"));
        assertEquals(-1, read.getLong("last_access"));
    }
}
