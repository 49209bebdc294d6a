/*
 * Reads an input stream fully into a byte array by copying it through a 512-byte buffer into an
 * in-memory stream; on a read failure it logs a warning and returns null instead of throwing.
 */
package com.renvozo.libmt3dface.utils;

import android.util.Log;

import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MTFace3DUtils {
    private static final String TAG;

    static {
        ANRTrace.enter(53378);
        TAG = MTFace3DUtils.class.getSimpleName();
        ANRTrace.exit(53378);
    }

    public static byte[] toByteArray(InputStream inputStream) {
        ANRTrace.enter(53377);
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 / 2];
        int len;
        try {
            // read returns -1 only at end of stream; the input stream itself is never closed here,
            // so the caller keeps ownership of it.
            while ((len = inputStream.read(buffer)) != -1) {
                bao.write(buffer, 0, len);
            }
            return bao.toByteArray();
        } catch (IOException e) {
            Log.w(TAG, e);
        } finally {
            try {
                bao.close();
            } catch (IOException e) {
                Log.w(TAG, e);
            }
            ANRTrace.exit(53377);
        }
        return null;
    }

}
