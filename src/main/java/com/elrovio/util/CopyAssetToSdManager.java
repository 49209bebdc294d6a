package com.elrovio.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

import app.core.context.AppContext;

/**
 * Copies bundled model folders from the assets to app storage once, so native code can open
 * them by file path. Each folder gets a marker file when its copy finished; a folder without the
 * marker counts as not copied (a copy interrupted by the app being killed is redone next start).
 */
public final class CopyAssetToSdManager {

    private static final String TAG = "CopyAssetToSd";
    private static final String MARKER = ".copied";

    /** The asset folders to copy: asset folder name and target folder name under files/. */
    public enum CopyATSEnum {
        /** Models of the AI HDR / enhance function. */
        AiHDR("AiHDR", "AiHDR");

        private final String assetDir;
        private final String sdDir;

        CopyATSEnum(String assetDir, String sdDir) {
            this.assetDir = assetDir;
            this.sdDir = sdDir;
        }

        public String getAssetDir() {
            return assetDir;
        }

        /** Absolute path of the copied folder (it may not exist yet). */
        public String getTotalSDPath() {
            Context context = AppContext.getContext();
            // Without a context the folder name is relative, so getAbsolutePath resolves it
            // against the process working directory.
            File root = context == null ? new File(sdDir) : new File(context.getFilesDir(), sdDir);
            return root.getAbsolutePath();
        }
    }

    private CopyAssetToSdManager() {
    }

    /** True when the folder's copy has finished. */
    public static boolean isCopied(@Nullable CopyATSEnum item) {
        return item != null && new File(item.getTotalSDPath(), MARKER).exists();
    }

    /** Copies every folder not copied yet, on a background thread. */
    public static void startCopy() {
        TaskExecutor.execute(new NamedTask("CopyAssetToSd") {
            @Override
            public void execute() {
                for (CopyATSEnum item : CopyATSEnum.values()) {
                    copy(item);
                }
            }
        });
    }

    /** Copies one folder now, on the calling thread; true when it is (or already was) copied. */
    public static synchronized boolean copy(CopyATSEnum item) {
        if (isCopied(item)) {
            return true;
        }
        Context context = AppContext.getContext();
        if (context == null) {
            return false;
        }
        File target = new File(item.getTotalSDPath());
        try {
            // When the folder cannot be created, no marker is written and the next call tries
            // again.
            if (!target.exists() && !target.mkdirs()) {
                return false;
            }
            AssetCopyUtil.copyAssets(context.getAssets(), item.getAssetDir(), target);
            // The marker is written only after every asset copied. createNewFile returns false if
            // it already exists, so isCopied still reports success then.
            return new File(target, MARKER).createNewFile() || isCopied(item);
        } catch (IOException e) {
            Log.w(TAG, "copy " + item + " failed", e);
            return false;
        }
    }
}
