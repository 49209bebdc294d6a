/*
 * Runs the AI engine's segmentation on an image and turns the resulting masks into bitmaps or GL
 * textures. Each get...Segment method builds a fresh engine sized to the input, enables one
 * segmentation parameter, runs the engine once and releases its modules, then returns the mask or
 * null. The get...Image methods wrap an Android Bitmap in a NativeBitmap, call the matching
 * segment method, convert the mask with segmentToBitmap and recycle the native copy. The instance
 * methods reached through INSTANCE delegate to these static methods.
 */
package app.ai.image;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.util.AppTools;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.res.ANRTrace;

import kotlin.jvm.internal.Ref;

import app.ai.module.MtAiEngineManager;

/**
 * 分割相关功能
 */
public final class SegmentUtils {
    /**
     * Simple class name, used as the debug log tag and returned by getTag.
     */
    private static final String tag;

    public static final SegmentUtils INSTANCE;

    static {
        // INSTANCE and tag are set once when the class loads, and the private constructor keeps
        // INSTANCE the only object.
        ANRTrace.e(11822);
        INSTANCE = new SegmentUtils();
        tag = SegmentUtils.class.getSimpleName();
        ANRTrace.a(11822);
    }

    private SegmentUtils() {}
/*
 * =================================================================================
 * 分割
 * =================================================================================
 */


    /**
     * 返回天空分割结果，并用户自行释放数据
     *
     * @param bmp   输入
     */
    public static @Nullable
    MTSegment getSkySegment(@Nullable NativeBitmap bmp) {
        ANRTrace.e(11815);
        // Null, zero-sized or recycled input falls into one of the empty branches and returns null
        // without creating an engine.
        MTSegment segment = null;
        if (bmp == null || bmp.getHeight() <= 0 || bmp.getWidth() <= 0) {
        } else if (bmp.isRecycled()) {
        } else{
            // The holder's element stays null unless the run yields a segment result, so a failed
            // run also returns null.
            final Ref.ObjectRef<MTSegment> skySegment = new Ref.ObjectRef<>();
            MtAiEngineManager engine = new MtAiEngineManager(0);
            MTAiEngineEnableOption option = engine.getEnableOption();
            // Requests a mask of the input's size, so a 640x480 image asks for a 640x480 mask.
            option.segmentOption.maskWidth = bmp.getWidth();
            option.segmentOption.maskHeight = bmp.getHeight();
            // Engine timing is turned on only when AppTools.isTestFeatureDisabled() returns true.
            engine.setTimingEnabled(AppTools.isTestFeatureDisabled());
            engine.setParameter("SEGMENT_SKY", true);
            MTAiEngineResult result = engine.runBitmap(bmp, null);
            if (result != null && result.segmentResult != null) {
                skySegment.element = result.segmentResult.skySegment;
            }
            // The modules are released after the mask reference has been taken from the result,
            // and the method doc leaves freeing the mask's data to the caller.
            engine.releaseModules();
            segment = skySegment.element;

        }
        ANRTrace.a(11815);
        return segment;
    }

    /**
     * 返回皮肤分割结果，并用户自行释放数据
     *
     * @param bmp   输入
     */
    public static @Nullable
    MTSegment getSkinSegment(@Nullable NativeBitmap bmp) {
        ANRTrace.e(11814);
        MTSegment segment = null;
        if (bmp == null || bmp.getHeight() <= 0 || bmp.getWidth() <= 0) {
        } else if (bmp.isRecycled()) {
        } else{
            final Ref.ObjectRef<MTSegment> skySegment = new Ref.ObjectRef<>();
            // Same steps as getSkySegment, with SEGMENT_SKIN selecting skinSegment, which is
            // stored in the holder named skySegment.
            MtAiEngineManager engine = new MtAiEngineManager(0);
            MTAiEngineEnableOption option = engine.getEnableOption();
            option.segmentOption.maskWidth = bmp.getWidth();
            option.segmentOption.maskHeight = bmp.getHeight();
            engine.setTimingEnabled(AppTools.isTestFeatureDisabled());
            engine.setParameter("SEGMENT_SKIN", true);
            MTAiEngineResult result = engine.runBitmap(bmp, null);
            if (result != null && result.segmentResult != null) {
                skySegment.element = result.segmentResult.skinSegment;
            }
            engine.releaseModules();
            segment = skySegment.element;

        }
        ANRTrace.a(11814);
        return segment;
    }

    /**
     * 返回人脸轮廓区域皮肤分割结果，并用户自行释放数据
     *
     * @param bmp   输入
     */
    public static @Nullable
    MTSegment getFaceContourSkinSegment(@Nullable NativeBitmap bmp, @Nullable MTFaceResult face, int faceIndex) {
        ANRTrace.e(11816);
        MTSegment segment = null;
        if (bmp == null || bmp.getHeight() <= 0 || bmp.getWidth() <= 0) {
            segment = null;
        } else if (bmp.isRecycled()) {
            segment = null;
        } else{
            final Ref.ObjectRef<MTSegment> skySegment = new Ref.ObjectRef<>();
            MtAiEngineManager engine = new MtAiEngineManager(0);
            MTAiEngineEnableOption option = engine.getEnableOption();
            option.segmentOption.maskWidth = bmp.getWidth();
            option.segmentOption.maskHeight = bmp.getHeight();
            engine.setTimingEnabled(AppTools.isTestFeatureDisabled());
            // Without a usable face (a null result or a negative index), the engine's own face
            // detection is enabled and SEGMENT_DEPEND_OUTSIDE is false. Otherwise the given face
            // at faceIndex is handed to the engine through its wrinkle module and
            // SEGMENT_DEPEND_OUTSIDE is set true.
            if (face == null || faceIndex < 0){
                engine.setParameter("face_faceEnable",true);
                engine.setParameter("SEGMENT_DEPEND_OUTSIDE",false);
            }else{
                engine.getWrinkleModule().updateFaces(face,faceIndex);
                engine.setParameter("SEGMENT_DEPEND_OUTSIDE", true);
            }
            // The face-contour skin flag is set after the face branch, so it is on in both cases.
            engine.setParameter("SEGMENT_FACECONTOURSKIN", true);
            MTAiEngineResult result = engine.runBitmap(bmp, null);
            if (result != null && result.segmentResult != null) {
                skySegment.element = result.segmentResult.faceContourSkinSegment;
            }
            engine.releaseModules();
            segment = skySegment.element;

        }
        ANRTrace.a(11816);
        return segment;
    }

    /**
     * 返回头发分割结果，并用户自行释放数据
     *
     * @param bmp   输入
     */
    public static @Nullable
    MTSegment getHairSegment(@Nullable NativeBitmap bmp) {
        ANRTrace.e(11812);
        MTSegment segment = null;
        if (bmp == null || bmp.getHeight() <= 0 || bmp.getWidth() <= 0) {
        } else if (bmp.isRecycled()) {
        } else{
            final Ref.ObjectRef<MTSegment> skySegment = new Ref.ObjectRef<>();
            MtAiEngineManager engine = new MtAiEngineManager(0);
            MTAiEngineEnableOption option = engine.getEnableOption();
            option.segmentOption.maskWidth = bmp.getWidth();
            option.segmentOption.maskHeight = bmp.getHeight();
            engine.setTimingEnabled(AppTools.isTestFeatureDisabled());
            // Same flow as the other segment methods, with SEGMENT_HAIR selecting hairSegment.
            engine.setParameter("SEGMENT_HAIR", true);
            MTAiEngineResult result = engine.runBitmap(bmp, null);
            if (result != null && result.segmentResult != null) {
                skySegment.element = result.segmentResult.hairSegment;
            }
            engine.releaseModules();
            segment = skySegment.element;

        }
        ANRTrace.a(11812);
        return segment;
    }

    /**
     * 返回人体分割结果，并用户自行释放数据
     *
     * @param bmp   输入
     */
    public static @Nullable
    MTSegment getBodySegment(@Nullable NativeBitmap bmp) {
        ANRTrace.e(11813);
        MTSegment segment = null;
        if (bmp == null || bmp.getHeight() <= 0 || bmp.getWidth() <= 0) {
        } else if (bmp.isRecycled()) {
        } else{
            final Ref.ObjectRef<MTSegment> skySegment = new Ref.ObjectRef<>();
            MtAiEngineManager engine = new MtAiEngineManager(0);
            MTAiEngineEnableOption option = engine.getEnableOption();
            option.segmentOption.maskWidth = bmp.getWidth();
            option.segmentOption.maskHeight = bmp.getHeight();
            engine.setTimingEnabled(AppTools.isTestFeatureDisabled());
            engine.setParameter("SEGMENT_BODY", true);
            MTAiEngineResult result = engine.runBitmap(bmp, null);
            if (result != null && result.segmentResult != null) {
                // SEGMENT_BODY is enabled, but the mask taken from the result is halfBodySegment.
                skySegment.element = result.segmentResult.halfBodySegment;
            }
            engine.releaseModules();
            segment = skySegment.element;

        }
        ANRTrace.a(11813);
        return segment;
    }
    /*
     * =================================================================================
     * 传统抠图 抽取可复用方法 返回bitmap
     * =================================================================================
     */

    /**
     * 得到皮肤抠图后的Bitmap
     *
     * @param sourceBitmap 输入图
     */
    public static @Nullable
    Bitmap getSkinImage(@Nullable Bitmap sourceBitmap) {
        ANRTrace.e(11819);
        Bitmap bitmap = null;
        // Only a null bitmap or a zero width or height is rejected here, and a recycled bitmap is
        // passed on to NativeBitmap.createBitmap.
        if (sourceBitmap == null || sourceBitmap.getWidth() == 0
                || sourceBitmap.getHeight() == 0) {
            Debug.debug(tag, "detectSkin, input param error");
        } else {
            // The native copy exists only for the segment call and is recycled after the mask has
            // been turned into a bitmap. A null mask gives a null result.
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(sourceBitmap);
            MTSegment skinSegment = getSkinSegment(nativeBitmap);
            bitmap = segmentToBitmap(skinSegment);
            nativeBitmap.recycle();
        }
        ANRTrace.a(11819);
        return bitmap;
    }

    /**
     * 得到头发抠图后的Bitmap
     *
     * @param sourceBitmap 输入图
     */
    public static @Nullable
    Bitmap getHairImage(@Nullable Bitmap sourceBitmap) {
        ANRTrace.e(11817);
        Bitmap bitmap = null;
        if (sourceBitmap == null || sourceBitmap.getWidth() == 0
                || sourceBitmap.getHeight() == 0) {
            Debug.debug(tag, "detectHair, input param error");
        } else {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(sourceBitmap);
            MTSegment hairSegment = getHairSegment(nativeBitmap);
            bitmap = segmentToBitmap(hairSegment);
            nativeBitmap.recycle();
        }
        ANRTrace.a(11817);
        return bitmap;
    }

    /**
     * 得到人体抠图后的Bitmap
     *
     * @param sourceBitmap 输入图
     */
    public static @Nullable
    Bitmap getBodyImage(@Nullable Bitmap sourceBitmap) {
        ANRTrace.e(11818);
        Bitmap bitmap = null;
        if (sourceBitmap == null || sourceBitmap.getWidth() == 0
                || sourceBitmap.getHeight() == 0) {
        } else {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(sourceBitmap);
            MTSegment bodySegment = getBodySegment(nativeBitmap);
            bitmap = segmentToBitmap(bodySegment);
            nativeBitmap.recycle();
        }
        ANRTrace.a(11818);
        return bitmap;
    }

    /**
     * 得到人脸轮廓区域皮肤抠图后的Bitmap
     */
    public static @Nullable
    Bitmap getFaceContourSkinImage(@Nullable Bitmap sourceBitmap, @Nullable MTFaceResult face, int faceIndex) {
        ANRTrace.e(11819);
        Bitmap bitmap = null;
        if (sourceBitmap == null || sourceBitmap.getWidth() == 0
                || sourceBitmap.getHeight() == 0) {
        } else {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(sourceBitmap);
            // face and faceIndex go straight to getFaceContourSkinSegment, where a null face or a
            // negative index switches to the engine's own face detection.
            MTSegment skinSegment = getFaceContourSkinSegment(nativeBitmap,face,faceIndex);
            bitmap = segmentToBitmap(skinSegment);
            nativeBitmap.recycle();
        }
        ANRTrace.a(11819);
        return bitmap;
    }

    /*
     * =================================================================================
     * 工具方法
     * =================================================================================
     */
    public static String getTag() {
        ANRTrace.e(11811);
        String result = tag;
        ANRTrace.a(11811);
        return result;
    }

    /**
     * 由segment生成一个Bitmap
     *
     * @param segment 输入segment
     */
    public static @Nullable
    Bitmap segmentToBitmap(@Nullable MTSegment segment) {
        ANRTrace.e(11821);
        Bitmap bitmap;
        if (segment == null) {
            bitmap = null;
        } else {
            // One int per pixel, filled in maskData order, which Bitmap.createBitmap reads row by
            // row with a stride equal to width.
            int[] i = new int[segment.width * segment.height];
            int index = 0;
            for (byte data : segment.maskData) {
                // 掩码值按无符号处理，生成不透明的灰度像素
                int value = data & 0xff;
                // Worked example: byte 0x80 (-128 signed) gives value 128, so the pixel is
                // 0xFF808080. Byte 0 gives 0xFF000000 and byte 0xFF gives 0xFFFFFFFF. The sum is
                // built as a long and cast back to int so the alpha byte fits.
                i[index] = (int) (0xff000000L + (value << 16) + (value << 8) + value);
                index++;
            }
            // Bitmap.createBitmap from an int array returns an immutable bitmap, so it is copied
            // to get a mutable ARGB_8888 one.
            bitmap = Bitmap.createBitmap(i, segment.width, segment.height, Bitmap.Config.ARGB_8888)
                    .copy(Bitmap.Config.ARGB_8888, true);
        }
        ANRTrace.a(11821);
        return bitmap;
    }

    /**
     * 返回一个textureId
     *
     * @param segment 输入segment
     */
    public static int countSegmentPixels(@Nullable MTSegment segment) {
        ANRTrace.e(11820);
        int textureId;
        // A null mask gives -1 and no bitmap is built. Otherwise the mask bitmap from
        // segmentToBitmap is uploaded through TextureHelper.loadTexture with false as its second
        // argument, and the id it returns is passed back.
        if (segment == null) {
            textureId = -1;
        } else {
            Bitmap bitmap = segmentToBitmap(segment);
            textureId = TextureHelper.loadTexture(bitmap, false);
        }
        ANRTrace.a(11820);
        return textureId;
    }

    /** The image's body mask: same as {@link #getBodySegment}. */
    public @Nullable MTSegment segmentBody(@Nullable NativeBitmap bmp) {
        return getBodySegment(bmp);
    }

    /** The mask uploaded as a texture of the mask's size (see countSegmentPixels); null without a mask. */
    public @Nullable com.elrovio.easyeditor.utils.opengl.TextureNoFbo createTexture(@Nullable MTSegment segment) {
        if (segment == null) {
            return null;
        }
        // The texture takes the mask's width and height, which matches the bitmap segmentToBitmap
        // builds for the upload.
        return new com.elrovio.easyeditor.utils.opengl.TextureNoFbo(countSegmentPixels(segment), segment.width, segment.height);
    }

    /** The portrait (person) mask of the image: the body segmentation. */
    public @Nullable MTSegment detectPortraitSegment(@Nullable NativeBitmap bmp) {
        return getBodySegment(bmp);
    }

    /** The mask as one byte per pixel (width x height); null without a mask. */
    public @Nullable java.nio.ByteBuffer toMaskData(@Nullable MTSegment segment) {
        if (segment == null) {
            return null;
        }
        // The segment's own buffer takes precedence. Otherwise the byte array is wrapped, which
        // shares it rather than copying it, so writes through the buffer show in maskData.
        if (segment.maskDataBuffer != null) {
            return segment.maskDataBuffer;
        }
        return segment.maskData != null ? java.nio.ByteBuffer.wrap(segment.maskData) : null;
    }

    /** The skin area that fleck (acne) cleaning works in, as a mask bitmap. */
    public @Nullable Bitmap detectFleckMask(@Nullable Bitmap bitmap) {
        // Delegates to getSkinImage, so the result is the whole skin mask bitmap, or null for a
        // null or zero-sized input.
        return getSkinImage(bitmap);
    }
}
