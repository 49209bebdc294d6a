/*
 * Reads a GidConfig.xml file from the external storage root into a key-to-text map of test
 * settings. Finding the file switches GidConfig into debug mode before parsing starts, so debug
 * mode stays on even if parsing fails. Returns null when there is no root, no file, or any parse
 * or read error.
 */
package com.renvozo.library.gid.config;

import android.util.Xml;

import com.renvozo.library.gid.base.GidConfig;
import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.gid.base.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

//读取GidConfig文件
public class GidConfigReader {
    private static final String TAG = "ConfigFileHelper";

    public static Map<String, String> readGidConfig() {
        GidConfig.StoragePaths paths = null;
        String confFile;
        // getExternalRoot is static, so the call goes to the class and paths is never read
        confFile = paths.getExternalRoot();
        if (confFile == null) {
            return null;
        }

        confFile = new StringBuilder().append(confFile).append(File.separator).append("GidConfig.xml").toString();

        File testConfigFile = new File(confFile);
        if (!testConfigFile.exists()) {
            Logger.debug(TAG, "testConfigFile not exist");
            return null;
        }

        //保证使用内部测试模式。
        GidConfig.debugEnabled = true;

        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(testConfigFile));
            XmlPullParser parser = Xml.newPullParser();

            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();
            Map<String, String> result = new HashMap<>(16);
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Only elements that have attributes are read: the first attribute's value is
                    // the key and the element's text is the value, so <item name="a">b</item>
                    // gives a→b. A repeated key keeps the last text.
                    if (parser.getAttributeCount() > 0) {
                        // nextText throws if the element holds child elements; the catch below
                        // then makes the whole read return null.
                        result.put(parser.getAttributeValue(0), parser.nextText());
                    }
                }
                eventType = parser.next();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(TAG, e.toString());
        } finally {
            IoUtils.closeQuietly(is);
        }

        return null;
    }

}
