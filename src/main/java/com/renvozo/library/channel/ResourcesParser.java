/*
 * Reads an Android-style values XML document and fills a caller-supplied map with one entry per
 * recognized resource, keyed as "type/name". parseFile opens a file and hands the stream to
 * parseStream, which finds the root tag and, if it is "resources", passes control to
 * parseResources. parseResources sends each nested start tag to parseItem, which converts the text
 * by tag type and may descend into parseStringArray or parseIntegerArray. The only shared state is
 * the results map, which later files overwrite entry by entry. Each method brackets its body with
 * ANRTrace.enter/exit using its own numeric id.
 */
package com.renvozo.library.channel;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 解析 res/values/ 文件夹下的所用 xml 配置文件
 */
final class ResourcesParser {

    private static final String TAG_RESOURCES = "resources";

    private static final String TAG_ITEM = "item";

    private static final String ATTR_NAME = "name";

    /**
     * Tag names handled by parseItem; each also becomes the key prefix of the stored entry, except
     * string-array, whose entries are stored under the array prefix.
     */
    static final String TYPE_STRING = "string";
    static final String TYPE_ARRAY = "array";
    static final String TYPE_STRING_ARRAY = "string-array";
    static final String TYPE_INTEGER_ARRAY = "integer-array";
    static final String TYPE_DIMEN = "dimen";
    static final String TYPE_INTEGER = "integer";
    static final String TYPE_BOOL = "bool";
    static final String TYPE_COLOR = "color";
    static final String TYPE_FRACTION = "fraction";

    /**
     * An entry with this name is handled ahead of the type switch, whatever its tag.
     */
    private static final String CHANNEL_ID_NAME = "channel_id";

    /**
     * Builds the map key, e.g. ("color", "accent") gives "color/accent"; splitResourceName
     * reverses it.
     */
    static String buildResourceName(@NonNull final String type, @NonNull final String name) {
        try {
            ANRTrace.enter(53415);
            return type + '/' + name;
        } finally {
            ANRTrace.exit(53415);
        }
    }

    /**
     * Called with the parser on an entry's start tag; the tag name picks the conversion and
     * nextText moves the parser to the matching end tag.
     */
    private static void parseItem(XmlPullParser parser, Map<String, Object> results) {
        try {
            ANRTrace.enter(53412);
            try {
                String type = parser.getName();
                String name = parser.getAttributeValue(null, ATTR_NAME);
                String resName = buildResourceName(type, name);

                // The channel id is stored trimmed under both "channel" and its own key, and an
                // empty value stores nothing.
                if (CHANNEL_ID_NAME.equals(name)) {
                    String channel_id = parser.nextText();
                    if (!TextUtils.isEmpty(channel_id)) {
                        channel_id = channel_id.trim();
                        results.put("channel", channel_id);
                        results.put(resName, channel_id);
                    }
                    return;
                }

                // Tags not listed here store nothing and leave the parser on the start tag, so
                // parseResources then visits their child start tags too, each of which also lands
                // here and is ignored.
                switch (type) {
                    case TYPE_STRING: {
                        final String value = parser.nextText();
                        results.put(resName, value);
                        break;
                    }
                    case TYPE_BOOL: {
                        final String value = parser.nextText();
                        // Anything other than "true" in any letter case becomes false.
                        results.put(resName, Boolean.parseBoolean(value));
                        break;
                    }
                    case TYPE_INTEGER: {
                        final String value = parser.nextText();
                        // Non-numeric text throws NumberFormatException, caught below, so the
                        // entry is skipped.
                        results.put(resName, Integer.valueOf(value));
                        break;
                    }
                    case TYPE_COLOR: {
                        final String color = parser.nextText();
                        if (color != null) {
                            // An unparsable color throws IllegalArgumentException, also caught
                            // below.
                            results.put(resName, Color.parseColor(color));
                        }
                        break;
                    }
                    case TYPE_FRACTION:
                    case TYPE_DIMEN: {
                        final String v = parser.nextText();
                        if (v != null) {
                            final ParsedValue value = ValueParser.parseValue(type, v, true);
                            // A null parse result means no entry is stored.
                            if (value != null) {
                                results.put(resName, value.value);
                            }
                        }
                        break;
                    }
                    case TYPE_ARRAY:
                    case TYPE_STRING_ARRAY: {
                        final String[] arr = parseStringArray(parser);
                        // Both tags share the "array" prefix, so <string-array name="x"> is stored
                        // as "array/x".
                        results.put(buildResourceName(TYPE_ARRAY, name), arr);
                        break;
                    }
                    case TYPE_INTEGER_ARRAY: {
                        final int[] arr = parseIntegerArray(parser);
                        results.put(resName, arr);
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e("Eva", "ResourcesParser failed.", e);
            }
        } finally {
            ANRTrace.exit(53412);
        }
    }

    /**
     * Splits at the first slash: "string/app" gives ("string", "app"), while "/x", "x/", a name
     * without a slash or null gives null.
     */
    static Pair<String, String> splitResourceName(String name) {
        try {
            ANRTrace.enter(53416);
            if (name == null) {
                return null;
            }

            int index = name.indexOf("/");
            if (index <= 0 || index >= name.length() - 1) {
                return null;
            }
            return new Pair<>(name.substring(0, index), name.substring(index + 1));
        } finally {
            ANRTrace.exit(53416);
        }
    }

    /**
     * Collects the text of every item start tag below the array tag, in document order.
     */
    private static String[] parseStringArray(XmlPullParser parser) throws IOException, XmlPullParserException {
        ANRTrace.enter(53413);
        final int outerDepth = parser.getDepth();
        final List<String> arr = new ArrayList<>();
        int type;
        // outerDepth is the array tag's depth, so the loop ends at its own end tag and only skips
        // end tags of deeper elements.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
            if (type == XmlPullParser.END_TAG) {
                continue;
            }
            String name = parser.getName();
            if (TAG_ITEM.equals(name)) {
                final String text = parser.nextText();
                arr.add(text);
            }
        }
        String[] values = arr.toArray(new String[0]);
        ANRTrace.exit(53413);
        return values;
    }

    private static int[] parseIntegerArray(XmlPullParser parser) throws XmlPullParserException, IOException, NumberFormatException {
        ANRTrace.enter(53414);
        final int outerDepth = parser.getDepth();
        final List<Integer> arr = new ArrayList<>();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
            if (type == XmlPullParser.END_TAG) {
                continue;
            }
            String name = parser.getName();
            if (TAG_ITEM.equals(name)) {
                try {
                    final String text = parser.nextText();
                    // Items that are not integers are dropped, so items "1", "a", "3" yield {1,
                    // 3}.
                    arr.add(Integer.valueOf(text));
                } catch (NumberFormatException ignored) {

                }
            }
        }
        final int len = arr.size();
        int[] currentValues = new int[len];
        for (int i = 0; i < len; i++) {
            currentValues[i] = arr.get(i);
        }
        ANRTrace.exit(53414);
        return currentValues;
    }

    /**
     * Uses the same depth-bounded loop, so every start tag inside the root, at any depth, reaches
     * parseItem, and parsing stops at the root's end tag.
     */
    private static void parseResources(XmlPullParser parser, Map<String, Object> obj) throws IOException, XmlPullParserException, IllegalArgumentException {
        ANRTrace.enter(53411);
        final int outerDepth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            parseItem(parser, obj);
        }
        ANRTrace.exit(53411);
    }

    /**
     * The stream is closed even when parsing throws; a failure on close is ignored, while parse
     * errors propagate to the caller.
     */
    public static void parseFile(File file, Map<String, Object> obj) throws IOException, XmlPullParserException, IllegalArgumentException, SecurityException {
        try {
            ANRTrace.enter(53409);
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                parseStream(is, obj);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } finally {
            ANRTrace.exit(53409);
        }
    }

    public static void parseStream(InputStream in, Map<String, Object> obj) throws IOException, XmlPullParserException, IllegalArgumentException {
        ANRTrace.enter(53410);
        // A new parser is made on each call, with input decoded as UTF-8.
        final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        final XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, "utf-8");
        int type;
        // 跳到第一个开始标签
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }

        // An empty document, or one with no start tag, adds nothing to the map.
        if (type != XmlPullParser.START_TAG) {
            ANRTrace.exit(53410);
            return;
        }

        final String name = parser.getName();
        // A root with any other name adds nothing to the map.
        if (TAG_RESOURCES.equals(name)) {
            parseResources(parser, obj);
        }
        ANRTrace.exit(53410);
    }

}
