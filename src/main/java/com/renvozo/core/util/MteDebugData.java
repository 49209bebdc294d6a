/*
 * Loads an optional debug configuration from external storage when the class is first used. The
 * static block sets three paths, then loadEffectParamFromStorage creates the image and result
 * folders, gathers every image file under the image folder into imageList, and parses the
 * property-list config into effectParams. Debug mode means only that effectParams is non-null, so
 * if loading fails, every typed getter returns its default (false, 0, 0.0f or null). The getters
 * look up a section dictionary by pKey and then a value by pName, while the batch helpers expose
 * imageList by index and the two folders.
 */
package com.renvozo.core.util;

import android.os.Environment;

import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MteDebugData {
  /**
   * These start as null and get their values in the static block before loadEffectParamFromStorage
   * runs, which calls equals on them, so that order must be kept.
   */
  private static String DEBUG_IMAGE_DIR = null;
  private static String DEBUG_IMAGE_RESULT_DIR = null;
  private static String DEBUG_PARAM_CONFIG = null;

    private static final String SDcard_DIR = Environment.getExternalStorageDirectory().toString();

    /**
     * Root of the parsed config, and non-null only in debug mode. Readers index it by section key,
     * so it must be a keyed dictionary or a one-element array that gets unwrapped to one.
     */
    public static MteDict effectParams = null;

    static {
    DEBUG_PARAM_CONFIG = SDcard_DIR + "/MEITU_EFFECT/effect_debug.plist";
    DEBUG_IMAGE_DIR = SDcard_DIR + "/MEITU_EFFECT/Image";
    DEBUG_IMAGE_RESULT_DIR = SDcard_DIR + "/MEITU_EFFECT/Result";

        effectParams = null;
        try {
            // Any Throwable from loading, such as a missing or unparsable config, is swallowed, so
            // effectParams can stay null and debug mode stays off.
            loadEffectParamFromStorage(DEBUG_IMAGE_DIR, DEBUG_IMAGE_RESULT_DIR, DEBUG_PARAM_CONFIG);
        } catch (Throwable e) {
        }
    }

    /*value*/
  public static boolean booleanValueForKey(String pKey, String pName) {
      boolean tReturn = false;
            // Returning here also keeps effectParams from being dereferenced while it is null.
            if (!MteDebugData.isDebug()) {
        return tReturn;
      }

            if (!isTextEmpty(pKey) && !isTextEmpty(pName)) {
                // Two-level lookup: pKey picks a section and pName a value inside it, and a
                // missing section leaves the default. The cast throws ClassCastException if the
                // entry under pKey is not an MteDict.
                MteDict tDict = (MteDict) effectParams.objectForKey(pKey);
                if (tDict != null) {
                    tReturn = tDict.booleanValueForKey(pName);
                }
      }

      return tReturn;
  }

  public static float floatValueForKey(String pKey, String pName) {
      float tReturn = 0.0f;

            if (!MteDebugData.isDebug()) {
        return tReturn;
      }

            if (!isTextEmpty(pKey) && !isTextEmpty(pName)) {
                MteDict tDict = (MteDict) effectParams.objectForKey(pKey);
                if (tDict != null) {
                    tReturn = tDict.floatValueForKey(pName);
                }
      }

      return tReturn;
  }

  public static int intValueForKey(String pKey, String pName) {
      int tReturn = 0;

            if (!MteDebugData.isDebug()) {
        return tReturn;
      }

            if (!isTextEmpty(pKey) && !isTextEmpty(pName)) {
                MteDict tDict = (MteDict) effectParams.objectForKey(pKey);
                if (tDict != null) {
                    tReturn = tDict.intValueForKey(pName);
                }
      }

      return tReturn;
  }

  public static String stringValueForKey(String pKey, String pName) {
      String tReturn = null;

            if (!MteDebugData.isDebug()) {
        return tReturn;
      }

            if (!isTextEmpty(pKey) && !isTextEmpty(pName)) {
                MteDict tDict = (MteDict) effectParams.objectForKey(pKey);
                if (tDict != null) {
                    tReturn = tDict.stringValueForKey(pName);
                }
      }

      return tReturn;
  }

  /*clear result dir*/
  public static void clearResultDir() {
    try {
            // Passing false keeps the result folder itself and deletes only its direct entries,
            // each with the recursive flag set to true.
            deleteDirectory(new File(DEBUG_IMAGE_RESULT_DIR), false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*for batch  processing*/
    public static ArrayList<String> imageList;

  public static boolean isDebug() {
      return (effectParams != null);
  }

  public static int getCountOfImagesForBatch() {
      return (imageList == null) ? 0 : imageList.size();
  }

  public static String getDirOfImageForBatch() {
    return DEBUG_IMAGE_DIR;
  }

  public static String getDirOfProcessedImageForBatch() {
    return DEBUG_IMAGE_RESULT_DIR;
  }

  public static String getPathOfImageWithIndex(int pIndex) {
      // Returns null before any scan or past the end, but a negative index still reaches
      // ArrayList.get, which throws IndexOutOfBoundsException.
      return (imageList == null || pIndex >= imageList.size()) ? null : imageList.get(pIndex);
  }

  /*init*/
  public static void loadEffectParamFromStorage(String pDebugImageDir,
      String pDebugResultDir,
      String pDebugPath) {
      /*image dir*/
            if (!DEBUG_IMAGE_DIR.equals(pDebugImageDir)) {
        DEBUG_IMAGE_DIR = pDebugImageDir;
      }

      /*result dir*/
            if (!DEBUG_IMAGE_RESULT_DIR.equals(pDebugResultDir)) {
        DEBUG_IMAGE_RESULT_DIR = pDebugResultDir;
      }

      /*config*/
            if (!DEBUG_PARAM_CONFIG.equals(pDebugPath)) {
        DEBUG_PARAM_CONFIG = pDebugPath;
      }


      /*create dir*/
      File tFile = null;
            // Both folders are created before the scan, so a first run leaves empty Image and
            // Result folders to fill. The results of mkdirs are not checked.
            tFile = new File(DEBUG_IMAGE_RESULT_DIR);
            if (!tFile.exists()) {
                tFile.mkdirs();
            }

            tFile = new File(DEBUG_IMAGE_DIR);
            if (!tFile.exists()) {
                tFile.mkdirs();
            }

      /*read*/
            imageList = (ArrayList<String>) scanImagePathListForDir(pDebugImageDir);
            MteDict tDict = null;
            tDict = new MtePlistParser().parse(pDebugPath, null);
            effectParams = tDict;
            // A plist whose root is an array holding exactly one entry is unwrapped so the getters
            // see that dictionary, and any other array is kept as it is.
            if (effectParams != null && effectParams.type() == MteDict.DICT_TYPE.TYPE_ARRAY &&
                effectParams.size() == 1) {
                effectParams = (MteDict) effectParams.objectForIndex(0);
            }
  }

  /*tool*/
  private static boolean isTextEmpty(String pText) {
        return (pText == null || pText.length() == 0 || pText.equals("")); //null or empty
  }

  private static boolean checkIsImageFile(String fName) {
    boolean isImageFile = false;
    // 获取扩展名
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
    if (FileEnd.equals("jpg") || FileEnd.equals("png") || FileEnd.equals("jpeg") || FileEnd
        .equals("gif") || FileEnd.equals("bmp") || FileEnd.equals("webp")
        ) {
      isImageFile = true;
    } else {
      isImageFile = false;
    }
    return isImageFile;
  }

  /*删除文件，或目录下的文件*/
  private static boolean deleteDirectory(File file, boolean pRemovesubdir) {
    if (file != null && file.exists()) {
      if (file.isFile()) {
        // 是文件则直接删除
                return file.delete();
      } else if (file.isDirectory()) {
                // With pRemovesubdir false only the children are removed and the directory stays.
                // With true, a directory is handed straight to File.delete, which removes only
                // empty directories.
                if (pRemovesubdir == false)//仅删除目录下的内容
                {
                    for (File tmp : file.listFiles()) {
                        deleteDirectory(tmp, true);
                    }
                } else {
          file.delete();
        }
      }

      return true;
    } else {
      // 不存在则退出
      return false;
    }
  }

  /*递归获取文件夹下面所有图片*/
  private static List<String> scanImagePathListForDir(String pPath) {
        if (isTextEmpty(pPath)) {
            return null;//forbid empty path
        }

        List<String> tList = null;
        File tFile = new File(pPath);
        if (tFile.exists()) {
            // listFiles returns null for an unreadable folder, so that case returns null instead
            // of an empty list.
            File[] tFolders = tFile.listFiles();//get current folder
            if (tFolders == null) {
                return tList;
            }//not readable
            tList = new ArrayList<String>();
            for (int tI = 0; tI < tFolders.length; tI++) {
                File tFolder = tFolders[tI];
                if (tFolder.exists() && tFolder.isDirectory()) {
                    // Subfolders are scanned with the same rules, and their paths are appended in
                    // listFiles order, which is not sorted.
                    List<String> tCacheList = scanImagePathListForDir(tFolder.getPath());
                    for (int tJ = 0; !tCacheList.isEmpty() && tJ < tCacheList.size(); tJ++) {
                        tList.add(tCacheList.get(tJ));
                    }
                } else if (tFolder.exists() && tFolder.isFile() && checkIsImageFile(tFolder.getPath())) {
                    tList.add(tFolder.getPath());
                }//is file
            }//search
        }
        return tList;
    }
}//class
