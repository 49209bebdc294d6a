/*
 * Computes target sizes that keep a bitmap's aspect ratio within bounds, checks whether a
 * NativeBitmap is usable, and recycles or downscales one. The size methods return a two-element
 * array ordered width then height. Every method that takes a NativeBitmap checks it with isValid
 * before reading its size.
 */
package com.elrovio.puzzle.patchedworld.imageware.image_process;

import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class BitmapUtils
{
  private static final String TAG = "ImageProcessWrapper";
  
  public static int[] fitBitmapSize(NativeBitmap paramNativeBitmap, int paramInt1, int paramInt2)
  {
    ANRTrace.e(34369);
    int[] arrayOfInt = new int[2];
    // An unusable bitmap yields {-1, -1} rather than null.
    if (!isValid(paramNativeBitmap))
    {
      arrayOfInt[1] = -1;
      arrayOfInt[0] = -1;
      ANRTrace.a(34369);
      return arrayOfInt;
    }
    int i = paramNativeBitmap.getWidth();
    int j = paramNativeBitmap.getHeight();
    // Only the longer sides are compared, so a bitmap whose longer side is below the longer bound
    // keeps its own size.
    if (Math.max(i, j) < Math.max(paramInt1, paramInt2))
    {
      arrayOfInt[0] = i;
      arrayOfInt[1] = j;
    }
    else
    {
      float f1 = j;
      float f2 = i;
      // A bitmap proportionally taller than the bounds pins the height and derives the width;
      // otherwise the width is pinned, e.g. 4000x3000 into 1000x1000 gives height 3000*1000/4000 =
      // 750, so {1000, 750}.
      if (f1 / f2 > (float) paramInt2 / paramInt1) {
        paramInt1 = (int) (i * paramInt2 / f1);
      } else {
        paramInt2 = (int) (j * paramInt1 / f2);
      }
      arrayOfInt[0] = paramInt1;
      arrayOfInt[1] = paramInt2;
    }
    ANRTrace.a(34369);
    return arrayOfInt;
  }
  
  public static int[] fitInsideSize(NativeBitmap paramNativeBitmap, int paramInt1, int paramInt2)
  {
    ANRTrace.e(34370);
    int[] arrayOfInt = new int[2];
    if (!isValid(paramNativeBitmap))
    {
      arrayOfInt[1] = -1;
      arrayOfInt[0] = -1;
      ANRTrace.a(34370);
      return arrayOfInt;
    }
    int i = paramNativeBitmap.getWidth();
    int j = paramNativeBitmap.getHeight();
    if ((i <= paramInt1) && (j <= paramInt2))
    {
      paramInt2 = j;
      paramInt1 = i;
    }
    else
    {
      float f = j * 1.0F / i;
      float f1 = paramInt2;
      float f2 = paramInt1;
      // Example: 3000x4000 into 1080x1080 gives ratio 1.33, which is at least 1, so the width
      // becomes 1080/1.33 = 810 and the result is {810, 1080}.
      if (f >= 1.0F * f1 / f2) {
        paramInt1 = (int) (f1 / f);
      } else {
        paramInt2 = (int) (f2 * f);
      }
    }
    arrayOfInt[0] = paramInt1;
    arrayOfInt[1] = paramInt2;
    ANRTrace.a(34370);
    return arrayOfInt;
  }
  
  public static int[] fitSize(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    ANRTrace.e(34368);
    int[] arrayOfInt = new int[2];
    // Same rule as fitBitmapSize, applied to a raw width and height instead of a bitmap.
    if (Math.max(paramInt1, paramInt2) < Math.max(paramInt3, paramInt4))
    {
      arrayOfInt[0] = paramInt1;
      arrayOfInt[1] = paramInt2;
    }
    else
    {
      float f1 = paramInt2;
      float f2 = paramInt1;
      if (f1 / f2 > (float) paramInt4 / paramInt3) {
        paramInt3 = (int) (paramInt1 * paramInt4 / f1);
      } else {
        paramInt4 = (int) (paramInt2 * paramInt3 / f2);
      }
      arrayOfInt[0] = paramInt3;
      arrayOfInt[1] = paramInt4;
    }
    ANRTrace.a(34368);
    return arrayOfInt;
  }
  
  public static boolean isValid(NativeBitmap paramNativeBitmap)
  {
    ANRTrace.e(34365);
    boolean bool;
    // The short-circuit order keeps the later calls from running on a null bitmap.
    if ((paramNativeBitmap != null) && (!paramNativeBitmap.isRecycled()) && (paramNativeBitmap.nativeInstance() != 0L) && (paramNativeBitmap.getWidth() != 0) && (paramNativeBitmap.getHeight() != 0)) {
      bool = true;
    } else {
      bool = false;
    }
    ANRTrace.a(34365);
    return bool;
  }
  
  public static void recycleBitmap(NativeBitmap paramNativeBitmap)
  {
    ANRTrace.e(34366);
    if (isValid(paramNativeBitmap)) {
      paramNativeBitmap.recycle();
    }
    ANRTrace.a(34366);
  }
  
  public static NativeBitmap scaleDown(NativeBitmap paramNativeBitmap, int paramInt)
  {
    ANRTrace.e(34367);
    // Returns null for an unusable bitmap and the input object itself when its longer side is
    // already within the limit, so callers can't assume they get a new object.
    if (isValid(paramNativeBitmap))
    {
      int j = paramNativeBitmap.getWidth();
      int k = paramNativeBitmap.getHeight();
      if (Math.max(j, k) > paramInt)
      {
        int height;
        int width;
        // The longer side becomes the limit, e.g. 4000x3000 with limit 1000 scales to 1000x750.
        if (j >= k)
        {
          height = (int) ((float) k * paramInt / j);
          width = paramInt;
        }
        else
        {
          width = (int) ((float) j * paramInt / k);
          height = paramInt;
        }
        NativeBitmap localNativeBitmap = paramNativeBitmap.scale(width, height);
        ANRTrace.a(34367);
        return localNativeBitmap;
      }
      ANRTrace.a(34367);
      return paramNativeBitmap;
    }
    ANRTrace.a(34367);
    return null;
  }
}
