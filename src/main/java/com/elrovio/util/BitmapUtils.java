/*
 * Decodes image files into ARGB_8888 bitmaps and writes bitmaps to a path as PNG or JPEG at
 * quality 100. Calls go through the INSTANCE singleton; the static saveBitmap overload fills in a
 * defaulted usePng from a bit mask and forwards to the instance saveBitmap. Each method and the
 * static initializer call ANRTrace.e at entry, and each return is preceded by ANRTrace.a with the
 * same number.
 */
package com.elrovio.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.ColorSpace;
import android.graphics.ColorSpace.Named;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {
    /**
     * Created once in the static block; the constructor is private, so this is the only instance.
     */
    public static final BitmapUtils INSTANCE;

    static {
        ANRTrace.e(39297);
        INSTANCE = new BitmapUtils();
        ANRTrace.a(39297);
    }

    private BitmapUtils() {
    }

    // Default-argument variant: bit 4 of mask means usePng was not given
    public static boolean saveBitmap(BitmapUtils utils, Bitmap bmp, String pathWithName, boolean usePng, int mask, Object unused) {
        ANRTrace.e(39296);
        // For example, mask 4 (or any mask with that bit set) discards the usePng passed in and
        // saves as JPEG, while mask 0 keeps the caller's value; the last parameter is never read,
        // and utils must be non-null.
        if ((mask & 4) != 0) {
            usePng = false;
        }

        boolean saved = utils.saveBitmap(bmp, pathWithName, usePng);
        ANRTrace.a(39296);
        return saved;
    }

    @Nullable
    public final Bitmap decodeBitmap(@NonNull String path) {
        ANRTrace.e(39294);
        // Intrinsics.checkNotNullParameter enforces the @NonNull contract on path. decodeFile returns null when the
        // file is missing or cannot be decoded.
        Intrinsics.checkNotNullParameter(path, "path");
        Options options = new Options();
        // Requests a full pixel decode, not a bounds-only pass, into 32-bit ARGB_8888;
        // inPreferredColorSpace only exists from API 26, so older versions skip the sRGB request.
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Config.ARGB_8888;
        if (Build.VERSION.SDK_INT >= 26) {
            options.inPreferredColorSpace = ColorSpace.get(Named.SRGB);
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ANRTrace.a(39294);
        return bitmap;
    }

    /**
     * Returns false before touching the file system when BitmapUtil.isValid rejects the bitmap or
     * the path is null; otherwise returns the result of compress, or false if compress, flush or
     * close throws.
     */
    public final boolean saveBitmap(@Nullable Bitmap bmp, @Nullable String pathWithName, boolean usePng) {
        ANRTrace.e(39295);
        if (BitmapUtil.isValid(bmp) && pathWithName != null) {
            File file = new File(pathWithName);

            // The result and failure of createNewFile are ignored; FileOutputStream creates or
            // truncates the file anyway, so an existing file is overwritten.
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If opening fails, stream stays null and compression is still attempted, and any
            // exception it throws turns into a false result.
            OutputStream stream = null;
            try {
                stream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Starts true, so it stays true only when bmp is null at this point.
            boolean compressed = true;
            if (bmp != null) {
                if (usePng) {
                    try {
                        // PNG is lossless and ignores the quality argument; the value 100 only
                        // matters for JPEG.
                        compressed = bmp.compress(CompressFormat.PNG, 100, stream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ANRTrace.a(39295);
                        return false;
                    }
                } else {
                    try {
                        compressed = bmp.compress(CompressFormat.JPEG, 100, stream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ANRTrace.a(39295);
                        return false;
                    }
                }
            }

            // A flush or close failure returns false even when compression already succeeded.
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    ANRTrace.a(39295);
                    return false;
                }
            }

            ANRTrace.a(39295);
            return compressed;
        } else {
            ANRTrace.a(39295);
            return false;
        }
    }
}
