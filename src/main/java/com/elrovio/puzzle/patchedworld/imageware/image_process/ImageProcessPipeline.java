/*
 * Holds the working bitmaps of an image, one per ImageState, together with a name per state and a
 * key for the source. decodeBitmap, loadDefault, loadState and setBitmap each call clear first
 * when anything is stored, so after a load the pipeline holds only the one new bitmap. clear
 * recycles the stored bitmaps but spares those also present in the synchronized map. The loading
 * and clearing methods are synchronized on the instance, while getBitmap, getName and the key
 * accessors are not.
 */
package com.elrovio.puzzle.patchedworld.imageware.image_process;

import androidx.annotation.NonNull;

import com.elrovio.puzzle.patchedworld.codingUtil.CacheDigest;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheField;
import com.elrovio.puzzle.patchedworld.imageware.image_process.types.ImageState;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import app.core.context.AppContext;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

@CacheDigest(dimensions = "content")
public class ImageProcessPipeline
{
  private static final String TAG = "ImageProcessPipeline";
  private NativeBitmap currentBitmap = null;
  @CacheField(dimensions = "content")
  private String currentKey;
  private String currentName = null;
  private HashMap<String, NativeBitmap> bitmapsByName = new HashMap(4);
  private HashMap<String, String> namesByName = new HashMap(4);
  private EnumMap<ImageState, NativeBitmap> stateBitmaps = new EnumMap(ImageState.class);
  private EnumMap<ImageState, String> stateNames = new EnumMap(ImageState.class);
  /**
   * Bitmaps listed here are exempt from recycling in clear, even when they are also stored in
   * stateBitmaps.
   */
  private final Map<ImageState, NativeBitmap> syncedBitmaps = Collections.synchronizedMap(new EnumMap(ImageState.class));
  
  /**
   * containsValue scans the values with equals while holding the synchronized map's lock.
   */
  private boolean containsBitmap(NativeBitmap paramNativeBitmap)
  {
    ANRTrace.e(17080);
    boolean bool = syncedBitmaps.containsValue(paramNativeBitmap);
    ANRTrace.a(17080);
    return bool;
  }
  
  /**
   * Returns null when nothing was stored for the state.
   */
  public NativeBitmap getBitmap(ImageState paramImageState)
  {
    ANRTrace.e(17076);
    NativeBitmap localNativeBitmap = stateBitmaps.get(paramImageState);
    ANRTrace.a(17076);
    return localNativeBitmap;
  }
  
  public String getCurrentKey()
  {
    ANRTrace.e(17073);
    String str = currentKey;
    ANRTrace.a(17073);
    return str;
  }
  
  public String getName(ImageState paramImageState)
  {
    ANRTrace.e(17077);
    String str = stateNames.get(paramImageState);
    ANRTrace.a(17077);
    return str;
  }
  
  public synchronized boolean hasBitmaps()
  {
    try
    {
      ANRTrace.e(17078);
      boolean bool;
      if (stateBitmaps.size() > 0)
      {
        bool = true;
        return bool;
      }
      bool = false;
      return bool;
    }
    finally
    {
      ANRTrace.a(17078);
    }
  }
  
  /**
   * Decodes into ImageState.ORIGINAL; loadState takes the same path with a state the caller
   * chooses.
   */
  public synchronized ImageProcessPipeline loadDefault(String paramString, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    try
    {
      ANRTrace.e(17079);
      ImageProcessPipeline localPipeline = decodeBitmap(paramString, paramInt1, paramInt2, paramBoolean, ImageState.ORIGINAL);
      return localPipeline;
    }
    finally
    {
      ANRTrace.a(17079);
    }
  }
  
  public synchronized ImageProcessPipeline loadState(String paramString, int paramInt1, int paramInt2, ImageState paramImageState)
  {
    try
    {
      ANRTrace.e(17079);
      ImageProcessPipeline localPipeline = decodeBitmap(paramString, paramInt1, paramInt2, true, paramImageState);
      return localPipeline;
    }
    finally
    {
      ANRTrace.a(17079);
    }
  }
  
  public synchronized ImageProcessPipeline setBitmap(NativeBitmap paramNativeBitmap, String paramString, ImageState paramImageState)
  {
    try
    {
      ANRTrace.e(17079);
      // clear recycles the current bitmaps first, so passing a bitmap this pipeline already holds,
      // and that is not in the synchronized map, stores a recycled bitmap.
      if (hasBitmaps()) {
        clear();
      }
      currentBitmap = paramNativeBitmap;
      currentName = paramString;
      stateBitmaps.put(paramImageState, paramNativeBitmap);
      stateNames.put(paramImageState, currentName);
      return this;
    }
    finally
    {
      ANRTrace.a(17079);
    }
  }
  
  public void setCurrentKey(@NonNull String paramString)
  {
    ANRTrace.e(17074);
    currentKey = paramString;
    ANRTrace.a(17074);
  }
  
  public synchronized ImageProcessPipeline decodeBitmap(String paramString1, int paramInt1, int paramInt2, boolean paramBoolean, ImageState paramImageState)
  {
    try
    {
      ANRTrace.e(17079);
      if (hasBitmaps()) {
        clear();
      }
      // The same string selects what is decoded and becomes the current key.
      currentBitmap = NativeBitmap.createBitmap(com.elrovio.util.common.BitmapUtils.decodeSampledBitmap(AppContext.getContext(), paramString1, paramInt1, paramInt2, false, true));
      currentKey = paramString1;
      stateBitmaps.put(paramImageState, currentBitmap);
      // currentName is not set here, so the stored name is whatever the last setBitmap call left,
      // or null.
      stateNames.put(paramImageState, currentName);
      return this;
    }
    finally
    {
      ANRTrace.a(17079);
    }
  }
  
  /**
   * Only the maps are emptied; currentBitmap, currentName and currentKey keep their values, so
   * currentBitmap may refer to a recycled bitmap afterwards.
   */
  public synchronized void clear()
  {
    ANRTrace.e(17075);
    if ((stateBitmaps != null) && (stateBitmaps.size() > 0))
    {
      // Recycling happens before the map is cleared, because the bitmaps can only be reached
      // through the map.
      for (NativeBitmap localNativeBitmap : stateBitmaps.values()) {
        // bitmaps shared with the synced map are left alive
        if ((BitmapUtils.isValid(localNativeBitmap)) && (!containsBitmap(localNativeBitmap))) {
          BitmapUtils.recycleBitmap(localNativeBitmap);
        }
      }
      stateBitmaps.clear();
    }
    if ((bitmapsByName != null) && (bitmapsByName.size() > 0))
    {
      // Unlike the per-state loop, this loop recycles its bitmaps even when the synchronized map
      // also holds them.
      for (NativeBitmap localNativeBitmap : bitmapsByName.values()) {
        if (BitmapUtils.isValid(localNativeBitmap)) {
          BitmapUtils.recycleBitmap(localNativeBitmap);
        }
      }
      bitmapsByName.clear();
    }
    stateNames.clear();
    namesByName.clear();
    ANRTrace.a(17075);
  }
}
