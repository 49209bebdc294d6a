/*
 * Decodes a compact tagged binary format from an InputStream into org.json JSONObject and
 * JSONArray trees. Every value starts with one tag byte, and readValue dispatches on it, recursing
 * through readObject and readArray, which loop until their closing bracket tag arrives. Strings
 * come inline, with a four-byte or one-byte length, or as one-byte indexes into a string
 * dictionary that a parser reads at most once. Decoded strings are cached by their raw bytes. The
 * static parseObject and parseArray entry points build a parser, read one top-level value,
 * optionally close the stream, then clear the parser's state.
 */
package com.renvozo.library.analytics.binary;

import com.res.ANRTrace;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinaryJsonParser {
    /**
     * Filled in the static block with the JVM's default charset, so the same string bytes can
     * decode differently on platforms with different defaults.
     */
    public static final Charset DEFAULT_CHARSET;
    public static final int EOF = -1;
    /**
     * Structural tags are the ASCII bracket characters, so they do not overlap the type tags 1 to
     * 14.
     */
    public static final int OBJECT_START = '{';
    public static final int OBJECT_END = '}';
    public static final int ARRAY_START = '[';
    public static final int ARRAY_END = ']';
    /**
     * Each type tag is followed by its payload: for example TAG_INT32 is followed by four
     * big-endian bytes, and TAG_SHORT_STRING by one length byte and then that many string bytes.
     */
    public static final int TAG_STRING = 1;
    public static final int TAG_UINT8 = 2;
    public static final int TAG_INT16 = 3;
    public static final int TAG_INT32 = 4;
    public static final int TAG_INT64 = 5;
    public static final int TAG_FLOAT = 6;
    public static final int TAG_DOUBLE = 7;
    public static final int TAG_CHAR = 8;
    public static final int TAG_BOOLEAN = 9;
    public static final int TAG_NULL = 10;
    public static final int TAG_SHORT_STRING = 11;
    /**
     * A dictionary is a count byte followed by that many strings, each with a four-byte length.
     * Both reference tags carry a single index byte and differ only in the tag they report to the
     * caller.
     */
    public static final int TAG_STRING_DICT = 12;
    public static final int TAG_DICT_REF_SHORT = 13;
    public static final int TAG_DICT_REF_LONG = 14;
    private Options options;
    /**
     * Stays null until a TAG_STRING_DICT is read; a second dictionary in the same parser is
     * rejected.
     */
    private String[] stringDict;
    /**
     * Every freshly decoded string is appended here and kept until clear, so equal byte sequences
     * later resolve to the same String instance.
     */
    private ArrayList<CachedString> stringCache = new ArrayList<>();
    /**
     * Eight bytes hold the widest primitive (long or double). byteBuffer wraps this same array, so
     * readPrimitive fills buffer and decodes through byteBuffer, in ByteBuffer's default
     * big-endian order.
     */
    private byte[] buffer = new byte[8];
    private ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

    static {
        ANRTrace.e(51693);
        DEFAULT_CHARSET = Charset.defaultCharset();
        ANRTrace.a(51693);
    }

    public static class Options {
        /**
         * The default limit of 0xffff allows string payloads of up to 65535 bytes; readString
         * checks it against the declared length before allocating.
         */
        public boolean closeStream = true;
        public int maxStringBytes = 0xffff;

        /**
         * Returns this so that settings can be chained on a new Options.
         */
        public Options setCloseStream(boolean c) {
            ANRTrace.e(51889);
            this.closeStream = c;
            ANRTrace.a(51889);
            return this;
        }

        public Options setMaxStringBytes(int max) {
            ANRTrace.e(51890);
            this.maxStringBytes = max;
            ANRTrace.a(51890);
            return this;
        }
    }

    /**
     * Pairs a string's raw bytes with its decoded value. matches compares the lengths first and
     * then each byte, so a cache hit requires byte-for-byte equality.
     */
    private static class CachedString {
        byte[] bytes;
        String value;

        public CachedString(byte[] bytes, String value) {
            this.bytes = bytes;
            this.value = value;
        }

        public boolean matches(byte[] other) {
            ANRTrace.e(51655);
            if (bytes.length != other.length) {
                ANRTrace.a(51655);
                return false;
            }
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] != other[i]) {
                    ANRTrace.a(51655);
                    return false;
                }
            }
            ANRTrace.a(51655);
            return true;
        }
    }


    /**
     * A null options argument is replaced by defaults, so options is non-null from here until
     * clear.
     */
    public BinaryJsonParser(Options options) {
        this.options = options;
        if (this.options == null) {
            this.options = new Options();
        }
    }

    /**
     * Reads exactly one top-level value, and any bytes after it are left unread. A close failure
     * is swallowed. A top-level value that is not an object is reported through its string form: a
     * TAG_INT32 payload of 7 gives "7 is not a JSONObject", and TAG_NULL gives "null is not a
     * JSONObject".
     */
    public static JSONObject parseObject(InputStream in, Options options) throws JSONException {
        ANRTrace.e(51681);
        BinaryJsonParser parser = new BinaryJsonParser(options);
        Object obj = parser.readValue(in, null);
        if (parser.options.closeStream) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        parser.clear();
        if (obj instanceof JSONObject) {
            ANRTrace.a(51681);
            return (JSONObject) obj;
        }
        JSONException exception = new JSONException(obj + " is not a JSONObject");
        ANRTrace.a(51681);
        throw exception;
    }

    /**
     * Mirrors parseObject but requires the top-level value to be a JSONArray.
     */
    public static JSONArray parseArray(InputStream in, Options options) throws JSONException {
        ANRTrace.e(51682);
        BinaryJsonParser parser = new BinaryJsonParser(options);
        Object obj = parser.readValue(in, null);
        if (parser.options.closeStream) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        parser.clear();
        if (obj instanceof JSONArray) {
            ANRTrace.a(51682);
            return (JSONArray) obj;
        }
        JSONException exception = new JSONException(obj + " is not a JSONArray");
        ANRTrace.a(51682);
        throw exception;
    }

    /**
     * Drops the cache, the dictionary and options. Call it only once reading is finished, because
     * readString dereferences options.
     */
    public void clear() {
        ANRTrace.e(51683);
        stringCache.clear();
        stringDict = null;
        options = null;
        ANRTrace.a(51683);
    }

    /**
     * Reads one tag byte and, if tag is given, stores it in tag[0]. Callers need that because
     * several tags, including both closing brackets, TAG_NULL and unknown tags, all return null
     * and can only be told apart by the tag.
     */
    public Object readValue(InputStream in, int[] tag) throws JSONException {
        ANRTrace.e(51684);
        int tagRead = readTag(in);
        if (tag != null) {
            tag[0] = tagRead;
        }
        switch (tagRead) {
            case EOF: {
                JSONException exception = createException("End of input");
                ANRTrace.a(51684);
                throw exception;
            }
            case OBJECT_START: {
                JSONObject object = readObject(in);
                ANRTrace.a(51684);
                return object;
            }
            case ARRAY_START: {
                JSONArray array = readArray(in);
                ANRTrace.a(51684);
                return array;
            }
            case TAG_INT32: {
                int value = readInt32(in);
                ANRTrace.a(51684);
                return value;
            }
            case TAG_INT16: {
                short value = readShort(in);
                ANRTrace.a(51684);
                return value;
            }
            // The dictionary entries are decoded with useCache false, which skips the lookup, but
            // readString still appends them to the cache. After the break this case returns null,
            // and readObject recognises it by its tag and skips it.
            case TAG_STRING_DICT:
                if (stringDict == null) {
                    try {
                        int length = in.read();
                        // in.read() returns -1 at end of stream, so the array is only allocated
                        // for a real count; with -1 the loop below does not run either.
                        if (length > EOF) {
                            stringDict = new String[length];
                        }
                        for (int i = 0; i < length; i++) {
                            stringDict[i] = readString(in, readInt32(in), false);
                        }
                    } catch (IOException e) {
                        JSONException exception = new JSONException(e.getMessage());
                        ANRTrace.a(51684);
                        throw exception;
                    }
                } else {
                    JSONException exception = new JSONException("duplicated string dict");
                    ANRTrace.a(51684);
                    throw exception;
                }
                break;
            case TAG_STRING: {
                String value = readString(in, readInt32(in), true);
                ANRTrace.a(51684);
                return value;
            }
            case TAG_SHORT_STRING: {
                String value;
                try {
                    value = readString(in, in.read(), true);
                } catch (IOException e) {
                    JSONException exception = new JSONException(e.getMessage());
                    ANRTrace.a(51684);
                    throw exception;
                }
                ANRTrace.a(51684);
                return value;
            }
            case TAG_DICT_REF_LONG:
            case TAG_DICT_REF_SHORT:
                if (stringDict != null) {
                    // a dictionary reference reports the tag of the string kind it stands for
                    if (tag != null) {
                        tag[0] = tagRead == TAG_DICT_REF_SHORT ? TAG_SHORT_STRING : TAG_STRING;
                    }
                    // The index is a single unsigned byte, so at most 256 entries can be
                    // addressed; end of stream gives -1, which the range check rejects.
                    int index;
                    try {
                        index = in.read();
                    } catch (IOException e) {
                        JSONException exception = new JSONException(e.getMessage());
                        ANRTrace.a(51684);
                        throw exception;
                    }
                    // For example, a three-entry dictionary and index byte 3 fail with "dict index
                    // 3 out of range 3" followed by the parser's string form.
                    if (index < 0 || index >= stringDict.length) {
                        JSONException exception = createException("dict index " + index + " out of range " +
                                stringDict.length);
                        ANRTrace.a(51684);
                        throw exception;
                    }
                    String value = stringDict[index];
                    ANRTrace.a(51684);
                    return value;
                } else {
                    JSONException exception = new JSONException("misplaced key, no dict available");
                    ANRTrace.a(51684);
                    throw exception;
                }
            // A TAG_INT64 payload is eight big-endian bytes decoded as a Long.
            case TAG_INT64: {
                Object value = readPrimitive(in, Long.class, 8);
                ANRTrace.a(51684);
                return value;
            }
            case TAG_DOUBLE: {
                Object value = readPrimitive(in, Double.class, 8);
                ANRTrace.a(51684);
                return value;
            }
            // Floats take four bytes, chars take one two-byte UTF-16 unit, and booleans take one
            // byte where any nonzero value means true.
            case TAG_FLOAT: {
                Object value = readPrimitive(in, Float.class, 4);
                ANRTrace.a(51684);
                return value;
            }
            case TAG_CHAR: {
                Object value = readPrimitive(in, Character.class, 2);
                ANRTrace.a(51684);
                return value;
            }
            case TAG_BOOLEAN: {
                Object value = readPrimitive(in, Boolean.class, 1);
                ANRTrace.a(51684);
                return value;
            }
            case TAG_UINT8: {
                int value;
                try {
                    // A single unsigned byte returned as an Integer from 0 to 255, or -1 at end of
                    // stream.
                    value = in.read();
                } catch (IOException e) {
                    JSONException exception = new JSONException(e.getMessage());
                    ANRTrace.a(51684);
                    throw exception;
                }
                ANRTrace.a(51684);
                return value;
            }
            case TAG_NULL:
                ANRTrace.a(51684);
                return null;
            // Unrecognised tags, and the OBJECT_END and ARRAY_END markers, land here; readObject
            // and readArray detect the markers through the tag array.
            default:
                ANRTrace.a(51684);
                return null;
        }
        // Reached only by the dictionary case after its break.
        ANRTrace.a(51684);
        return null;
    }

    private int readTag(InputStream in) throws JSONException {
        ANRTrace.e(51685);
        try {
            // An IOException is turned into EOF, so readValue reports "End of input" instead of
            // the I/O message.
            int value = in.read();
            ANRTrace.a(51685);
            return value;
        } catch (IOException e) {
            e.printStackTrace();
            ANRTrace.a(51685);
            return EOF;
        }
    }

    /**
     * Reads exactly size bytes into the start of buffer, looping because a single read may return
     * fewer bytes. An unlisted class falls through to null, and any failure is rethrown through
     * createException.
     */
    private Object readPrimitive(InputStream in, Class clazz, int size) throws JSONException {
        ANRTrace.e(51692);
        try {
            int offset = 0;
            while (offset < size) {
                int read = in.read(buffer, offset, size - offset);
                if (read < 0) {
                    throw new IOException("End of input");
                }
                offset += read;
            }
            // The getters advance the buffer's position, so rewinding makes every decode start
            // from index 0, where the fresh bytes were just written.
            byteBuffer.rewind();
            if (clazz == Byte.class) {
                byte b = byteBuffer.get();
                ANRTrace.a(51692);
                return b;
            } else if (clazz == Short.class) {
                short s = byteBuffer.getShort();
                ANRTrace.a(51692);
                return s;
            } else if (clazz == Integer.class) {
                int i = byteBuffer.getInt();
                ANRTrace.a(51692);
                return i;
            } else if (clazz == Long.class) {
                long l = byteBuffer.getLong();
                ANRTrace.a(51692);
                return l;
            } else if (clazz == Float.class) {
                float f = byteBuffer.getFloat();
                ANRTrace.a(51692);
                return f;
            } else if (clazz == Double.class) {
                double d = byteBuffer.getDouble();
                ANRTrace.a(51692);
                return d;
            } else if (clazz == Character.class) {
                char c = byteBuffer.getChar();
                ANRTrace.a(51692);
                return c;
            } else if (clazz == Boolean.class) {
                byte b = byteBuffer.get();
                ANRTrace.a(51692);
                return b != 0;
            }
        } catch (Exception e) {
            JSONException exception = createException(e.getMessage());
            ANRTrace.a(51692);
            throw exception;
        }
        ANRTrace.a(51692);
        return null;
    }

    private int readInt32(InputStream in) throws JSONException {
        ANRTrace.e(51686);
        try {
            int i0 = in.read();
            int i1 = in.read();
            int i2 = in.read();
            int i3 = in.read();
            // Big-endian assembly: for example, the bytes 00 00 01 2C give (1 << 8) | 44 = 300.
            int value = (i0 << 24) | (i1 << 16) | (i2 << 8) | i3;
            ANRTrace.a(51686);
            return value;
        } catch (IOException e) {
            JSONException exception = new JSONException(e.getMessage());
            ANRTrace.a(51686);
            throw exception;
        }
    }

    private short readShort(InputStream in) throws JSONException {
        ANRTrace.e(51687);
        try {
            // High byte first and then low byte. The final cast keeps only 16 bits, so FF FE gives
            // 65534, which becomes -2.
            short value = (short) ((((short) in.read()) << 8) | ((short) in.read()));
            ANRTrace.a(51687);
            return value;
        } catch (IOException e) {
            JSONException exception = new JSONException(e.getMessage());
            ANRTrace.a(51687);
            throw exception;
        }
    }

    /**
     * Reads alternating keys and values until OBJECT_END. A key may be an inline string or a
     * dictionary reference, since both report a string tag, and a dictionary may appear where a
     * key is expected. Values go into a HashMap, so key order is not preserved, and for a repeated
     * key the later value wins.
     */
    private JSONObject readObject(InputStream in) throws JSONException {
        ANRTrace.e(51688);
        Map<String, Object> map = new HashMap<>();
        int tag[] = new int[1];
        while (true) {
            Object nameObj = readValue(in, tag);
            if (tag[0] == OBJECT_END) {
                break;
            } else if (tag[0] == TAG_STRING_DICT) {
                continue;
            } else if (tag[0] != TAG_SHORT_STRING && tag[0] != TAG_STRING) {
                // A null key comes from TAG_NULL or an unrecognised tag; any other non-string
                // value, such as an Integer from TAG_INT32, gets the type message below.
                if (nameObj == null) {
                    JSONException exception = createException("Names cannot be null");
                    ANRTrace.a(51688);
                    throw exception;
                }
                JSONException exception = createException("Names must be strings, but " + nameObj + " is of type " +
                        nameObj.getClass().getName());
                ANRTrace.a(51688);
                throw exception;
            }
            // Reuses the same tag array, overwriting the key's tag; the value may be any kind,
            // including a nested object or array.
            Object valueObj = readValue(in, tag);
            map.put((String) nameObj, valueObj);
        }
        JSONObject object = new JSONObject(map);
        ANRTrace.a(51688);
        return object;
    }

    /**
     * Collects values in stream order until the ARRAY_END tag.
     */
    private JSONArray readArray(InputStream in) throws JSONException {
        ANRTrace.e(51689);
        ArrayList<Object> list = new ArrayList<>();
        int tag[] = new int[1];
        while (true) {
            Object valueObj = readValue(in, tag);
            if (tag[0] == ARRAY_END) {
                break;
            }
            list.add(valueObj);
        }
        JSONArray array = new JSONArray(list);
        ANRTrace.a(51689);
        return array;
    }

    private String readString(InputStream in, int length, boolean useCache) throws JSONException {
        ANRTrace.e(51690);
        // The declared length is checked before the byte array is allocated, so an oversized
        // length prefix fails without allocating; for example, 70000 against the default 65535
        // throws.
        if (length <= options.maxStringBytes) {
            String value = null;
            try {
                byte[] bytes = new byte[length];
                int offset = 0;
                while (offset < length) {
                    int read = in.read(bytes, offset, length - offset);
                    if (read <= 0) {
                        break;
                    }
                    offset += read;
                }
                if (useCache) {
                    // A linear scan over every cached string, compared by content.
                    for (int i = 0, size = stringCache.size(); i < size; i++) {
                        if (stringCache.get(i).matches(bytes)) {
                            value = stringCache.get(i).value;
                            break;
                        }
                    }
                }
                // On a cache miss, or when useCache is false, the bytes are decoded with the
                // platform default charset and added to the cache.
                if (value == null) {
                    value = new String(bytes, 0, length, DEFAULT_CHARSET);
                    stringCache.add(new CachedString(bytes, value));
                }
            } catch (Exception e) {
                e.printStackTrace();
                JSONException exception = createException(e.getMessage());
                ANRTrace.a(51690);
                throw exception;
            }
            ANRTrace.a(51690);
            return value;
        }
        JSONException exception = new JSONException("string bytes length " + length + " exceeded configured value " +
                options.maxStringBytes);
        ANRTrace.a(51690);
        throw exception;
    }

    public JSONException createException(String message) {
        ANRTrace.e(51691);
        // The parser's toString() is appended directly after the message, with no separator.
        JSONException exception = new JSONException(message + this);
        ANRTrace.a(51691);
        return exception;
    }
}
