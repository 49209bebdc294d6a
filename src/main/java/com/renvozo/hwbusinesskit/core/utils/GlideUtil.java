/*
 * Wraps Glide for three jobs: prefetching a URL into the disk cache, asking synchronously whether
 * a URL is already cached, and loading a URL into an ImageView. Overloads without a context fall
 * back to the application from BaseApplication. A request that gets no caller listener gets one
 * that only writes through TestLog.logGlide. Every such listener returns false, so Glide's own
 * handling of the result or failure still runs after the log line.
 */
package com.renvozo.hwbusinesskit.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elrovio.beautyplus.R;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GlideUtil {

    public static void downloadOnly(String url) {
        ANRTrace.e(61170);
        downloadOnly(url, null);
        ANRTrace.a(61170);
    }

    public static void downloadOnly(String url, RequestListener<File> listener) {
        ANRTrace.e(61171);
        downloadOnly(BaseApplication.getApplication(), url, listener);
        ANRTrace.a(61171);
    }

    /**
     * Builds a download-only request that may reach the network (onlyRetrieveFromCache(false)), so
     * the file lands in Glide's disk cache for later loads. submit() starts it with no target and
     * the returned future is dropped. The call returns at once, and completion is seen only
     * through the listener.
     */
    public static void downloadOnly(Context context, String url, RequestListener<File> l) {
        ANRTrace.e(61172);
        TestLog.logGlide("GlideUtil", "downloadOnly():url = " + url);
        RequestBuilder<File> builder = Glide.with(context)
                .downloadOnly()
                .apply(new RequestOptions().onlyRetrieveFromCache(false));
        // A null listener is replaced by one that logs failure or success; returning false from
        // either callback leaves Glide's default handling in place.
        if (l == null) {
            l = new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    ANRTrace.e(61160);
                    TestLog.logGlide("GlideUtil", "downloadOnly()->onLoadFailed(): e = " + e);
                    ANRTrace.a(61160);
                    return false;
                }

                @Override
                public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    ANRTrace.e(61161);
                    TestLog.logGlide("GlideUtil", "downloadOnly()->onResourceReady():file = " + file);
                    ANRTrace.a(61161);
                    return false;
                }
            };
        }
        builder.listener(l)
                .load(url)
                .submit();
        ANRTrace.a(61172);
    }

    public static boolean hasCached(String url) {
        ANRTrace.e(61173);
        boolean result = hasCached(BaseApplication.getApplication(), url);
        ANRTrace.a(61173);
        return result;
    }

    /**
     * Loads the URL as a File with onlyRetrieveFromCache(true), so Glide fails instead of
     * fetching. A cache miss therefore surfaces as an ExecutionException from get() and maps to
     * false, while a hit yields the cached file and true. On the main thread it returns false
     * without asking Glide.
     */
    public static boolean hasCached(Context context, String url) {
        ANRTrace.e(61174);
        TestLog.logGlide("GlideUtil", "hasCached():url = " + url);
        // Holds the answer; it starts false, so every early return reports not cached.
        final boolean[] result = {false};
        // Waits on the request's future, so it must not run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TestLog.logGlide("GlideUtil", "hasCached():不在子线程中");
            ANRTrace.a(61174);
            return result[0];
        }
        File cachedImgFile = null;
        try {
            cachedImgFile = Glide.with(context)
                    .asFile()
                    .load(url)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            ANRTrace.e(60814);
                            TestLog.logGlide("GlideUtil", "hasCached()->onLoadFailed(): e = " + e);
                            ANRTrace.a(60814);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            ANRTrace.e(60815);
                            TestLog.logGlide("GlideUtil", "hasCached()->onResourceReady():file =" + file);
                            ANRTrace.a(60815);
                            return false;
                        }
                    })
                    .submit()
                    .get();

            TestLog.logGlide("GlideUtil", "hasCached():有缓存 file =" + cachedImgFile);
        } catch (InterruptedException e) {
            TestLog.log(e);
            TestLog.logGlide("GlideUtil", "hasCached():无缓存 e =" + e);

            // Restores the interrupt flag that was cleared when get() threw, so code further up
            // this worker thread can still see the interruption; the result is false.
            Thread.currentThread().interrupt();
            ANRTrace.a(61174);
            return result[0];
        } catch (ExecutionException e) {
            TestLog.log(e);
            TestLog.logGlide("GlideUtil", "hasCached():无缓存 e =" + e);
            ANRTrace.a(61174);
            return result[0];
        }
        // get() completed, so a non-null file means the URL is cached.
        result[0] = cachedImgFile != null;
        ANRTrace.a(61174);
        return result[0];
    }

    /**
     * Loads url into imageview with a transparent placeholder and a cross-fade. An Activity
     * context goes through Glide.with(Activity), which ties the request to that activity's
     * lifecycle. Glide requires into(ImageView) to be called on the main thread.
     */
    public static void show(Context context, String url, ImageView imageview, RequestListener<Drawable> l) {
        ANRTrace.e(61175);
        TestLog.logGlide("GlideUtil", "load():url = " + url);
        RequestManager requestManager = context instanceof Activity ? Glide.with(((Activity) context)) : Glide.with(context);
        // The thumbnail is a second request for the same URL decoded as a Bitmap and shown until
        // the main drawable is ready. DiskCacheStrategy.DATA keeps the original downloaded data on
        // disk rather than transformed results.
        RequestBuilder<Drawable> builder = requestManager.load(url)
                .load(url)
                .thumbnail(Glide.with(context).load(url).apply(new RequestOptions().decode(Bitmap.class)))
                .apply(new RequestOptions()
                        .onlyRetrieveFromCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.transparent_bg)
                )
                .transition(DrawableTransitionOptions.withCrossFade());
        // The default listener only logs; returning false lets Glide set the drawable into the
        // view itself.
        if (l == null) {
            l = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ANRTrace.e(61004);
                    TestLog.logGlide("GlideUtil", "load()->onLoadFailed(): e = " + e);
                    ANRTrace.a(61004);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ANRTrace.e(61005);
                    TestLog.logGlide("GlideUtil", "load()->onResourceReady():" +
                            "drawable =" + drawable);
                    ANRTrace.a(61005);
                    return false;
                }
            };
        }
        builder.listener(l)
                .into(imageview);
        ANRTrace.a(61175);
    }

}
