/*
 * Encodes bitmaps as Base64 strings for upload, choosing for each bitmap between a direct
 * Bitmap.compress at full quality and a scale-then-native-JPEG path. compressBitmaps picks either
 * the caller's array or a one-element array holding the original bitmap. UploadJsonBuilder then
 * fills one FaceRegion rule per bitmap, and encodeBitmaps pairs bitmaps and rules by index. Each
 * encoded size is reported to TimingStats. After encoding, the bitmaps still referenced by the
 * arrays are recycled, so callers must not draw them afterwards.
 */
package com.renvozo.mtlab.imaging;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Matrix;
import android.util.Base64;

import com.renvozo.mtlab.libjpeg.JpegEncoder;
import com.renvozo.mtlab.region.FaceRegion;
import com.renvozo.mtlab.timing.TimingLog;
import com.renvozo.mtlab.timing.TimingStats;
import com.renvozo.mtlab.tracing2.TraceManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapCompressor {

    private static final int MAX_DIMENSION = 1024;
    /**
     * Passed to Bitmap.compress on the direct path, and used on the native JPEG path as the base
     * from which the rule's type is subtracted.
     */
    private static final int MAX_QUALITY = 100;

    private BitmapCompressor() {
    }

    /**
     * 图片压缩
     */
    public static String[] compressBitmaps(boolean isJpeg, int maxDimension,
                                          Bitmap originBitmap, Bitmap[] compressedBitmaps,
                                          boolean isUploadingPNG) {
        // With neither source there is nothing to encode, so a one-element array holding an empty
        // string is returned rather than null.
        if (originBitmap == null && compressedBitmaps == null) {
            return new String[]{""};
        }
        List<FaceRegion> mCompressRules = new ArrayList<FaceRegion>();
        // Wraps the single original so both sources go through the same array-based rule and
        // encoding calls; when compressedBitmaps is non-null it wins, and originBitmap is then
        // only recycled.
        Bitmap[] mOriginBitmapRules = new Bitmap[]{originBitmap};
        if (compressedBitmaps == null) {
            UploadJsonBuilder
                    .fillCompressRules(mOriginBitmapRules, mCompressRules, maxDimension, isJpeg);
        } else {
            UploadJsonBuilder
                    .fillCompressRules(compressedBitmaps, mCompressRules, maxDimension, isJpeg);
        }
        // With no rules no bitmap can be paired, so the same empty-string result is returned
        // before any encoding starts.
        if (mCompressRules.size() == 0) {
            return new String[]{""};
        }
        String[] encodeStrings;
        if (compressedBitmaps == null) {
            encodeStrings =
                    encodeBitmaps(mOriginBitmapRules, mCompressRules, isUploadingPNG);
        } else {
            encodeStrings =
                    encodeBitmaps(compressedBitmaps, mCompressRules, isUploadingPNG);
        }

        // The elapsed time is recorded after all encoding has finished and before recycling, so it
        // covers compression but not cleanup.
        TimingStats.getInstance().setCompressTime(TimingLog.getElapsedMillis());
        // Recycles originBitmap even when compressedBitmaps was encoded; for scaled entries the
        // array now holds the scaled copy, so that copy is what gets recycled.
        recycleBitmaps(mOriginBitmapRules);
        recycleBitmaps(compressedBitmaps);
        return encodeStrings;
    }

    /**
     * 参数 compressedBitmaps 和 mCompressRulesTemp 必须非空，否则返回null
     */
    private static String[] encodeBitmaps(Bitmap[] compressedBitmaps,
                                         List<FaceRegion> mCompressRulesTemp, Boolean isUploadingPNG) {
        // Rule i belongs to bitmap i; if there are fewer rules than bitmaps, get throws at the
        // first missing index and the loop stops there.
        if (compressedBitmaps == null || compressedBitmaps.length == 0
                || mCompressRulesTemp.size() == 0) {
            return null;
        }
        String[] imagesData = new String[compressedBitmaps.length];

        for (int iterator = 0; iterator < compressedBitmaps.length; iterator++) {
            // Stops at the first failure; the remaining entries stay null
            try {
                // Type 0, or any PNG upload, takes the direct path with no scaling; PNG is
                // lossless, so Bitmap.compress ignores the quality for it.
                if (isUploadingPNG || mCompressRulesTemp.get(iterator).getType() == 0) {
                    String bigImageString = "";
                    CompressFormat compressFormat = CompressFormat.JPEG;
                    if (isUploadingPNG) {
                        compressFormat = CompressFormat.PNG;
                    }
                    ByteArrayOutputStream baosTemp = new ByteArrayOutputStream();
                    compressedBitmaps[iterator].compress(compressFormat, MAX_QUALITY, baosTemp);
                    byte[] outTemp = baosTemp.toByteArray();
                    int dataSize = outTemp.length;
                    // TimingStats receives the encoded byte count, measured before Base64 enlarges
                    // it by about a third.
                    TimingStats.getInstance().setPageCount(dataSize);
                    bigImageString = encodeBase64(outTemp);
                    baosTemp.flush();
                    baosTemp.close();
                    imagesData[iterator] = bigImageString;
                } else {
                    // Any other type is scaled first, with getLeft as the target size and
                    // getBottom choosing which side it applies to. It is then encoded natively at
                    // 100 minus the type, so type 15 gives quality 85.
                    compressedBitmaps[iterator] = scaleBitmap(
                            compressedBitmaps[iterator], mCompressRulesTemp.get(iterator).getLeft(),
                            mCompressRulesTemp.get(iterator).getBottom()
                    );
                    imagesData[iterator]
                            = compressJpeg(
                            compressedBitmaps[iterator],
                            MAX_QUALITY - mCompressRulesTemp.get(iterator).getType(),
                            mCompressRulesTemp.get(iterator).getRight()
                    );
                }
            } catch (Exception e) {
                break;
            }
        }
        return imagesData;
    }

    /**
     * Encode Base64.
     *
     * @param byteArrays the byte arrays
     * @return the string
     */
    public static String encodeBase64(byte[] byteArrays) {
        // Null input yields null, not an empty string; Base64.DEFAULT wraps its output with line
        // breaks, so longer results contain newlines.
        String encodeString = null;
        if (byteArrays != null) {
            encodeString = Base64.encodeToString(byteArrays, Base64.DEFAULT);
        }
        return encodeString;
    }

    /**
     * Compress_jpeg.
     *
     * @param srcBitmap  the Bitmap source bitmap
     * @param quality    the int quality
     * @return the string
     */
    private static String compressJpeg(Bitmap srcBitmap, int quality, int sampleSize) {
        // The native encode runs inside an active tracing span, which TraceManager records only
        // when sampling is on and a main span is open. If the encoder returns null, no size is
        // recorded and null is returned.
        TraceManager.getInstance().startActiveSpan("图片压缩");
        byte[] outTemp = JpegEncoder.compressBitmapToMemory(srcBitmap, quality);
        TraceManager.getInstance().finishActiveSpan();
        if (outTemp != null) {
            int dataSize = outTemp.length;
            TimingStats.getInstance().setPageCount(dataSize);
        }
        return encodeBase64(outTemp);
    }

    private static void recycleBitmaps(Bitmap[] bitmaps) {
        // Null arrays and null entries are skipped, so partly filled arrays can be passed.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }


    private static Bitmap scaleBitmap(Bitmap srcBitmap, int dimensionRangeSize, int type) {
        try {
            int originWidth = srcBitmap.getWidth();
            int originHeight = srcBitmap.getHeight();

            // A target of 0 keeps the bitmap unchanged.
            if (dimensionRangeSize != 0) {
                // Type 0 fits the shorter side to the target and any other type fits the longer
                // side, keeping the aspect ratio. For 2048x1536 and a target of 1024, type 0 gives
                // a factor of 1024/1536 ≈ 0.667 (about 1365x1024), and any other type gives 0.5
                // (1024x768). Smaller bitmaps are scaled up the same way.
                float scaleWidth = ((float) dimensionRangeSize)
                        / (type == 0 ? Math.min(originWidth, originHeight)
                        : Math.max(originWidth, originHeight));
                float scaleHeight = scaleWidth;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                return Bitmap.createBitmap(srcBitmap, 0, 0, originWidth, originHeight,
                        matrix, true);
            } else {
                return srcBitmap;
            }
        } catch (Exception e) {
            // Any failure while scaling falls back to the unscaled source.
            return srcBitmap;
        }

    }


}
