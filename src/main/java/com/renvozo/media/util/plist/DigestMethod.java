/*
 * Holds a mutable StringBuilder as text. read drains an InputStream as UTF-8 into a new instance
 * in chunks of 1024 chars and closes the stream whether reading ends or throws. getBuffer hands
 * out that same builder, and reset empties it in place.
 */
package com.renvozo.media.util.plist;

import com.res.ANRTrace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class DigestMethod {
    private StringBuilder buffer;

    public DigestMethod() {
        this.buffer = new StringBuilder();
    }

    public DigestMethod(java.lang.String text) {
        this.buffer = new StringBuilder(text);
    }

    public static DigestMethod read(InputStream inputStream) throws IOException {
        ANRTrace.e(27619);
        DigestMethod digestMethod = new DigestMethod();
        // A null stream is not an error: the caller gets an instance with an empty buffer.
        if (inputStream != null) {
            char[] chars = new char[1024];
            try {
                Reader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                while (true) {
                    int read = bufferedReader.read(chars);
                    if (read == -1) {
                        break;
                    }
                    // Only the first read chars are appended, since the last chunk usually fills
                    // only part of the array; for example, 1500 chars arrive as 1024 and then 476.
                    digestMethod.getBuffer().append(chars, 0, read);
                }
            } catch (Throwable th) {
                // The stream is closed on any failure before the throwable is rethrown, so the
                // caller never has to close it.
                inputStream.close();
                ANRTrace.a(27619);
                throw th;
            }
            inputStream.close();
        }
        ANRTrace.a(27619);
        return digestMethod;
    }

    public StringBuilder getBuffer() {
        ANRTrace.e(27618);
        StringBuilder stringBuilder = this.buffer;
        ANRTrace.a(27618);
        return stringBuilder;
    }

    public StringBuilder reset() {
        ANRTrace.e(27617);
        // setLength(0) empties the existing builder rather than replacing it, so earlier
        // references from getBuffer see the cleared text.
        this.buffer.setLength(0);
        StringBuilder stringBuilder = this.buffer;
        ANRTrace.a(27617);
        return stringBuilder;
    }
}
