/*
 * Serializes org.json trees and plain Java values into a tagged, big-endian binary stream kept in
 * an in-memory buffer. A one-char state and a stack of open containers enforce the call order. A
 * container is begun, optionally followed by one string dictionary. Objects then take alternating
 * keys and values, arrays take plain values, and containers close in reverse order. The static
 * encode helpers first scan the whole tree for up to 255 distinct keys and string values and write
 * them as that dictionary, so later matching keys and strings are emitted as a one-byte index
 * instead of text.
 */
package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes JSON values into a compact binary form, optionally preceded by a
 * dictionary of repeated strings.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PathState {
	static final boolean DEBUG = false;

	// the maximum number of items listed in a dictionary
	public static final int MAX_DICT_SIZE = 255;

	/**
	 * Holds every encoded byte in order; the whole result stays in memory until toByteArray copies
	 * it out.
	 */
	private java.io.ByteArrayOutputStream out;
	/**
	 * Current position: 'i' before anything is written, 'a' inside an array, 'k' inside an object
	 * awaiting a key, 'o' inside an object awaiting the value for a key just written, 'd' after
	 * the outermost container closes. Value writers accept only 'o' or 'a'.
	 */
	private char state = 'i';
	/**
	 * Stays null until a non-empty dictionary is written; afterwards its list positions are the
	 * one-byte indexes that writeKey and writeString emit.
	 */
	private ArrayList<String> dictionary = null;
	/**
	 * One char per open container, 'a' for arrays and 'k' for objects; the top char becomes the
	 * state again when an inner container closes.
	 */
	private final StringBuilder stack = new StringBuilder(4);


	public PathState() {
		this(4000);
	}


	public PathState(int size) {
		out = new java.io.ByteArrayOutputStream(size);
	}


	/**
	 * Most significant byte first; for example 300 becomes 00 00 01 2C.
	 */
	private static void writeInt32Raw(java.io.OutputStream out, int v) throws java.io.IOException {
		out.write((v >> 24) & 0xff);
		out.write((v >> 16) & 0xff);
		out.write((v >> 8) & 0xff);
		out.write(v & 0xff);
	}


	private static void writeInt16Raw(java.io.OutputStream out, short v) throws java.io.IOException {
		out.write((v >> 8) & 0xff);
		out.write(v & 0xff);
	}


	/**
	 * Tag 4 plus the raw 32-bit value; inside an object a finished value turns 'o' back into 'k',
	 * so the next call must be a key.
	 */
	private PathState writeIntValue(int v) throws JSONException {
		if (state != 'o' && state != 'a') {
			throw new JSONException("Value out of sequence.");
		}
		try {
			out.write(4);
			writeInt32Raw(out, v);
		}
		catch (Exception e) {
			throw new JSONException(e.getMessage());
		}

		if (state == 'o') {
			state = 'k';
		}

		return this;
	}


	/**
	 * Packs value into a big-endian ByteBuffer of byteNum bytes and picks its tag: 2 byte, 3
	 * short, 4 int, 5 long, 6 float, 7 double, 8 char. byteNum must be the type's width, as
	 * writeValue passes it.
	 */
	private PathState writeNumber(final Object value, final Class clazz, int byteNum) throws JSONException {
		final ByteBuffer buffer = ByteBuffer.allocate(byteNum);
		int type;
		if (clazz == Byte.class) {
			final Byte v = (Byte) value;
			buffer.put(v);
			type = 2;
		}
		else if (clazz == Short.class) {
			final Short v = (Short) value;
			buffer.putShort(v);
			type = 3;
		}
		else if (clazz == Integer.class) {
			final Integer v = (Integer) value;
			buffer.putInt(v);
			type = 4;
		}
		else if (clazz == Long.class) {
			final Long v = (Long) value;
			buffer.putLong(v);
			type = 5;
		}
		else if (clazz == Float.class) {
			final Float v = (Float) value;
			buffer.putFloat(v);
			type = 6;
		}
		else if (clazz == Double.class) {
			final Double v = (Double) value;
			buffer.putDouble(v);
			type = 7;
		}
		else if (clazz == Character.class) {
			final Character v = (Character) value;
			buffer.putChar(v);
			type = 8;
		}
		else {
			throw new JSONException("unsupported number class");
		}
		// No length prefix: the tag alone fixes the payload size.
		return writeRaw(type, buffer.array(), false);
	}


	private PathState writeShortValue(short v) throws JSONException {
		if (state != 'o' && state != 'a') {
			throw new JSONException("Value out of sequence.");
		}
		try {
			out.write(3);
			writeInt16Raw(out, v);
		}
		catch (Exception e) {
			throw new JSONException(e.getMessage());
		}
		if (state == 'o') {
			state = 'k';
		}
		return this;
	}


	/**
	 * A dictionary hit becomes tag 14 plus one index byte, otherwise tag 1, a four-byte length and
	 * the bytes in the parser's default charset. With dictionary ["id","name"], "name" is written
	 * as 14, 01.
	 */
	private PathState writeString(final String value) throws JSONException {
		if (value == null) {
			throw new JSONException("Null pointer");
		}

		final int index = (dictionary != null) ? dictionary.indexOf(value) : -1;
		if (index > -1) {
			writeRaw(14, new byte[]{(byte) index}, false);
			return this;
		}
		try {
			writeRaw(1, value.getBytes(BinaryJsonParser.DEFAULT_CHARSET), true);
		}
		catch (Exception e) {
			throw new JSONException(e.getMessage());
		}
		return this;
	}


	/**
	 * Shared sink for tagged values: checks the state, writes the tag, then the optional four-byte
	 * length and the payload. A null data writes the tag alone, which is how nulls are stored.
	 */
	private PathState writeRaw(final int type, final byte[] data, final boolean writeLength) throws JSONException {
		if (state != 'o' && state != 'a') {
			throw new JSONException("Value out of sequence.");
		}
		try {
			out.write(type);
			if (data != null) {
				if (writeLength) {
					writeInt32Raw(out, data.length);
				}
				out.write(data, 0, data.length);
			}
		}
		catch (Exception e) {
			throw new JSONException(e.getMessage());
		}

		if (state == 'o') {
			state = 'k';
		}

		return this;
	}


	/**
	 * Depth-first walk adding each distinct string element, and through collectKeys each object
	 * key and string value, to ret in first-seen order, stopping once ret holds size entries.
	 * Elements whose get fails are printed and skipped.
	 */
	private static void collectStrings(final JSONArray obj, final ArrayList<String> ret, final int size) {
		final int len = obj.length();
		for (int i = 0; i < len; i++) {
			if (ret.size() >= size) {
				return;
			}
			Object tmp;
			try {
				tmp = obj.get(i);
			}
			catch (JSONException e) {
				e.printStackTrace();
				continue;
			}

			if (tmp instanceof String) {
				final String str = (String) tmp;
				if (!ret.contains(str)) {
					ret.add(str);
					if (ret.size() >= size) {
						return;
					}
				}
			}
			else if (tmp instanceof JSONObject) {
				collectKeys((JSONObject) tmp, ret, size);
			}
			else if (tmp instanceof JSONArray) {
				collectStrings((JSONArray) tmp, ret, size);
			}
		}
	}


	/**
	 * A key is added before its value, so {"a":"b"} yields ["a","b"]; the size checks at the top
	 * of each pass and after each add end the walk early.
	 */
	private static void collectKeys(final JSONObject obj, final ArrayList<String> ret, final int size) {
		for (final Iterator i = obj.keys(); i.hasNext(); ) {
			if (ret.size() >= size) {
				return;
			}
			final String name = (String) i.next();
			if (!ret.contains(name)) {
				ret.add(name);
				if (ret.size() >= size) {
					return;
				}
			}

			Object tmp;
			try {
				tmp = obj.get(name);
			}
			catch (JSONException e) {
				e.printStackTrace();
				continue;
			}

			if (tmp instanceof String) {
				final String str = (String) tmp;
				if (!ret.contains(str)) {
					ret.add(str);
					if (ret.size() >= size) {
						return;
					}
				}
			}
			else if (tmp instanceof JSONObject) {
				collectKeys((JSONObject) tmp, ret, size);
			}
			else if (tmp instanceof JSONArray) {
				collectStrings((JSONArray) tmp, ret, size);
			}
		}
	}


	/**
	 * The dictionary is written after beginArray because writeStringDict only accepts 'k' or 'a';
	 * it sits just inside the bracket and serves every nested value. Example: ["x","x",5] gives
	 * '[', 12, 1, 00 00 00 01, 'x', 14 0, 14 0, 2 5, ']'.
	 */
	public static final byte[] encodeArray(final JSONArray array) throws JSONException {
		final PathState writer = new PathState();
		writer.beginArray();

		final ArrayList<String> dict = new ArrayList<String>();
		collectStrings(array, dict, MAX_DICT_SIZE);

		try {
			writer.writeStringDict(dict);
		}
		catch (Exception e) {
			throw new JSONException(e.getMessage());
		}

		final int N = array.length();
		for (int i = 0; i < N; i++) {
			writer.writeValue(array.opt(i));
		}
		writer.endArray();

		return writer.toByteArray();
	}


	/**
	 * Same layout as encodeArray for an object: '{', the dictionary of keys and string values,
	 * then each key followed by its value, then '}'.
	 */
	public static final byte[] encodeObject(final JSONObject jsonObject) throws JSONException {
		final PathState writer = new PathState();
		final Iterator keys = jsonObject.keys();
		writer.beginObject();

		final ArrayList<String> dict = new ArrayList<String>();
		collectKeys(jsonObject, dict, MAX_DICT_SIZE);

		try {
			writer.writeStringDict(dict);
		}
		catch (Exception e) {
			throw new JSONException(e.getMessage());
		}

		while (keys.hasNext()) {
			final String key = (String) keys.next();
			writer.writeKey(key).writeValue(jsonObject.get(key));
		}

		writer.endObject();

		return writer.toByteArray();
	}


	/**
	 * Closes only when the state matches, 'a' for arrays and 'k' for objects, so ending an object
	 * right after a key without its value fails. popNesting restores the parent's state before the
	 * closing token goes out.
	 */
	private PathState endContainer(char state, char closeToken) throws JSONException {
		if (this.state != state) {
			final String error = (state == 'a') ? "Misplaced endArray." : "Misplaced endObject.";
			throw new JSONException(error);
		}
		popNesting(state);
		out.write(closeToken);
		return this;
	}


	// Pop a nesting state off of the stack, checking for proper nesting.
	private void popNesting(char nesting) throws JSONException {
		// Example: stack "ak" (object inside array) pops 'k' and leaves state 'a'; popping the
		// last char sets 'd', after which every write and begin is refused.
		if (stack.length() > 0 && stack.charAt(stack.length() - 1) == nesting) {
			stack.deleteCharAt(stack.length() - 1);

			if (stack.length() == 0) {
				state = 'd';
			}
			else {
				state = stack.charAt(stack.length() - 1);
			}
			return;
		}
		throw new JSONException("Nesting error.");
	}


	// Push a nesting state onto the stack.
	private void pushNesting(char nesting) throws JSONException {
		stack.append(nesting);
		state = nesting;
	}


	// Signal the beginning of a compound value.
	private PathState beginContainer(char nesting, char openToken) throws JSONException {
		// A container counts as a value, so it may only start where a value may go; when it
		// closes, popNesting returns a parent object to 'k', completing its pending value.
		if (state != 'o' && state != 'a') {
			throw new JSONException("Value out of sequence.");
		}
		out.write(openToken);
		pushNesting(nesting);
		return this;
	}


	// Write the value to the current state.
	public PathState writeValue(final Object value) throws JSONException {
		// value.equals(null) also matches JSONObject.NULL; both are stored as tag 10 with no
		// payload.
		if (value == null || value.equals(null)) {
			return writeRaw(10, null, false);
		}
		else if (value instanceof Byte) {
			final Byte v = (Byte) value;
			return writeRaw(2, new byte[]{v}, false);
		}
		else if (value instanceof Short) {
			return writeShortValue((Short) value);
		}
		else if (value instanceof Integer) {
			final Integer v = (Integer) value;
			final int intV = v;
			// Integers take the smallest form: |v| ≤ 127 is tag 2 with one byte, |v| ≤ 32767 tag 3
			// with two, else tag 4. Example: 300 gives 3, 01 2C, and -128 goes to the short form
			// since its absolute value is 128. MIN_VALUE is excluded because Math.abs returns it
			// unchanged and negative, which would pass both tests.
			if (intV != Integer.MIN_VALUE && Math.abs(intV) <= Byte.MAX_VALUE) {
				return writeRaw(2, new byte[]{(byte) intV}, false);
			}
			else if (intV != Integer.MIN_VALUE && Math.abs(intV) <= Short.MAX_VALUE) {
				return writeShortValue((short) intV);
			}
			else {
				return writeIntValue(v);
			}
		}
		else if (value instanceof Long) {
			return writeNumber(value, Long.class, 8);
		}
		else if (value instanceof Float) {
			return writeNumber(value, Float.class, 4);
		}
		else if (value instanceof Double) {
			return writeNumber(value, Double.class, 8);
		}
		else if (value instanceof Character) {
			return writeNumber(value, Character.class, 2);
		}
		else if (value instanceof Boolean) {
			return writeBoolean((Boolean) value);
		}
		else if (value instanceof String) {
			return writeString((String) value);
		}
		else if (value instanceof JSONObject) {
			// Nested containers are written inline and reuse the writer's single dictionary, since
			// writeStringDict refuses a second one.
			final JSONObject object = (JSONObject) value;
			final Iterator keys = object.keys();
			beginObject();
			while (keys.hasNext()) {
				final String key = (String) keys.next();
				writeKey(key).writeValue(object.get(key));
			}
			endObject();
		}
		else if (value instanceof JSONArray) {
			final JSONArray array = (JSONArray) value;
			final int N = array.length();
			beginArray();
			for (int i = 0; i < N; i++) {
				writeValue(array.opt(i));
			}
			endArray();
		}
		else if (value instanceof Map) {
			return writeValue(new JSONObject((Map) value));
		}
		else if (value instanceof Collection) {
			return writeValue(new JSONArray((Collection) value));
		}
		else
			if (value.getClass().isArray()) {
				final int length = Array.getLength(value);
				final ArrayList objs = new ArrayList(length);
				for (int i = 0; i < length; i++) {
					objs.add(Array.get(value, i));
				}
				final JSONArray array = new JSONArray((Collection) objs);
				try {
					return writeValue(array);
				}
				finally {

				}
			}
			else {
				// Enums are written as their name string; a value of any other type writes nothing
				// and leaves the state unchanged.
				if (value instanceof Enum) {
					return writeString(((Enum) value).name());
				}
			}
		return this;
	}


	/**
	 * Autoboxes to Short, so it reaches writeShortValue directly without the int narrowing.
	 */
	public PathState writeShort(short v) throws JSONException {
		return writeValue(v);
	}


	/**
	 * Tag 9 with one byte, 1 for true and 0 for false.
	 */
	public PathState writeBoolean(boolean value) throws JSONException {
		return writeRaw(9, new byte[]{(byte) (value ? 1 : 0)}, false);
	}


	/**
	 * Begins an array.
	 */
	public PathState beginArray() throws JSONException {
		// From the initial state the writer acts as if inside an array, so the outermost array
		// passes beginContainer like a nested one.
		if (state == 'i') {
			state = 'a';
		}
		if (state != 'o' && state != 'a') {
			throw new JSONException("Misplaced array.");
		}
		beginContainer('a', '[');
		return this;
	}


	/**
	 * Ends an array.
	 */
	public PathState endArray() throws JSONException {
		return endContainer('a', ']');
	}


	public PathState endObject() throws JSONException {
		return endContainer('k', '}');
	}


	/**
	 * A dictionary hit becomes tag 13 plus an index byte, otherwise tag 11, the byte length
	 * written as a single byte, then the bytes. Either way the state turns to 'o', so one value
	 * must follow.
	 */
	public PathState writeKey(final String key) throws JSONException {
		if (key == null) {
			throw new JSONException("Null key.");
		}
		if (state != 'k') {
			throw new JSONException("Misplaced key.");
		}

		final int index = (dictionary != null) ? dictionary.indexOf(key) : -1;
		if (index > -1) {
			out.write(13);
			out.write(index);
			state = 'o';
			return this;
		}

		final byte[] buffer = key.getBytes(BinaryJsonParser.DEFAULT_CHARSET);
		out.write(11);
		out.write(buffer.length);
		out.write(buffer, 0, buffer.length);
		state = 'o';
		return this;
	}


	/**
	 * Begins an object.
	 */
	public PathState beginObject() throws JSONException {
		// Pretends to be at an object value position so the outermost object passes
		// beginContainer, which then pushes 'k'.
		if (state == 'i') {
			state = 'o';

		}
		if (state != 'o' && state != 'a') {

			throw new JSONException("Misplaced object.");
		}
		beginContainer('k', '{');
		return this;
	}


	/**
	 * Allowed only while the state is 'k' or 'a', and only once per writer. An empty list writes
	 * nothing and leaves dictionary null. The count fits one byte because MAX_DICT_SIZE is 255;
	 * each entry is a four-byte length and its bytes.
	 */
	public PathState writeStringDict(final ArrayList<String> dict) throws IOException {
		if (dictionary != null) {
			throw new IOException("string dict already settle, cannot append more");
		}
		if (state != 'k' && state != 'a') {
			throw new IOException("Misplaced string dictionary.");
		}
		final int N = dict.size();
		if (N == 0) {
			return this;
		}
		else if (N > MAX_DICT_SIZE) {
			throw new IOException("string dict too large");
		}

		out.write(12);
		out.write(N & 0xff);

		for (int i = 0; i < N; i++) {
			final String str = dict.get(i);
			final byte[] bytes = str.getBytes(BinaryJsonParser.DEFAULT_CHARSET);
			writeInt32Raw(out, bytes.length);
			out.write(bytes, 0, bytes.length);
		}

		// The list is kept by reference; its positions become the indexes emitted by writeKey and
		// writeString.
		dictionary = dict;

		return this;
	}


	/**
	 * Returns a copy of everything written so far, whether or not the outermost container has been
	 * closed.
	 */
	public byte[] toByteArray() {
		return out.toByteArray();
	}


	public PathState writeByte(byte b) throws JSONException {
		return writeValue(b);
	}


	/**
	 * Boxed to Character, so it goes out as tag 8 with two bytes.
	 */
	public PathState writeChar(char c) throws JSONException {
		return writeValue(c);
	}


	public PathState writeDouble(double dbl) throws JSONException {
		return writeValue(dbl);
	}


	public PathState writeFloat(float f) throws JSONException {
		return writeValue(f);
	}


	/**
	 * Subject to the same narrowing as a boxed Integer, so writeInt(5) emits tag 2 and one byte.
	 */
	public PathState writeInt(int i) throws JSONException {
		return writeValue(i);
	}


	/**
	 * Longs are never narrowed: tag 5 and eight bytes.
	 */
	public PathState writeLong(long l) throws JSONException {
		return writeValue(l);
	}
}
