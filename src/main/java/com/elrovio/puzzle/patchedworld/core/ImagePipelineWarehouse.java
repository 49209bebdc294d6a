/*
 * Holds up to MAX_COUNT image slots, each an ImageProcessProcedure keyed by slot number, and
 * loads, replaces, decodes and releases their preview bitmaps. loadImages stores the
 * PipelineConfig and fills the slots from its imagePaths, either through a TaskBatch of LoadTask
 * jobs or one by one; replaceImages later reloads chosen slots. Both routes use a loader that,
 * when copyMemory is set, copies the FIT_PREVIEW bitmap of another slot already showing the same
 * path instead of decoding again. decodeBitmap and getBitmap turn a slot into an Android Bitmap
 * and remember it in bitmapCache. cleanUp resets every slot and drops both maps and the config.
 */
package com.elrovio.puzzle.patchedworld.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.codingUtil.CacheDigest;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheField;
import com.elrovio.puzzle.patchedworld.asynctask.TaskBatch;
import com.elrovio.puzzle.patchedworld.support.util.MemoryInfoUtil;
import com.elrovio.puzzle.patchedworld.imageware.image_process.BitmapUtils;
import com.elrovio.puzzle.patchedworld.imageware.image_process.ImageProcessPipeline;
import com.elrovio.puzzle.patchedworld.imageware.image_process.ImageProcessProcedure;
import com.elrovio.puzzle.patchedworld.imageware.image_process.types.ImageState;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片仓库处理类，即处理应用的图片仓相关，涉及图片的加载和存储
 */
@CacheDigest(dimensions = "content")
public class ImagePipelineWarehouse {
    private static final String LOG_TAG = "ImagePipelineWarehouse";

    public static final int STATE_NONE = 0;
    public static final int STATE_PARTIAL = 1;
    public static final int STATE_FULL = 2;

    /**
     * Upper bound on the slot numbers that replaceImages scans when given Integer.MAX_VALUE. The
     * maps below start with capacity 9 / 2 = 4.
     */
    public static final int MAX_COUNT = 9;
    public static final int MAX_WIDTH = 1080;

    public static final int SCREEN_WIDTH = 720;
    public static final int SCREEN_HEIGHT = 640;

    public static final float SCALE_FULL = 1.0f;
    public static final float SCALE_LARGE = 0.8f;
    public static final float SCALE_SMALL = 0.4f;

    public static final int MAX_SIZE = 1600;
    public static final int THUMB_SIZE = 360;
    public static final int NO_LIMIT = Integer.MAX_VALUE;

    /**
     * 加载配置类，该配置类会影响到当前仓库的加载
     */
    public static class PipelineConfig {
        public String imagePath;
        public List<String> imagePaths;
        /**
         * Evaluated once per config instance, so the default is the shorter screen side at the
         * moment the config is built.
         */
        public int width = DeviceUtils.getMinScreenSide();
        public int height = DeviceUtils.getMinScreenSide();
        public String summary = "default_summary";
        public boolean multiThreaded = true;
        //使用内存图片拷贝而不是重新读取
        public boolean copyMemory = true;
        public boolean copyEnabled;
        public String originalPath;
    }


    public interface OnLoadListener {
        void onLoaded(ImagePipelineWarehouse warehouse);
    }

    /**
     * Slot number to procedure. Callers lock on this map when writing to it or searching it for a
     * copy source, so loader threads and loadImages see a consistent set of slots.
     */
    @CacheField(dimensions = "content")
    private final Map<Integer, ImageProcessProcedure> imageTasks = new HashMap<>(MAX_COUNT / 2);
    /**
     * Android bitmaps produced by decodeBitmap, keyed by the same slot number; getBitmap(index,
     * false) reads from here first.
     */
    private final Map<Integer, Bitmap> bitmapCache = new HashMap<>(MAX_COUNT / 2);

    private PipelineConfig config;


    /**
     * 创建图片处理任务，并加载到占位图状态:{@link ImageState#FIT_PREVIEW}，具体见{@link ImageProcessPipeline#loadState(String, int, int, ImageState)}
     *
     * @param path 图片地址
     * @param key  区分种类
     */
    static ImageProcessProcedure createTask(ImagePipelineWarehouse warehouse, String key, String path, String targetPath, boolean copyEnabled, int loaderWidth, int loaderHeight) {
        // Static entry for LoadTask. Its path argument becomes the procedure's common path, and
        // targetPath is the image actually loaded, matching loadImage's parameter order.
        ANRTrace.begin(21840);
        ImageProcessProcedure task = warehouse.loadImage(key, path, targetPath, copyEnabled, loaderWidth, loaderHeight);
        ANRTrace.end(21840);
        return task;
    }

    /**
     * Resets every procedure with the given flag and only then clears the map, since removing
     * entries while iterating its key set would fail.
     */
    private static void releaseTasks(@NonNull Map<Integer, ImageProcessProcedure> tasks, boolean cleanBitmap) {
        ANRTrace.begin(21837);
        for (Integer integer : tasks.keySet()) {
            ImageProcessProcedure task = tasks.get(integer);
            task.reset(cleanBitmap);
        }
        tasks.clear();
        ANRTrace.end(21837);
    }


    /**
     * 根据给定的key 路径加载  路径对应的图片
     *
     * @param key
     * @param path
     */
    @NonNull
    private ImageProcessProcedure loadImage(@NonNull String key, @NonNull String commonPath,
                                            @NonNull String path, boolean copyEnabled, int width, int height) {
        ANRTrace.begin(21828);
        // Always a fresh procedure; the copy search below only fills it. Reads config, so
        // loadImages must have set it, and after cleanUp it is null.
        ImageProcessProcedure task = new ImageProcessProcedure(key, commonPath, 160, 0, copyEnabled);
        if (config.copyMemory) {
            synchronized (imageTasks) {
                for (Map.Entry<Integer, ImageProcessProcedure> entry : imageTasks.entrySet()) {
                    ImageProcessProcedure otherTask = entry.getValue();
                    // Matches on the other pipeline's current key. For example, if slots 0 and 2
                    // both use photo.jpg and slot 0 is already stored, slot 2 gets a copy of slot
                    // 0's preview and its name without a second decode.
                    if (path.equals(otherTask.pipeline.getCurrentKey())) {
                        NativeBitmap bitmap = otherTask.pipeline.getBitmap(ImageState.FIT_PREVIEW);
                        if (BitmapUtils.isValid(bitmap)) {
                            task.pipeline.setBitmap(bitmap.copy(), otherTask.pipeline.getName(ImageState.FIT_PREVIEW), ImageState.FIT_PREVIEW);
                            task.pipeline.setCurrentKey(path);
                            ANRTrace.end(21828);
                            return task;
                        }
                    }
                }
            }
        }
        // Reached when copying is off, nothing matches or the matching preview is invalid. Decodes
        // the path into the FIT_PREVIEW state at the requested size.
        task.pipeline.loadState(path, width, height, ImageState.FIT_PREVIEW);
        ANRTrace.end(21828);
        return task;
    }


    /**
     * 根据设备总内存计算当前的缓存级别
     *
     * @return 返回当前计算得出的缓存级别，取值有:
     * {@link #STATE_NONE},
     * {@link #STATE_PARTIAL},
     * {@link #STATE_FULL}
     */
    public static int computeCacheLevel() {
        ANRTrace.begin(21839);
        // For example, 512 MB or less gives STATE_FULL, 768 MB gives STATE_PARTIAL and 2048 MB
        // gives STATE_NONE; both bounds are inclusive.
        int totalMemory = MemoryInfoUtil.getTotalMemoryMb();
        if (totalMemory <= 512) {
            ANRTrace.end(21839);
            return STATE_FULL;
        }
        if (totalMemory <= 1024) {
            ANRTrace.end(21839);
            return STATE_PARTIAL;
        } else {
            ANRTrace.end(21839);
            return STATE_NONE;
        }
    }


    @Nullable
    private Bitmap getCachedBitmap(int index) {
        ANRTrace.begin(21832);
        Bitmap bitmap = bitmapCache.get(index);
        ANRTrace.end(21832);
        return bitmap;
    }

    /**
     * 替换图片资源
     *
     * @param imagePath 新图片路径
     */
    private void replaceImage(int index, @NonNull String imagePath) {
        ANRTrace.begin(21830);
        Debug.e(LOG_TAG, "replaceImage: index: " + index + " ; imagePath: " + imagePath);
        // The slot must already hold a procedure, since both branches below fill it; it is reset
        // with cleanBitmap set before being refilled.
        ImageProcessProcedure procedure = getTask(index);
        if (procedure != null) {
            procedure.reset(true);
        }
        if (config.copyMemory) {
            synchronized (imageTasks) {
                for (Map.Entry<Integer, ImageProcessProcedure> entry : imageTasks.entrySet()) {
                    ImageProcessProcedure otherTask = entry.getValue();
                    Debug.e(LOG_TAG, "遍历到的图像例程图片地址： " + otherTask.pipeline.getCurrentKey());
                    if (imagePath.equals(otherTask.pipeline.getCurrentKey())) {
                        Debug.e(LOG_TAG, "启用内存拷贝替换图片");
                        NativeBitmap bitmap = otherTask.pipeline.getBitmap(ImageState.FIT_PREVIEW);
                        if (BitmapUtils.isValid(bitmap)) {
                            procedure.pipeline.setBitmap(bitmap.copy(), otherTask.pipeline.getName(ImageState.FIT_PREVIEW), ImageState.FIT_PREVIEW);
                            procedure.pipeline.setCurrentKey(imagePath);
                            ANRTrace.end(21830);
                            return;
                        }
                    }
                }
            }
        }
        // Without a copy source, decodes the new path at the size stored in the current config.
        procedure.pipeline.loadState(imagePath, config.width, config.height, ImageState.FIT_PREVIEW);
        ANRTrace.end(21830);
    }

    private void cacheBitmap(int taskKey, @NonNull Bitmap bitmap) {
        ANRTrace.begin(21833);
        bitmapCache.put(taskKey, bitmap);
        ANRTrace.end(21833);
    }

    /**
     * 清理资源
     *
     * @param cleanBitmap 是否需要清空Bitmap
     */
    public void cleanUp(boolean cleanBitmap) {
        ANRTrace.begin(21838);
        Debug.e(LOG_TAG, "clean up warehouse");
        synchronized (imageTasks) {
            // Resets and removes all slots under the lock. Afterwards config is null, so
            // getCachedBitmaps returns an empty list and loading must start again with loadImages.
            releaseTasks(imageTasks, cleanBitmap);
        }
        bitmapCache.clear();
        config = null;
        ANRTrace.end(21838);
    }

    public List<Pair<Integer, Bitmap>> getCachedBitmaps() {
        ANRTrace.begin(21829);
        List<Pair<Integer, Bitmap>> list = new ArrayList<>();
        if (config == null) {
            ANRTrace.end(21829);
            return list;
        }
        // Walks slot numbers from 0 up to the number of configured paths. It keeps only slots
        // whose FIT_PREVIEW and its Android image are both valid, so the returned pairs can skip
        // numbers.
        for (int i = 0; i < config.imagePaths.size(); i++) {
            ImageProcessProcedure task = imageTasks.get(i);
            NativeBitmap bitmap = task.pipeline.getBitmap(ImageState.FIT_PREVIEW);
            if (com.elrovio.puzzle.patchedworld.imageware.image_process.BitmapUtils.isValid(bitmap)) {
                if (BitmapUtil.isValid(bitmap.getImage())) {
                    list.add(new Pair<>(i, bitmap.getImage()));
                }
            }
        }
        ANRTrace.end(21829);
        return list;
    }

    @Nullable
    public Bitmap getBitmap(int index, boolean cached) {
        ANRTrace.begin(21834);
        // When cached is false, the stored bitmap is returned if still valid. When cached is true,
        // or nothing valid is stored, the slot is decoded again, which also refreshes the cache.
        if (!cached) {
            Bitmap bitmap = getCachedBitmap(index);
            if (BitmapUtil.isValid(bitmap)) {
                ANRTrace.end(21834);
                return bitmap;
            }
        }
        Bitmap decodeBitmap = decodeBitmap(index);
        ANRTrace.end(21834);
        return decodeBitmap;
    }


    @Nullable
    public ImageProcessProcedure getTask(int key) {
        ANRTrace.begin(21836);
        // Returns null for a slot number that was never loaded or has been cleared.
        synchronized (imageTasks) {
            ImageProcessProcedure procedure = imageTasks.get(key);
            ANRTrace.end(21836);
            return procedure;
        }
    }


    /**
     * 加载指定的拼图
     *
     * @param pipelineConfig 加载配置类
     * @param loadListener
     */
    public void loadImages(@NonNull PipelineConfig pipelineConfig, @Nullable OnLoadListener loadListener) {
        ANRTrace.begin(21827);
        long startTime = System.currentTimeMillis();
        //载入配置类
        config = pipelineConfig;
        // Config is stored before any loading because loadImage reads config.copyMemory;
        // imagePaths must not be null.
        int size = pipelineConfig.imagePaths.size();
        if (pipelineConfig.multiThreaded) {
            TaskBatch<ImageProcessProcedure> taskBatch = new TaskBatch<>();
            for (int i = 0; i < size; i++) {
                String path = pipelineConfig.imagePaths.get(i);
                taskBatch.addJob(new LoadTask(this, path, pipelineConfig));
            }
            // Results are stored under key i in the order the batch returns them. None are in
            // imageTasks while the batch runs, so jobs can only copy from slots left by an earlier
            // load.
            List<ImageProcessProcedure> tasks = taskBatch.execute();
            synchronized (imageTasks) {
                for (int i = 0; i < tasks.size(); i++) {
                    imageTasks.put(i, tasks.get(i));
                }
            }
        } else {
            // Holds the lock for the whole loop, and loadImage locks the same map again, which
            // Java monitors allow. Slots are stored one at a time, so with copyMemory set a
            // repeated path is copied from an earlier slot of this same call.
            synchronized (imageTasks) {
                for (int i = 0; i < size; i++) {
                    String path = pipelineConfig.imagePaths.get(i);
                    ImageProcessProcedure task = loadImage(pipelineConfig.summary, pipelineConfig.imagePath
                            , path, false, pipelineConfig.width, pipelineConfig.height);
                    imageTasks.put(i, task);
                }
            }
        }
        // The listener runs on the calling thread after every slot is stored.
        if (loadListener != null) {
            loadListener.onLoaded(this);
        }
        long endTime = System.currentTimeMillis();
        Debug.e(LOG_TAG, "是否使用多线程加载：" + pipelineConfig.multiThreaded + " ；使用内存拷贝:  " + pipelineConfig.copyMemory + " ; 耗时： " + (endTime - startTime));
        ANRTrace.end(21827);
    }


    /**
     * 多张图片替换
     *
     * @param index      对应的图片替换位置，如果为{@link Integer#MAX_VALUE}，则进行多图替换
     * @param imagePath  新图片的绝对路径
     * @param loadIngListener 加载结束所执行的操作
     */
    public void replaceImages(int index, @NonNull String imagePath, @Nullable OnLoadListener loadIngListener) {
        ANRTrace.begin(21831);
        // Integer.MAX_VALUE puts the same imagePath into every one of the MAX_COUNT slots that
        // holds a task. Each slot after the first can then be copied from memory when copyMemory is set.
        if (index == Integer.MAX_VALUE) {
            for (int i = 0; i < MAX_COUNT; i++) {
                if (getTask(i) != null) {
                    replaceImage(i, imagePath);
                }
            }
        } else {
            replaceImage(index, imagePath);
        }
        // Runs on the calling thread after all replacements finish.
        if (loadIngListener != null) {
            loadIngListener.onLoaded(this);
        }
        ANRTrace.end(21831);
    }

    /**
     * 根据key 解码 其对应的 Bitmap
     *
     * @param key 解码位置
     * @return 返回解码得到的bitmap
     */
    @Nullable
    public Bitmap decodeBitmap(int key) {
        ANRTrace.begin(21835);
        synchronized (imageTasks) {
            Bitmap output = null;
            // Prefers the processed preview and falls back to the fitted one; the slot must exist.
            NativeBitmap bitmap = imageTasks.get(key).pipeline.getBitmap(ImageState.PREVIEW_PROCESSED);
            if (!BitmapUtils.isValid(bitmap)) {
                bitmap = imageTasks.get(key).pipeline.getBitmap(ImageState.FIT_PREVIEW);
            }
            if (BitmapUtils.isValid(bitmap)) {
                // If getImage runs out of memory, the error is printed, output stays null and
                // nothing is cached.
                try {
                    output = bitmap.getImage();
                    cacheBitmap(key, output);
                } catch (OutOfMemoryError ome) {
                    ome.printStackTrace();
                }
            }
            ANRTrace.end(21835);
            return output;
        }
    }


}
