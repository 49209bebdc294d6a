/*
 * Lets a page take a photo. openCamera caches the requested width, height and handler id in static
 * fields, and lets commandHandler's onOpenCamera take over when it returns true. Otherwise, if
 * external storage is available and writable, it creates a photo file path, stores it in
 * imagePath, and starts IMAGE_CAPTURE with REQUEST_CODE to write into that file. The host Activity
 * must then call loadCameraResult, which builds two scripts on a pool thread, resets the cached
 * state, and loads both scripts into the web view. The state is static, so only one pending
 * capture is tracked at a time.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebView;

import com.renvozo.library.storage.StorageUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebFileUtils;
import com.renvozo.webview.utils.WebUtils;
import f.k.webview.callback.MTCommandScriptListener;

import java.io.File;
import java.util.HashMap;

/**
 * Def: MTJS方法：打开相机
 * Description: 表示实现MT script中定义的openCamera方法
 */

public class MTCommandOpenCameraScript extends BaseMTScript {
    public static final String COMMAND_NAME = "openCamera";
    /**
     * The host Activity must match this code in onActivityResult before calling loadCameraResult.
     */
    public static final int REQUEST_CODE = 680;
    /**
     * Set only when the built-in camera path starts the capture, and cleared by loadCameraResult
     * when it consumes it.
     */
    private static String imagePath = null;
    private static int width = 0;
    private static int height = 0;
    private static String pageUrl = "0";

    public static class Model implements UnProguard {
        public int height;
        public int width;
        public HashMap data;
    }

    public MTCommandOpenCameraScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean execute() {
        fetchParams(new ParamCallback<Model>(Model.class) {
            @Override
            public void onModel(Model model) {
                dispatchModel(model);
            }

            public void dispatchModel(Model model) {
                dispatchCapture(MTCommandOpenCameraScript.this, model);
            }
        });
        // 回调异步，表示成功已接受请求
        return true;
    }

    static void dispatchCapture(MTCommandOpenCameraScript script, Model model) {
        script.openCamera(model);
    }

    private void openCamera(Model model) {// 打开照相机
        // Cached before the Activity check, so the values change even if no camera is started.
        height = model.height;
        width = model.width;
        pageUrl = getHandlerId();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        MTCommandScriptListener listener = commandHandler;
        if (listener != null) {
            // If the listener returns true, it handles the capture itself and no camera intent is
            // sent.
            boolean handleRet = listener.onOpenCamera(activity, toJson2(model.data));
            if (handleRet) {
                return;
            }
        }

        // Without readable and writable external storage, it only logs a debug assertion and the
        // page gets no answer from here.
        if (StorageUtil.isExternalStorageAvailable() && StorageUtil.isExternalWritable()) {
            try {
                imagePath = WebFileUtils.createPhotoFilePath();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera app writes to the Uri for the new file; the read and write grant
                // flags let it access that Uri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, WebFileUtils.getUriForFile(getWebView(), new File(imagePath)));
                intent.setFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                // A failure to create the path or to start the camera is only printed; the page is
                // not notified.
                e.printStackTrace();
            }
        } else {
            WebUtils.logAssertIfDebug("MTScript", "无法读写存储卡, 不能启动相机");
        }
    }

    /**
     * 获取当前缓存的pageUrl字符串，pageUrl由JS通过Script指令传入
     *
     * @return pageUrl pageUrl由JS中handlerId参数设置并传入
     */
    public static String getPageUrl() {
        return pageUrl;
    }

    /**
     * 在 {@link android.app.Activity#onActivityResult(int, int, Intent)} 方法中调用
     *
     * @param aWebView webView 接收返回的WebView
     */
    public static void loadCameraResult(WebView aWebView, final String aImagePath) {
        new AsyncTask<Void, Void, String[]>() {

            @Override
            protected String[] doInBackground(Void... params) {
                return runInBackground(params);
            }

            @Override
            protected void onPostExecute(String[] data) {
                onResult(data);
            }

            protected String[] runInBackground(Void... params) {
                String resultPath = null;
                // An empty path means the photo was saved to the file chosen in openCamera. That
                // path is taken and then cleared so a later result cannot reuse it. A non-empty
                // path is used as given and leaves the cached path untouched.
                if (TextUtils.isEmpty(aImagePath)) {
                    resultPath = getImagePath();
                    setImagePath(null);
                } else {
                    resultPath = aImagePath;
                }

                return MTJavaScriptFactory.buildCameraDataScripts(getCachedPageUrl(), resultPath, getWidth(), getHeight());
            }

            protected void onResult(String[] data) {
                // setWidth(0) returns 0 for setHeight, which resets both sizes; the page url goes
                // back to "0".
                setHeight(setWidth(0));
                setCachedPageUrl("0");
                if (aWebView != null) {
                    // The result must hold at least two scripts; they are loaded in order.
                    aWebView.loadUrl(data[0]);
                    aWebView.loadUrl(data[1]);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    static String getImagePath() {
        return imagePath;
    }

    static String setImagePath(String path) {
        imagePath = path;
        return imagePath;
    }

    static String getCachedPageUrl() {
        return pageUrl;
    }

    static String setCachedPageUrl(String url) {
        pageUrl = url;
        return pageUrl;
    }

    static int getWidth() {
        return width;
    }

    static int setWidth(int width) {
        MTCommandOpenCameraScript.width = width;
        return MTCommandOpenCameraScript.width;
    }

    static int getHeight() {
        return height;
    }

    static int setHeight(int height) {
        MTCommandOpenCameraScript.height = height;
        return MTCommandOpenCameraScript.height;
    }
}
