/*
 * Runs single-image AI detections (body, 3D face model, shoulder, instance segmentation and
 * wrinkles) and turns the engine output into app data holders or mask bitmaps. Each Bitmap-taking
 * method wraps its input in a NativeBitmap, calls the matching *Native method, recycles the
 * NativeBitmap and converts the result. Each *Native method builds a fresh MtAiEngineManager,
 * enables only the parameters it needs, runs one bitmap and releases the modules before reading
 * its own field off the engine result, so no engine state carries over between calls. maskToBitmap
 * turns raw byte masks into ARGB_8888 bitmaps, either white with the mask as alpha or opaque gray.
 */
package app.ai.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.elrovio.camera.data.BodyDetector;
import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.camera.data.ShoulderData;
import com.elrovio.util.AppTools;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.camera.yuvutil.YuvUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBodyResult;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3DResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.MTInstanceSegmentModule.MTInstanceSeg;
import com.renvozo.mtlab.MTAiInterface.MTInstanceSegmentModule.MTInstanceSegmentResult;
import com.renvozo.mtlab.MTAiInterface.MTShoulderModule.MTShoulderResult;
import com.renvozo.mtlab.MTAiInterface.MTWrinkleDetectionModule.MTWrinkleDetectionResult;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import app.ai.module.MtAiEngineManager;

import java.nio.ByteBuffer;

public class AiEngineImageUtil {

  /**
   * Returns a BodyDetector filled from the native body result; updateFromResult is handed null
   * when the engine produced no result.
   */
  public static BodyDetector detectBody(Bitmap srcBitmap) {
    ANRTrace.e(37959);
    NativeBitmap nativeBitmap = NativeBitmap.createBitmap(srcBitmap);
    BodyDetector detector = new BodyDetector();
    detector.updateFromResult(detectBodyNative(nativeBitmap));
    // The native copy is needed only for the run, so it is freed once the detector has been
    // filled.
    nativeBitmap.recycle();
    ANRTrace.a(37959);
    return detector;
  }

  /**
   * Enables pose, contour and box output so the returned MTBodyResult can carry all three; returns
   * null when runBitmap yields no result.
   */
  public static MTBodyResult detectBodyNative(NativeBitmap bmp) {
    ANRTrace.e(37959);
    MTBodyResult mTBodyResult = null;
    MtAiEngineManager engineManager = new MtAiEngineManager(0);
    engineManager.setTimingEnabled(AppTools.isTestFeatureDisabled());
    engineManager.setParameter("bodyPoseEnable", true);
    engineManager.setParameter("bodyContourEnable", true);
    engineManager.setParameter("bodyBoxEnable", true);
    MTAiEngineResult result = engineManager.runBitmap(bmp, null);
    // Modules are released on every call, whether or not a result came back, so each short-lived
    // manager leaves no modules registered.
    engineManager.releaseModules();
    if (result != null) {
      mTBodyResult = result.bodyResult;
    }
    ANRTrace.a(37959);
    return mTBodyResult;
  }

  /**
   * On a failed detection the holder is still returned with width, height and models left at
   * Model3DHolder's initial values, so the result is never null and callers must inspect its
   * fields.
   */
  public static Model3DHolder detectDl3d(Bitmap srcBitmap, MTFaceResult mTFaceResult) {
    ANRTrace.e(37961);
    NativeBitmap nativeBitmap = NativeBitmap.createBitmap(srcBitmap);
    Model3DHolder holder = new Model3DHolder();
    MTDL3DResult mTDL3DResult = detectDl3dNative(nativeBitmap, mTFaceResult);
    if (mTDL3DResult != null) {
      holder.width = mTDL3DResult.size.width;
      holder.height = mTDL3DResult.size.height;
      holder.models = mTDL3DResult.dl3ds;
    } else {
      Debug.trace("AiEngineImageUtil", "DL3D Bitmap detect fail");
    }
    nativeBitmap.recycle();
    ANRTrace.a(37961);
    return holder;
  }

  /**
   * Merges every instance mask into one white bitmap whose alpha is the mask value, or returns
   * null when wrapping fails, nothing is found or the first mask is missing.
   */
  public static Bitmap segmentInstances(Bitmap bitmap) {
    ANRTrace.e(37956);
    NativeBitmap sourceBitmap = NativeBitmap.createBitmap(bitmap);
    if (sourceBitmap == null) {
      ANRTrace.a(37956);
      return null;
    }
    Bitmap resultBitmap = null;
    MTInstanceSegmentResult mTInstanceSegmentResult = segmentInstancesNative(sourceBitmap);
    if (mTInstanceSegmentResult != null
        && mTInstanceSegmentResult.segments != null
        && mTInstanceSegmentResult.segments.length > 0) {
      int segmentCount = mTInstanceSegmentResult.segments.length;
      Bitmap[] tempBitmaps = new Bitmap[segmentCount];
      for (int i = 0; i < segmentCount; i++) {
        MTInstanceSeg segment = mTInstanceSegmentResult.segments[i];
        // A segment without a mask buffer leaves a null slot; later null slots are skipped while
        // merging, but a null first slot means no result at all.
        if (segment.mask.getImageByteBuffer() != null) {
          ByteBuffer buffer = segment.mask.getImageByteBuffer();
          // Copies the buffer's remaining bytes; get advances the position, so the buffer reads as
          // empty afterwards.
          byte[] segmetByte = new byte[buffer.limit() - buffer.position()];
          buffer.get(segmetByte);
          tempBitmaps[i] = maskToBitmap(segmetByte, segment.mask.getWidth(), segment.mask.getHeight(),
              true);
        }
      }
      // tempBitmaps[0] is the drawing target, so it must exist; it is mutable because maskToBitmap
      // returns a mutable copy, which Canvas requires.
      if (segmentCount > 0 && tempBitmaps[0] != null) {
        Paint paint = new Paint();
        // ADD sums each channel and clamps at 255, so overlapping masks merge into their union,
        // e.g. alphas 0x60 and 0xC0 give 0xFF while white stays white.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        Canvas canvas = new Canvas(tempBitmaps[0]);
        for (int i = 0; i < segmentCount - 1; i++) {
          Bitmap temp = tempBitmaps[i + 1];
          if (temp == null) {
            continue;
          }
          // Source and destination both equal the mask's own size at the origin, so nothing is
          // scaled; a mask larger than the first one is clipped by the canvas.
          Rect src = new Rect(0, 0, temp.getWidth(), temp.getHeight());
          Rect dest = new Rect(0, 0, temp.getWidth(), temp.getHeight());
          canvas.drawBitmap(temp, src, dest, paint);
          // Each merged mask is recycled at once; only tempBitmaps[0] survives and is returned to
          // the caller.
          temp.recycle();
        }
        resultBitmap = tempBitmaps[0];
      }
    }
    sourceBitmap.recycle();
    ANRTrace.a(37956);
    return resultBitmap;
  }

  /**
   * Runs the engine with instance segmentation turned on and returns its instanceSegmentResult, or
   * null when the run produced nothing.
   */
  public static MTInstanceSegmentResult segmentInstancesNative(NativeBitmap bitmap) {
    ANRTrace.e(37955);
    MTInstanceSegmentResult mTInstanceSegmentResult = null;
    MtAiEngineManager mtAiEngineManager = new MtAiEngineManager(0);
    mtAiEngineManager.setTimingEnabled(AppTools.isTestFeatureDisabled());
    // Module type 12 routes an empty string and true to the instance-segment module before the
    // enable flag is set.
    mtAiEngineManager.setModuleEnabled("", true, 12);
    mtAiEngineManager.setParameter("instanceSegmentEnable", true);
    MTAiEngineResult run = mtAiEngineManager.runBitmap(bitmap, null);
    mtAiEngineManager.releaseModules();
    if (run != null) {
      mTInstanceSegmentResult =run.instanceSegmentResult;
    }
    ANRTrace.a(37955);
    return mTInstanceSegmentResult;
  }

  /**
   * With at least one supplied face, the DL3D module is fed those faces and the external-face flag
   * is set; otherwise face detection is turned on so the engine finds faces itself in the same
   * run.
   */
  public static MTDL3DResult detectDl3dNative(NativeBitmap bmp, MTFaceResult mTFaceResult) {
    ANRTrace.e(37962);
    MTDL3DResult mTDL3DResult = null;
    MtAiEngineManager engineManager = new MtAiEngineManager(0);
    engineManager.setTimingEnabled(AppTools.isTestFeatureDisabled());
    engineManager.setParameter("DL3DEnable", true);
    engineManager.setParameter("DL3DNetEnable", true);
    if (mTFaceResult != null && mTFaceResult.faces != null && mTFaceResult.faces.length > 0) {
      engineManager.setParameter("DL3DExternalFaceEnable", true);
      // updateFaces is called before runBitmap so the faces are already in place when the frame is
      // processed.
      engineManager.getDl3dModule().updateFaces(mTFaceResult);
    } else {
      engineManager.setParameter("face_faceEnable", true);
    }
    MTAiEngineResult run = engineManager.runBitmap(bmp, null);
    engineManager.releaseModules();
    if (run != null) {
      mTDL3DResult = run.dl3dResult;
    }
    ANRTrace.a(37962);
    return mTDL3DResult;
  }

  /**
   * Wraps the shoulder result in a ShoulderData; setShoulderData receives null when the engine
   * returned nothing.
   */
  public static ShoulderData detectShoulder(Bitmap srcBitmap) {
    ANRTrace.e(37960);
    NativeBitmap nativeBitmap = NativeBitmap.createBitmap(srcBitmap);
    ShoulderData data = new ShoulderData();
    data.setShoulderData(detectShoulderNative(nativeBitmap));

    nativeBitmap.recycle();
    ANRTrace.a(37960);
    return data;
  }

  public static MTShoulderResult detectShoulderNative(NativeBitmap bmp) {
    ANRTrace.e(37960);
    MTShoulderResult mTShoulderResult = null;
    MtAiEngineManager engineManager = new MtAiEngineManager(0);
    engineManager.setTimingEnabled(AppTools.isTestFeatureDisabled());
    engineManager.setParameter("shouderEnable", true);
    MTAiEngineResult result = engineManager.runBitmap(bmp, null);
    engineManager.releaseModules();
    if (result != null) {
      mTShoulderResult = result.shoulderResult;
    }
    ANRTrace.a(37960);
    return mTShoulderResult;
  }

  /**
   * Returns an opaque grayscale bitmap of the wrinkle mask, or null when the input cannot be
   * wrapped or the engine gives no mask; mask may be null, in which case the engine segments skin
   * itself.
   */
  public static Bitmap detectWrinkles(Bitmap bitmap, Bitmap mask) {
    ANRTrace.e(37957);
    NativeBitmap nativeBitmap = NativeBitmap.createBitmap(bitmap);
    if (nativeBitmap == null) {
      ANRTrace.a(37957);
      return null;
    }
    Bitmap resultBitmap = null;
    MTWrinkleDetectionResult result = detectWrinklesNative(nativeBitmap, mask);
    // The native copy is freed right after the run because only the result's own mask buffer is
    // read afterwards.
    nativeBitmap.recycle();
    if (result != null && result.wrinkleMask != null
        && result.wrinkleMask.getImageByteBuffer() != null) {
      ByteBuffer buffer = result.wrinkleMask.getImageByteBuffer();
      byte[] segmetByte = new byte[buffer.limit() - buffer.position()];
      buffer.get(segmetByte);
      // transparent is false, so each mask byte becomes an opaque gray pixel rather than alpha
      // over white.
      resultBitmap = maskToBitmap(segmetByte, result.wrinkleMask.getWidth(), result.wrinkleMask.getHeight(),
          false);
    }
    ANRTrace.a(37957);
    return resultBitmap;
  }

  /**
   * Turns on all four wrinkle regions plus face detection, face mask and visibility, then picks
   * the skin source: the caller's mask, or skin segmentation run by the engine.
   */
  public static MTWrinkleDetectionResult detectWrinklesNative(NativeBitmap bmp, Bitmap mask) {
    ANRTrace.e(37957);
    MTWrinkleDetectionResult mTWrinkleDetectionResult = null;
    MtAiEngineManager aiEngineManager = new MtAiEngineManager(0);
    aiEngineManager.setTimingEnabled(AppTools.isTestFeatureDisabled());
    aiEngineManager.setParameter("wrinkleSegmentForeheadEnable", true);
    aiEngineManager.setParameter("wrinkleSegmentEyeEnable", true);
    aiEngineManager.setParameter("wrinkleSegmentNasoEnable", true);
    aiEngineManager.setParameter("wrinkleSegmentNeckEnable", true);
    aiEngineManager.setParameter("face_faceEnable", true);
    aiEngineManager.setParameter("face_maskEnable", true);
    aiEngineManager.setParameter("face_visibleEnable", true);
    MTAiEngineImage mtAiEngineImage = null;
    ByteBuffer byteBuffer = null;
    if (mask != null) {
      int width = mask.getWidth();
      int height = mask.getHeight();
      // copyPixelsToBuffer writes getByteCount bytes in the bitmap's own layout; the gray
      // conversion below reads 4 bytes per pixel, so the mask must be a 4-byte-per-pixel bitmap
      // such as ARGB_8888.
      ByteBuffer argbBuffer = ByteBuffer.allocateDirect(mask.getByteCount());
      mask.copyPixelsToBuffer(argbBuffer);
      byteBuffer = ByteBuffer.allocateDirect(width * height);
      // Input stride is width*4 bytes and output stride width bytes, e.g. a 100x50 mask reads
      // 20000 bytes and writes 5000 one-byte gray values.
      YuvUtils.rgba8888ToGray(argbBuffer, width * 4, byteBuffer, width, height);
      argbBuffer.clear();
      mtAiEngineImage = MTAiEngineImage.createImageFromFormatByteBuffer(width, height, byteBuffer,0,1,width);
      aiEngineManager
          .setParameter("wrinkleSegmentOutsideSkinEnable", true);
      // The enable option is shared with every module, so setting skinMask here is seen by the
      // upcoming run.
      aiEngineManager.getEnableOption().skinMask = mtAiEngineImage;
    } else {
      aiEngineManager
          .setParameter("wrinkleSegmentOutsideSkinEnable", false);
      aiEngineManager.setParameter("SEGMENT_SKIN", true);
      // Without a caller mask, the engine's skin segmentation output is sized to the source
      // bitmap's width and height.
      aiEngineManager.getEnableOption().segmentOption.maskWidth = bmp.getWidth();
      aiEngineManager.getEnableOption().segmentOption.maskHeight = bmp.getHeight();
    }
    MTAiEngineResult mTAiEngineResult = aiEngineManager.runBitmap(bmp, null);
    aiEngineManager.releaseModules();
    // The gray image and its buffer are needed only during the run, so they are released after it
    // and after the modules are unregistered.
    if (mtAiEngineImage != null) {
      mtAiEngineImage.release();
    }
    if (byteBuffer != null) {
      byteBuffer.clear();
    }
    if (mTAiEngineResult != null) {
      mTWrinkleDetectionResult = mTAiEngineResult.wrinkleDetectionResult;
    }
    ANRTrace.a(37957);
    return mTWrinkleDetectionResult;
  }

  /**
   * Builds a width x height ARGB_8888 bitmap from one byte per pixel; segmentByte must hold at
   * least width*height bytes or the loop throws ArrayIndexOutOfBoundsException.
   */
  public static Bitmap maskToBitmap(byte[] segmentByte, int width, int height, boolean transparent) {
    ANRTrace.e(37958);
    if (segmentByte == null|| width<=0 ||height<=0) {
      Debug.trace("AiEngineImageUtil", "segmentByteToBitmap fail");
      ANRTrace.a(37958);
      return null;
    }
    int[] pixels = new int[width * height];
    for (int i = 0; i < pixels.length; i++) {
      if(transparent){
        // Shifting by 24 keeps only the byte's low 8 bits in the alpha channel, so its sign does
        // not matter: 0x80 gives 0x80FFFFFF, white at half alpha, and 0 gives fully transparent
        // white.
        pixels[i] = (segmentByte[i]) <<24 | 0x00FFFFFF;
      }else{
        // Opaque gray pixel; the byte is read unsigned so values above 127 stay gray.
        int value = segmentByte[i] & 0xFF;
        // For example value 200 (0xC8) gives 0xFFC8C8C8.
        pixels[i] = (value << 0) | (value << 8) | (value << 16) | 0xFF000000;
      }
    }
    Bitmap groupBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    // createBitmap from an int array yields an immutable bitmap; the mutable copy is what lets
    // segmentInstances draw onto the first mask with a Canvas.
    Bitmap editGroupBitmap = groupBitmap.copy(Bitmap.Config.ARGB_8888, true);
    ANRTrace.a(37958);
    return editGroupBitmap;
  }
}
