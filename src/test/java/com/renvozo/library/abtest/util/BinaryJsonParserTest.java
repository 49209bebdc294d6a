package com.renvozo.library.abtest.util;

import static org.junit.Assert.assertEquals;

import com.renvozo.library.analytics.binary.BinaryJsonWriter;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinaryJsonParserTest {

    @Test
    public void theAbTestCacheReadsBackWhatItsWriterWrote() throws Exception {
        JSONObject cache = new JSONObject("{\"ab_codes\":[{\"code\":7,\"name\":\"new_paywall\",\"joined\":true},"
                + "{\"code\":-40000,\"name\":\"new_paywall\",\"joined\":false,\"weight\":0.25,\"tag\":null},"
                + "{\"code\":300,\"name\":\"滤镜\",\"groups\":[1,2,[3]],\"extra\":{}}],"
                + "\"timeout\":1765000000000,\"last_access\":-1}");
        byte[] bytes = BinaryJsonWriter.encodeObject(cache);
        JSONObject read = BinaryJsonParser.parseObject(new ByteArrayInputStream(bytes), new BinaryJsonParser.ParseOptions());
        assertEquals(cache.toString(), read.toString());
    }
}
