/*
 * Handles the sharePhoto command: execute parses the page's parameters into a Model, and
 * handleModel either shows the share dialog at once or, for type 2, asks the page for its image
 * through window.postImageData. In that deferred path the instance is parked in the static
 * pendingInstance. saveShareImage, given base64 data, decodes it on a worker thread, writes a
 * JPEG, records its path and resumes the share as type 3. showShareDialog runs on the UI thread,
 * turns the host's share callback into page messages and optionally copies the image to the album.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.download.DownloadHelper;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebFileUtils;
import com.renvozo.webview.utils.WebUtils;

import f.k.webview.callback.MTCommandScriptListener;

public class MTCommandSharePhotoScript extends BaseMTScript {
    public static final String SAVE_SHARE_IMAGE_HANDLER = "MTJs:saveShareImage";
    private static final int CODE_FAILED = 110;
    public static final String SHARE_PHOTO_COMMAND = "sharePhoto";
    public static final int TYPE_URL = 1;
    private static final int TYPE_WEB_DATA = 2;
    public static final int TYPE_BITMAP = 3;
    /**
     * Serialises saveShareImage worker threads so decodes and saves run one at a time.
     */
    private static final Object LOCK = new Object();
    /**
     * Script waiting for page image data; it is set in handleModel for type 2 and cleared after
     * every saveShareImage call, whether that call succeeds, fails or receives empty data.
     */
    private static MTCommandSharePhotoScript pendingInstance;
    /**
     * True when a loading indicator was shown for a type 2 request, so showShareDialog knows to
     * hide it.
     */
    private boolean imagePending = false;
    /**
     * Volatile because saveShareImage writes it on a worker thread and it is read later from the
     * UI-thread runnable in saveImageAlbum.
     */
    private volatile String generatedImagePath;
    private String title;
    private boolean saveAlbum;

    public MTCommandSharePhotoScript() {
        super(null, null, null);
    }

    public MTCommandSharePhotoScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    /**
     * Success posts the standard message, failure posts code 110, and onResult posts
     * {type:'<str>'}. The album save runs even without a handler or Activity, whatever the share
     * outcome.
     */
    private void showShareDialog(final String img, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (commandHandler != null) {
                    if (imagePending) {
                        commandHandler.onWebViewLoadingStateChanged(getActivity(), false);
                    }
                    WebUtils.logIfDebug("MTScript", "onWebViewSharePhoto [title]" + title + " [img]" + img + " [type]" + type);
                    Activity activity = getActivity();
                    if (activity != null) {
                        commandHandler.onWebViewSharePhoto(activity, title, img, type, new MTCommandScriptListener.ResultCallback() {

                            @Override
                            public void onSuccess() {
                                loadUrl(buildPostMessageJs());
                            }

                            @Override
                            public void onFailure() {
                                loadUrl(MTJavaScriptFactory.buildCodeMessageScript(getHandlerId(), CODE_FAILED));
                            }

                            @Override
                            public void onResult(String str) {
                                loadUrl(MTJavaScriptFactory.buildPostMessageScript(getHandlerId(), "{type:'" + str + "'}"));
                            }
                        });
                    }
                }
                if (saveAlbum) {
                    saveImageAlbum(img, type);
                }
            }
        });
    }

    /**
     * After this, a later saveShareImage call still writes the file but opens no dialog.
     */
    public static void clearPendingInstance() {
        pendingInstance = null;
    }

    /**
     * 保存分享的图片至相册
     *
     * @param imageData 图片的base64编码
     */
    public static void saveShareImage(final String imageData) {
        // Empty data only clears the parked instance. Otherwise decoding runs off the calling
        // thread, and nothing is written unless the bytes decode to a valid bitmap.
        if (!TextUtils.isEmpty(imageData)) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    synchronized (LOCK) {
                        try {
                            byte[] bytes = Base64.decode(imageData, Base64.NO_WRAP);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            if (BitmapUtil.isValid(bitmap)) {
                                String path = WebFileUtils.createImageFilePath();
                                BitmapUtil.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
                                WebUtils.scanMediaFile(path);
                                // The file is saved even if no script is waiting. Setting
                                // generatedImagePath before the dialog lets saveImageAlbum
                                // recognise this file afterwards.
                                if (pendingInstance != null) {
                                    pendingInstance.generatedImagePath = path;
                                    pendingInstance.showShareDialog(path, TYPE_BITMAP);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Cleared in every outcome, so one batch of image data resumes at most
                            // one request.
                            pendingInstance = null;
                        }
                    }
                }
            }, "CommonWebView-MTCommandSharePhotoScript-saveShareImage").start();
        } else {
            pendingInstance = null;
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * imagePending is reset for each request, so an earlier type 2 request cannot make a direct
     * share hide an indicator.
     */
    protected void handleModel(Model model) {
        title = model.title;
        saveAlbum = model.saveAlbum;
        imagePending = false;
        String image = model.image;
        int type = model.type;
        // The dialog is deferred until saveShareImage resumes this parked instance with the JPEG
        // it wrote.
        if (type == TYPE_WEB_DATA) {
            if (commandHandler != null) {
                imagePending = true;
                commandHandler.onWebViewLoadingStateChanged(getActivity(), true);
            }
            pendingInstance = this;
            loadUrl("javascript:window.postImageData()");
        } else {
            showShareDialog(image, type);
        }
    }

    /**
     * Type 1 images go to DownloadHelper by address. Other types are copied only when img equals
     * generatedImagePath, so a type 3 image passed directly by the page, which leaves that field
     * null, returns without copying.
     */
    protected void saveImageAlbum(final String img, int type) {
        WebUtils.logIfDebug("MTScript", "saveImageAlbum type:" + type);
        if (type == TYPE_URL) {
            DownloadHelper.saveImage(img);
        } else {
            if (img == null || !img.equals(generatedImagePath)) {
                return;
            }
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        String path = WebFileUtils.createPhotoFilePath();
                        FileUtils.copyFileByPath(img, path);
                        WebUtils.scanMediaFile(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "CommonWebView-MTCommandSharePhotoScript-saveImageAlbum").start();
        }
    }

    @Override
    public boolean execute() {
        // fetchParams delivers the parsed Model through this callback, which forwards it to
        // handleModel.
        fetchParams(new ParamCallback(Model.class) {
            @Override
            public void onModelParsed(UnProguard model) {
                dispatchModel((Model) model);
            }

            public void dispatchModel(Model model) {
                handleModel(model);
            }
        });
        return true;
    }

    public static class Model implements UnProguard {
        /**
         * 要分享的参数
         */
        public String title;
        /**
         * 要分享的图片地址
         */
        public String image;
        /**
         * 是否保存到相册
         */
        public boolean saveAlbum;
        /**
         * 图片的类型 TYPE_URL, TYPE_WEB_DATA or TYPE_BITMAP
         */
        public int type;
    }
}
