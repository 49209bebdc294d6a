/*
 * Writes Android-style resources XML files into a temporary folder and loads them with
 * ChannelConfigLoader.loadFileConfig, passing an earlier result as the fallback. A channel file's
 * keys win over the fallback, and keys it lacks fall through to it. An entry that does not parse
 * is dropped, so the caller's default answers instead. A missing file, or one whose root is not
 * resources, yields only what the fallback holds.
 */
package com.renvozo.library.channel;

import android.app.Application;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelConfigLoaderTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Wraps the given elements in an XML declaration and a resources root, writes them as UTF-8
     * and returns the file, which TemporaryFolder deletes after the test.
     */
    private File file(String name, String items) throws Exception {
        File file = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("<?xml version=\"1.0\" encoding=\"utf-8\"?><resources>" + items + "</resources>").getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    public void aChannelFileOverridesItsFallbackAndSkipsOnlyItsBadEntries() throws Exception {
        ChannelResources base = ChannelConfigLoader.loadFileConfig(file("base.xml",
                "<string name=\"store\">google</string><bool name=\"show_ads\">true</bool>"
                        + "<string name=\"channel_id\">gp</string>"), null);
        ChannelResources config = ChannelConfigLoader.loadFileConfig(file("channel.xml",
                "<string name=\"channel_id\"> huawei </string><bool name=\"show_ads\">false</bool>"
                        + "<integer name=\"max_photos\">many</integer><integer name=\"min_photos\">2</integer>"
                        + "<string-array name=\"tabs\"><item>home</item><item>edit</item></string-array>"
                        + "<integer-array name=\"sizes\"><item>1</item><item>x</item><item>3</item></integer-array>"), base);
        // The channel is read from channel_id with its surrounding spaces trimmed.
        assertEquals("huawei", config.getChannel());
        assertFalse(config.getBoolean("show_ads", true));
        assertEquals("google", config.getString("store"));
        // The text of max_photos is not a number, so the caller's default 9 comes back instead of
        // an error.
        assertEquals(9, config.getInt("max_photos", 9));
        assertEquals(2, config.getInt("min_photos", 9));
        assertArrayEquals(new String[] {"home", "edit"}, config.getStringArray("tabs"));
        // The unparsable x is dropped from the array, and 1 and 3 keep their order.
        assertArrayEquals(new int[] {1, 3}, config.getIntArray("sizes"));
    }

    @Test
    public void aMissingOrForeignFileGivesOnlyTheFallback() throws Exception {
        ChannelResources base = ChannelConfigLoader.loadFileConfig(file("base.xml", "<string name=\"channel_id\">gp</string>"), null);
        assertEquals("gp", ChannelConfigLoader.loadFileConfig(new File(dir.getRoot(), "none.xml"), base).getChannel());
        File foreign = dir.newFile("layout.xml");
        try (FileOutputStream out = new FileOutputStream(foreign)) {
            out.write("<LinearLayout><string name=\"channel_id\">x</string></LinearLayout>".getBytes("UTF-8"));
        }
        assertEquals("gp", ChannelConfigLoader.loadFileConfig(foreign, base).getChannel());
        // With no fallback, a foreign file still gives a usable object, and its missing string
        // reads as null.
        assertNull(ChannelConfigLoader.loadFileConfig(foreign, null).getString("store"));
    }
}
