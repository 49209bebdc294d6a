/*
 * Lets a page pick an image from the device. pickImage stores the requested width, height and
 * handler id in static fields. It then lets commandHandler's onOpenAlbum take over, or starts a
 * system chooser with REQUEST_CODE. The host Activity must pass the chosen Uri to
 * loadImagesFromUri, which resolves it to a path and calls loadImages. loadImages builds two
 * scripts off the main thread from the cached values, resets them, and loads both into the web
 * view. Because the fields are static, a second request made before the result arrives overwrites
 * the first request's size and handler id.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.renvozo.library.toolkit.storage.UriUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import f.k.webview.callback.MTCommandScriptListener;
import com.res.provider.ResSTRING;

import java.util.HashMap;

public class MTCommandOpenAlbumScript extends BaseMTScript {
    public static final String COMMAND_NAME = "openPhotoLibrary";
    /**
     * The host Activity must match this code in onActivityResult to route the picked image here.
     */
    public static final int REQUEST_CODE = 681;
    private static int width = 0;
    private static int height = 0;
    /**
     * "0" is the value written back after every delivered result.
     */
    private static String pageUrl = "0";

    public static class Model implements UnProguard {
        public int height;
        public int width;
        /**
         * Converted with toJson2 and passed only to the listener's onOpenAlbum.
         */
        public HashMap data;
    }

    public MTCommandOpenAlbumScript(Activity activity, CommonWebView webView, Uri uri) {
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
                dispatchPick(MTCommandOpenAlbumScript.this, model);
            }
        });
        // 回调异步，表示成功已接受请求
        return true;
    }

    static void dispatchPick(MTCommandOpenAlbumScript script, Model model) {
        script.pickImage(model);
    }

    private void pickImage(Model model) {
        // Stored before the Activity check, so the cached values change even when no picker is
        // opened.
        height = model.height;
        width = model.width;
        pageUrl = getHandlerId();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        MTCommandScriptListener listener = commandHandler;
        if (listener != null) {
            // If the listener returns true, it handles the pick itself and the system chooser is
            // not opened.
            boolean handleRet = listener.onOpenAlbum(activity, toJson2(model.data));
            if (handleRet) {
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(ResSTRING.chooserTitle)), REQUEST_CODE);
    }

    public static String getPageUrl() {
        return pageUrl;
    }

    /**
     * 在 {@link android.app.Activity#onActivityResult(int, int, Intent)} 方法中调用
     *
     * @param webView   接收返回的webview
     * @param resultUri 图片结果
     */
    public static void loadImagesFromUri(WebView webView, Uri resultUri) {
        String imagePath = UriUtils.getPath(webView.getContext(), resultUri);
        loadImages(webView, imagePath);
    }

    public static void loadImages(WebView webView, final String imagePath) {
        new AsyncTask<Void, Void, String[]>() {
            protected String[] runInBackground(Void... params) {
                // Runs on a pool thread and reads the width, height and page url cached by
                // pickImage.
                return MTJavaScriptFactory.buildCameraDataScripts(getCachedPageUrl(), imagePath, getWidth(), getHeight());
            }

            protected void onResult(String[] data) {
                // setWidth(0) returns 0, which is then passed to setHeight, so both sizes reset to
                // zero; the page url goes back to "0" for the next request.
                setHeight(setWidth(0));
                setCachedPageUrl("0");
                if (webView != null) {
                    // The result must hold at least two scripts; both are loaded in order.
                    webView.loadUrl(data[0]);
                    webView.loadUrl(data[1]);
                }
            }

            @Override
            protected String[] doInBackground(Void... params) {
                return runInBackground(params);
            }

            @Override
            protected void onPostExecute(String[] data) {
                onResult(data);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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
        MTCommandOpenAlbumScript.width = width;
        return MTCommandOpenAlbumScript.width;
    }

    static int getHeight() {
        return height;
    }

    static int setHeight(int height) {
        MTCommandOpenAlbumScript.height = height;
        return MTCommandOpenAlbumScript.height;
    }
}
