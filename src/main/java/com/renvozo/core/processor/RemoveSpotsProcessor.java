/*
 * Runs native spot-removal routines on an image held either as an Android Bitmap or as a
 * NativeBitmap handle. The manual paths take a mask bitmap: removeSpots also takes a mask offset
 * and sampling limits, and removeSpots2 takes patch, lookup and blend settings. The automatic
 * paths pass native handles for face data and an InterPoint. Each method that reaches native code
 * first rejects a null image, then times the call and logs the image size with the elapsed
 * milliseconds. The static methods share no state, while the instance methods use one native
 * processor made in the constructor, lock on this, and fall back to the static automatic path when
 * that processor handle or their inputs are missing.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class RemoveSpotsProcessor extends NativeBaseClass
{
  /**
   * Used as defaults by the four-argument removeSpots overloads, so a plain call asks for sample
   * radius 20 and 6 passes; explicit values are handed to native code without clamping.
   */
  public static final int MAX_SAMPLE_RADIUS = 20;
  public static final int MAX_PASS = 6;
  public static final int DEFAULT_SAMPLE_RADIUS = 20;
  public static final boolean DEFAULT_LARGE_PATCH = true;
  /**
   * The default fields from here on are what the two-argument removeSpots2 overloads pass, in call
   * order: largePatch true, patchSize 5, searchSize 20 (the OTHERSEARCH value), lookupSize 22,
   * levelRate 1, lookupIncrement 2, blendSize 10, blendThreshold 0.5, blendDecay 0.02, blendScales
   * 10, blendOuter true.
   */
  public static final int DEFAULT_PATCH_SIZE = 5;
  public static final int DEFAULT_REMOVESPOT_FIRSTSEARCH = 150;
  public static final int DEFAULT_REMOVESPOT_OTHERSEARCH = 20;
  public static final int DEFAULT_LOOKUP_SIZE = 22;
  public static final float DEFAULT_LOOKUP_FACTOR = 1.0f;
  public static final int DEFAULT_LOOKUP_INCREMENT = 2;
  public static final int DEFAULT_BLEND_SIZE = 10;
  public static final float DEFAULT_BLEND_THRESHOLD = 0.5f;
  public static final float DEFAULT_BLEND_DECAY = 0.02f;
  public static final int DEFAULT_BLEND_SCALES = 10;
  public static final boolean DEFAULT_BLEND_OUTER = true;
  public static final float DEFAULT_LEVEL_RATE = 1f;
  /**
   * Native processor handle used only by the autoRemoveSpotsFast methods; 0 means it was never set
   * or release has freed it, and every Fast path checks for 0 before use.
   */
  private long mNativeInstance;

  /**
   * Creation goes through trySyncRunNativeMethod, and the Runnable stores the result; if it does
   * not run, the handle stays 0 and the Fast methods take the static fallback.
   */
  public RemoveSpotsProcessor()
  {
    NativeBaseClass.trySyncRunNativeMethod(new Runnable() { public void run() {
      mNativeInstance = RemoveSpotsProcessor.nativeCreate(); } });
  }

  /**
   * Same as the six-argument NativeBitmap form with MAX_SAMPLE_RADIUS and MAX_PASS.
   */
  public static boolean removeSpots(NativeBitmap bitmap, Bitmap mask, int maskOffsetX, int maskOffsetY)
  {
    return removeSpots(bitmap, mask, maskOffsetX, maskOffsetY, MAX_SAMPLE_RADIUS, MAX_PASS);
  }

  /**
   * A null bitmap returns false before timing; a null mask skips the native call but still logs,
   * so the result stays false; otherwise the native boolean is returned as is.
   */
  public static boolean removeSpots(NativeBitmap bitmap, Bitmap mask, int maskOffsetX, int maskOffsetY, int sampleRadius, int maxPass)
  {
    boolean ret = false;
    if (bitmap == null) {
      NDebug.i(NDebug.TAG, "effectcore removeSpots bitmap is null.");
      return false;
    }
    long beg = System.currentTimeMillis();
    if (bitmap != null && mask != null) {
      // The native side gets the NativeBitmap's handle, not the Java object, and edits that image
      // in place through it.
      ret = nativeRemoveSpots(bitmap.nativeInstance(), mask, maskOffsetX, maskOffsetY, sampleRadius, maxPass);
    }
    long end = System.currentTimeMillis();
    // Timing uses wall-clock milliseconds, so the logged figure covers the native work plus the
    // handle lookup.
    NDebug.i(NDebug.TAG, "effectcore removeSpots(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
    return ret;
  }

  /**
   * Same as the six-argument Bitmap form with MAX_SAMPLE_RADIUS and MAX_PASS.
   */
  public static boolean removeSpots(Bitmap bitmap, Bitmap mask, int maskOffsetX, int maskOffsetY)
  {
    return removeSpots(bitmap, mask, maskOffsetX, maskOffsetY, MAX_SAMPLE_RADIUS, MAX_PASS);
  }

  /**
   * Mirrors the NativeBitmap form but hands the Android Bitmap object itself to the native call.
   */
  public static boolean removeSpots(Bitmap bitmap, Bitmap mask, int maskOffsetX, int maskOffsetY, int sampleRadius, int maxPass)
  {
    boolean ret = false;
    if (bitmap == null) {
      NDebug.i(NDebug.TAG, "effectcore removeSpots bitmap is null.");
      return false;
    }
    long beg = System.currentTimeMillis();
    if (bitmap != null && mask != null) {
      ret = nativeRemoveSpots_bitmap(bitmap, mask, maskOffsetX, maskOffsetY, sampleRadius, maxPass);
    }
    long end = System.currentTimeMillis();
    NDebug.i(NDebug.TAG, "effectcore removeSpots(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
    return ret;
  }

  /**
   * Fills every removeSpots2 setting from the DEFAULT_ fields listed above.
   */
  public static boolean removeSpots2(NativeBitmap bitmap, Bitmap mask)
  {
    return removeSpots2(bitmap, mask, DEFAULT_LARGE_PATCH, DEFAULT_PATCH_SIZE,
      DEFAULT_REMOVESPOT_OTHERSEARCH, DEFAULT_LOOKUP_SIZE, DEFAULT_LEVEL_RATE , DEFAULT_LOOKUP_INCREMENT,
      DEFAULT_BLEND_SIZE, DEFAULT_BLEND_THRESHOLD, DEFAULT_BLEND_DECAY, DEFAULT_BLEND_SCALES, DEFAULT_BLEND_OUTER);
  }

  /**
   * Bitmap form of the defaults overload, passing the same thirteen values.
   */
  public static boolean removeSpots2(Bitmap bitmap, Bitmap mask)
  {
    return removeSpots2(bitmap, mask, DEFAULT_LARGE_PATCH, DEFAULT_PATCH_SIZE,
      DEFAULT_REMOVESPOT_OTHERSEARCH, DEFAULT_LOOKUP_SIZE, DEFAULT_LEVEL_RATE , DEFAULT_LOOKUP_INCREMENT,
      DEFAULT_BLEND_SIZE, DEFAULT_BLEND_THRESHOLD, DEFAULT_BLEND_DECAY, DEFAULT_BLEND_SCALES, DEFAULT_BLEND_OUTER);
  }

  /**
   * Same guard order as removeSpots: null bitmap returns false at once, and a null mask leaves the
   * result false after logging.
   */
  public static boolean removeSpots2(NativeBitmap bitmap, Bitmap mask, boolean largePatch , int patchSize , int searchSize , 
      int lookupSize , float levelRate , int lookupIncrement, int blendSize, float blendThreshold, float blendDecay, int blendScales, boolean blendOuter)
  {
    boolean ret = false;
    if (bitmap == null) {
      NDebug.i(NDebug.TAG, "effectcore removeSpots2 bitmap is null.");
      return false;
    }
    long beg = System.currentTimeMillis();
    if (bitmap != null && mask != null) {
      ret = nativeRemoveSpots2(bitmap.nativeInstance(), mask,
          largePatch, patchSize, searchSize, lookupSize, levelRate , lookupIncrement,
          blendSize, blendThreshold, blendDecay, blendScales, blendOuter);
    }
    long end = System.currentTimeMillis();
    NDebug.i(NDebug.TAG, "effectcore removeSpots2(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
    return ret;
  }

  /**
   * Bitmap form of removeSpots2; the settings pass through unchanged to the native call.
   */
  public static boolean removeSpots2(Bitmap bitmap, Bitmap mask, boolean largePatch , int patchSize , int searchSize , 
      int lookupSize , float levelRate , int lookupIncrement, int blendSize, float blendThreshold, float blendDecay, int blendScales, boolean blendOuter)
  {
    boolean ret = false;
    if (bitmap == null) {
      NDebug.i(NDebug.TAG, "effectcore removeSpots2 bitmap is null.");
      return false;
    }
    long beg = System.currentTimeMillis();
    if (bitmap != null && mask != null) {
      ret = nativeRemoveSpots2_bitmap(bitmap, mask,
          largePatch, patchSize, searchSize, lookupSize, levelRate , lookupIncrement,
          blendSize, blendThreshold, blendDecay, blendScales, blendOuter);
    }
    long end = System.currentTimeMillis();
    NDebug.i(NDebug.TAG, "effectcore removeSpots2(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
    return ret;
  }

  /**
   * A null bitmap returns false; otherwise the native call always runs, even with no face data,
   * which then travels as a 0 handle.
   */
  public static boolean autoRemoveSpots(NativeBitmap bitmap, FaceData faceData , InterPoint interPoint)
  {
    boolean ret = false;
    if (bitmap == null) {
      NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots bitmap is null.");
      return false;
    }
    long beg = System.currentTimeMillis();
    if (bitmap != null) {
      // An InterPoint is built only when faces exist and the caller gave none; it is local, so
      // each such call builds it again, and the caller never sees it.
      if (faceData != null && faceData.getFaceCount() > 0 && interPoint == null) {
        interPoint = new InterPoint();
        interPoint.run(bitmap, faceData);
      }
      long bitmapNativeInstance = bitmap.nativeInstance();
      // Absent objects become 0 handles; for example non-null faceData with zero faces and no
      // InterPoint sends the face handle with interPoint 0.
      long faceDataNativeInstance = faceData == null ? 0 : faceData.nativeInstance();
      long interPointNativeInstance = interPoint == null ? 0 : interPoint.nativeInstance();
      ret = nativeAutoRemoveSpots(bitmapNativeInstance, faceDataNativeInstance, interPointNativeInstance);
    }
    long end = System.currentTimeMillis();
    NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
    return ret;
  }

  /**
   * Unlike the NativeBitmap form, this never builds an InterPoint, so a null one always arrives as
   * 0.
   */
  public static boolean autoRemoveSpots(Bitmap bitmap, FaceData faceData , InterPoint interPoint)
  {
    boolean ret = false;
    if (bitmap == null) {
      NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots bitmap is null.");
      return false;
    }
    long beg = System.currentTimeMillis();
    if (bitmap != null) {
      long faceDataNativeInstance = faceData == null ? 0 : faceData.nativeInstance();
      long interPointNativeInstance = interPoint == null ? 0 : interPoint.nativeInstance();
      ret = nativeAutoRemoveSpots_bitmap(bitmap, faceDataNativeInstance, interPointNativeInstance);
    }
    long end = System.currentTimeMillis();
    NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
    return ret;
  }

  /**
   * radiusTimes defaults to 1.
   */
  public static boolean autoRemoveSpots2(NativeBitmap bitmap, FaceData faceData , InterPoint interPoint)
  {
    return autoRemoveSpots2(bitmap , faceData , interPoint , 1f);
  }

  /**
   * needProtectMiddle defaults to false.
   */
  public static boolean autoRemoveSpots2(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, float radiusTimes)
  {
    return autoRemoveSpots2(bitmap , faceData , interPoint , radiusTimes, false);
  }
  
  /**
   * The native path needs at least one face; otherwise the call goes to autoRemoveSpots, which
   * logs its own timing, so two log lines appear, and null faceData reaches native code with both
   * face and InterPoint handles 0.
   */
  public static boolean autoRemoveSpots2(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, float radiusTimes, boolean needProtectMiddle)
  {
    boolean ret = false;
    if (bitmap == null) {
      NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots2 bitmap is null.");
      return false;
    }
    long beg = System.currentTimeMillis();
    if (bitmap != null && faceData != null && faceData.getFaceCount() > 0) {
      // Builds the InterPoint from this bitmap and face data when none is given, so the native
      // call here always receives a nonzero InterPoint handle.
      if (interPoint == null){
        interPoint = new InterPoint();
        interPoint.run(bitmap, faceData);
      }

      long bitmapNativeInstance = bitmap.nativeInstance();
      long faceDataNativeInstance = faceData.nativeInstance();
      long interPointNativeInstance = interPoint.nativeInstance();
      ret = nativeAutoRemoveSpots2(bitmapNativeInstance, faceDataNativeInstance, interPointNativeInstance, radiusTimes, needProtectMiddle);
    }else{
      ret = autoRemoveSpots(bitmap, faceData, interPoint);
    }
    long end = System.currentTimeMillis();
    NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
    return ret;
  }
  
  /**
   * A null filter returns false without touching the image; otherwise the needProtectMiddle key
   * selects the protect-middle flag.
   */
  public static boolean autoRemoveSpots2(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, MteDict filter, float radiusTimes)
  {
    if (null == filter)
    {
      return false;
    }
    boolean needProtectMiddle = filter.booleanValueForKey("needProtectMiddle");
    return autoRemoveSpots2(bitmap, faceData, interPoint, radiusTimes, needProtectMiddle);
  }

  public static boolean autoRemoveSpots2(Bitmap bitmap, FaceData faceData , InterPoint interPoint)
  {
    return autoRemoveSpots2(bitmap , faceData , interPoint , 1f);
  }

  public static boolean autoRemoveSpots2(Bitmap bitmap, FaceData faceData, InterPoint interPoint, float radiusTimes)
  {
    return autoRemoveSpots2(bitmap , faceData , interPoint , radiusTimes, false);
  }
  
  /**
   * Unlike the NativeBitmap form, a missing InterPoint is not built here; it sends the call to
   * autoRemoveSpots, which for a Bitmap also passes it as 0.
   */
  public static boolean autoRemoveSpots2(Bitmap bitmap, FaceData faceData, InterPoint interPoint, float radiusTimes, boolean needProtectMiddle)
  {
    boolean ret = false;
    if (bitmap == null) {
      NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots2 bitmap is null.");
      return false;
    }
    long beg = System.currentTimeMillis();
    if (bitmap != null && faceData != null && faceData.getFaceCount() > 0 && interPoint != null) {
      ret = nativeAutoRemoveSpots2_bitmap(bitmap, faceData.nativeInstance() , interPoint.nativeInstance(), radiusTimes, needProtectMiddle);
    }else{
      ret = autoRemoveSpots(bitmap, faceData, interPoint);
    }
    long end = System.currentTimeMillis();
    NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
    return ret;
  }

  
  /**
   * Locks on this and calls the five-argument form, which locks again; Java monitors are
   * reentrant, so the nested lock does not block.
   */
  public boolean autoRemoveSpotsFast(Bitmap bitmap, FaceData faceData, InterPoint interPoint, float radiusTimes)
  {
    synchronized (this) {
      return autoRemoveSpotsFast(bitmap, faceData, interPoint, radiusTimes, false);
    }
  }
  
  /**
   * Runs under the same lock as release, so the handle cannot be freed while this native call uses
   * it.
   */
  public boolean autoRemoveSpotsFast(Bitmap bitmap, FaceData faceData, InterPoint interPoint, float radiusTimes, boolean needProtectMiddle){
    synchronized (this) {
      boolean ret = false;
      if (bitmap == null) {
        NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots2 bitmap is null.");
        return false;
      }
      long beg = System.currentTimeMillis();
      // After release the handle is 0, so calls go to the static autoRemoveSpots instead of
      // failing; missing faces or a missing InterPoint take that route too.
      if (bitmap != null && faceData != null && faceData.getFaceCount() > 0 && interPoint != null && mNativeInstance != 0) {
        ret = nativeAutoRemoveSpotsFast_bitmap(mNativeInstance, bitmap, faceData.nativeInstance(), interPoint.nativeInstance(), radiusTimes, needProtectMiddle);
      }else{
        ret = autoRemoveSpots(bitmap, faceData, interPoint);
      }
      long end = System.currentTimeMillis();
      NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
      return ret;
    }
  }

  public boolean autoRemoveSpotsFast(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, float radiusTimes)
  {
    synchronized (this) {
      return autoRemoveSpotsFast(bitmap, faceData, interPoint, radiusTimes, false);
    }
  }
  
  
  /**
   * With no InterPoint this does not build one itself, but its fallback
   * autoRemoveSpots(NativeBitmap) will when faces exist.
   */
  public boolean autoRemoveSpotsFast(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, float radiusTimes, boolean needProtectMiddle){
    synchronized (this) {
      boolean ret = false;
      if (bitmap == null) {
        NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots3 bitmap is null.");
        return false;
      }
      long beg = System.currentTimeMillis();
      // Passes the processor handle first, then the bitmap, face and InterPoint handles, matching
      // the parameter order of nativeAutoRemoveSpotsFast.
      if (bitmap != null && faceData != null && faceData.getFaceCount() > 0 && interPoint != null && mNativeInstance != 0) {
        ret = nativeAutoRemoveSpotsFast(mNativeInstance, bitmap.nativeInstance(), faceData.nativeInstance(), interPoint.nativeInstance(), radiusTimes, needProtectMiddle);
      }else{
        ret = autoRemoveSpots(bitmap, faceData, interPoint);
      }
      long end = System.currentTimeMillis();
      NDebug.i(NDebug.TAG, "effectcore autoRemoveSpots3(" + bitmap.getWidth() + "*" + bitmap.getHeight() + ") use" + (end - beg) + " ms");
      return ret;
    }
  }
  
  
  /**
   * A null filter returns false; otherwise needProtectMiddle is read from it and the call goes to
   * the five-argument form.
   */
  public boolean autoRemoveSpotsFast(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, MteDict filter, float radiusTimes){
    synchronized (this) {
      if (null == filter)
      {
        return false;
      }
      boolean needProtectMiddle = filter.booleanValueForKey("needProtectMiddle");
      return autoRemoveSpotsFast(bitmap, faceData, interPoint, radiusTimes, needProtectMiddle);
    }
  }

  
  /**
   * Freeing and zeroing happen under the lock, so a second release does nothing and later Fast
   * calls take the fallback.
   */
  public void release(){
    synchronized (this) {
      if (mNativeInstance != 0) {
        nativeRelease(mNativeInstance);
        mNativeInstance = 0;
      }
    }
  }
  /**
   * Frees the native processor when the object is collected, covering callers who never call
   * release.
   */
  @Override
  protected void finalize() throws Throwable {
    // finalizer receives the handle only if release has not already freed it.
    try {
      if (mNativeInstance != 0) {
        RemoveSpotsProcessor.finalizer(mNativeInstance);
      }
    } finally {
      super.finalize();
    }
    super.finalize();
  }

  private static native void finalizer(long paramLong);

  /**
   * The returned handle is what the constructor stores in mNativeInstance.
   */
  private static native long nativeCreate();
  /**
   * The first parameter is the NativeBitmap handle that removeSpots passes.
   */
  private static native boolean nativeRemoveSpots(long nativeInstance, Bitmap mask, int maskOffsetX, int maskOffsetY, int sampleRadius, int maxPass);

  private static native boolean nativeRemoveSpots_bitmap(Bitmap bitmap, Bitmap mask, int maskOffsetX, int maskOffsetY, int sampleRadius, int maxPass);

  /**
   * Face and InterPoint handles may be 0 here, since both autoRemoveSpots overloads pass 0 for
   * absent objects.
   */
  private static native boolean nativeAutoRemoveSpots(long nativeInstance, long faceDataNativeInstance, long interPointNativeInstance);

  private static native boolean nativeAutoRemoveSpots_bitmap(Bitmap bitmap, long faceDataNativeInstance, long interPointNativeInstance);

  private static native boolean nativeAutoRemoveSpots2(long nativeInstance, long faceDataNativeInstance, long interPointNativeInstance, float radiusTimes, boolean needProtectMiddle);
  
  private static native boolean nativeAutoRemoveSpots2_bitmap(Bitmap bitmap, long faceDataNativeInstance, long interPointNativeInstance, float radiusTimes, boolean needProtectMiddle);

  /**
   * Takes the processor handle before the image handle; only the Fast methods call it, and only
   * with a nonzero processor handle.
   */
  private static native boolean nativeAutoRemoveSpotsFast(long nativeInstance, long bitmapNativeInstance ,long faceDataNativeInstance, long interPointNativeInstance, float radiusTimes, boolean needProtectMiddle);
  
  private static native boolean nativeAutoRemoveSpotsFast_bitmap(long nativeInstance, Bitmap bitmap, long faceDataNativeInstance, long interPointNativeInstance, float radiusTimes, boolean needProtectMiddle);

  
  /**
   * Receives the NativeBitmap handle and the thirteen removeSpots2 settings in the same order as
   * the public overloads.
   */
  private static native boolean nativeRemoveSpots2(long nativeInstance,
      Bitmap mask,
      boolean largePatch,
      int patchSize,
      int searchSize,
      int lookupSize,
      float levelRate, 
      int lookupIncrement,
      int blendSize,
      float blendThreshold, 
      float blendDecay, 
      int blendScales, 
      boolean blendOuter);

  private static native boolean nativeRemoveSpots2_bitmap(Bitmap bitmap,
      Bitmap mask,
      boolean largePatch,
      int patchSize,
      int searchSize,
      int lookupSize,
      float levelRate, 
      int lookupIncrement,
      int blendSize,
      float blendThreshold, 
      float blendDecay, 
      int blendScales, 
      boolean blendOuter);

    /**
     * Called only from release, which zeroes the handle right after so it is not freed twice.
     */
    private static native void nativeRelease(long nativeInstance);
}
