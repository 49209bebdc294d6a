/*
 * Wraps another Gson adapter so that a value it fails to read is skipped in the stream and
 * returned as null. The reader is left right after that value, so the enclosing object or array
 * keeps parsing. The reader's JSON path before the attempt marks where the failed value began. It
 * is used afterwards to tell how much of that value is still unread.
 */
package com.elrovio.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.res.ANRTrace;

import java.io.IOException;

class SafeTypeAdapter<T> extends TypeAdapter<T> {

    final TypeAdapter<T> delegate;

    final GsonHolder.SafeTypeAdapterFactory factory;

    SafeTypeAdapter(GsonHolder.SafeTypeAdapterFactory factory, TypeAdapter<T> delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    // consumes the remaining tokens of the value that failed to parse
    private void skipValue(JsonReader reader) throws IOException {
        ANRTrace.enter(27811);
        if (reader.hasNext()) {
            // Consumes exactly one unit: a scalar, a whole nested array or object, or a name
            // together with its value. A pending END token is consumed too, which closes the
            // current scope.
            JsonToken next = reader.peek();
            if (next == JsonToken.STRING) {
                reader.nextString();
            } else if (next == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) skipValue(reader);
                reader.endArray();
            } else if (next == JsonToken.BEGIN_OBJECT) {
                reader.beginObject();
                while (reader.hasNext()) skipValue(reader);
                reader.endObject();
            } else if (next == JsonToken.END_ARRAY) {
                reader.endArray();
            } else if (next == JsonToken.END_OBJECT) {
                reader.endObject();
            } else if (next == JsonToken.NUMBER) {
                // Numbers are read as strings, so a number of any size or precision is consumed
                // without a conversion error.
                reader.nextString();
            } else if (next == JsonToken.BOOLEAN) {
                reader.nextBoolean();
            } else if (next == JsonToken.NAME) {
                reader.nextName();
                skipValue(reader);
            } else if (next == JsonToken.NULL) {
                reader.nextNull();
            }
        }
        ANRTrace.exit(27811);
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        ANRTrace.enter(27810);
        T value;
        String path = reader.getPath();
        try {
            value = delegate.read(reader);
        } catch (Throwable e) {
            // If the path is still where it started, the value is treated as not consumed and is
            // skipped whole.
            if (reader.getPath().equals(path)) {
                skipValue(reader);
            }
            // close any scopes the delegate opened inside the failed value
            String current;
            // While the path still extends the starting one, the reader is inside a scope the
            // delegate opened, and the rest of that scope is skipped and closed. Example: starting
            // at $.user, a failure at $.user.age leaves the reader inside the user object. That
            // object is drained and ended, so the path returns to $.user.
            while ((current = reader.getPath()).length() > path.length() && current.startsWith(path)) {
                while (reader.hasNext()) skipValue(reader);
                if (reader.peek() == JsonToken.END_ARRAY) {
                    reader.endArray();
                } else {
                    reader.endObject();
                }
            }
            ANRTrace.exit(27810);
            return null;
        }
        ANRTrace.exit(27810);
        return value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter writer, Object value) {
        ANRTrace.enter(27809);
        try {
            delegate.write(writer, (T) value);
        } catch (Throwable e) {
            // write errors are ignored
        }
        ANRTrace.exit(27809);
    }
}
