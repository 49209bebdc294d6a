/*
 * Decodes a tagged binary format into org.json values. Each value starts with a one-byte tag, and
 * readValue dispatches on it to the number, string, array and object readers. readArray and
 * readObject call back into readValue until they see their closing tag. A dictionary read from a
 * TYPE_STRING_DICT entry lets later values name strings by a one-byte index, and a byte-level
 * cache reuses String instances for repeated payloads. parseArray and parseObject each build a
 * fresh parser, read one top-level value, optionally close the stream, then call reset, which
 * clears the cache, the dictionary and the options.
 */
package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BinaryJsonParser {

    //-------------------------- 常量 ------------------------------
    public static final int END_OF_STREAM = -1;

    /**
     * Container markers use the ASCII bracket characters as tag bytes (123, 125, 91, 93), outside
     * the 1 to 14 range of the value tags, so one switch in readValue can tell every tag apart.
     */
    public static final int OBJECT_START = '{';
    public static final int OBJECT_END = '}';
    public static final int ARRAY_START = '[';
    public static final int ARRAY_END = ']';

    /**
     * Payload layout per tag: TYPE_STRING has a four-byte big-endian length and then its bytes,
     * TYPE_UBYTE is one byte returned as an int from 0 to 255, and the other numeric tags have
     * fixed widths of 2, 4 or 8 bytes.
     */
    public static final int TYPE_STRING = 1;
    public static final int TYPE_UBYTE = 2;
    public static final int TYPE_SHORT = 3;
    public static final int TYPE_INT = 4;
    public static final int TYPE_LONG = 5;
    public static final int TYPE_FLOAT = 6;
    public static final int TYPE_DOUBLE = 7;
    public static final int TYPE_CHAR = 8;

    /**
     * TYPE_KEY is an inline member name with a one-byte length. TYPE_DICT_REF and
     * TYPE_DICT_REF_ALT each carry a one-byte dictionary index, and readValue reports them to
     * callers as TYPE_KEY and TYPE_STRING respectively.
     */
    public static final int TYPE_BOOLEAN = 9;
    public static final int TYPE_NULL = 10;
    public static final int TYPE_KEY = 11;
    public static final int TYPE_STRING_DICT = 12;
    public static final int TYPE_DICT_REF = 13;
    public static final int TYPE_DICT_REF_ALT = 14;

    /**
     * All string bytes are decoded with the platform default charset, so the decoded text follows
     * the device's default rather than a charset fixed by the stream.
     */
    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();

    /**
     * Eight bytes fit the widest fixed-width value (long or double). byteBuffer wraps this same
     * array in its default big-endian order, so bytes read into buffer are decoded through
     * byteBuffer.
     */
    private byte[] buffer = new byte[8];
    private ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
    /**
     * Stays null until a dictionary entry is read; readValue rejects a second dictionary while
     * this is set.
     */
    private String[] stringDict = null;
    /**
     * Searched linearly in insertion order by readString; each entry pairs raw bytes with their
     * decoded String.
     */
    private ArrayList<StringCacheEntry> cachedStrings = new ArrayList<>();

    private ParseOptions options;

    //--------------------------- 方法 ------------------------------

    public BinaryJsonParser(ParseOptions parseOptions) {
        // A null argument falls back to the defaults: close the stream, and allow at most 65535
        // bytes per string.
        if (parseOptions == null) {
            parseOptions = new ParseOptions();
        }
        this.options = parseOptions;
    }

    public static JSONArray parseArray(InputStream input, ParseOptions options) throws JSONException {
        BinaryJsonParser parser = new BinaryJsonParser(options);
        Object object = parser.readValue(input, null);
        // Closing happens only after readValue returns normally, and before the type check, so a
        // wrong top-level type still closes the stream.
        if (parser.options.closeStream) {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
        parser.reset();
        if (object instanceof JSONArray) {
            return (JSONArray) object;
        }
        // The message carries the string form of whatever was read, including null for an unknown
        // tag or a TYPE_NULL value.
        throw new JSONException(object + " is not a JSONArray");
    }

    public static JSONObject parseObject(InputStream input, ParseOptions options) throws JSONException {
        BinaryJsonParser parser = new BinaryJsonParser(options);
        Object object = parser.readValue(input, null);
        if (parser.options.closeStream) {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
        parser.reset();
        if (object instanceof JSONObject) {
            return (JSONObject) object;
        }
        // Same sequence as parseArray, but it accepts only a JSONObject at the top level.
        throw new JSONException(object + " is not a JSONObject");
    }

    private JSONArray readArray(InputStream input)
            throws JSONException {
        List<Object> array = new ArrayList<Object>();

        // A one-element array serves as an out-parameter, so readValue can report the tag it
        // consumed alongside the value. The loop ends on ARRAY_END and drops that call's null
        // result. For example, the bytes '[' 4 0 0 0 7 ']' yield [7].
        int[] readType = new int[1];
        while (true) {
            Object value = readValue(input, readType);
            if (readType[0] == ARRAY_END) {
                break;
            }
            array.add(value);
        }
        return new JSONArray(array);
    }

    private int readInt32(InputStream input) throws JSONException {
        try {
            // Big-endian: each earlier byte is shifted up 8 bits, so 0x00 0x00 0x01 0x02 gives
            // 258.
            return ((input.read() << 8 | input.read()) << 8 | input.read()) << 8 | input.read();
        } catch (IOException ignored) {
            throw new JSONException(ignored.getMessage());
        }
    }

    private JSONObject readObject(InputStream input) throws JSONException {

        Map<String, Object> map = new HashMap<String, Object>();
        int[] readType = new int[1];
        while (true) {
            // A member is a name value followed by its value. Names arrive as TYPE_KEY or
            // TYPE_DICT_REF, both reported here as TYPE_KEY. Any other tag, TYPE_DICT_REF_ALT
            // included, fails with a name error.
            Object key = readValue(input, readType);
            if (readType[0] == OBJECT_END) {
                break;
            }
            // readValue has already stored the dictionary, so this entry is skipped and the loop
            // reads the next name.
            if (readType[0] == TYPE_STRING_DICT) {
                // 字符串属性池，不算在对象内成员
                continue;
            }
            if (readType[0] != TYPE_KEY) {
                if (key == null) {
                    throw newException("Names cannot be null");
                } else {
                    throw newException("Names must be strings, but " + key + " is of type " + key.getClass().getName());
                }
            }

            Object value = readValue(input, readType);
            // HashMap keeps the last value when a name repeats.
            map.put((String) key, value);
        }
        return new JSONObject(map);
    }

    private short readShort(InputStream input) throws JSONException {
        try {
            // High byte first: 0x01 0x02 gives 258.
            return (short) (((short) input.read() << 8) | (short) input.read());
        } catch (IOException ignored) {
            throw new JSONException(ignored.getMessage());
        }
    }

    private String readString(InputStream input, int length, boolean cacheable) throws JSONException {
        String result = null;
        // Length is checked against maxStringLength before allocating. A negative length makes the
        // allocation throw, and the catch turns that into a JSONException.
        if (length <= options.maxStringLength) {
            try {

                byte[] bytes = new byte[length];
                int bytesRead = 0;
                int count;
                // Loops over partial reads until length bytes arrive, stopping early if read
                // returns 0 or -1.
                while (bytesRead < bytes.length) {
                    count = input.read(bytes, bytesRead, bytes.length - bytesRead);
                    if (count > 0) {
                        bytesRead += count;
                    } else {
                        break;
                    }
                }
                if (cacheable) {
                    for (int i = 0, size = cachedStrings.size(); i < size; i++) {
                        if (cachedStrings.get(i).matches(bytes)) {
                            result = cachedStrings.get(i).value;
                            break;
                        }
                    }
                }
                // A lookup runs only when cacheable is true, so dictionary strings are always
                // decoded fresh, yet every freshly decoded string is added to the cache for later
                // cacheable lookups.
                if (result == null) {
                    result = new String(bytes, 0, length, DEFAULT_CHARSET);
                    cachedStrings.add(new StringCacheEntry(bytes, result));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                throw newException(ex.getMessage());
            }
        } else {
            throw new JSONException("string bytes length " + length + " exceeded configured value " + options.maxStringLength);
        }
        return result;
    }

    private int readByte(InputStream input) throws JSONException {
        int result = -1;
        try {
            // Returns -1 at end of stream; an IOException is printed and also leaves -1, which
            // readValue reports as end of input.
            result = input.read();
        } catch (IOException ignored) {
            ignored.printStackTrace();
        }
        return result;
    }

    private Object readPrimitive(InputStream input, Class type, int length) throws JSONException {
        try {
            int bytesRead = 0;
            // Fills only the first length bytes of the shared buffer and fails if the stream ends
            // first.
            while (bytesRead < length) {
                int count = input.read(buffer, bytesRead, length - bytesRead);
                if (count <= 0) {
                    throw new IOException("End of input");
                }
                bytesRead += count;
            }
            // Rewinding puts the position back at 0, so each getter reads from the start of this
            // value. For example, 0x3F 0x80 0x00 0x00 read as Float gives 1.0f. Bytes past length
            // are left over from earlier values, but each getter reads only its own width.
            byteBuffer.rewind();
        } catch (Exception e) {
            throw newException(e.getMessage());
        }

        if (type == Byte.class) {
            try {
                return byteBuffer.get();
            } catch (Exception e) {
                throw newException(e.getMessage());
            }
        }
        if (type == Short.class) {
            try {
                return byteBuffer.getShort();
            } catch (Exception e) {
                throw newException(e.getMessage());
            }
        }
        if (type == Integer.class) {
            try {
                return byteBuffer.getInt();
            } catch (Exception e) {
                throw newException(e.getMessage());
            }
        }
        if (type == Long.class) {
            try {
                return byteBuffer.getLong();
            } catch (Exception e) {
                throw newException(e.getMessage());
            }
        }
        if (type == Float.class) {
            try {
                return byteBuffer.getFloat();
            } catch (Exception e) {
                throw newException(e.getMessage());
            }
        }
        if (type == Double.class) {
            try {
                return byteBuffer.getDouble();
            } catch (Exception e) {
                throw newException(e.getMessage());
            }
        }
        if (type == Character.class) {
            try {
                return byteBuffer.getChar();
            } catch (Exception e) {
                throw newException(e.getMessage());
            }
        }
        if (type == Boolean.class) {
            try {
                return byteBuffer.get() != 0;
            } catch (Exception e) {
                throw newException(e.getMessage());
            }
        }
        // Types not listed above yield null.
        return null;
    }

    public void reset() {

        cachedStrings.clear();
        stringDict = null;
        options = null;
    }

    public Object readValue(InputStream input, int[] readType) throws JSONException {
        // The raw tag is stored before dispatch so callers see end markers and dictionary entries.
        // Tags with no case, including OBJECT_END and ARRAY_END, fall through to the final return
        // null.
        int type = readByte(input);
        if (readType != null) {
            readType[0] = type;
        }
        switch (type) {
            case TYPE_STRING:
                return readString(input, readInt32(input), true);

            case TYPE_SHORT:
                return readShort(input);

            case TYPE_INT:
                return readInt32(input);

            case TYPE_DOUBLE:
                return readPrimitive(input, Double.class, 8);

            case TYPE_LONG:
                return readPrimitive(input, Long.class, 8);

            case TYPE_FLOAT:
                return readPrimitive(input, Float.class, 4);

            case TYPE_CHAR:
                return readPrimitive(input, Character.class, 2);

            case TYPE_BOOLEAN:
                return readPrimitive(input, Boolean.class, 1);

            case TYPE_UBYTE:
                try {
                    return input.read();
                } catch (IOException ignored) {
                    throw new JSONException(ignored.getMessage());
                }

            case ARRAY_START:
                return readArray(input);

            case OBJECT_START:
                return readObject(input);

            case END_OF_STREAM:
                throw newException("End of input");

            case TYPE_NULL:
                return null;

            // string dictionary, later referenced by index
            case TYPE_STRING_DICT:
                // Layout is a one-byte count (0 to 255) and then each string with a four-byte
                // length. If the count byte is -1, the dictionary stays null and nothing is read.
                // The entry itself yields null via break.
                if (this.stringDict == null) {
                    try {
                        int dictLength = input.read();
                        if (dictLength > -1) {
                            this.stringDict = new String[dictLength];
                        }
                        for (int i = 0; i < dictLength; i++) {
                            this.stringDict[i] = readString(input, readInt32(input), false);
                        }
                    } catch (IOException ignored) {
                        throw new JSONException(ignored.getMessage());
                    }
                } else {
                    throw new JSONException("duplicated string dict");
                }
                break;
            case TYPE_DICT_REF_ALT:
            case TYPE_DICT_REF:
                if (stringDict != null) {
                    if (readType != null) {
                        // The reported tag is rewritten so readObject accepts TYPE_DICT_REF as a
                        // name, while the ALT form counts as an ordinary string.
                        readType[0] = (TYPE_DICT_REF == type) ? TYPE_KEY : TYPE_STRING;
                    }
                    int index;
                    try {
                        index = input.read();
                    } catch (IOException ignored) {
                        throw new JSONException(ignored.getMessage());
                    }
                    // For example, with three dictionary strings an index of 3 fails, and so does
                    // -1 at end of stream.
                    if (index < 0 || index >= stringDict.length) {
                        throw new JSONException("string dict index " + index + " out of range " + stringDict.length);
                    }
                    return stringDict[index];
                } else {
                    throw new JSONException("misplaced key, no dict available");
                }

            case TYPE_KEY:
                try {
                    // A one-byte length limits inline names to 255 bytes.
                    return readString(input, input.read(), true);
                } catch (IOException ignored) {
                    throw new JSONException(ignored.getMessage());
                }

        }
        return null;
    }


    public JSONException newException(String message) {
        // The parser's own string form is appended to every message built here.
        return new JSONException(message + this);
    }

    /**
     * Keeps the source bytes so repeated payloads can be matched by content; matches checks the
     * length and then each byte in turn.
     */
    private static class StringCacheEntry {
        byte[] bytes;
        String value;

        public StringCacheEntry(byte[] bytes, String string) {
            this.bytes = bytes;
            this.value = string;
        }

        public boolean matches(byte[] bytes) {
            if (this.bytes.length == bytes.length) {
                for (int i = 0, len = bytes.length; i < len; i++) {
                    if (this.bytes[i] != bytes[i]) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Each setter returns this, so options can be chained.
     */
    public static class ParseOptions {

        public boolean closeStream = true;
        public int maxStringLength = 65535;

        public ParseOptions setCloseStream(boolean closeStream) {
            this.closeStream = closeStream;
            return this;
        }

        public ParseOptions setMaxStringLength(int maxStringLength) {
            this.maxStringLength = maxStringLength;
            return this;
        }
    }

}
