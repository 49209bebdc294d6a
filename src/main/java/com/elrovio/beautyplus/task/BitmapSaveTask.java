/*
 * Writes a bitmap to a snapshot folder in app storage and reports the file path through the task
 * callback. The bitmap is held only weakly, so if it has been collected before the write, nothing
 * is saved and no callback runs. After a write attempt the bitmap is recycled, so callers must not
 * draw it afterwards.
 */
package com.elrovio.beautyplus.task;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.beautyplus.util.StoragePaths;
import com.renvozo.library.util.Debug.Debug;

import app.core.context.AppContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class BitmapSaveTask extends LoadTask<BitmapSaveTask.BitmapHolder, BitmapSaveTask.SavedPath> {

    private static final String PNG_EXTENSION = ".png";

    public static class BitmapHolder implements LoadTask.TaskParams {

        /**
         * A weak reference does not keep the bitmap alive, so saveBitmap must handle get()
         * returning null.
         */
        private WeakReference<Bitmap> bitmap;

        public BitmapHolder(Bitmap bitmap) {
            this.bitmap = new WeakReference<>(bitmap);
        }

        public WeakReference<Bitmap> getBitmap() {
            return bitmap;
        }
    }

    public static class SavedPath implements LoadTask.TaskResult {
        private String path;

        public SavedPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    @Override
    protected void execute(BitmapHolder params) {
        saveBitmap((BitmapHolder) params);
    }

    protected void saveBitmap(BitmapHolder holder) {

        File saveDir = new File(StoragePaths.getSubDir(AppContext.getContext(), "BPSnapshot/"));
        if(!saveDir.exists()) {
            // mkdir creates only the last folder level; if it fails, the bitmap is recycled and
            // the task ends with no success or failure callback.
            if(!saveDir.mkdir()) {
                WeakReference<Bitmap> bitmapRef = holder.getBitmap();
                if (bitmapRef.get() != null) {
                    bitmapRef.get().recycle();
                }
                return;
            }
        }

        Bitmap bitmap = holder.getBitmap().get();
        if (bitmap == null) {
            return;
        }

        // The file name is the current millisecond count plus the extension, so two saves in the
        // same millisecond write to the same file.
        File bitmapFile = new File(saveDir, System.currentTimeMillis() + PNG_EXTENSION);
        FileOutputStream outputStream = null;
        String path = null;
        try {
            outputStream = new FileOutputStream(bitmapFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream);
            outputStream.flush();
            outputStream.close();

            path = bitmapFile.getPath();
        } catch (FileNotFoundException e) {
            Debug.printStackTrace(e);
        } catch (IOException e) {
            Debug.printStackTrace(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Debug.printStackTrace(e);
                }
            }
            bitmap.recycle();
        }

        // The path is set only after compress, flush and close all succeed; an I/O error leaves it
        // null and no callback is sent.
        if (!TextUtils.isEmpty(path)) {
            getCallback().onSuccess(new SavedPath(path));
        }
    }
}
