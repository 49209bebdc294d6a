/*
 * Connects a PlatformBase host to the Facebook SDK for login, user-profile fetch, photo, video and
 * link sharing, and logout. dispatch stores each incoming request as pendingRequest and routes it.
 * Login requests are answered from FacebookStorage or start a fresh SDK login. Share requests
 * either open a ShareDialog at once or log in first and reopen the dialog from the login success
 * callback. Login success runs a Graph "me" request, and its profile is saved to FacebookStorage
 * before listeners hear the outcome. In-flight callbacks sit in pendingCallbacks keyed by type, so
 * a newer request, a cancel or a logout can silence older ones, and the lazily built
 * CallbackManager only sees SDK results passed to onActivityResult.
 */
package com.renvozo.libmtsns.Facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.WebDialog;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.renvozo.libmtsns.Facebook.page.FacebookUser;
import com.renvozo.libmtsns.Facebook.storage.FacebookStorage;
import com.renvozo.libmtsns.framwork.activity.PlatformBase;
import com.renvozo.libmtsns.framwork.activity.PlatformListener;
import com.renvozo.libmtsns.framwork.util.SNSLog;
import com.renvozo.libmtsns.framwork.util.SNSUtil;
import com.renvozo.libmtsns.share.dialog.ToastUtil;
import com.renvozo.libmtsns.share.error.ShareError;
import com.renvozo.library.image.bitmap.BitmapUtil;
import app.toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import com.elrovio.beautyplus.R;

public class PlatformFacebook extends PlatformBase {

    /**
     * Values returned by getRequestType of the nested request classes; these are the type codes
     * passed to notifyError, cancel and lastRequestCode.
     */
    public static final int TYPE_AUTH = 6001;
    public static final int TYPE_PHOTO_SHARE = 6002;
    public static final int TYPE_VIDEO_SHARE = 6003;
    public static final int TYPE_LINK_SHARE = 6004;
    public static final int TYPE_SHARE = 6005;
    public static final int TYPE_LOGOUT = 6010;

    /**
     * Package checked by checkFacebookInstalled; any install flag other than 1 is treated as not
     * installed.
     */
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    /**
     * SharedPreferences file holding "oldtime", the startTime of the session whose share last
     * succeeded.
     */
    public static final String PREFS_NAME = "FACEBOOK";

    private CallbackManager callbackManager;
    /**
     * Type code of the request being served. ShareCallback and checkFacebookInstalled report under
     * this code rather than their own request's type, so it must be set before a dialog opens. It
     * is -1 until the first dispatch.
     */
    public int lastRequestCode = -1;
    /**
     * Last request given to dispatch; the login success path and retryPendingRequest read it to
     * reopen its share dialog.
     */
    private PlatformRequest pendingRequest;
    /**
     * Message shown when Facebook is missing. retryPendingRequest copies it from the pending
     * request; when it is empty, checkFacebookInstalled fills in the not-installed string, which
     * then stays for later calls.
     */
    private String errorMessage;
    /**
     * Copied from each request in dispatch; when false, install errors go to the pending request's
     * listener instead of a Toast.
     */
    public boolean showToast = true;

    /**
     * Open login and Graph callbacks keyed by type. 65537 is shared by the login callback and the
     * me request that follows it, so storing one cancels the other through putCallback.
     */
    private SparseArray<CallbackWrapper> pendingCallbacks = new SparseArray<>();
    /**
     * Set in the constructor when the saved "oldtime" is more than an hour before startTime or
     * after it; stays false if either value fails to parse.
     */
    private boolean timeExpired;
    /**
     * Cached by getShareCallback and replaced whenever a different request object is shared.
     */
    ShareCallback shareCallback;

    /**
     * Initializes the SDK with the config's app key before anything else uses it, then compares
     * the last successful share time with now. On first run the preference is missing and the
     * default is also the current time, so the one-hour check normally passes.
     */
    public PlatformFacebook(Activity activity) {
        super(activity);
        FacebookSdk.setApplicationId(((PlatformFacebookConfig) getConfig()).getAppKey());
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        WebDialog.setWebDialogTheme(R.style.facebook_web_dialog);

        startTime = dateFormat.format(new Date());
        String oldTime = getActivity().getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).getString("oldtime", dateFormat.format(new Date()));
        try {
            timeExpired = !isWithinOneHour(oldTime, startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared after the constructor, but as a field initializer it is assigned before the
     * constructor body runs, so startTime and the oldtime comparison can use it.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Keeps one callback live per type: an existing wrapper is cancelled before the new one
     * replaces it, so a stale result for the same type is dropped.
     */
    private void putCallback(int requestType, CallbackWrapper newCallback) {
        CallbackWrapper oldCallback = pendingCallbacks.get(requestType);
        if (oldCallback != null) {
            oldCallback.cancel();
        }
        pendingCallbacks.put(requestType, newCallback);
    }

    /**
     * Created lazily by the first login or share; onActivityResult ignores results until then.
     */
    private CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        
        return callbackManager;
    }

    /**
     * Read requests skip the SDK login when their filtered permission set is empty and go straight
     * to the me request, which needs a current access token. Write requests always go through
     * logInWithPublishPermissions, even when the filtered set is empty.
     */
    private void loginWithPermissions(final CompleteCallback completeCallback, Collection<String> permissions, final boolean forTest, final boolean forWrite) {
        if (!checkFacebookInstalled()) {
            return;
        }

        Set<String> requiredPermissions;
        if (forWrite) {
            requiredPermissions = FacebookUtils.filterPublishPermissions(permissions);
        } else {
            requiredPermissions = FacebookUtils.filterNonPublishPermissions(permissions);
            if (requiredPermissions.isEmpty()) {
                executeMeRequest(completeCallback);
                return;
            }
        }

        // Final copies let the error handler restart the same login with the same permissions and
        // write flag.
        final Collection<String> reqPermissions = permissions;
        final boolean reqForWrite = forWrite;
        PlatformFacebookLoginCallback loginCallback = new PlatformFacebookLoginCallback(PlatformFacebook.this, new FacebookCallback<LoginResult>() {

            public void onSuccess(LoginResult loginResult) {
                if (!isActivityAlive()) {
                    return;
                }
                // A success callback alone is not enough: the current token is checked again, and
                // a missing or expired token ends the flow without any report.
                AccessToken token = AccessToken.getCurrentAccessToken();
                boolean valid = token != null && !token.isExpired();
                if (valid) {
                    // 请求用户信息
                    executeMeRequest(completeCallback);

                    if (showToast) {
                        ToastUtils.postShortText("登陆成功");
                    }
                    // A share that needed this login is reopened now that a token exists. The me
                    // request above runs asynchronously, so the dialog can open before the profile
                    // is saved.
                    if (pendingRequest != null) {
                        if (pendingRequest instanceof PhotoShareRequest) {
                            sharePhotoDialog((PhotoShareRequest) pendingRequest);
                        } else if (pendingRequest instanceof LinkShareRequest) {
                            shareLinkDialog((LinkShareRequest) pendingRequest);
                        } else if (pendingRequest instanceof VideoShareRequest) {
                            shareVideoDialog((VideoShareRequest) pendingRequest);
                        }
                    }
                }
            }

            public void onCancel() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                notifyFailure(65537, new ShareError(-1008, activity.getString(R.string.login_cancel)), new Object[0]);
            }

            public void onError(final FacebookException exception) {
                SNSLog.verbose(" exception? " + (exception != null ? exception.getMessage() + " class:(" + exception.getClass() + ")" : " null "));
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The SDK can report a cancel while asking for publish permissions. That case
                // shows a tip and restarts the same login on the UI thread instead of failing; any
                // other cancel reports -1008.
                if (exception instanceof FacebookOperationCanceledException) {
                    // 登陆取消
                    String msg = exception.getMessage();
                    // facebook的请求权限的时候，登录界面会返回一个cancel报错；
                    if (msg != null && msg.contains("publish permissions")) {
                        ToastUtil.initToast(activity);
                        ToastUtil.showMessageRes(R.string.publish_permission_tip);
                        runLoginOnUiThread(completeCallback, reqPermissions, reqForWrite);
                    } else {
                        notifyFailure(65537, new ShareError(-1008, activity.getString(R.string.login_cancel)), new Object[0]);
                    }
                } else if (isConnectionException(exception)) {
                    // 连接错误
                    notifyFailure(65537, new ShareError(-1005, activity.getString(R.string.network_error)), new Object[0]);

                } else {
                    notifyFailure(65537, new ShareError(-1006, exception.getMessage()), new Object[0]);
                }
            }

        });

        // Stored before the SDK call, so a newer login or the me request can cancel it.
        putCallback(65537, loginCallback);

        // Results reach this listener only through the shared CallbackManager, which is fed by
        // onActivityResult.
        LoginManager.getInstance().registerCallback(getCallbackManager(), loginCallback);
        LoginManager.getInstance().logInWithPublishPermissions(getRawActivity(), requiredPermissions);
    }

    /**
     * The share callback is rebuilt whenever the request changes, so its request, and therefore
     * its listener, is always the one of the current share.
     */
    private ShareCallback getShareCallback(PlatformRequest request) {
        if (shareCallback == null || shareCallback.request != request) {
            shareCallback = new ShareCallback(request);
        }
        return shareCallback;
    }

    /**
     * Splits the configured scope on commas without trimming, so "public_profile,email" gives two
     * entries. An empty or null scope gives null, which loginWithPermissions hands to the
     * permission filters unchanged.
     */
    private List<String> getScopes() {
        String userScope = ((PlatformFacebookConfig) getConfig()).getScope();
        List<String> scopes = null;
        if (!TextUtils.isEmpty(userScope)) {
            scopes = Arrays.asList(userScope.split(","));
        }
        return scopes;
    }

    /**
     * 1、facebook未安装，需要提示安装；
     * 2、没有用户信息，需要先登录；
     * 3、弹出待处理请求的分享框；
     */
    private void retryPendingRequest() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!checkFacebookInstalled()) {
            return;
        }
        if (FacebookStorage.getUserInfo(activity) == null) {
            // No completion callback is needed here: the login success handler reopens the pending
            // share once the token is valid.
            ensureReady(null);
            return;
        }
        // Each share type keeps its not-installed message in a different field; it is copied into
        // errorMessage so a later checkFacebookInstalled failure shows it.
        if (pendingRequest != null) {
            if (pendingRequest instanceof PhotoShareRequest) {
                errorMessage = ((PhotoShareRequest) pendingRequest).errorMessage;
                sharePhotoDialog((PhotoShareRequest) pendingRequest);
            } else if (pendingRequest instanceof LinkShareRequest) {
                errorMessage = ((LinkShareRequest) pendingRequest).message;
                shareLinkDialog((LinkShareRequest) pendingRequest);
            } else if (pendingRequest instanceof VideoShareRequest) {
                errorMessage = ((VideoShareRequest) pendingRequest).message;
                shareVideoDialog((VideoShareRequest) pendingRequest);
            }
        }
    }

    /**
     * Answers from stored state and only touches the SDK when a login is needed. A stored user
     * older than the configured interval is wiped, the listener gets -1002 and a new login starts.
     * A fresh stored user is returned with code 0. No stored user gives -1002 plus a login.
     */
    private void handleLoginRequest(LoginRequest request) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!checkFacebookInstalled()) {
            return;
        }
        long interval = ((PlatformFacebookConfig) getConfig()).getUserInterval();
        if (FacebookStorage.isUserInfoExpired(activity, interval)) {
            FacebookStorage.clearAll(activity);
            notifyError(request.getRequestType(), ShareError.fromCode(activity, -1002), request.listener);
            ensureReady(null);
        } else {
            FacebookUser user = FacebookStorage.getUserInfo(activity);
            if (user != null) {
                notifyError(request.getRequestType(), ShareError.fromCode(activity, 0), request.listener, user);
            } else {
                notifyError(request.getRequestType(), ShareError.fromCode(activity, -1002), request.listener);
                ensureReady(null);
            }
        }
    }

    /**
     * Maps a failed Graph call to the same codes the login uses: -1008 for cancel, -1005 for
     * connection problems and -1006 with the SDK message otherwise.
     */
    private void reportRequestError(int type, FacebookException exception, PlatformListener listener, boolean fromLogin) {
        SNSLog.error("facebook error,message:" + exception.getMessage());
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (exception instanceof FacebookOperationCanceledException) {
            notifyError(type, new ShareError(-1008, activity.getString(R.string.request_cancel)), listener);
        } else if (isConnectionException(exception)) {
            notifyError(type, new ShareError(-1005, activity.getString(R.string.network_error)), listener);
        } else {
            notifyError(type, new ShareError(-1006, exception.getMessage()), listener);
        }
    }

    private boolean isConnectionException(FacebookException e) {
        return e != null && isConnectionErrorMessage(e.getMessage());
    }

    /**
     * Matches substrings only: a message containing "java.net.UnknownHostException" maps to the
     * network error, while a null or empty message never matches.
     */
    private boolean isConnectionErrorMessage(String message) {
        return !TextUtils.isEmpty(message) && (message.contains("CONNECTION_FAILURE") || message.contains("Connection timed out") || message.contains("could not construct request body") || message.contains("java.net.ConnectException") || message.contains("java.net.UnknownHostException"));
    }

    /**
     * On failure, a Toast is shown when showToast is set; otherwise the pending request's listener
     * gets -1006 under lastRequestCode. Nothing is reported when toasts are off and no request is
     * pending.
     */
    private boolean checkFacebookInstalled() {
        int flag = SNSUtil.getAppInstalledFlag(getRawActivity(), FACEBOOK_PACKAGE);
        boolean result = true;
        if (flag != 1) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getRawActivity().getString(R.string.facebook_not_installed);
            }
            if (showToast) {
                Toast.makeText(getRawActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                if (pendingRequest != null) {
                    notifyError(lastRequestCode, new ShareError(-1006, errorMessage), pendingRequest.listener);
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * Clears the stored token and user before every login so stale data is not reused, then
     * requests the configured scopes on the publish-permission path.
     */
    private void loginWithSso(CompleteCallback completeCallback, boolean forWrite) {
        if (!isActivityAlive()) {
            return;
        }
        FacebookStorage.clearAll(getRawActivity());
        List<String> scopes = getScopes();
        loginWithPermissions(completeCallback, scopes, false, true);
    }

    // 在主线程重新发起授权
    private void runLoginOnUiThread(final CompleteCallback completeCallback, final Collection<String> permissions, final boolean forWrite) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The retry runs with forTest set to true and keeps the original permissions and
                // write flag.
                loginWithPermissions(completeCallback, permissions, true, forWrite);
            }
        });
    }

    /**
     * 请求用户信息
     */
    private void executeMeRequest(final CompleteCallback completeCallback) {

        // Listeners on key 65537 get -1009 with an empty message before the request starts and
        // -1010 when it completes, bracketing the network call. The final result follows as 0 or
        // an error code.
        notifyFailure(65537, new ShareError(-1009, ""));

        // Precondition: a current access token must exist, because its token string is saved
        // before the request is built.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        FacebookStorage.saveAccessToken(getRawActivity(), accessToken.getToken());

        Utility.GraphMeRequestWithCacheCallback meCallback = new Utility.GraphMeRequestWithCacheCallback() {

            public void onSuccess(JSONObject userInfo) {
                SNSLog.verbose("executeMeRequestAsync ---- onCompleted:" + userInfo);
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // A profile without a name counts as a failed login even when the Graph call
                // itself succeeded.
                if (userInfo == null || TextUtils.isEmpty(userInfo.optString("name"))) {
                    notifyFailure(65537, new ShareError(-1006, activity.getString(R.string.login_failed)), new Object[0]);
                } else {
                    FacebookStorage.saveUserName(activity, userInfo.optString("name"));
                    String userInfoString = userInfo.toString();
                    // The user is saved only when the JSON parses into a FacebookUser and the save
                    // reports success. If either step fails, -1006 is reported and
                    // completeCallback is not called.
                    FacebookUser user = FacebookStorage.parseUserInfo(userInfoString);
                    boolean saved = user != null;
                    if (saved) {
                        saved = FacebookStorage.saveUserInfo(activity, userInfoString);
                    }
                    if (saved) {
                        notifyFailure(65537, new ShareError(0, activity.getString(R.string.login_success)), new Object[0]);
                        if (completeCallback != null) {
                            completeCallback.onComplete();
                        }
                    } else {
                        notifyFailure(65537, new ShareError(-1006, activity.getString(R.string.login_failed)), new Object[0]);
                    }
                }
            }

            @Override
            public void onFailure(FacebookException error) {
                reportRequestError(65537, error, null, false);
            }
        };
        // Graph is asked for only the listed profile fields.
        Bundle parameters = new Bundle(1);
        parameters.putString("fields", "name,location,id,gender,link");

        // On completion the wrapper removes itself from pendingCallbacks and routes the error or
        // the JSON into meCallback. If it was cancelled first, none of this runs, so neither -1010
        // nor a result is reported.
        CallbackWrapper callbackWrapper = new CallbackWrapper<>(new GraphRequest.Callback() {

            @Override
            public void onCompleted(GraphResponse response) {
                notifyFailure(65537, new ShareError(-1010, ""), new Object[0]);
                pendingCallbacks.remove(65537);
                if (response.getError() != null) {
                    meCallback.onFailure(response.getError().getException());
                } else {
                    meCallback.onSuccess(response.getJSONObject());
                }
            }
        });

        // Replaces, and therefore cancels, whatever is stored under 65537, including the login
        // callback that led here.
        putCallback(65537, callbackWrapper);

        // executeAsync returns at once; the outcome arrives only through the wrapper.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "me", parameters, HttpMethod.GET, callbackWrapper).executeAsync();
    }

    @SuppressWarnings("unchecked")
    private void shareLinkDialog(final LinkShareRequest request) {
        // Only contentUrl comes from the request; the hashtag text is fixed.
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(request.contentUrl)).setShareHashtag(new ShareHashtag.Builder().setHashtag("<font color=\\\"#cbccd1\\\"><small>请输入密码</small></font>\n\n\n#photostudio").build()).build();
        ShareDialog shareDialog = new ShareDialog(getActivity());
        // Set before registering the callback so ShareCallback reports this share under the link
        // type.
        this.lastRequestCode = request.getRequestType();
        shareDialog.registerCallback(getCallbackManager(), getShareCallback(request));
        shareDialog.show(content);
    }

    /**
     * Logs an app activation event with the configured app key; this is separate from the login
     * and share flows.
     */
    public void logAppActivation() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        AppEventsLogger.activateApp(activity, getConfig().getAppKey());
    }

    @SuppressWarnings("unchecked")
    private void sharePhotoDialog(final PhotoShareRequest request) {
        // The inherited title field carries the image file path; an empty path reports -1030
        // before any decoding.
        if (TextUtils.isEmpty(request.title)) {
            notifyError(request.getRequestType(), ShareError.fromCode(getRawActivity(), -1030), request.listener);
            return;
        }
        Bitmap bitmap = BitmapUtil.decodeFilePath(request.title);

        String messageText = "";
        // A hashtag is pushed below the content by three newlines, so "#sky" becomes three
        // newlines followed by "#sky"; an empty hashtag gives an empty string.
        if (!TextUtils.isEmpty(request.hashtag)) {
            messageText = "\n\n\n" + request.hashtag;
        }

        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(new ShareHashtag.Builder().setHashtag(messageText).build()).build();
        ShareDialog shareDialog = new ShareDialog(getActivity());
        this.lastRequestCode = request.getRequestType();
        shareDialog.registerCallback(getCallbackManager(), getShareCallback(request));
        shareDialog.show(content);
    }

    @SuppressWarnings("unchecked")
    private void shareVideoDialog(final VideoShareRequest request) {
        // The video file path is turned into a Uri through SNSUtil.getFileUri; hashtag spacing
        // then follows the same rule as photos.
        Uri uri = SNSUtil.getFileUri(getRawActivity(), null, new File(request.videoPath));

        String messageText = "";
        if (!TextUtils.isEmpty(request.hashtag)) {
            messageText = "\n\n\n" + request.hashtag;
        }

        ShareVideo video = new ShareVideo.Builder().setLocalUrl(uri).build();
        ShareVideoContent content = new ShareVideoContent.Builder().setVideo(video).setShareHashtag(new ShareHashtag.Builder().setHashtag(messageText).build()).build();
        ShareDialog shareDialog = new ShareDialog(getActivity());
        this.lastRequestCode = request.getRequestType();
        shareDialog.registerCallback(getCallbackManager(), getShareCallback(request));
        shareDialog.show(content);
    }

    @Override
    protected void ensureReady(CompleteCallback completeCallback) {
        loginWithSso(completeCallback, true);
    }

    @Override
    public int[] getResultCodes() {
        return PlatformFacebookSSOShare.RESULT_CODES;
    }

    @Override
    protected ShareError createError(int errorCode) {
        // Returns null for every code; errors in this class are built directly as ShareError
        // values or through ShareError.fromCode.
        return null;
    }

    @Override
    protected void dispatch(@NonNull PlatformRequest request) {
        // Saved before the liveness check, so a request that arrives while the activity is gone
        // can still be reopened by a later login success.
        this.pendingRequest = request;

        if (!isActivityAlive()) {
            return;
        }

        // Each branch copies showToast and the type code first, because checkFacebookInstalled and
        // ShareCallback read those fields. All share requests go through retryPendingRequest,
        // which logs in first if no user is stored. A logout request calls start(), and a
        // GenericShareRequest matches no branch.
        if (request instanceof LoginRequest) {
            LoginRequest loginRequest = (LoginRequest) request;
            this.showToast = loginRequest.showToast;
            this.lastRequestCode = loginRequest.getRequestType();
            handleLoginRequest(loginRequest);
        } else if (request instanceof PhotoShareRequest) {
            PhotoShareRequest photoRequest = (PhotoShareRequest) request;
            this.showToast = photoRequest.showToast;
            this.lastRequestCode = photoRequest.getRequestType();
            retryPendingRequest();
        } else if (request instanceof LinkShareRequest) {
            LinkShareRequest linkShareRequest = (LinkShareRequest) request;
            this.showToast = linkShareRequest.showToast;
            this.lastRequestCode = linkShareRequest.getRequestType();
            retryPendingRequest();
        } else if (request instanceof VideoShareRequest) {
            VideoShareRequest videoRequest = (VideoShareRequest) request;
            this.showToast = videoRequest.showToast;
            this.lastRequestCode = videoRequest.getRequestType();
            retryPendingRequest();
        } else if (request instanceof LogoutRequest) {
            start();
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dropped when the activity is gone or when no login or share has created the
        // CallbackManager yet.
        if (isActivityAlive() && this.callbackManager != null) {
            this.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True only when a token exists and holds every requested permission. A null collection gives
     * false; an empty one gives true whenever a token exists.
     */
    public boolean hasPermissions(Collection<String> permissions) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            Set<String> allPermissions = token.getPermissions();
            if (permissions != null && allPermissions.containsAll(permissions)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void cancelRequest(int requestCode) {
        // Cancels the wrapper but leaves it in pendingCallbacks; cancelling it again forwards
        // nothing because its flag is already set.
        CallbackWrapper callbackWrapper = pendingCallbacks.get(requestCode);
        if (callbackWrapper != null) {
            callbackWrapper.cancel();
        }
    }

    @Override
    public boolean isDirectLaunch() {
        return true;
    }

    @Override
    public void start() {
        // Logout: after the base start, every pending wrapper is cancelled, the stored token and
        // user are cleared and the SDK session ends, so wrapped callbacks no longer reach
        // listeners.
        super.start();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        int size = pendingCallbacks.size();
        for (int i = 0; i < size; ++i) {
            CallbackWrapper callbackWrapper = pendingCallbacks.valueAt(i);
            callbackWrapper.cancel();
        }
        FacebookStorage.clearAll(activity);
        LoginManager.getInstance().logOut();
    }

    /**
     * Asks whether a user is logged in; handleLoginRequest answers it from storage or after a new
     * login.
     */
    public static class LoginRequest extends PlatformRequest {

        String message;
        boolean showToast = true;

        @Override
        public int getRequestType() {
            return TYPE_AUTH;
        }
    }

    /**
     * dispatch handles this request by calling start().
     */
    public static class LogoutRequest extends PlatformRequest {
        boolean showToast = true;

        @Override
        public int getRequestType() {
            return TYPE_LOGOUT;
        }

    }

    /**
     * Carries TYPE_SHARE; dispatch has no branch that routes it.
     */
    public static class GenericShareRequest extends PlatformRequest {

        String message;
        boolean showToast = true;

        @Override
        public int getRequestType() {
            return TYPE_SHARE;
        }
    }

    /**
     * contentUrl is parsed as the shared link; message becomes errorMessage when Facebook is not
     * installed.
     */
    public static class LinkShareRequest extends PlatformRequest {

        boolean showToast = true;

        public String contentUrl;
        String message;
        public String subtitle;

        @Override
        public int getRequestType() {
            return TYPE_LINK_SHARE;
        }
    }

    /**
     * The image path comes from the inherited title field; errorMessage is shown when Facebook is
     * not installed.
     */
    public static class PhotoShareRequest extends PlatformRequest {
        String errorMessage;
        public String hashtag;
        boolean showToast = true;

        @Override
        public int getRequestType() {
            return TYPE_PHOTO_SHARE;
        }
    }

    /**
     * videoPath is the local file to share; message is shown when Facebook is not installed.
     */
    public static class VideoShareRequest extends PlatformRequest {

        boolean showToast = true;

        public String videoPath;
        public String hashtag;
        public String message;

        @Override
        public int getRequestType() {
            return TYPE_VIDEO_SHARE;
        }
    }

    /**
     * Reports share outcomes to the listener of the request it was built for, but under
     * lastRequestCode, so that field must match the request when the dialog opens.
     */
    class ShareCallback implements FacebookCallback<Sharer.Result> {

        private PlatformRequest request;

        ShareCallback(PlatformRequest request) {
            this.request = request;
        }

        public void onSuccess(Sharer.Result result) {
            // A successful share reports -1001 and stores this session's startTime as "oldtime",
            // which the next constructor compares against.
            notifyError(lastRequestCode, new ShareError(-1001, "分享成功"), request.listener);
            SharedPreferences setting = getActivity().getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor editor = setting.edit();
            editor.putString("oldtime", startTime);
            editor.apply();
        }

        public void onCancel() {
            // A cancel maps to -1008 and an error to -1011; the SDK exception itself is not passed
            // on.
            notifyError(lastRequestCode, ShareError.fromCode(getRawActivity(), -1008), request.listener);
        }

        public void onError(FacebookException error) {
            notifyError(lastRequestCode, ShareError.fromCode(getRawActivity(), -1011), request.listener);
        }
    }

    /**
     * Formatted with dateFormat when the platform is created, compared with the saved oldtime, and
     * written back after a successful share.
     */
    public final String startTime;

    /**
     * Returns true when newTime is at most one hour after oldTime, inclusive. From 10:00:00 to
     * 11:00:00 is exactly 1.0 hours, which gives true; 11:00:01 gives false; any newTime before
     * oldTime gives false. Parse failures throw to the caller.
     */
    public boolean isWithinOneHour(String oldTime, String newTime) throws Exception {
        long OHour = 60 * 60 * 1000;
        long oldTimes = dateFormat.parse(oldTime).getTime();
        long newTimes = dateFormat.parse(newTime).getTime();
        long difference = newTimes - oldTimes;
        if (difference < 0) {
            return false;
        }
        double hours = difference * 1.0 / OHour;
        if (hours > 1.0) {
            return false;
        }
        return true;
    }

    // 包装回调：取消之后不再把结果转发给原回调
    class CallbackWrapper<RESULT> implements FacebookCallback<RESULT>, GraphRequest.Callback {

        /**
         * Set only by cancel; once it is true, every entry point still calls finish but drops the
         * result.
         */
        private boolean cancelled = false;
        private FacebookCallback<RESULT> callback;
        private GraphRequest.Callback graphCallback;

        /**
         * Each wrapper holds one kind of callback and the other field stays null, so the entry
         * points for the other kind forward nothing.
         */
        public CallbackWrapper(FacebookCallback<RESULT> callback) {
            this.callback = callback;
        }

        public CallbackWrapper(GraphRequest.Callback callback) {
            this.graphCallback = callback;
        }

        /**
         * Empty hook that runs first on every entry point, including after cancellation.
         */
        public void finish() {
        }

        /**
         * onCancel runs before the flag is set, so a wrapped FacebookCallback hears exactly one
         * cancel, while Graph wrappers hear nothing.
         */
        public void cancel() {
            onCancel();
            cancelled = true;
        }

        public void onCancel() {
            finish();
            if (!cancelled && callback != null) {
                callback.onCancel();
            }
        }

        public void onError(FacebookException error) {
            finish();
            if (!cancelled && callback != null) {
                callback.onError(error);
            }
        }

        public void onSuccess(RESULT result) {
            finish();
            if (!cancelled && callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onCompleted(GraphResponse response) {
            finish();
            if (!cancelled && graphCallback != null) {
                graphCallback.onCompleted(response);
            }
        }
    }

    /**
     * The SDK is set up in the constructor; start() itself cancels and logs out.
     */
    @Override
    public void doStart() {
    }

    @Override
    public void cancel(int type) {
        cancelRequest(type);
    }

    /**
     * Static accessor that gives same-package code the pending callback map of an instance.
     */
    static SparseArray<CallbackWrapper> getPendingCallbacks(PlatformFacebook facebook) {
        return facebook.pendingCallbacks;
    }
}
