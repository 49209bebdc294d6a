/*
 * Serializes org.json values into a compact tagged binary form. Each value is written as a
 * one-byte type tag followed by a fixed-width big-endian payload or a length-prefixed byte string,
 * and containers are bracketed by '[' ']' or '{' '}'. A small state machine (state plus
 * nestingStack) enforces call order: a root container must be opened first, objects alternate
 * writeKey and a value, and each end call must match the innermost open container. encodeArray and
 * encodeObject drive the whole path: they open the root, gather up to MAX_DICT_SIZE distinct
 * strings from the tree, emit them once as a dictionary block, and then write the values so that
 * repeated keys and strings become one-byte indices.
 */
package com.renvozo.library.analytics.binary;

import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinaryJsonWriter {
    /**
     * Evaluates to 255, the largest count that fits the single count byte written by
     * setStringDictionary; indices then run from 0 to 254 and fit the one index byte used by
     * writeKey and writeStringValue.
     */
    public static final int MAX_DICT_SIZE = Byte.MAX_VALUE * 2 + 1;
    static final boolean DEBUG = false;
    // 'i' initial, 'a' inside array, 'k' key expected, 'o' value expected, 'd' done
    private char state = 'i';
    /**
     * Collects every encoded byte. It grows past the initial capacity as needed, so the capacity
     * only affects how often it reallocates.
     */
    private ByteArrayOutputStream output;
    /**
     * Stays null until setStringDictionary accepts a non-empty list; while it is null, every key
     * and string is written inline. The list object itself is kept, and its positions are the
     * indices emitted.
     */
    private ArrayList<String> stringDictionary = null;
    /**
     * Holds one char per open container, 'a' for an array and 'k' for an object, with the
     * innermost last; popNesting restores state from its top.
     */
    private final StringBuilder nestingStack = new StringBuilder(4);

    static {
        ANRTrace.e(51750);
        ANRTrace.a(51750);
    }

    /**
     * State starts at 'i', so the first structural call must be startArray or startObject.
     */
    public BinaryJsonWriter() {
        this(4000);
    }

    public BinaryJsonWriter(int initCap) {
        this.output = new ByteArrayOutputStream(initCap);
    }

    /**
     * Writes the int big-endian, most significant byte first; 1000 gives 00 00 03 E8. Used for int
     * payloads and for the 4-byte length prefixes of strings and dictionary entries.
     */
    private static void writeIntBytes(OutputStream output, int val) throws IOException {
        ANRTrace.e(51748);
        output.write((val >> 24) & 0xff);
        output.write((val >> 16) & 0xff);
        output.write((val >> 8) & 0xff);
        output.write(val & 0xff);
        ANRTrace.a(51748);
    }

    /**
     * Big-endian two-byte form; -200 gives FF 38.
     */
    private static void writeShortBytes(OutputStream output, short val) throws IOException {
        ANRTrace.e(51749);
        output.write((val >> 8) & 0xff);
        output.write(val & 0xff);
        ANRTrace.a(51749);
    }

    /**
     * Emits tag 4 and four bytes, accepted only where a value may appear: 'o' after a key, or 'a'
     * inside an array. After a key, state returns to 'k' so the next call must be a key; inside an
     * array it stays 'a'.
     */
    private BinaryJsonWriter writeIntTagged(int number) throws JSONException {
        ANRTrace.e(51738);
        if (this.state == 'o' || this.state == 'a') {
            try {
                output.write(4);
                writeIntBytes(output, number);
            } catch (Exception ex) {
                ANRTrace.a(51738);
                throw new JSONException(ex.getMessage());
            }
            if (this.state == 'o') {
                state = 'k';
            }
            ANRTrace.a(51738);
            return this;
        }
        ANRTrace.a(51738);
        throw new JSONException("Value out of sequence.");
    }

    /**
     * Encodes one boxed primitive through ByteBuffer, which is big-endian by default, so a Long
     * becomes tag 5 plus eight bytes. size must equal the type's width: buf.array() returns the
     * whole backing array, so a larger size would add trailing zero bytes and a smaller one throws
     * BufferOverflowException.
     */
    private BinaryJsonWriter writeNumber(Object obj, Class<?> clazz, int size) throws JSONException {
        ANRTrace.e(51736);
        ByteBuffer buf = ByteBuffer.allocate(size);
        byte type = 0;
        if (clazz == Byte.class) {
            buf.put(((Byte) obj).byteValue());
            type = 2;
        } else if (clazz == Short.class) {
            buf.putShort(((Short) obj).shortValue());
            type = 3;
        } else if (clazz == Integer.class) {
            buf.putInt(((Integer) obj).intValue());
            type = 4;
        } else if (clazz == Long.class) {
            buf.putLong(((Long) obj).longValue());
            type = 5;
        } else if (clazz == Float.class) {
            buf.putFloat(((Float) obj).floatValue());
            type = 6;
        } else if (clazz == Double.class) {
            buf.putDouble(((Double) obj).doubleValue());
            type = 7;
        } else if (clazz == Character.class) {
            buf.putChar(((Character) obj).charValue());
            type = 8;
        } else {
            ANRTrace.a(51736);
            throw new JSONException("unsupported number class");
        }

        // Each of these tags has a fixed payload width, so no length prefix is written.
        BinaryJsonWriter result = writeTagged(type, buf.array(), false);
        ANRTrace.a(51736);
        return result;
    }

    /**
     * Same sequencing rule as writeIntTagged, with tag 3 and a two-byte payload.
     */
    private BinaryJsonWriter writeShortTagged(short number) throws JSONException {
        ANRTrace.e(51739);
        if (this.state == 'o' || this.state == 'a') {
            try {
                output.write(3);
                writeShortBytes(output, number);
            } catch (Exception ex) {
                ANRTrace.a(51739);
                throw new JSONException(ex.getMessage());
            }
            if (this.state == 'o') {
                state = 'k';
            }
            ANRTrace.a(51739);
            return this;
        }
        ANRTrace.a(51739);
        throw new JSONException("Value out of sequence.");
    }

    /**
     * A string found in the dictionary is written as tag 14 plus its one-byte index. Otherwise it
     * is written as tag 1, a 4-byte length and the bytes in the parser's default charset; the
     * length counts encoded bytes, not chars.
     */
    private BinaryJsonWriter writeStringValue(String obj) throws JSONException {
        ANRTrace.e(51735);
        if (obj != null) {
            int idx = -1;
            if (stringDictionary != null) {
                idx = stringDictionary.indexOf(obj);
            }
            if (idx > -1) {
                byte[] buffer = new byte[1];
                // Masking keeps the low byte. Indices stay at or below 254 because the dictionary
                // holds at most MAX_DICT_SIZE entries.
                buffer[0] = (byte) (idx & 0xff);
                writeTagged(14, buffer, false);
                ANRTrace.a(51735);
                return this;
            }
            byte[] buffer = null;
            try {
                buffer = obj.getBytes(BinaryJsonParser.DEFAULT_CHARSET);
                writeTagged(1, buffer, true);
            } catch (Exception e) {
                ANRTrace.a(51735);
                throw new JSONException(e.getMessage());
            }
            ANRTrace.a(51735);
            return this;
        } else {
            ANRTrace.a(51735);
            throw new JSONException("Null pointer");
        }
    }

    /**
     * Core value writer: the tag byte, then, if bytes is non-null, an optional 4-byte length and
     * the payload. A null bytes writes only the tag, as for tag 10. Its state checks and
     * transitions match writeIntTagged.
     */
    private BinaryJsonWriter writeTagged(int tag, byte[] bytes, boolean lenPrefix) throws JSONException {
        ANRTrace.e(51737);
        if (this.state == 'o' || this.state == 'a') {
            try {
                output.write(tag);
                if (bytes != null) {
                    if (lenPrefix) {
                        writeIntBytes(output, bytes.length);
                    }
                    output.write(bytes, 0, bytes.length);
                }
            } catch (Exception ex) {
                ANRTrace.a(51737);
                throw new JSONException(ex.getMessage());
            }
            // Only the object case changes state; consecutive array values need no keys between
            // them.
            if (this.state == 'o') {
                state = 'k';
            }
            ANRTrace.a(51737);
            return this;
        }
        ANRTrace.a(51737);
        throw new JSONException("Value out of sequence.");
    }

    /**
     * Walks the array depth-first in index order and appends each distinct String, descending into
     * nested objects and arrays. Numbers, booleans and nulls are ignored. The list order becomes
     * the dictionary index order.
     */
    private static void collectStringsFromArray(JSONArray tmp, ArrayList<String> stringsToStore, int maxLen) {
        ANRTrace.e(51745);
        int len = tmp.length();
        for (int i = 0; i < len; i++) {
            // Rechecks the limit before every element, which also ends the loop once a nested call
            // has filled the list.
            if (stringsToStore.size() >= maxLen) {
                break;
            }
            Object val = null;
            try {
                // An unreadable element is logged and skipped instead of aborting the scan.
                val = tmp.get(i);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            if (val instanceof String) {
                if (!stringsToStore.contains(val)) {
                    stringsToStore.add((String) val);
                    // Collection stops once maxLen distinct strings are gathered. The break only
                    // leaves this loop, so nested calls return and every loop checks the size
                    // again before it takes its next element.
                    if (stringsToStore.size() >= maxLen) {
                        break;
                    }
                }
            } else if (val instanceof JSONObject) {
                collectStringsFromObject((JSONObject) val, stringsToStore, maxLen);
            } else if (val instanceof JSONArray) {
                collectStringsFromArray((JSONArray) val, stringsToStore, maxLen);
            }
        }
        ANRTrace.a(51745);
    }

    /**
     * Same walk for objects, except that each key is collected before its value, so the keys later
     * written by writeKey can also be dictionary hits.
     */
    private static void collectStringsFromObject(JSONObject tmp, ArrayList<String> stringsToStore, int maxLen) {
        ANRTrace.e(51744);
        Iterator<String> it = tmp.keys();
        while (it.hasNext()) {
            if (stringsToStore.size() >= maxLen) {
                break;
            }
            String key = it.next();
            // contains is a linear scan, so collection cost grows quadratically with the number of
            // distinct strings, bounded by maxLen.
            if (!stringsToStore.contains(key)) {
                stringsToStore.add(key);
                if (stringsToStore.size() >= maxLen) {
                    break;
                }
            }
            Object val = null;
            try {
                val = tmp.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            if (val instanceof String) {
                if (!stringsToStore.contains(val)) {
                    stringsToStore.add((String) val);
                    if (stringsToStore.size() >= maxLen) {
                        break;
                    }
                }
            } else if (val instanceof JSONObject) {
                collectStringsFromObject((JSONObject) val, stringsToStore, maxLen);
            } else if (val instanceof JSONArray) {
                collectStringsFromArray((JSONArray) val, stringsToStore, maxLen);
            }
        }
        ANRTrace.a(51744);
    }

    /**
     * Encodes a whole array as '[', then the dictionary block, then each element, then ']'. The
     * dictionary has to follow the opener because setStringDictionary only accepts states 'k' or
     * 'a'.
     */
    public static final byte[] encodeArray(JSONArray array) throws JSONException {
        ANRTrace.e(51747);
        BinaryJsonWriter bwr = new BinaryJsonWriter();
        // Moves state from 'i' to 'a' and writes '['.
        bwr.startArray();

        ArrayList<String> stringDictionary = new ArrayList<>();
        collectStringsFromArray(array, stringDictionary, MAX_DICT_SIZE);

        // setStringDictionary reports a list that is too long, misplaced or already set with
        // IOException; this converts it to JSONException. With MAX_DICT_SIZE as the collection
        // limit, the length check passes.
        try {
            bwr.setStringDictionary(stringDictionary);
        } catch (Exception e) {
            ANRTrace.a(51747);
            throw new JSONException(e.getMessage());
        }

        // Each element goes through writeValue, which handles nested containers and performs the
        // dictionary lookups.
        for (int i = 0, len = array.length(); i < len; ++i) {
            bwr.writeValue(array.opt(i));
        }
        bwr.endArray();
        byte[] result = bwr.toByteArray();
        ANRTrace.a(51747);
        return result;
    }

    /**
     * Encodes a whole object the same way, using '{' and '}' and writing each entry as writeKey
     * followed by writeValue.
     */
    public static final byte[] encodeObject(JSONObject obj) throws JSONException {
        ANRTrace.e(51746);
        BinaryJsonWriter bwr = new BinaryJsonWriter();
        // Taking the iterator before startObject is harmless because startObject writes only to
        // the output and leaves obj untouched.
        Iterator<String> it = obj.keys();
        bwr.startObject();

        ArrayList<String> stringDictionary = new ArrayList<>();
        collectStringsFromObject(obj, stringDictionary, MAX_DICT_SIZE);

        try {
            bwr.setStringDictionary(stringDictionary);
        } catch (Exception e) {
            ANRTrace.a(51746);
            throw new JSONException(e.getMessage());
        }

        while (it.hasNext()) {
            String key = it.next();
            // writeKey moves state to 'o' and the value moves it back to 'k'. A nested container
            // restores 'k' when it ends.
            bwr.writeKey(key).writeValue(obj.get(key));
        }
        bwr.endObject();
        byte[] result = bwr.toByteArray();
        ANRTrace.a(51746);
        return result;
    }

    /**
     * Closing is allowed only when state equals the container's marker. An object therefore cannot
     * end between a key and its value: endObject right after writeKey("x") sees 'o' and throws
     * "Misplaced endObject.".
     */
    private BinaryJsonWriter endContainer(char type, char output_tag) throws JSONException {
        ANRTrace.e(51740);
        if (this.state != type) {
            ANRTrace.a(51740);
            throw new JSONException(type == 'a' ? "Misplaced endArray." : "Misplaced endObject.");
        } else {
            popNesting(type);
            // The closer is written only after popNesting succeeds, so a nesting mismatch writes
            // nothing.
            output.write(output_tag);
            ANRTrace.a(51740);
            return this;
        }
    }

    /**
     * Pops the innermost marker and resumes the parent's state. That is 'k' when back inside an
     * object, so the finished container counts as that entry's value, 'a' inside an array, or 'd'
     * at the top level, after which every start and write is rejected.
     */
    private void popNesting(char type) throws JSONException {
        ANRTrace.e(51741);
        if (this.nestingStack.length() <= 0 || this.nestingStack.charAt(this.nestingStack.length() - 1) != type) {
            ANRTrace.a(51741);
            throw new JSONException("Nesting error.");
        } else {
            this.nestingStack.deleteCharAt(this.nestingStack.length() - 1);
            // For [ { } ] the stack goes from "ak" to "a" on endObject, so state becomes 'a';
            // endArray then empties it and state becomes 'd'.
            this.state = this.nestingStack.length() == 0 ? 'd' : this.nestingStack.charAt(this.nestingStack.length() - 1);
            ANRTrace.a(51741);
        }
    }

    /**
     * Setting state to the new marker means an opened object next expects a key ('k') and an
     * opened array expects values ('a').
     */
    private void pushNesting(char type) throws JSONException {
        ANRTrace.e(51742);
        this.nestingStack.append(type);
        this.state = type;
        ANRTrace.a(51742);
    }

    /**
     * A container is itself a value, so it can open only where a value may go. The opener byte is
     * written before the nesting change.
     */
    private BinaryJsonWriter beginContainer(char type, char output_opener) throws JSONException {
        ANRTrace.e(51734);
        if (this.state == 'o' || this.state == 'a') {
            output.write(output_opener);
            pushNesting(type);
            ANRTrace.a(51734);
            return this;
        }
        ANRTrace.a(51734);
        throw new JSONException("Value out of sequence.");
    }

    /**
     * Dispatches on the runtime type and writes one value. Containers recurse through startObject
     * or startArray, writeKey and writeValue. Map, Collection and Java arrays are first wrapped in
     * JSONObject or JSONArray. Every boxed type keeps a fixed tag except Integer, which is
     * narrowed.
     */
    public BinaryJsonWriter writeValue(Object obj) throws JSONException {
        ANRTrace.e(51725);
        BinaryJsonWriter result;
        // obj.equals(null) is true for JSONObject.NULL, so both JSON null and Java null become tag
        // 10 with no payload.
        if (obj == null || obj.equals(null)) {
            result = writeTagged(10, null, false);
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof Byte) {
            result = writeTagged(2, new byte[]{((Byte) obj).byteValue()}, false);
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof Short) {
            result = writeShortTagged(((Short) obj).shortValue());
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof Integer) {
            int objInt = (Integer) obj;
            // Integers are narrowed to the smallest tag that holds them, e.g. 100 becomes tag 2
            // with one byte, 1000 or -1 becomes tag 3 with two bytes (tag 2 is read back
            // unsigned), and 100000 becomes tag 4 with four bytes.
            if (objInt >= 0 && objInt <= Byte.MAX_VALUE) {
                result = writeTagged(2, new byte[]{(byte) objInt}, false);
                ANRTrace.a(51725);
                return result;
            }
            // Reached only for values outside 0 to 127, so every negative int comes here or falls
            // through to tag 4; -200 becomes tag 3 with FF 38.
            if (Math.abs(objInt) <= Short.MAX_VALUE) {
                result = writeShortTagged((short) objInt);
                ANRTrace.a(51725);
                return result;
            }
            result = writeIntTagged((Integer) obj);
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof Long) {
            result = writeNumber(obj, Long.class, 8);
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof Float) {
            result = writeNumber(obj, Float.class, 4);
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof Double) {
            result = writeNumber(obj, Double.class, 8);
            ANRTrace.a(51725);
            return result;
        }
        // A char is written through writeNumber as tag 8 with its two-byte UTF-16 code unit.
        if (obj instanceof Character) {
            result = writeNumber(obj, Character.class, 2);
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof Boolean) {
            result = writeBoolean(((Boolean) obj).booleanValue());
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof String) {
            result = writeStringValue((String) obj);
            ANRTrace.a(51725);
            return result;
        }
        if (obj instanceof JSONObject) {
            JSONObject tmp = (JSONObject) obj;

            Iterator<String> it = tmp.keys();

            // Inside an open array or after a key, state is 'a' or 'o', so startObject pushes 'k'
            // directly without the 'i' step.
            startObject();

            while (it.hasNext()) {
                String key = it.next();
                writeKey(key).writeValue(tmp.get(key));
            }
            endObject();
            ANRTrace.a(51725);
            return this;
        } else if (obj instanceof JSONArray) {
            JSONArray tmp = (JSONArray) obj;
            int len = tmp.length();

            startArray();

            for (int i = 0; i < len; ++i) {
                writeValue(tmp.opt(i));
            }
            endArray();
            ANRTrace.a(51725);
            return this;
        } else if (obj instanceof Map) {
            // The Map is copied into a JSONObject, so its entries take the same object path as a
            // parsed JSON object.
            result = writeValue(new JSONObject((Map) obj));
            ANRTrace.a(51725);
            return result;
        } else if (obj instanceof Collection) {
            result = writeValue(new JSONArray((Collection) obj));
            ANRTrace.a(51725);
            return result;
        } else if (obj.getClass().isArray()) {
            int len = Array.getLength(obj);
            ArrayList<Object> list = new ArrayList<>(len);
            for (int i = 0; i < len; ++i) {
                list.add(Array.get(obj, i));
            }
            result = writeValue(new JSONArray(list));
            ANRTrace.a(51725);
            return result;
        } else if (obj instanceof Enum<?>) {
            result = writeStringValue(((Enum<?>) obj).name());
            ANRTrace.a(51725);
            return result;
        }

        ANRTrace.a(51725);
        return this;
    }

    /**
     * The typed writers box the value and go through writeValue, so writeInt(5) produces tag 2
     * with one byte, exactly as writeValue(5) does.
     */
    public BinaryJsonWriter writeByte(byte value) throws JSONException {
        ANRTrace.e(51733);
        BinaryJsonWriter result = writeValue(value);
        ANRTrace.a(51733);
        return result;
    }

    public BinaryJsonWriter writeShort(short value) throws JSONException {
        ANRTrace.e(51732);
        BinaryJsonWriter result = writeValue(value);
        ANRTrace.a(51732);
        return result;
    }

    /**
     * Tag 9 with one payload byte: 1 for true and 0 for false.
     */
    public BinaryJsonWriter writeBoolean(boolean b) throws JSONException {
        ANRTrace.e(51726);
        byte val = (byte) (b ? 1 : 0);
        BinaryJsonWriter result = writeTagged(9, new byte[]{val}, false);
        ANRTrace.a(51726);
        return result;
    }

    public BinaryJsonWriter writeChar(char value) throws JSONException {
        ANRTrace.e(51727);
        BinaryJsonWriter result = writeValue(value);
        ANRTrace.a(51727);
        return result;
    }

    public BinaryJsonWriter writeDouble(double value) throws JSONException {
        ANRTrace.e(51728);
        BinaryJsonWriter result = writeValue(value);
        ANRTrace.a(51728);
        return result;
    }

    public BinaryJsonWriter writeFloat(float value) throws JSONException {
        ANRTrace.e(51729);
        BinaryJsonWriter result = writeValue(value);
        ANRTrace.a(51729);
        return result;
    }

    public BinaryJsonWriter writeLong(long value) throws JSONException {
        ANRTrace.e(51730);
        BinaryJsonWriter result = writeValue(value);
        ANRTrace.a(51730);
        return result;
    }

    public BinaryJsonWriter writeInt(int value) throws JSONException {
        ANRTrace.e(51731);
        BinaryJsonWriter result = writeValue(value);
        ANRTrace.a(51731);
        return result;
    }

    /**
     * On a fresh writer, 'i' is turned into 'a' so that beginContainer accepts the root. Once the
     * root has ended, state is 'd' and a second root is rejected.
     */
    public BinaryJsonWriter startArray() throws JSONException {
        ANRTrace.e(51719);
        if (this.state == 'i') {
            this.state = 'a';
        }

        if (this.state == 'o' || this.state == 'a') {
            beginContainer('a', '[');
            ANRTrace.a(51719);
            return this;
        } else {
            ANRTrace.a(51719);
            throw new JSONException("Misplaced array.");
        }
    }

    public BinaryJsonWriter endArray() throws JSONException {
        ANRTrace.e(51720);
        BinaryJsonWriter result = endContainer('a', ']');
        ANRTrace.a(51720);
        return result;
    }

    public BinaryJsonWriter endObject() throws JSONException {
        ANRTrace.e(51722);
        // An object's marker is 'k' because state rests at 'k' between entries.
        BinaryJsonWriter result = endContainer('k', '}');
        ANRTrace.a(51722);
        return result;
    }

    /**
     * Keys use their own tags: 13 plus a one-byte index when the key is in the dictionary,
     * otherwise 11, a one-byte length and the encoded bytes. A key is allowed only in state 'k'.
     * Afterwards state is 'o', so the next call must write the value.
     */
    public BinaryJsonWriter writeKey(String key) throws JSONException {
        ANRTrace.e(51724);
        if (key != null) {
            byte tag;
            if (this.state == 'k') {
                int idx = -1;
                if (stringDictionary != null) {
                    idx = stringDictionary.indexOf(key);
                }
                if (idx > -1) {
                    output.write(13);
                    output.write(idx & 0xff);
                    this.state = 'o';
                    ANRTrace.a(51724);
                    return this;
                }

                byte[] buffer = key.getBytes(BinaryJsonParser.DEFAULT_CHARSET);
                tag = 11;
                output.write(tag);
                output.write(buffer.length);
                output.write(buffer, 0, buffer.length);
                this.state = 'o';
                ANRTrace.a(51724);
                return this;
            } else {
                ANRTrace.a(51724);
                throw new JSONException("Misplaced key.");
            }
        } else {
            ANRTrace.a(51724);
            throw new JSONException("Null key.");
        }
    }

    /**
     * On a fresh writer, 'i' becomes 'o' so the root object can open; beginContainer then pushes
     * 'k', so the first call inside must be writeKey.
     */
    public BinaryJsonWriter startObject() throws JSONException {
        ANRTrace.e(51721);
        if (this.state == 'i') {
            this.state = 'o';
        }

        if (this.state == 'o' || this.state == 'a') {
            beginContainer('k', '{');
            ANRTrace.a(51721);
            return this;
        } else {
            ANRTrace.a(51721);
            throw new JSONException("Misplaced object.");
        }
    }

    /**
     * Writes the dictionary block: tag 12, a count byte, then a 4-byte length and the bytes for
     * each string. It is accepted once, and only where a key or an array value may come next. An
     * empty list writes nothing and leaves the dictionary unset, so a later call can still install
     * one.
     */
    public BinaryJsonWriter setStringDictionary(ArrayList<String> obj) throws IOException {
        ANRTrace.e(51723);
        if (stringDictionary == null) {
            if (this.state == 'k' || this.state == 'a') {
                byte[] buffer;
                int len = obj.size();
                if (len == 0) {
                    ANRTrace.a(51723);
                    return this;
                }
                // A list of 255 strings is accepted; 256 throws "string dict too large" before any
                // byte is written.
                if (len <= MAX_DICT_SIZE) {
                    output.write(12);
                    output.write(len & 0xff);
                    for (int i = 0; i < len; ++i) {
                        String item = obj.get(i);
                        buffer = item.getBytes(BinaryJsonParser.DEFAULT_CHARSET);
                        writeIntBytes(output, buffer.length);
                        output.write(buffer, 0, buffer.length);
                    }
                    stringDictionary = obj;
                    ANRTrace.a(51723);
                    return this;
                } else {
                    ANRTrace.a(51723);
                    throw new IOException("string dict too large");
                }

            } else {
                ANRTrace.a(51723);
                throw new IOException("Misplaced string dictionary.");
            }
        } else {
            ANRTrace.a(51723);
            throw new IOException("string dict already settle, cannot append more");
        }
    }

    /**
     * ByteArrayOutputStream returns a copy, so the writer keeps its buffer and state. Calling this
     * before the root container is closed yields only the bytes written so far.
     */
    public byte[] toByteArray() {
        ANRTrace.e(51743);
        byte[] result = output.toByteArray();
        ANRTrace.a(51743);
        return result;
    }
}
