/*
 * Wraps Glide behind static entry points: download helpers that fetch a url into Glide's disk
 * cache, a clear call, and a fluent RequestBuilder. The builder records a source and display
 * settings and turns them into a Glide request only when into() is called. The createBuilder
 * overloads take the request manager from an Activity, a Fragment or another Context; an Activity
 * that is finishing or destroyed yields a builder with no manager, and its into() then loads
 * nothing. buildRequest maps the recorded fields onto an ImageRequestBuilder in a fixed order and
 * nests thumbnail and fallback builders. The transform classes crop toward an edge through
 * CropTransforms, and SampleSizeStrategy serves CENTER_CROP decoding.
 */
package com.elrovio.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.GlideRequestManager;
import com.elrovio.beautyplus.ImageRequestBuilder;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.core.context.AppContext;

import java.io.File;
import java.security.MessageDigest;

/**
 * Glide 对外统一提供代理类
 *
 */
public class GlideProxy {

    public static final String DRAWABLE_PREFIX = "drawable://";
    public static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Returns the single SampleSizeStrategy created in the static block below; buildRequest asks
     * for it only for CENTER_CROP. Class initialization assigns the field before any static method
     * here can run.
     */
    static DownsampleStrategy getDownsampleStrategy() {
        ANRTrace.begin(18247);
        DownsampleStrategy strategy = FIT_STRATEGY;
        ANRTrace.end(18247);
        return strategy;
    }

    private static final DownsampleStrategy FIT_STRATEGY;

    static {
        ANRTrace.begin(18248);
        // One instance is enough because the strategy keeps no state; its answers depend only on
        // the four sizes passed in.
        FIT_STRATEGY = new SampleSizeStrategy();
        ANRTrace.end(18248);
    }

    /**
     * Glide.with rejects an Activity that is already destroyed, so a finishing or destroyed
     * Activity returns early and leaves the view untouched. Any other Context, such as the
     * application context, goes straight to Glide.
     */
    @UiThread
    public static void clear(Context context, ImageView imageView) {
        ANRTrace.begin(18243);
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                ANRTrace.end(18243);
                return;
            }
        }
        Glide.with(context).clear(imageView);
        ANRTrace.end(18243);
    }

    /**
     * Goes through download(url, options), which waits on the future, so this call returns only
     * when the fetch has finished; the resulting File is dropped.
     */
    public static void preload(String url) {
        ANRTrace.begin(18238);
        download(url, new RequestOptions());
        ANRTrace.end(18238);
    }

    /**
     * Starts the fetch and returns without waiting, because the future from submit() is never
     * read. Nothing happens while AppContext has no context. Integer.MIN_VALUE for both sides is
     * Glide's SIZE_ORIGINAL, so the source is cached at full size.
     */
    public static void preload(String url, RequestOptions options) {
        ANRTrace.begin(18239);
        try {
            if (AppContext.getContext() == null) {
                ANRTrace.end(18239);
                return;
            }
            // The two branches differ only in applyOptions, so null options are never handed on.
            if (options == null) {
                GlideHelper.getRequestManagerForContext(AppContext.getContext())
                        .downloadOnly()
                        .loadString(url)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            } else {
                GlideHelper.getRequestManagerForContext(AppContext.getContext())
                        .downloadOnly()
                        .loadString(url)
                        .applyOptions(options)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
        } catch (Exception e) {
            // Any failure, including one while building the request, is logged and swallowed, so
            // the caller gets no signal.
            Debug.logException(e);
        }
        ANRTrace.end(18239);
    }


    /**
     * Same as download(url, options) with default RequestOptions.
     */
    @WorkerThread
    public static File download(String url) {
        ANRTrace.begin(18240);
        File file = download(url, new RequestOptions());
        ANRTrace.end(18240);
        return file;
    }

    /**
     * Blocks on get() until Glide has the file in its disk cache, then returns it, which is why
     * this must stay off the main thread. Any exception, such as a failed fetch or an interrupt,
     * is logged and gives null. getCacheFile depends on this: with onlyRetrieveFromCache a cache
     * miss fails the request and comes back as null.
     */
    @WorkerThread
    public static File download(String url, RequestOptions options) {
        ANRTrace.begin(18241);
        File targetFile = null;
        try {
            targetFile = GlideHelper.getRequestManagerForContext(AppContext.getContext())
                    .downloadOnly()
                    .loadString(url)
                    .applyOptions(options)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.end(18241);
        return targetFile;
    }

    /**
     * Like download(url), but it uses the given context's request manager and no options. It
     * catches Throwable, not only Exception, so errors such as OutOfMemoryError are logged and
     * also become null.
     */
    @WorkerThread
    public static File downloadWithContext(Context context, String url) {
        ANRTrace.begin(18242);
        try {
            File file = GlideHelper.getRequestManagerForContext(context)
                    .downloadOnly()
                    .loadString(url)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            ANRTrace.end(18242);
            return file;
        } catch (Throwable e) {
            Debug.logException(e);
        }
        ANRTrace.end(18242);
        return null;
    }

    /**
     * Same as {@link #createBuilder(Context)}.
     */
    public static RequestBuilder with(Context context) {
        return createBuilder(context);
    }

    /**
     * The file Glide keeps on disk for this url, or null when it is not cached; nothing is fetched.
     */
    @WorkerThread
    public static File getCacheFile(String url) {
        // onlyRetrieveFromCache makes Glide fail instead of fetching, and download turns that
        // failure into null.
        return download(url, new RequestOptions().onlyRetrieveFromCache(true));
    }

    /**
     * Deletes this url's file from Glide's disk cache, so the next load fetches it again.
     */
    @WorkerThread
    public static void clearCache(String url) {
        File file = getCacheFile(url);
        // A null file means the url was not cached or the lookup failed, and either way nothing is
        // deleted. A delete that fails is only logged.
        if (file != null && file.exists() && !file.delete()) {
            Debug.e("GlideProxy", "cache file not deleted: " + file.getAbsolutePath());
        }
    }

    /**
     * A null, finishing or destroyed Activity gets a builder with a null request manager. All its
     * setters still work, and startLoad returns early, so into() loads nothing.
     */
    public static RequestBuilder createBuilder(Activity activity) {
        ANRTrace.begin(18245);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            RequestBuilder builder = new RequestBuilder(null);
            ANRTrace.end(18245);
            return builder;
        }
        RequestBuilder builder = new RequestBuilder(GlideHelper.getRequestManagerForActivity(activity));
        ANRTrace.end(18245);
        return builder;
    }

    /**
     * A Context that is really an Activity goes through the Activity overload so the finishing
     * check applies. Any other Context gets a manager bound to it with no such check.
     */
    public static RequestBuilder createBuilder(Context context) {
        ANRTrace.begin(18244);
        if (context instanceof Activity) {
            RequestBuilder builder = createBuilder((Activity)context);
            ANRTrace.end(18244);
            return builder;
        }
        RequestBuilder builder = new RequestBuilder(GlideHelper.getRequestManagerForContext(context));
        ANRTrace.end(18244);
        return builder;
    }

    /**
     * Makes no lifecycle check; the fragment goes straight to GlideHelper.
     */
    public static RequestBuilder createBuilder(Fragment fragment) {
        ANRTrace.begin(18246);
        RequestBuilder builder = new RequestBuilder(GlideHelper.getRequestManagerForSupportFragment(fragment));
        ANRTrace.end(18246);
        return builder;
    }

    /**
     * Mutable settings holder: setters only record fields and return this, and nothing reaches
     * Glide until an into() call runs startLoad. Zero, null and false mean unset. Aliases such as
     * load, override and placeholder route to the set* methods, so they follow the same rules.
     * Calling into() again reruns the load with whatever fields are set, including a view or
     * target kept from an earlier call.
     */
    public static class RequestBuilder {
        /**
         * Applied by buildRequest after every other setting.
         */
        private RequestOptions options;
        private GlideRequestManager requestManager;
        /**
         * Source order in buildRequest is resId, then uri, then url, so a non-zero resId wins even
         * when a url is set too. With none set, loadString receives a null url.
         */
        private String url;
        private int resId;
        private Uri uri;
        /**
         * Override size, applied only when both sides are non-zero; for example, setWidth(200) on
         * its own changes nothing.
         */
        private int width;
        private int height;
        /**
         * Handed to DrawableTransitionOptions.withCrossFade as its duration; setFadeDuration and
         * setCrossFadeDuration write it as well.
         */
        private int errorRes;
        /**
         * A single drawable used as the fallback, the placeholder and the error image alike.
         */
        private Drawable placeholder;
        /**
         * When true, the request skips the memory cache (skipMemoryCache writes this field). It is
         * ignored when onlyCacheSource is set.
         */
        private boolean cacheResult;
        /**
         * When true, it takes precedence over cacheResult: the memory cache is skipped and the
         * disk strategy is AUTOMATIC instead of RESOURCE.
         */
        private boolean onlyCacheSource;
        /**
         * Nested builders, each turned into a request by its own buildRequest from its own fields
         * every time this builder builds.
         */
        private RequestBuilder fallbackBuilder;
        private RequestBuilder thumbnailBuilder;
        /**
         * Where startLoad delivers the result. imageView is checked first, so once it is set it
         * takes priority over any target.
         */
        private ImageView imageView;
        private com.bumptech.glide.request.target.Target<Drawable> target;
        /**
         * RoundedCorners radius in pixels; 0 means no rounding.
         */
        private int cornerRadius;
        /**
         * Only CENTER_CROP, CENTER_INSIDE and FIT_CENTER change the request; other values and null
         * leave it unchanged.
         */
        private ScaleType scaleType;
        /**
         * Holds a RequestListener that is attached to the request for whichever source is loaded;
         * it may be null.
         */
        private com.bumptech.glide.request.RequestListener<Drawable> requestOptions;

        public RequestBuilder(GlideRequestManager requestManager) {
            this.requestManager = requestManager;
        }

        /**
         * Turns the fields into an ImageRequestBuilder in a fixed order: source and listener,
         * cache policy, scale type, corners, placeholder, size, thumbnail, transition, error
         * builder, and last the raw options. Each step reassigns builder to the value the call
         * returns. requestManager is used without a check, and startLoad has already ruled out
         * null for this builder.
         */
        private ImageRequestBuilder<Drawable> buildRequest() {
            ANRTrace.begin(9977);
            ImageRequestBuilder<Drawable> builder;
            if (resId != 0) {
                builder = requestManager.asDrawable().loadResourceId(resId).addRequestListener(requestOptions);
            } else if (uri != null) {
                builder = requestManager.asDrawable().loadUri(uri).addRequestListener(requestOptions);
            } else {
                builder = requestManager.asDrawable().loadString(url).addRequestListener(requestOptions);
            }

            // Source-only mode: Glide's AUTOMATIC strategy decides what to write to disk, and the
            // memory cache is always skipped.
            if (onlyCacheSource) {
                builder = builder.setSkipMemoryCache(true)
                        .setDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
            } else {
                // Otherwise RESOURCE keeps the decoded and transformed result on disk, and
                // cacheResult set to true skips the memory cache.
                builder = builder.setSkipMemoryCache(cacheResult).setDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
            }

            // CENTER_CROP pairs the fill strategy with a CenterCrop transform. For example, a
            // 2000x1000 source for a 500x500 request decodes at about max(0.25, 0.5) = 0.5, and
            // CenterCrop then trims the roughly 1000x500 result to the middle square.
            if (scaleType == ScaleType.CENTER_CROP) {
                builder = builder
                        .setDownsampleStrategy(getDownsampleStrategy())
                        .transformBitmap(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
            } else if (scaleType == ScaleType.CENTER_INSIDE) {
                // CENTER_INSIDE and FIT_CENTER add no transform here; they only switch to the
                // builder these calls return.
                builder = builder.cloneWithNewOptions();
            } else if (scaleType == ScaleType.FIT_CENTER) {
                builder = builder.cloneOnly();
            }

            // Requested after the scale-type step. Glide's RoundedCorners requires a radius above
            // zero, so a negative value makes it throw.
            if (cornerRadius != 0) {
                builder = builder
                        .transformBitmap(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadius));
            }

            // The same drawable covers all three states: a null model, loading and failure.
            if (placeholder != null) {
                builder = builder.setFallbackDrawable(placeholder).setPlaceholder(placeholder).setErrorDrawable(placeholder);
            }

            // Both sides must be non-zero. Target.SIZE_ORIGINAL, set by width(), counts as set, so
            // width(300) leads to setOverrideSize(300, SIZE_ORIGINAL).
            if (width != 0 && height != 0) {
                builder = builder.setOverrideSize(width, height);
            }

            // The thumbnail request is built now, from the thumbnail builder's own fields and
            // request manager.
            if (thumbnailBuilder != null) {
                builder = builder.setThumbnailBuilder(thumbnailBuilder.buildRequest());
            }

            // Here errorRes is the cross-fade duration: setFadeDuration(300) gives
            // withCrossFade(300).
            if (errorRes != 0) {
                builder = builder.setTransitionOptions(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(errorRes));
            }

            // The request from the fallback builder stands in when this one fails.
            if (fallbackBuilder != null) {
                builder = builder.setErrorBuilder(fallbackBuilder.buildRequest());
            }

            // Raw options come last, after every setting above.
            if (options != null) {
                builder = builder.applyOptions(options);
            }

            ANRTrace.end(9977);
            return builder;
        }

        /**
         * A null requestManager, from a finishing or destroyed Activity, ends the call without a
         * load. The view is preferred over a target, and with neither set, buildRequest is never
         * reached.
         */
        private void startLoad() {
            ANRTrace.begin(9976);
            if (requestManager == null) {
                ANRTrace.end(9976);
                return;
            }

            if (imageView != null) {
                buildRequest().into(imageView);
            } else if (target != null) {
                buildRequest().into(target);
            }
            ANRTrace.end(9976);
        }

        public RequestBuilder setFallbackBuilder(RequestBuilder fallbackBuilder) {
            ANRTrace.begin(9961);
            this.fallbackBuilder = fallbackBuilder;
            ANRTrace.end(9961);
            return this;
        }

        /**
         * Stored as the cross-fade duration in ms; 0 means no transition is set.
         */
        public RequestBuilder setErrorRes(int errorRes) {
            ANRTrace.begin(9966);
            this.errorRes = errorRes;
            ANRTrace.end(9966);
            return this;
        }

        /**
         * Records the view and starts the load at once. It returns void, so it must be the last
         * call in a chain.
         */
        public void into(ImageView imageView) {
            ANRTrace.begin(9972);
            this.imageView = imageView;
            startLoad();
            ANRTrace.end(9972);
        }

        /**
         * All three target overloads store into the same target field and load at once; a view set
         * earlier still takes priority over them.
         */
        public void into(com.bumptech.glide.request.target.CustomViewTarget<? extends View, Drawable> target) {
            ANRTrace.begin(9973);
            this.target = target;
            startLoad();
            ANRTrace.end(9973);
        }

        public void into(com.bumptech.glide.request.target.DrawableImageViewTarget target) {
            ANRTrace.begin(9974);
            this.target = target;
            startLoad();
            ANRTrace.end(9974);
        }

        public void into(com.bumptech.glide.request.target.Target<Drawable> target) {
            ANRTrace.begin(9975);
            this.target = target;
            startLoad();
            ANRTrace.end(9975);
        }

        public RequestBuilder setOnlyCacheSource(boolean onlyCacheSource) {
            ANRTrace.begin(9971);
            this.onlyCacheSource = onlyCacheSource;
            ANRTrace.end(9971);
            return this;
        }

        public RequestBuilder setRequestOptions(com.bumptech.glide.request.RequestListener<Drawable> requestOptions) {
            ANRTrace.begin(9970);
            this.requestOptions = requestOptions;
            ANRTrace.end(9970);
            return this;
        }

        /**
         * Any non-zero id beats uri and url in buildRequest; passing 0 lets them be used.
         */
        public RequestBuilder setResId(@DrawableRes int resId) {
            ANRTrace.begin(9956);
            this.resId = resId;
            ANRTrace.end(9956);
            return this;
        }

        /**
         * Used only while resId is 0; it beats url.
         */
        public RequestBuilder setUri(Uri uri) {
            ANRTrace.begin(9957);
            this.uri = uri;
            ANRTrace.end(9957);
            return this;
        }

        public RequestBuilder setUrl(String url) {
            ANRTrace.begin(9955);
            this.url = url;
            ANRTrace.end(9955);
            return this;
        }

        public RequestBuilder setAssetPath(String path) {
            ANRTrace.begin(9958);
            this.url = GlideProxy.ASSET_PREFIX + path;
            ANRTrace.end(9958);
            return this;
        }

        /**
         * One value for both sides. override(0) sets no override, because buildRequest needs both
         * sides non-zero.
         */
        public RequestBuilder setSize(int size) {
            ANRTrace.begin(9964);
            width = height = size;
            ANRTrace.end(9964);
            return this;
        }

        public RequestBuilder setSize(int width, int height) {
            ANRTrace.begin(9963);
            this.width = width;
            this.height = height;
            ANRTrace.end(9963);
            return this;
        }

        /**
         * 0 is ignored and keeps any earlier placeholder. A lookup that throws, such as one for a
         * missing id, is logged and also leaves it unchanged. The drawable is resolved now from
         * the app context, not at load time.
         */
        public RequestBuilder setPlaceholder(@DrawableRes int placeholderRes) {
            ANRTrace.begin(9959);
            if (placeholderRes != 0) {
                try {
                    placeholder = ResourceUtil.getDrawable(placeholderRes);
                } catch (Exception e) {
                    Debug.logException(e);
                }
            }
            ANRTrace.end(9959);
            return this;
        }

        /**
         * null clears the placeholder, so buildRequest then sets none.
         */
        public RequestBuilder setPlaceholder(Drawable placeholder) {
            ANRTrace.begin(9960);
            this.placeholder = placeholder;
            ANRTrace.end(9960);
            return this;
        }


        /**
         * Replaces any earlier options without merging; only the last set is applied.
         */
        public RequestBuilder setOptions(RequestOptions options) {
            ANRTrace.begin(9967);
            this.options = options;
            ANRTrace.end(9967);
            return this;
        }

        public RequestBuilder setCornerRadius(int cornerRadius) {
            ANRTrace.begin(9968);
            this.cornerRadius = cornerRadius;
            ANRTrace.end(9968);
            return this;
        }

        public RequestBuilder setScaleType(ScaleType scaleType) {
            ANRTrace.begin(9969);
            this.scaleType = scaleType;
            ANRTrace.end(9969);
            return this;
        }

        /**
         * true means the memory cache is skipped, which is why skipMemoryCache routes here.
         */
        public RequestBuilder setCacheResult(boolean cacheResult) {
            ANRTrace.begin(9962);
            this.cacheResult = cacheResult;
            ANRTrace.end(9962);
            return this;
        }

        public RequestBuilder load(String url) {
            return setUrl(url);
        }

        public RequestBuilder load(Uri uri) {
            return setUri(uri);
        }

        public RequestBuilder load(@DrawableRes int resId) {
            return setResId(resId);
        }

        public RequestBuilder loadUrl(String url) {
            return setUrl(url);
        }

        public RequestBuilder loadResource(@DrawableRes int resId) {
            return setResId(resId);
        }

        public RequestBuilder placeholder(@DrawableRes int placeholderRes) {
            return setPlaceholder(placeholderRes);
        }

        public RequestBuilder placeHolder(@DrawableRes int placeholderRes) {
            return setPlaceholder(placeholderRes);
        }

        public RequestBuilder placeholderRes(@DrawableRes int placeholderRes) {
            return setPlaceholder(placeholderRes);
        }

        public RequestBuilder placeholder(Drawable placeholder) {
            return setPlaceholder(placeholder);
        }

        /**
         * Width only: the height follows the image's aspect ratio.
         */
        public RequestBuilder width(int width) {
            return setSize(width, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
        }

        /**
         * Unlike most setters it is not traced, and on its own it has no effect until height is
         * non-zero too.
         */
        public RequestBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public RequestBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public RequestBuilder override(int width, int height) {
            return setSize(width, height);
        }

        public RequestBuilder override(int size) {
            return setSize(size);
        }

        public RequestBuilder cornerRadius(int cornerRadius) {
            return setCornerRadius(cornerRadius);
        }

        public RequestBuilder roundCorner(int cornerRadius) {
            return setCornerRadius(cornerRadius);
        }

        public RequestBuilder apply(RequestOptions options) {
            return setOptions(options);
        }

        public RequestBuilder centerCrop() {
            return setScaleType(ScaleType.CENTER_CROP);
        }

        public RequestBuilder scaleType(ScaleType scaleType) {
            return setScaleType(scaleType);
        }

        public RequestBuilder skipMemoryCache(boolean skip) {
            return setCacheResult(skip);
        }

        public RequestBuilder thumbnail(RequestBuilder thumbnailBuilder) {
            return setThumbnailBuilder(thumbnailBuilder);
        }

        /**
         * Cross-fade from the placeholder, in ms (the value setErrorRes hands to the transition).
         */
        public RequestBuilder setFadeDuration(int duration) {
            return setErrorRes(duration);
        }

        public RequestBuilder setCrossFadeDuration(int duration) {
            return setErrorRes(duration);
        }

        public void intoTarget(com.bumptech.glide.request.target.Target<Drawable> target) {
            into(target);
        }

        public RequestBuilder setThumbnailBuilder(RequestBuilder thumbnailBuilder) {
            ANRTrace.begin(9965);
            this.thumbnailBuilder = thumbnailBuilder;
            ANRTrace.end(9965);
            return this;
        }
    }

    /**
     * Glide keys transformed images by equals and hashCode in memory and by updateDiskCacheKey on
     * disk. Each transform class therefore equals any instance of itself, returns a fixed hash and
     * writes its own ID bytes, which are encoded once with Key.CHARSET. Changing ID changes the
     * disk key, so entries written under the old one are no longer found.
     */
    public static class BottomCropTransform extends BitmapTransformation {

        private static final String ID = "com.elrovio.util.GlideProxy.BottomCrop";
        private static final byte[] ID_BYTES;

        static {
            ANRTrace.begin(14441);
            ID_BYTES = ID.getBytes(Key.CHARSET);
            ANRTrace.end(14441);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            ANRTrace.begin(14440);
            messageDigest.update(ID_BYTES);
            ANRTrace.end(14440);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            ANRTrace.begin(14437);
            // outWidth and outHeight are the target size Glide resolved for the request, which is
            // the override size when one is set.
            Bitmap bitmap = CropTransforms.bottomCrop(pool, toTransform, outWidth, outHeight);
            ANRTrace.end(14437);
            return bitmap;
        }

        @Override
        public boolean equals(Object o) {
            ANRTrace.begin(14438);
            boolean same = o instanceof BottomCropTransform;
            ANRTrace.end(14438);
            return same;
        }

        @Override
        public int hashCode() {
            ANRTrace.begin(14439);
            ANRTrace.end(14439);
            // A constant hash, consistent with equals treating every instance as equal.
            return 992769326;
        }
    }

    /**
     * Uses the same key scheme as BottomCropTransform with its own ID and hash, and keeps the
     * top-left part of the filled bitmap.
     */
    public static class StartCropTransform extends BitmapTransformation {

        private static final String ID = "com.elrovio.util.GlideProxy.StartCrop";
        private static final byte[] ID_BYTES;

        static {
            ANRTrace.begin(13562);
            ID_BYTES = ID.getBytes(Key.CHARSET);
            ANRTrace.end(13562);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            ANRTrace.begin(13561);
            messageDigest.update(ID_BYTES);
            ANRTrace.end(13561);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            ANRTrace.begin(13558);
            Bitmap bitmap = CropTransforms.startCrop(pool, toTransform, outWidth, outHeight);
            ANRTrace.end(13558);
            return bitmap;
        }

        @Override
        public boolean equals(Object o) {
            ANRTrace.begin(13559);
            boolean same = o instanceof StartCropTransform;
            ANRTrace.end(13559);
            return same;
        }

        @Override
        public int hashCode() {
            ANRTrace.begin(13560);
            ANRTrace.end(13560);
            return 450376159;
        }
    }

    /**
     * Uses the same key scheme with its own ID and hash, and keeps the bottom-right part of the
     * filled bitmap.
     */
    public static class EndCropTransform extends BitmapTransformation {

        private static final String ID = "com.elrovio.util.GlideProxy.EndCrop";
        private static final byte[] ID_BYTES;

        static {
            ANRTrace.begin(31833);
            ID_BYTES = ID.getBytes(Key.CHARSET);
            ANRTrace.end(31833);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            ANRTrace.begin(31832);
            messageDigest.update(ID_BYTES);
            ANRTrace.end(31832);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            ANRTrace.begin(31829);
            Bitmap bitmap = CropTransforms.endCrop(pool, toTransform, outWidth, outHeight);
            ANRTrace.end(31829);
            return bitmap;
        }

        @Override
        public boolean equals(Object o) {
            ANRTrace.begin(31830);
            boolean same = o instanceof EndCropTransform;
            ANRTrace.end(31830);
            return same;
        }

        @Override
        public int hashCode() {
            ANRTrace.begin(31831);
            ANRTrace.end(31831);
            return -215113448;
        }
    }

    /**
     * Fill rule for decoding: the larger of the two ratios makes the decoded image cover the
     * request on both axes, so the later CenterCrop leaves no gap. For example, a 1000x500 source
     * with a 200x200 request gives ratios 0.2 and 0.4, so the scale is 0.4, about 400x200.
     */
    private static class SampleSizeStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            ANRTrace.begin(31518);
            float widthPercentage = requestedWidth / (float)sourceWidth;
            float heightPercentage = requestedHeight / (float)sourceHeight;
            float scale = Math.max(widthPercentage, heightPercentage);
            ANRTrace.end(31518);
            return scale;
        }

        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth,
                int requestedHeight) {
            ANRTrace.begin(31519);
            // MEMORY lets Glide round the sample size toward less memory, so the decoded image can
            // come out somewhat smaller than the exact scale.
            SampleSizeRounding rounding = SampleSizeRounding.MEMORY;
            ANRTrace.end(31519);
            return rounding;
        }
    }

    /**
     * Scales the bitmap to fill the size, as centerCrop does, and keeps the part at one edge:
     * the bottom (centred across), the start corner (top left) or the end corner (bottom right).
     */
    static final class CropTransforms {

        private CropTransforms() {
        }

        static Bitmap bottomCrop(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return crop(pool, toTransform, outWidth, outHeight, 0.5f, 1f);
        }

        static Bitmap startCrop(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return crop(pool, toTransform, outWidth, outHeight, 0f, 0f);
        }

        static Bitmap endCrop(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            return crop(pool, toTransform, outWidth, outHeight, 1f, 1f);
        }

        /** fx and fy place the scaled bitmap: 0 at the left/top edge, 1 at the right/bottom. */
        private static Bitmap crop(BitmapPool pool, Bitmap source, int outWidth, int outHeight, float fx, float fy) {
            // When the source is already the right size it is returned as it is, and no pool
            // bitmap is taken.
            if (source.getWidth() == outWidth && source.getHeight() == outHeight) {
                return source;
            }
            // Fill scale, as in SampleSizeStrategy. For example, bottomCrop of 400x200 into
            // 100x100 gives scale = max(0.25, 0.5) = 0.5 and a scaled size of 200x100.
            float scale = Math.max(outWidth / (float) source.getWidth(), outHeight / (float) source.getHeight());
            // The overflow is multiplied by the anchor: dx = (100 - 200) * 0.5 = -50 centres the
            // image across, and dy = (100 - 100) * 1 = 0. startCrop gives dx 0 and endCrop gives
            // dx -100; a negative shift cuts off the left part.
            float dx = (outWidth - source.getWidth() * scale) * fx;
            float dy = (outHeight - source.getHeight() * scale) * fy;
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setScale(scale, scale);
            // The offsets are rounded to whole pixels and applied after the scale.
            matrix.postTranslate(Math.round(dx), Math.round(dy));
            // getConfig() can return null for some bitmaps, so ARGB_8888 is used for the pool
            // request instead.
            Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
            // pool.get returns a bitmap cleared to transparent, reusing a pooled one when one
            // fits.
            Bitmap result = pool.get(outWidth, outHeight, config);
            // Copies the alpha flag, so an opaque source stays opaque and a transparent one keeps
            // its alpha.
            result.setHasAlpha(source.hasAlpha());
            // FILTER_BITMAP_FLAG smooths the scaled pixels, and DITHER_FLAG dithers when drawing
            // into configs with fewer colours.
            new android.graphics.Canvas(result).drawBitmap(source, matrix,
                    new android.graphics.Paint(android.graphics.Paint.DITHER_FLAG | android.graphics.Paint.FILTER_BITMAP_FLAG));
            return result;
        }
    }
}
