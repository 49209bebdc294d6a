/*
 * Extends WebChromeClient for a CommonWebView so it can host full-screen custom views, run
 * file-chooser uploads, and read JavaScript prompts as commands. setWebView must be called before
 * the callbacks run, because most methods cast or read the stored view. An upload is split into
 * two steps. First, onShowFileChooser or an openFileChooser overload stores the page's callback
 * and launches a chooser through openFileChooserActivity. Then the host Activity must forward its
 * result to onActivityResult, which answers that callback and clears it. cameraImagePath links the
 * launch and the result, so a capture written to a file can still be returned when the result
 * intent carries no data.
 */
package com.renvozo.webview.core;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.elrovio.beautyplus.R;
import com.renvozo.webview.mtscript.ImageBase64Saver;
import com.renvozo.webview.mtscript.MTCommandOpenAlbumScript;
import com.renvozo.webview.mtscript.MTCommandOpenCameraScript;
import com.renvozo.webview.mtscript.MTCommandSharePhotoScript;
import com.renvozo.webview.utils.WebFileUtils;
import com.renvozo.webview.utils.WebUtils;
import com.res.ANRTrace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonWebChromeClient extends WebChromeClient {

    private static final String LOG_TAG = "CommonWebChromeClient";

    /**
     * Request code for uploads from the single-Uri openFileChooser overloads; onActivityResult
     * matches on it to choose uploadMessage.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 693;
    /**
     * Request code for onShowFileChooser uploads, whose callback takes a Uri array.
     */
    private static final int FILE_CHOOSER_LOLLIPOP_REQUEST_CODE = 694;
    private CommonWebView webView;
    /**
     * Non-null while a full-screen view is attached to the WebView's parent; onShowCustomView
     * checks it to turn away a second view.
     */
    private View customView;
    private CustomViewCallback customViewCallback;
    /**
     * Pending single-Uri upload callback; set by openFileChooser, then answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageLollipop;
    /**
     * Output file path given to camera apps; read back in onActivityResult when the result carries
     * no Uri, then cleared.
     */
    private String cameraImagePath;


    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        ANRTrace.enter(60197);
        // Only one custom view is shown at a time, so a second request is dismissed at once
        // through its own callback.
        if (customView != null) {
            callback.onCustomViewHidden();
        } else {
            ((WebView) webView).setVisibility(View.GONE);

            setFullscreenFlag(view);

            onFullScreenChanged(true);

            // The custom view is added to the WebView's own parent, so it takes the place of the
            // hidden WebView; the parent is made visible as well.
            ViewGroup parent = (ViewGroup) ((WebView) webView).getParent();
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
            parent.setVisibility(View.VISIBLE);
        }
        ANRTrace.exit(60197);
    }

    @Override
    public void onHideCustomView() {
        ANRTrace.enter(60198);
        // Does nothing when no custom view is shown.
        if (customView != null) {
            customView.setVisibility(View.GONE);
            onFullScreenChanged(false);

            ((ViewGroup) ((WebView) webView).getParent()).removeView(customView);

            // Cleared so that the next onShowCustomView is accepted.
            customView = null;

            // Tells the platform the view is gone, then drops the callback so it is notified only
            // once.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }

            ((WebView) webView).setVisibility(View.VISIBLE);
        }
        ANRTrace.exit(60198);
    }

    public void setFullscreenFlag(View view) {
        ANRTrace.enter(60201);
        // System UI visibility flags exist only from API 16, so older devices keep their normal
        // layout.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        ANRTrace.exit(60201);
    }

    /**
     * Hook for subclasses; the base version only logs. It is called with true before the view is
     * attached and with false before it is removed.
     */
    protected void onFullScreenChanged(boolean isFullScreen) {
        ANRTrace.enter(60199);
        WebUtils.logIfDebug(LOG_TAG, "onWebViewRequestFullScreen " + isFullScreen);
        ANRTrace.exit(60199);
    }

    public void setWebView(CommonWebView webView) {
        ANRTrace.enter(60188);
        this.webView = webView;
        ANRTrace.exit(60188);
    }

    public CommonWebView getWebView2() {
        ANRTrace.enter(60189);
        CommonWebView webView = this.webView;
        ANRTrace.exit(60189);
        return webView;
    }

    /**
     * Entry point with no accept type, so the chooser defaults to images.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMessage) {
        ANRTrace.enter(60191);
        this.uploadMessage = uploadMessage;
        openFileChooserActivity(FILE_CHOOSER_REQUEST_CODE, "image/*", false);
        ANRTrace.exit(60191);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType) {
        ANRTrace.enter(60192);
        this.uploadMessage = uploadMessage;
        openFileChooserActivity(FILE_CHOOSER_REQUEST_CODE, acceptType, false);
        ANRTrace.exit(60192);
    }

    /**
     * Any non-empty capture value asks for a capture intent instead of content picking.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
        ANRTrace.enter(60193);
        this.uploadMessage = uploadMessage;
        openFileChooserActivity(FILE_CHOOSER_REQUEST_CODE, acceptType, !TextUtils.isEmpty(capture));
        ANRTrace.exit(60193);
    }

    /**
     * Builds a chooser for acceptType, adding one camera intent per matching camera activity as
     * initial intents. Nothing starts unless the WebView context is or wraps an Activity, and then
     * the pending callback is never answered.
     */
    protected void openFileChooserActivity(int requestCode, String acceptType, boolean isCapture) {
        ANRTrace.enter(60195);
        // A null or empty type falls back to images. The type also picks the camera action: for
        // example, "video/mp4" starts with "video" and selects VIDEO_CAPTURE.
        if (TextUtils.isEmpty(acceptType)) {
            acceptType = "image/*";
        }
        String cameraAction = "android.media.action.IMAGE_CAPTURE";
        if (acceptType.startsWith("video")) {
            cameraAction = "android.media.action.VIDEO_CAPTURE";
        }
        Context context = ((WebView) webView).getContext();
        // Unwraps ContextWrapper layers until an Activity is found; the self-reference check stops
        // a wrapper whose base is itself from looping forever.
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != context) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            List<Intent> takePhotoIntents = null;
            // Camera entries are built only when hasCameraPermission allows it; otherwise the
            // chooser offers only the base intent.
            if (hasCameraPermission(context)) {
                takePhotoIntents = new ArrayList<>();
                final Intent cameraIntent = new Intent(cameraAction);
                List<ResolveInfo> cameraActivities = context.getPackageManager().queryIntentActivities(cameraIntent, 0);
                if (cameraActivities != null && cameraActivities.size() > 0) {
                    // One output path is made per chooser and shared by every camera entry, so
                    // whichever app is picked writes to the same file.
                    if (acceptType.startsWith("video")) {
                        cameraImagePath = WebFileUtils.createVideoFilePath();
                    } else {
                        cameraImagePath = WebFileUtils.createPhotoFilePath();
                    }
                    for (ResolveInfo res : cameraActivities) {
                        final String packageName = res.activityInfo.packageName;
                        final Intent i = new Intent(cameraIntent);
                        // Each intent gets a Uri for the output file from WebFileUtils, plus read
                        // and write grant flags, so the camera app can write into it.
                        i.putExtra(MediaStore.EXTRA_OUTPUT, WebFileUtils.getUriForFile(webView, new File(cameraImagePath)));
                        i.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Setting the component makes each entry launch that one camera activity.
                        i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                        i.setPackage(packageName);
                        takePhotoIntents.add(i);
                    }
                }
            }

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            // When capture is requested, the base intent becomes the camera action instead of
            // GET_CONTENT; the category and type are still applied to it.
            if (isCapture) {
                i = new Intent(cameraAction);
            }
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(acceptType);
            Intent chooser = Intent.createChooser(i, context.getString(R.string.ChooserTitleResources));
            // Camera intents appear as extra chooser entries beside the base intent.
            if (takePhotoIntents != null && takePhotoIntents.size() > 0) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, takePhotoIntents.toArray(new Parcelable[0]));
            }
            ((Activity) context).startActivityForResult(chooser, requestCode);
        }
        ANRTrace.exit(60195);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        ANRTrace.enter(60194);
        String acceptType = "image/*";
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        }
        // Stored before launching so that onActivityResult can answer it.
        uploadMessageLollipop = filePathCallback;
        boolean isCapture = false;
        if (fileChooserParams != null && fileChooserParams.isCaptureEnabled()) {
            isCapture = true;
        }
        openFileChooserActivity(FILE_CHOOSER_LOLLIPOP_REQUEST_CODE, acceptType, isCapture);
        ANRTrace.exit(60194);
        // Returning true tells WebView that this client has taken the callback and will answer it.
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        ANRTrace.enter(60200);
        if (CommonWebView.getWriteLog()) {
            WebUtils.logIfDebug(LOG_TAG, "onJsPrompt: url=" + url);
            WebUtils.logIfDebug(LOG_TAG, "onJsPrompt: message=" + message);
            WebUtils.logIfDebug(LOG_TAG, "onJsPrompt: defaultValue=" + defaultValue);
        }
        // Prompts serve as a message channel: message names the command and defaultValue carries
        // its data.
        if (JavascriptExecutor.isJsExecuteUrl(message)) {
            // handle javascript execution from client.
            if (webView != null && webView.jsExecutor != null) {
                webView.jsExecutor.handleJsResult(message, defaultValue);
            }
            // Cancelling makes the page's prompt() return null without showing a dialog, and
            // returning true marks the prompt as handled.
            result.cancel();
            ANRTrace.exit(60200);
            return true;
        } else if ("MTJs:saveToClient".equals(message)) {
            ImageBase64Saver.saveBase64Image(defaultValue);
            result.cancel();
            ANRTrace.exit(60200);
            return true;
        } else if ("MTJs:saveShareImage".equals(message)) {
            MTCommandSharePhotoScript.saveShareImage(defaultValue);
            result.cancel();
            ANRTrace.exit(60200);
            return true;
        }
        // Any other prompt gets the default WebChromeClient handling.
        boolean onJsPrompt = super.onJsPrompt(view, url, message, defaultValue, result);
        ANRTrace.exit(60200);
        return onJsPrompt;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ANRTrace.enter(60190);
        // Result for a single-Uri upload; it arrives here only if the host Activity forwards it.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = intent == null ? null : intent.getData();
                    // Camera apps given EXTRA_OUTPUT may return no data, so an existing capture
                    // file is used instead and passed to a media scan.
                    if (uri == null && cameraImagePath != null) {
                        File captureFile = new File(cameraImagePath);
                        if (captureFile.exists()) {
                            uri = Uri.fromFile(captureFile);
                            WebUtils.scanMediaFile(cameraImagePath);
                        }
                    }
                    // Callback failures are logged and swallowed so that the state below is still
                    // cleared.
                    try {
                        uploadMessage.onReceiveValue(uri);
                    } catch (Exception e) {
                        WebUtils.logInfoIfDebug("CommonWebChromeClient", "mUploadMessage.onReceiveValue failure");
                        e.printStackTrace();
                    }
                } else {
                    try {
                        uploadMessage.onReceiveValue(null);
                    } catch (Exception e) {
                        WebUtils.logInfoIfDebug("CommonWebChromeClient", "mUploadMessage.onReceiveValue failure");
                        e.printStackTrace();
                    }
                }
                // Clearing both means each callback is answered at most once and a stale capture
                // path cannot leak into the next upload.
                uploadMessage = null;
                cameraImagePath = null;
            }
        } else if (requestCode == FILE_CHOOSER_LOLLIPOP_REQUEST_CODE) {
            if (uploadMessageLollipop != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = intent == null ? null : intent.getData();
                    if (uri == null && cameraImagePath != null) {
                        File captureFile = new File(cameraImagePath);
                        if (captureFile.exists()) {
                            uri = Uri.fromFile(captureFile);
                            WebUtils.scanMediaFile(cameraImagePath);
                        }
                    }
                    try {
                        // This callback expects an array: one Uri on success, or an empty array
                        // when nothing was picked and no capture file exists.
                        if (uri != null) {
                            uploadMessageLollipop.onReceiveValue(new Uri[]{uri});
                        } else {
                            uploadMessageLollipop.onReceiveValue(new Uri[0]);
                        }
                    } catch (Exception e) {
                        WebUtils.logInfoIfDebug("CommonWebChromeClient", "mUploadMessage.onReceiveValue failure");
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A cancelled or failed pick is reported as an empty array, not as null.
                        uploadMessageLollipop.onReceiveValue(new Uri[0]);
                    } catch (Exception e) {
                        WebUtils.logInfoIfDebug("CommonWebChromeClient", "mUploadMessage.onReceiveValue failure");
                        e.printStackTrace();
                    }
                }
                uploadMessageLollipop = null;
                cameraImagePath = null;
            }
        } else if (requestCode == 680) {
            if (resultCode == Activity.RESULT_OK) {
                MTCommandOpenCameraScript.loadCameraResult(getWebView2(), null);
            }
        } else if (requestCode == 681) {
            // A code 681 result also needs a returned intent, whose data Uri goes to
            // MTCommandOpenAlbumScript.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                MTCommandOpenAlbumScript.loadImagesFromUri(getWebView2(), intent.getData());
            }
        }
        ANRTrace.exit(60190);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean hasCameraPermission(Context context) {
        ANRTrace.enter(60196);
        // Before API 23, permissions are granted at install time, so the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ANRTrace.exit(60196);
            return true;
        }
        boolean result = true;
        try {
            // Reads the permissions this app requests in its own manifest.
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            boolean hasCameraPermissionInXml = false;
            if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                    if (Manifest.permission.CAMERA.equals(permission)) {
                        hasCameraPermissionInXml = true;
                        break;
                    }
                }
            }
            // Android refuses capture intents from an app that declares CAMERA without holding it,
            // so the runtime grant is checked only when CAMERA is declared; otherwise the result
            // stays true.
            if (hasCameraPermissionInXml) {
                result = context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            result = false;
        }
        ANRTrace.exit(60196);
        return result;
    }
}
