/*
 * Reads an image's pixel size from its header bytes without decoding the image, and a video's size
 * through a VideoEditor, each as a "width:height" string or null. getImageSize opens the file and
 * passes the stream to readImageSize, which picks the format from the first three bytes and reads
 * multi-byte fields with readUnsignedBytes. The class is a stateless singleton behind INSTANCE.
 */
package com.elrovio.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSizeReader {

    public static final ImageSizeReader INSTANCE;

    static {
        ANRTrace.e(40635);
        INSTANCE = new ImageSizeReader();
        ANRTrace.a(40635);
    }

    private ImageSizeReader() {
    }

    // Reads "width:height" from the header of a GIF, JPEG, PNG or RIFF (WebP) stream, or null when unknown.
    private final String readImageSize(InputStream inputStream) throws IOException {
        ANRTrace.e(40633);
        String str = null;
        int read = inputStream.read();
        int read2 = inputStream.read();
        int read3 = inputStream.read();
        Integer valueOf = null;
        Integer valueOf2 = null;
        // GIF: skipping the three version bytes reaches the screen width and height, two bytes
        // each, little-endian.
        if (read == 71 && read2 == 73 && read3 == 70) {
            inputStream.skip(3);
            valueOf = Integer.valueOf(readUnsignedBytes(inputStream, 2, false));
            valueOf2 = Integer.valueOf(readUnsignedBytes(inputStream, 2, false));
        } else if (read == 255 && read2 == 216) {
            while (read3 == 255) {
                int read4 = inputStream.read();
                int segmentLength = readUnsignedBytes(inputStream, 2, true);
                if (read4 == 192 || read4 == 193 || read4 == 194) {
                    inputStream.skip(1);
                    valueOf2 = Integer.valueOf(readUnsignedBytes(inputStream, 2, true));
                    valueOf = Integer.valueOf(readUnsignedBytes(inputStream, 2, true));
                    break;
                }
                inputStream.skip(segmentLength - 2);
                read3 = inputStream.read();
            }
        } else if (read == 137 && read2 == 80 && read3 == 78) {
            inputStream.skip(15);
            valueOf = Integer.valueOf(readUnsignedBytes(inputStream, 2, true));
            inputStream.skip(2);
            valueOf2 = Integer.valueOf(readUnsignedBytes(inputStream, 2, true));
        } else if (read == 82 && read2 == 73 && read3 == 70) {
            byte[] bArr = new byte[27];
            inputStream.read(bArr);
            valueOf = Integer.valueOf(((bArr[24] & 255) << 8) | (bArr[23] & 255));
            valueOf2 = Integer.valueOf(((bArr[26] & 255) << 8) | (bArr[25] & 255));
        }
        if (valueOf != null && valueOf2 != null) {
            int intValue = valueOf.intValue();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.valueOf(intValue));
            stringBuilder.append(":");
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(stringBuilder.toString());
            stringBuilder2.append(String.valueOf(valueOf2.intValue()));
            str = stringBuilder2.toString();
        }
        ANRTrace.a(40633);
        return str;
    }

    /**
     * Reads big-endian when z is true (the first byte is shifted by (i-1)*8, then 8 less each
     * step) and little-endian otherwise. Bytes 0x01 0x40 give 320 and 16385 respectively. A -1 at
     * end of stream fills the high bits, which makes the result negative.
     */
    private final int readUnsignedBytes(InputStream inputStream, int i, boolean z) throws IOException {
        ANRTrace.e(40634);
        int i2 = z ? (i - 1) * 8 : 0;
        int i3 = z ? -8 : 8;
        int i4 = 0;
        int i5 = 0;
        int i6 = i2;
        while (i5 < i) {
            i4 |= inputStream.read() << i6;
            i6 += i3;
            i5++;
        }
        ANRTrace.a(40634);
        return i4;
    }

    @Nullable
    public final String getImageSize(@NonNull String str) {
        // Any Throwable, a missing file included, is rethrown unchecked through sneakyThrow
        // instead of becoming null; closeFinally closes the stream on both paths.
        try {
            ANRTrace.e(40631);
            Intrinsics.checkNotNullParameter(str, "path");
            FileInputStream fileInputStream = new FileInputStream(new File(str));
            String size;
            try {
                size = INSTANCE.readImageSize(fileInputStream);
            } catch (Throwable th) {
                try {
                    ANRTrace.a(40631);
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                    ANRTrace.a(40631);
                }
            }
            kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
            ANRTrace.a(40631);
            return size;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Nullable
    public final String getVideoSize(@NonNull String str) {
        ANRTrace.e(40632);
        Intrinsics.checkNotNullParameter(str, "path");
        String result;
        done:
        {
            String str2;
            failed:
            {
                com.renvozo.media.tools.editor.VideoEditor videoEditor;
                try {
                    // A throw from create or open jumps to the error log and yields null; open
                    // returning false also yields null but takes the normal path.
                    videoEditor = com.renvozo.media.tools.editor.VideoDecoderFactory.create(app.core.context.AppContext.getContext());
                    if (videoEditor.open(str)) {
                        Intrinsics.checkNotNullExpressionValue(videoEditor, "videoEditor");
                        int videoWidth = videoEditor.getVideoWidth();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(String.valueOf(videoWidth));
                        stringBuilder.append(":");
                        StringBuilder stringBuilder3 = new StringBuilder();
                        stringBuilder3.append(stringBuilder.toString());
                        stringBuilder3.append(videoEditor.getVideoHeight());
                        str2 = stringBuilder3.toString();
                    } else {
                        str2 = null;
                    }
                } catch (Throwable th) {
                    str2 = null;
                    break failed;
                }
                // If close throws, a size already read is dropped and null is returned after the
                // error log.
                try {
                    videoEditor.close();
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(">>>视频宽高比>>>>");
                    stringBuilder2.append(str2);
                    stringBuilder2.append(">>>");
                    stringBuilder2.append(str);
                    ViewUtils.log(stringBuilder2.toString(), "kmt");
                    result = str2;
                    break done;
                } catch (Throwable th) {
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(">>>视频宽高比错误>>>>");
            stringBuilder.append(str2);
            stringBuilder.append(">>>");
            stringBuilder.append(str);
            ViewUtils.log(stringBuilder.toString(), "kmt");
            result = null;
        }
        ANRTrace.a(40632);
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The signature returns RuntimeException only so that callers can write throw
        // sneakyThrow(th); the original object is thrown as is.
        throw (T) thrown;
    }
}
