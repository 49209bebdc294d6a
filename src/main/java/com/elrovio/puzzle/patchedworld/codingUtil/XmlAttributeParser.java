/*
 * Reads typed values from simple XML elements whose whole content is text, all through readText,
 * which consumes one element from its start tag to its end tag. Each typed reader returns its
 * default (false, -1, 0 or a given value) when the parser is null, the element is empty or the
 * text doesn't parse. Failures caught while parsing are logged, but structural errors from the
 * parser are still thrown.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.graphics.Color;

import com.renvozo.library.util.Debug.Debug;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlAttributeParser {
    private static final String TAG = XmlAttributeParser.class.getSimpleName();

    public static boolean readBoolean(final XmlPullParser parser, final String name) throws IOException, XmlPullParserException {
        boolean result = false;
        if (parser != null) {
            final String text = readText(parser, name);
            if (text != null) {
                try {
                    // parseBoolean doesn't throw; it yields true only for "true" in any letter
                    // case, so every other text gives false.
                    result = Boolean.parseBoolean(text);
                } catch(final Exception e) {
                    Debug.debug(TAG, "Failed to read boolean val!!!");
                }
            }
        }
        return result;
    }

    /**
     * 读取xml中配置的颜色属性，支持#rrggbb以及#rrggbbaa格式
     */
    public static int readColor(final XmlPullParser parser, final String name) throws IOException, XmlPullParserException {
        int color = -1;
        if (parser != null) {
            String text = readText(parser, name);
            if (text != null) {
                try {
                    String tvColor = text;
                    // 此处将#rrggbbaa转成android支持的#aarrggbb格式
                    if (text.length() > 8) {
                        // Texts longer than eight characters are treated as #rrggbbaa, and the
                        // last two digits move to the front: "#11223344" becomes "#44112233".
                        tvColor = "#" + text.substring(7, 9) + text.substring(1, 7);
                    }
                    Debug.d("readColor tvColor = " + tvColor + " text = " + text + " " + text.substring(0, 5) + " " + text.substring(6, 7));
                    color = Color.parseColor(tvColor);
                } catch(final Exception e) {
                    Debug.debug(TAG, "Failed to read Color val!!!");
                }
            }
        }
        return color;
    }

    public static float readFloat(final XmlPullParser parser, final String name) throws IOException, XmlPullParserException {
        return readFloatOrDefault(parser, name, 0);
    }

    public static float readFloatOrDefault(final XmlPullParser parser, final String name, final float defaultVal) throws IOException, XmlPullParserException {
        float value = defaultVal;
        if (parser != null) {
            final String strVal = readText(parser, name);
            if (strVal != null) {
                try {
                    value = Float.parseFloat(strVal);
                } catch(final Exception e) {
                    Debug.debug(TAG, "Failed to read float val!!!");
                }
            }
        }
        return value;
    }

    public static int readInt(final XmlPullParser parser, final String name) throws IOException, XmlPullParserException {
        return readIntOrDefault(parser, name, 0);
    }

    public static int readIntOrDefault(final XmlPullParser parser, final String name, final int defaultVal) throws IOException, XmlPullParserException {
        // The text is parsed as a float and truncated toward zero, so "3.9" gives 3 and decimal
        // texts are accepted.
        return (int)readFloatOrDefault(parser, name, defaultVal);
    }

    public static long readLong(final XmlPullParser parser, final String name) throws IOException, XmlPullParserException {
        long value = 0;
        if (parser != null) {
            final String strVal = readText(parser, name);
            if (strVal != null) {
                try {
                    value = Long.parseLong(strVal);
                } catch(final Exception e) {
                    Debug.debug(TAG, "Failed to read int val!!!");
                }
            }
        }
        return value;
    }

    /**
     * Reads the text content of the given tag.
     */
    public static String readText(final XmlPullParser parser, final String name) throws IOException, XmlPullParserException {
        String result = null;
        if (parser != null) {
            // The parser must be on the start tag of name or require throws, and it is left on the
            // matching end tag.
            parser.require(XmlPullParser.START_TAG, null, name);
            // An empty element goes straight to its end tag and yields null, so callers fall back
            // to their default.
            if (parser.next() == XmlPullParser.TEXT) {
                result = parser.getText();
                // nextTag moves past the text to the closing tag, skipping whitespace.
                parser.nextTag();
            }
            parser.require(XmlPullParser.END_TAG, null, name);
        }
        return result;
    }

    /**
     * Skips the children of the tag(s) that the parser is currently looking at.
     */
    public static void skipSubtree(final XmlPullParser parser) throws XmlPullParserException, IOException {
        // Walks the events until the end tag matching the current start tag is reached.
        if (parser.getEventType() == XmlPullParser.START_TAG) {
            // Counts depth from the current start tag, and the loop stops on the end tag that
            // brings the count back to zero, so the parser ends on that tag. Calling this on any
            // other event throws IllegalStateException.
            int nestingLevel = 1;
            while (nestingLevel != 0) {
                final int eventType = parser.next();
                if (eventType == XmlPullParser.START_TAG) {
                    nestingLevel++;
                } else if (eventType == XmlPullParser.END_TAG) {
                    nestingLevel--;
                }
            }
        } else {
            throw new IllegalStateException();
        }
    }
}
