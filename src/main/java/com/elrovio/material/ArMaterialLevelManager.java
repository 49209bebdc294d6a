package com.elrovio.material;

import android.content.Context;
import android.util.SparseIntArray;

import com.renvozo.template.bean.ArMaterial;

import app.core.context.AppContext;

/**
 * AR素材等级的管理类
 */

public class ArMaterialLevelManager {

  public static final int MODE_ONE = 1;
  public static final int MODE_TWO = 2;
  public static final int MODE_THREE = 3;
  public static final int MODE_FOUR = 4;
  public static final String TAG = "ArMaterialManager";

  private SparseIntArray makeLevels = new SparseIntArray();
  private SparseIntArray beautyLevels = new SparseIntArray();

  //缓存的美形和美妆的参数
  private SparseIntArray cachedMakeLevels =  new SparseIntArray();
  private SparseIntArray cachedBeautyLevels = new SparseIntArray();

  private boolean enabled = false;
  private static ArMaterialLevelManager instance;

  private ArMaterialLevelManager(Context context) {

  }

  /**
   * Lazily creates the singleton with double-checked locking, using the application context.
   */
  public static ArMaterialLevelManager getInstance() {
    if (instance == null) {
      synchronized (ArMaterialLevelManager.class) {
        if (instance == null) {
          instance = new ArMaterialLevelManager(AppContext.getContext());
        }
      }
    }
    return instance;
  }

  /**
   * Unsynchronized; only the first created instance is kept, and later contexts are ignored.
   */
  public static ArMaterialLevelManager initInstance(Context context) {
    if (instance == null) {
      instance = new ArMaterialLevelManager(context);
    }
    return instance;
  }

  /**
   * 设置美形等级
   *
   * @param beautyLevel 美形等级，范围 0-100
   * @param m           美形素材
   */
  public void setBeautyLevel(ArMaterial m, int beautyLevel) {
    if (m == null) {
      return;
    }
    // Levels outside 0 to 100 are silently ignored, and the stored value is left unchanged.
    if (beautyLevel < 0 || beautyLevel > 100) {
      return;
    }

    beautyLevels.put(m.getNumber(), beautyLevel);
  }

  /**
   * 设置美妆等级
   *
   * @param makeLevel 美妆等级，范围 0-100
   * @param m         美妆素材
   */
  public void setMakeLevel(ArMaterial m, int makeLevel) {
    if (m == null) {
      return;
    }
    if (makeLevel < 0 || makeLevel > 100) {
      return;
    }

    makeLevels.put(m.getNumber(), makeLevel);
  }

  /**
   * 缓存美形缓存等级
   *
   * @param beautyLevel 美形等级，范围 0-100
   * @param m           美形素材
   */
  public void cacheBeautyLevel(ArMaterial m, int beautyLevel) {
    if (m == null) {
      return;
    }
    if (beautyLevel < 0 || beautyLevel > 100) {
      return;
    }

    cachedBeautyLevels.put(m.getNumber(), beautyLevel);
  }

  /**
   * 缓存美妆等级
   *
   * @param makeLevel 美妆等级，范围 0-100
   * @param m         美妆素材
   */
  public void cacheMakeLevel(ArMaterial m, int makeLevel) {
    if (m == null) {
      return;
    }
    if (makeLevel < 0 || makeLevel > 100) {
      return;
    }

    cachedMakeLevels.put(m.getNumber(), makeLevel);
  }

  /**
   * 清除所有等级参数
   */
  public void clearLevels() {
    makeLevels.clear();
    beautyLevels.clear();
  }

  /**
   * 获取美形等级，从beautyLevels中获取，如果没有获取到，则取素材自带的等级，并放入cachedBeautyLevels中，返回该等级
   *
   * @param m 美形素材
   * @return 素材对应的美形等级，范围 0-100
   */
  public int getBeautyLevel(ArMaterial m) {
    // A null material gives -1, which lies outside the valid 0 to 100 range.
    if (m == null) {
      return -1;
    }
    // -1 marks a missing entry, so a material without a set level falls back to its own beauty
    // level, which is then written to the cached map only, not to beautyLevels.
    int beautyLevel = beautyLevels.get(m.getNumber(), -1);
    // If the material's own level is outside 0 to 100, nothing is cached and that value is still
    // returned.
    if (beautyLevel == -1) {
      beautyLevel = m.getBeautyLevel();
      cacheBeautyLevel(m, beautyLevel);
    }
    return beautyLevel;
  }

  /**
   * 获取美妆等级，从makeLevels中获取，如果没有获取到，则取素材自带的等级，并放入cachedMakeLevels中，返回该等级
   *
   * @param m 美妆素材
   * @return 素材对应的美妆等级，范围 0-100
   */
  public int getMakeLevel(ArMaterial m) {
    if (m == null) {
      return -1;
    }
    int makeLevel = makeLevels.get(m.getNumber(), -1);
    if (makeLevel == -1) {
      makeLevel = m.getMakeLevel();
      cacheMakeLevel(m, makeLevel);
    }
    return makeLevel;
  }

  /**
   * 获取美形缓存等级，从cachedBeautyLevels中获取，如果没有获取到，则取素材自带的等级，并放入cachedBeautyLevels中，返回该等级
   *
   * @param m 美形素材
   * @return 素材对应的美形等级，范围 0-100
   */
  public int getCachedBeautyLevel(ArMaterial m) {
    if (m == null) {
      return -1;
    }
    // Reads the cached map, not beautyLevels; a miss fills it from the material's own level.
    int beautyLevel = cachedBeautyLevels.get(m.getNumber(), -1);
    if (beautyLevel == -1) {
      beautyLevel = m.getBeautyLevel();
      cacheBeautyLevel(m, beautyLevel);
    }
    return beautyLevel;
  }

  /**
   * 获取美妆缓存等级，从cachedMakeLevels中获取，如果没有获取到，则取素材自带的等级，并放入cachedMakeLevels中，返回该等级
   *
   * @param m 美妆素材
   * @return 素材对应的美妆等级，范围 0-100
   */
  public int getCachedMakeLevel(ArMaterial m) {
    if (m == null) {
      return -1;
    }
    int makeLevel = cachedMakeLevels.get(m.getNumber(), -1);
    if (makeLevel == -1) {
      makeLevel = m.getMakeLevel();
      cacheMakeLevel(m, makeLevel);
    }
    return makeLevel;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /** The level the user settled on for this material's makeup: kept, and used at once. */
  public void saveMakeupLevel(ArMaterial m, Integer makeLevel) {
    if (makeLevel == null) {
      return;
    }
    setMakeLevel(m, makeLevel);
    cacheMakeLevel(m, makeLevel);
  }

  /** The level the user settled on for this material's beauty: kept, and used at once. */
  public void saveBeautyLevel(ArMaterial m, Integer beautyLevel) {
    if (beautyLevel == null) {
      return;
    }
    setBeautyLevel(m, beautyLevel);
    cacheBeautyLevel(m, beautyLevel);
  }

  /** Keeps every level in use (the cached ones) as the materials' levels, as when leaving the editor. */
  public void save() {
    for (int i = 0; i < cachedMakeLevels.size(); i++) {
      makeLevels.put(cachedMakeLevels.keyAt(i), cachedMakeLevels.valueAt(i));
    }
    for (int i = 0; i < cachedBeautyLevels.size(); i++) {
      beautyLevels.put(cachedBeautyLevels.keyAt(i), cachedBeautyLevels.valueAt(i));
    }
  }
}
