/*
 * Owns one ImageProcessPipeline and one set of ImageStateFlags for a working directory. The
 * constructor creates the directory and reads option bits. reset restores the flags, clears the
 * pipeline and, on request, empties the directory on a background executor.
 */
package com.elrovio.puzzle.patchedworld.imageware.image_process;

import android.text.TextUtils;

import com.elrovio.puzzle.patchedworld.codingUtil.CacheDigest;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheField;
import com.elrovio.puzzle.patchedworld.imageware.image_process.types.CacheIndex;
import com.elrovio.puzzle.patchedworld.core.CoreExecutorService;
import com.elrovio.puzzle.patchedworld.support.util.FileSystemUtil;
import com.res.ANRTrace;

import java.io.File;

@CacheDigest(dimensions = "content")
public class ImageProcessProcedure
{
  private static final String TAG = "ImageProcessProcedure";
  private final boolean clearOnReset;
  private String directory;
  private ImageStateFlags flags;
  @CacheField(dimensions = "content")
  public ImageProcessPipeline pipeline;
  private final boolean useCache;
  
  public ImageProcessProcedure(String paramString1, String paramString2, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    this(paramString1, paramString2, paramInt1, paramInt2, paramBoolean, false);
  }
  
  public ImageProcessProcedure(String paramString1, String paramString2, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2)
  {
    FileSystemUtil.ensureDir(paramString2);
    // The bits are tested separately, e.g. 12 sets both options, 4 only the cache option and 8
    // only the clear option.
    useCache = (paramInt1 & 0x4) != 0;
    clearOnReset = (paramInt1 & 0x8) != 0;
    directory = paramString2;
    flags = new ImageStateFlags();
    pipeline = new ImageProcessPipeline();
  }
  
  private void deleteInBackground(String paramString)
  {
    ANRTrace.e(42015);
    if (!TextUtils.isEmpty(paramString)) {
      // Deletion runs on the shared executor, so reset returns before any file is removed.
      CoreExecutorService.getInstance().execute(() -> clearDirectory(paramString));
    }
    ANRTrace.a(42015);
  }
  
  private void deleteRecursively(String paramString)
  {
    ANRTrace.e(42016);
    File localFile = new File(paramString);
    if ((localFile.exists()) && (localFile.isDirectory()))
    {
      File[] arrayOfFile = localFile.listFiles();
      if (arrayOfFile != null) {
        for (File localChild : arrayOfFile) {
          // Each subdirectory gets its own background pass over its files, and no directory is
          // ever deleted, only the files inside.
          if (localChild.isDirectory()) {
            deleteInBackground(localChild.getAbsolutePath());
          } else if (!CacheIndex.isIndexFile(localChild.getAbsolutePath())) {
            // files known to the cache index are kept
            localChild.delete();
          }
        }
      }
    }
    ANRTrace.a(42016);
  }
  
  /**
   * Runs on the caller's thread, unlike the background deletion that reset uses.
   */
  public void clearDirectory(String paramString)
  {
    deleteRecursively(paramString);
  }
  
  public void reset(boolean paramBoolean)
  {
    ANRTrace.e(42014);
    if (flags != null)
    {
      // Only these four fields are reset; flipped, mirrored, visible and saved keep their values,
      // and the label becomes null rather than the default empty string.
      flags.cropped = false;
      flags.valid = false;
      flags.changed = false;
      flags.label = null;
    }
    if (pipeline != null) {
      pipeline.clear();
    }
    if (paramBoolean) {
      deleteInBackground(directory);
    }
    ANRTrace.a(42014);
  }
}
