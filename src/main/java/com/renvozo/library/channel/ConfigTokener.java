package com.renvozo.library.channel;

import org.json.JSONTokener;

import java.io.IOException;
import java.io.Reader;

/**
 * A JSON tokenizer over a whole reader (the config asset), read to its end first.
 */
class ConfigTokener extends JSONTokener {

    ConfigTokener(Reader reader) throws IOException {
        // The reader is drained before JSONTokener sees it and is not closed here; the caller
        // closes it.
        super(readAll(reader));
    }

    private static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, read);
        }
        return builder.toString();
    }
}
