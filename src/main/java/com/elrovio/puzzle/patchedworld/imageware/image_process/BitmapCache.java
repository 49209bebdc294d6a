/*
 * Passes a single Bitmap between callers through a lazily created, process-wide instance keyed by
 * int. putBitmap stores a bitmap and evicts the one put before it, take returns and removes an
 * entry so it is handed out once, and removeBitmap and clear discard entries; every access to the
 * map and the last key is synchronized on the instance.
 */
package com.elrovio.puzzle.patchedworld.imageware.image_process;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.res.ANRTrace;

public class BitmapCache
{
  /**
   * Volatile so that the double-checked creation in getInstance gives other threads a fully built
   * cache.
   */
  private static volatile BitmapCache instance;
  private SparseArray<Bitmap> bitmaps = new SparseArray();
  private int lastKey = 0;
  
  public static BitmapCache getInstance()
  {
    ANRTrace.e(16805);
    try
    {
      if (instance == null) {
        synchronized (BitmapCache.class)
        {
          if (instance == null) {
            instance = new BitmapCache();
          }
        }
      }
      BitmapCache localBitmapCache = instance;
      return localBitmapCache;
    }
    finally
    {
      ANRTrace.a(16805);
    }
  }
  
  /**
   * Returns null when the key is absent or its bitmap was already taken.
   */
  public Bitmap take(int paramInt)
  {
    Bitmap localBitmap;
    synchronized (this)
    {
      ANRTrace.e(16808);
      localBitmap = bitmaps.get(paramInt);
      bitmaps.remove(paramInt);
      ANRTrace.a(16808);
    }
    return localBitmap;
  }
  
  public void clear()
  {
    synchronized (this)
    {
      ANRTrace.e(16809);
      lastKey = 0;
      if (bitmaps.size() != 0) {
        bitmaps.clear();
      }
      ANRTrace.a(16809);
    }
  }
  
  public void removeBitmap(int paramInt)
  {
    synchronized (this)
    {
      ANRTrace.e(16807);
      bitmaps.remove(paramInt);
      ANRTrace.a(16807);
    }
  }
  
  public void putBitmap(Bitmap paramBitmap, int paramInt)
  {
    synchronized (this)
    {
      ANRTrace.e(16806);
      // only the most recently put bitmap is kept
      bitmaps.remove(lastKey);
      bitmaps.put(paramInt, paramBitmap);
      lastKey = paramInt;
      ANRTrace.a(16806);
    }
  }
}
