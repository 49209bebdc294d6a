/*
 * Shares photos, links and local videos through the Facebook app's native share dialog, as one
 * PlatformActivity. Callers build a PhotoRequest, LinkRequest or VideoRequest with its Builder,
 * and doAction sends it to the matching share method by class. Each share method turns the request
 * into a Facebook ShareContent and passes it to showShareDialog. showShareDialog stores the type
 * in the shared requestType field, creates the CallbackManager on first use and shows the dialog
 * in NATIVE mode. Results come back through onActivityResult into shareCallback, or by broadcast
 * to AppCallReceiver, and both report against requestType; setActivity registers that receiver and
 * release unregisters it.
 */
package com.renvozo.libmtsns.Facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.FacebookBroadcastReceiver;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.Utility;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.renvozo.libmtsns.framwork.activity.PlatformActivity;
import com.renvozo.libmtsns.framwork.activity.PlatformListener;
import com.renvozo.libmtsns.framwork.activity.ShareImage;
import com.renvozo.libmtsns.framwork.util.ShareLibraryUtil;
import com.renvozo.libmtsns.framwork.util.SNSLog;
import com.renvozo.libmtsns.share.error.ShareError;

import java.util.ArrayList;
import java.util.List;
import com.elrovio.beautyplus.R;

public class PlatformFacebookSSOShare extends PlatformActivity {
    public static final int RESULT_CODE_1 = 64206;
    public static final int RESULT_CODE_3 = 64208;
    public static final int RESULT_CODE_2 = 64207;
    public static final int RESULT_CODE_4 = 64209;
    public static final int RESULT_CODE_5 = 64210;
    public static final int RESULT_CODE_6 = 64211;
    public static final int RESULT_CODE_7 = 64212;
    public static final int RESULT_CODE_8 = 64213;
    /**
     * getResultCodes hands out this array, which holds all eight constants above, the consecutive
     * values 64206 to 64213, listed in declaration order rather than numeric order.
     */
    public static final int[] RESULT_CODES = {
            RESULT_CODE_1, RESULT_CODE_3, RESULT_CODE_2, RESULT_CODE_4,
            RESULT_CODE_5, RESULT_CODE_6, RESULT_CODE_7, RESULT_CODE_8
    };

    /**
     * Request type ids returned by getRequestType; showShareDialog copies one into requestType and
     * shareCallback switches on it.
     */
    public static final int TYPE_PHOTO = 6010;
    public static final int TYPE_LINK = 6011;
    public static final int TYPE_VIDEO = 6012;
    private static final String PUBLISH_PERMISSION = "publish_actions";
    /**
     * Package name looked up through PackageManager, both to detect the app and to read its
     * versionCode.
     */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    /**
     * isFacebookSsoSupported compares the installed versionCode against this; a lower code makes
     * the platform unavailable.
     */
    private static final int MIN_FACEBOOK_VERSION = 2802759;
    /**
     * Broadcast action filtered for AppCallReceiver when setActivity registers it.
     */
    private static final String RESULT_ACTION = "com.facebook.platform.AppCallResultBroadcast";

    //<editor-fold desc="ShareParams分享参数">

    private abstract static class ShareParams<TParams extends ShareParams, TBuilder extends ActivityRequest.RequestBuilder>
            extends ActivityRequest<TParams, TBuilder> {

        @Deprecated
        public String defaultMessage;

        /**
         * 请使用 {@link ActivityRequest#showToast}
         */
        @Deprecated
        public boolean toastEnabled = true;

        /**
         * enabled starts false, so the request is dispatched at once, without waiting on ensureReady.
         */
        public ShareParams() {
            enabled = false;
        }

        @Override
        protected void reset() {
            // Legacy fields feed the newer ones: defaultMessage fills message only when message is
            // empty, so an explicit message wins. toastEnabled set to false forces showToast off,
            // while true leaves showToast as it was.
            if (!TextUtils.isEmpty(defaultMessage) && TextUtils.isEmpty(message)) {
                message = defaultMessage;
            }
            if (!toastEnabled) {
                showToast = false;
            }
        }

        @Override
        public RequestBuilder<TParams, TBuilder> createBuilder() {
            // The final Request subclasses override this with newBuilder; PhotoParams and
            // LinkParams only pass through to it via super.
            return null;
        }
    }

    /**
     * 请使用{@link PhotoRequest}
     */
    @Deprecated
    public static class PhotoParams<TParams extends PhotoParams, TBuilder extends ActivityRequest.RequestBuilder>
            extends ShareParams<TParams, TBuilder> {
        /**
         * 请使用 {@link #addImage(ShareImage)} 或 {@link #addImages(List)}
         */
        @Deprecated
        public Bitmap bitmap;
        /**
         * 请使用 {@link #addImage(ShareImage)} 或 {@link #addImages(List)}
         */
        @Deprecated
        public ArrayList<Bitmap> bitmaps;

        /**
         * 图片的描述内容
         */
        protected String text;

        /**
         * Filled by addImage, addImages, PhotoRequest.Builder and reset from the legacy bitmap
         * fields; sharePhotos reads it and isValid checks it. Package-private so the builder can
         * add to it directly.
         */
        final List<ShareImage> images = new ArrayList<>();

        @Deprecated
        public PhotoParams() {
        }

        public void addImage(ShareImage image) {
            // Null images are dropped here, so this path never puts null into the list.
            if (image == null) {
                return;
            }
            images.add(image);
        }

        public void addImages(List<ShareImage> images) {
            // A null or empty list is a no-op; each element goes through addImage, so nulls inside
            // the list are skipped too.
            if (images == null || images.isEmpty()) {
                return;
            }

            for (ShareImage image : images) {
                addImage(image);
            }
        }

        @Override
        protected int getRequestType() {
            return PlatformFacebookSSOShare.TYPE_PHOTO;
        }

        @Override
        protected boolean isValid() {
            // The request is valid only when at least one image carries data, as judged by
            // ShareLibraryUtil.
            return ShareLibraryUtil.hasAnyImageData(images);
        }

        @Override
        protected void reset() {
            super.reset();
            // Legacy bitmaps become ShareImage entries, skipping null or recycled ones. For
            // example, bitmap b0 plus bitmaps [b1, null] add two images.
            if (bitmap != null && !bitmap.isRecycled()) {
                images.add(new ShareImage(bitmap));
            }
            if (bitmaps != null && !bitmaps.isEmpty()) {
                for (Bitmap bmp : bitmaps) {
                    if (bmp != null && !bmp.isRecycled()) {
                        images.add(new ShareImage(bmp));
                    }
                }
            }
            // The legacy fields are cleared so a later reset does not add the same bitmaps again.
            bitmap = null;
            bitmaps = null;
        }

        /**
         * 请使用{@link PhotoRequest.Builder}
         */
        @Override
        public RequestBuilder createBuilder() {
            return super.createBuilder();
        }
    }

    @Deprecated
    public static class LinkParams<TParams extends LinkParams, TBuilder extends ActivityRequest.RequestBuilder>
            extends ShareParams<TParams, TBuilder> {
        @Deprecated
        public String linkUrl;
        @Deprecated
        public String summary;
        @Deprecated
        public String title;
        @Deprecated
        public String picture;

        /**
         * 引用时的标题
         */
        protected String quote;

        /**
         * shareLink prefixes this with three newline characters before passing it as the share
         * hashtag.
         */
        protected String hashtag;

        @Deprecated
        public LinkParams() {
        }

        @Override
        protected int getRequestType() {
            return PlatformFacebookSSOShare.TYPE_LINK;
        }

        @Override
        protected boolean isValid() {
            // Only a non-empty linkUrl makes the request valid; LinkRequest.Builder sets it in its
            // constructor.
            return !TextUtils.isEmpty(linkUrl);
        }

        /**
         * 请使用{@link LinkRequest.Builder}
         */
        @Override
        public RequestBuilder createBuilder() {
            return super.createBuilder();
        }
    }
    //</editor-fold>

    private CallbackManager callbackManager;
    /**
     * Set by showShareDialog just before the dialog opens, and read by shareCallback and
     * AppCallReceiver to label results. It is a single field, so a later share overwrites the type
     * of an earlier one.
     */
    private int requestType;
    /**
     * Created and registered in setActivity, and set back to null by release once unregistering
     * succeeds.
     */
    private AppCallReceiver receiver;
    /**
     * Registered on every new ShareDialog. Each handler ends with start(), except where onSuccess
     * or onError return early because the activity is no longer alive.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            SNSLog.verbose("Facebook dialogCallback onComplete Success! action --- " + requestType);
            if (!isActivityAlive()) {
                return;
            }
            // On success, TYPE_LINK reports code 0 and TYPE_PHOTO reports -1012; TYPE_VIDEO falls
            // to default and reports nothing, but start() still runs.
            switch (requestType) {
                case TYPE_LINK: {
                    notifyErrorResult(requestType, ShareError.fromCode(getRawActivity(), 0));
                    break;
                }
                case TYPE_PHOTO: {
                    notifyErrorResult(requestType, ShareError.fromCode(getRawActivity(), -1012));
                    break;
                }
                default: {
                    //do nothing...
                    break;
                }
            }
            start();
        }

        @Override
        public void onCancel() {
            notifyErrorResult(requestType, ShareError.fromCode(getRawActivity(), -1008));
            start();
        }

        @Override
        public void onError(FacebookException error) {
            SNSLog.verbose(String.format("Facebook dialogCallback Error: %s", error.toString()));
            if (!isActivityAlive()) {
                return;
            }
            // A cancellation exception is reported as a cancelled step rather than an error; any
            // other exception becomes error -1011 carrying its text.
            if (error instanceof FacebookOperationCanceledException) {
                notifyStepCancelled(requestType);
            } else {
                notifyErrorResult(requestType, new ShareError(-1011, error.toString()));
            }
            start();
        }
    };

    public PlatformFacebookSSOShare(Activity activity) {
        super(activity, R.string.platform_facebook);
    }

    private boolean isFacebookSsoSupported(Context context) {
        PackageInfo packageInfo = null;
        // A failed lookup, such as when the app is not installed, leaves packageInfo null and
        // yields false.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
        } catch (Throwable t) {
        }
        if (packageInfo == null) {
            return false;
        }

        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        try {
            SNSLog.verbose("facebook sso :" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Example: versionCode 2802759 passes, while 2802758 fails.
        if (versionCode >= MIN_FACEBOOK_VERSION) {
            return true;
        }
        return false;
    }

    /**
     * 初始化回调管理器
     */
    private void initCallbackManager() {
        callbackManager = CallbackManager.Factory.create();
    }

    public static boolean isFacebookInstalled(Context context) {
        PackageInfo packageInfo = null;
        // Any Throwable from the lookup counts as not installed; unlike isFacebookSsoSupported, no
        // version is checked.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
        } catch (Throwable e) {
        }
        return packageInfo != null;
    }

    @Override
    public void release() {
        // Without a registered receiver there is nothing to undo.
        if (receiver == null) {
            return;
        }

        try {
            // Unregisters from the same context the receiver was registered with. The field is
            // cleared only when that succeeds, so after a failure a later release tries again.
            receiver.context.unregisterReceiver(receiver);
            receiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        start();

        // The receiver is bound to this activity and must be removed with release, which
        // unregisters it through that same activity.
        IntentFilter filter = new IntentFilter(RESULT_ACTION);
        receiver = new AppCallReceiver(activity);
        activity.registerReceiver(receiver, filter);
    }

    @Override
    protected boolean isAvailable(Context context) {
        //增加 Facebook App 的版本判断
        return super.isAvailable(context) && isFacebookSsoSupported(getRawActivity());
    }

    @Override
    protected void doAction(@NonNull ActivityRequest request) {
        // PhotoRequest and LinkRequest match through their PhotoParams and LinkParams parents; a
        // request of any other class does nothing.
        if (request instanceof PhotoParams) {
            sharePhotos((PhotoParams) request);
        } else if (request instanceof LinkParams) {
            shareLink((LinkParams) request);
        } else if (request instanceof VideoRequest) {
            shareVideo((VideoRequest) request);
        }
    }

    @Override
    public int[] getResultCodes() {
        return RESULT_CODES;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // callbackManager stays null until the first showShareDialog, so results arriving before
        // any share are not forwarded.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void sharePhotos(@NonNull PhotoParams params) {
        List<SharePhoto> sharePhotos = new ArrayList<>();
        // Each image becomes one SharePhoto carrying both its bitmap and its image URL.
        for (ShareImage image : (List<ShareImage>) params.images) {
            sharePhotos.add(new SharePhoto.Builder()
                    .setBitmap(image.bitmap)
                    .setImageUrl(image.imageUrl)
                    .build());
        }

        String hashTag = "";
        if (!TextUtils.isEmpty(params.text)) {
            // Example: text "hi" gives a hashtag of three newline characters followed by "hi";
            // empty or null text leaves the hashtag as "".
            hashTag = "\n\n\n" + params.text;
        }

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhotos(sharePhotos)
                .setShareHashtag(new ShareHashtag.Builder()
                        .setHashtag(hashTag)
                        .build()
                ).build();

        showShareDialog(content, params.getRequestType(), params.listener);
    }

    private void shareLink(@NonNull LinkParams params) {
        String hashTag = "";
        if (!TextUtils.isEmpty(params.hashtag)) {
            hashTag = "\n\n\n" + params.hashtag;
        }

        // linkUrl is parsed with Uri.parse; the quote and the prefixed hashtag are passed through
        // unchanged.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(params.linkUrl))
                .setQuote(params.quote)
                .setShareHashtag(new ShareHashtag.Builder()
                        .setHashtag(hashTag)
                        .build()
                )
                .build();

        showShareDialog(content, params.getRequestType(), params.listener);
    }

    private void shareVideo(@NonNull VideoRequest request) {
        String hashTag = "";
        if (!TextUtils.isEmpty(request.hashtag)) {
            hashTag = "\n\n\n" + request.hashtag;
        }

        SharePhoto previewPhoto = null;
        // The preview photo is optional; without previewImage it stays null in the content.
        if (request.previewImage != null) {
            previewPhoto = new SharePhoto.Builder()
                    .setBitmap(request.previewImage.bitmap)
                    .setImageUrl(request.previewImage.imageUrl)
                    .build();
        }

        // videoUri is passed as the local URL; isValid accepts only file or content URIs for it.
        ShareVideo video = new ShareVideo.Builder()
                .setLocalUrl(request.videoUri)
                .build();
        ShareVideoContent videoContent = new ShareVideoContent.Builder()
                .setVideo(video)
                .setContentTitle(request.title)
                .setContentDescription(request.content)
                .setPreviewPhoto(previewPhoto)
                .setShareHashtag(new ShareHashtag.Builder()
                        .setHashtag(hashTag)
                        .build()
                ).build();

        showShareDialog(videoContent, request.getRequestType(), request.listener);
    }

    private void showShareDialog(@NonNull ShareContent content, int type, PlatformListener listener) {
        // Created lazily and then kept, so every dialog registers with the same manager that
        // onActivityResult forwards to.
        if (callbackManager == null) {
            initCallbackManager();
        }

        // Stored before the dialog opens, so callbacks for this share are reported under its type.
        requestType = type;
        // A new dialog is created for each share and registered with the shared shareCallback.
        ShareDialog dialog = new ShareDialog(getRawActivity());
        dialog.registerCallback(callbackManager, shareCallback);

        // Error -1001 is sent to the listener first. Then the dialog is shown natively if canShow
        // accepts the content; otherwise -1006 follows.
        notifyError(type, new ShareError(-1001, ""), listener);
        if (dialog.canShow(content)) {
            dialog.show(content, ShareDialog.Mode.NATIVE);
        } else {
            notifyError(type, new ShareError(-1006, ""), listener);
        }
    }

    //<editor-fold desc="AppCallReceiver接收分享回调">
    class AppCallReceiver extends FacebookBroadcastReceiver {
        /**
         * Kept so release can unregister from the same context used for registering.
         */
        private final Context context;

        private AppCallReceiver(Context context) {
            this.context = context;
        }

        @Override
        protected void onFailedAppCall(String appCallId, String action, Bundle extras) {
            // The error type from the extras is only logged; the reported error is -1011 with the
            // localized facebook_share_failed text.
            String errorMessage = extras.getString("com.facebook.platform.status.ERROR_TYPE");
            SNSLog.verbose(String.format("Facebook: Photo uploaded by call %s failed. errorType:%s", appCallId, errorMessage));

            if (isActivityAlive()) {
                notifyErrorResult(requestType, new ShareError(-1011,
                        getRawActivity().getString(R.string.facebook_share_failed)));
            }
        }

        @Override
        protected void onSuccessfulAppCall(String appCallId, String action, Bundle extras) {
            SNSLog.verbose(String.format("Facebook: Photo uploaded by call %s succeeded.", appCallId));

            if (isActivityAlive()) {
                // A successful app call reports code 0, the same code shareCallback uses for a
                // successful link share.
                notifyErrorResult(requestType, ShareError.fromCode(getRawActivity(), 0));
            }
        }
    }
    //</editor-fold>

    public static final class PhotoRequest extends PhotoParams<PhotoRequest, PhotoRequest.Builder> {
        public static class Builder extends RequestBuilder<PhotoRequest, PhotoRequest.Builder> {
            /**
             * Wraps an existing request for newBuilder, so the builder's setters change that
             * request.
             */
            Builder(PhotoRequest request) {
                super(request);
            }

            /**
             * Public entry point: starts a fresh PhotoRequest holding one image.
             */
            public Builder(@NonNull ShareImage image) {
                super(new PhotoRequest());
                this.addImage(image);
            }

            /**
             * Wraps the URI in a ShareImage and adds it like any other image.
             */
            public Builder addImageUri(Uri imgUri) {
                return addImage(new ShareImage(imgUri));
            }

            public Builder addImage(ShareImage image) {
                // Writes to the package-private images list directly, bypassing
                // PhotoParams.addImage.
                this.params.images.add(image);
                return this;
            }


            public Builder setText(String text) {
                this.params.text = text;
                return this;
            }
        }

        @Override
        public RequestBuilder createBuilder() {
            return newBuilder();
        }

        /**
         * The returned builder edits this same request rather than a copy.
         */
        public Builder newBuilder() {
            return new Builder(this);
        }
    }

    public final static class LinkRequest extends LinkParams<LinkRequest, LinkRequest.Builder> {

        public static class Builder extends RequestBuilder<LinkRequest, Builder> {
            Builder(LinkRequest request) {
                super(request);
            }

            /**
             * The required linkUrl is taken here because LinkParams.isValid rejects an empty one.
             */
            public Builder(@NonNull String linkUrl) {
                super(new LinkRequest());
                params.linkUrl = linkUrl;
            }

            public Builder setHashtag(String hashtag) {
                this.params.hashtag = hashtag;
                return this;
            }

            /**
             * 引用时的标题
             */
            public Builder setQuote(String quote) {
                this.params.quote = quote;
                return this;
            }
        }

        @Override
        public RequestBuilder createBuilder() {
            return newBuilder();
        }

        public Builder newBuilder() {
            return new LinkRequest.Builder(this);
        }
    }

    /**
     * Extends ActivityRequest directly, so it has none of the ShareParams legacy fields or their
     * reset handling.
     */
    public final static class VideoRequest extends ActivityRequest<VideoRequest, VideoRequest.Builder> {
        private Uri videoUri;

        private String title;

        protected String hashtag;

        private ShareImage previewImage;

        private VideoRequest() {
            // enabled starts false, as in ShareParams.
            enabled = false;
        }

        @Override
        protected int getRequestType() {
            return PlatformFacebookSSOShare.TYPE_VIDEO;
        }

        @Override
        protected boolean isValid() {
            // Example: a file: or content: URI is accepted, while an http: URI makes the request
            // invalid.
            return Utility.isFileUri(videoUri) || Utility.isContentUri(videoUri);
        }

        @Override
        public RequestBuilder createBuilder() {
            return newBuilder();
        }

        public Builder newBuilder() {
            return new VideoRequest.Builder(this);
        }

        public static class Builder extends RequestBuilder<VideoRequest, Builder> {

            public Builder(@NonNull Uri videoLocalUri) {
                super(new VideoRequest());
                // The video URI is the one required value and is fixed when the builder is
                // created.
                params.videoUri = videoLocalUri;
            }

            Builder(VideoRequest request) {
                super(request);
            }

            public Builder setHashtag(String hashtag) {
                this.params.hashtag = hashtag;
                return this;
            }

            public Builder setPreviewImage(ShareImage previewImage) {
                params.previewImage = previewImage;
                return this;
            }

            /**
             * 视频描述信息
             */
            public Builder setDescription(String description) {
                // Stored in the inherited content field, which shareVideo uses as the content
                // description.
                this.params.content = description;
                return this;
            }

            /**
             * 视频标题
             */
            public Builder setTitle(String title) {
                // Passed to ShareVideoContent as the content title.
                params.title = title;
                return this;
            }
        }
    }

    /**
     * Nothing is made at start: the callback manager and the dialog come with the first share.
     */
    @Override
    public void doStart() {
    }
}
