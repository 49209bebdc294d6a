/*
 * Static pass-throughs to Glide for its singleton, photo cache directories, test setup and
 * teardown, and request managers for each kind of host. Each request-manager method casts the
 * result of Glide.with to GlideRequestManager, so it throws ClassCastException unless Glide is set
 * up to return that type.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.res.ANRTrace;

import android.annotation.SuppressLint;

import java.io.File;

public final class GlideHelper {
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private GlideHelper() {
    }

    @NonNull
    public static Glide with(@NonNull Context context) {
        ANRTrace.e(3456);
        Glide with = Glide.get(context);
        ANRTrace.a(3456);
        return with;
    }

    /**
     * May return null, as marked, so callers must check before writing to it.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        ANRTrace.e(3454);
        File cacheDir = Glide.getPhotoCacheDir(context);
        ANRTrace.a(3454);
        return cacheDir;
    }

    /**
     * Same lookup as getPhotoCacheDir, but for the subdirectory named cacheName.
     */
    @Nullable
    public static File getPhotoCacheDirNamed(@NonNull Context context, @NonNull String cacheName) {
        ANRTrace.e(3455);
        File cacheDir = Glide.getPhotoCacheDir(context, cacheName);
        ANRTrace.a(3455);
        return cacheDir;
    }

    /**
     * Builds the Glide singleton from the given builder instead of its default configuration.
     */
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initialize(@NonNull Context context, @NonNull GlideBuilder builder) {
        ANRTrace.e(3458);
        Glide.init(context, builder);
        ANRTrace.a(3458);
    }

    @Deprecated
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void setGlideForTest(Glide glide) {
        ANRTrace.e(3457);
        Glide.init(glide);
        ANRTrace.a(3457);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        ANRTrace.e(3459);
        Glide.tearDown();
        ANRTrace.a(3459);
    }

    /**
     * The returned manager is tied to the activity's lifecycle.
     */
    @NonNull
    public static GlideRequestManager getRequestManagerForActivity(@NonNull Activity activity) {
        ANRTrace.e(3461);
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(activity);
        ANRTrace.a(3461);
        return requestManager;
    }

    @Deprecated
    @NonNull
    public static GlideRequestManager getRequestManagerForFragment(@NonNull Fragment fragment) {
        ANRTrace.e(3464);
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(fragment);
        ANRTrace.a(3464);
        return requestManager;
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForContext(@NonNull Context context) {
        ANRTrace.e(3460);
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
        ANRTrace.a(3460);
        return requestManager;
    }

    /**
     * Glide finds the fragment or activity that hosts the view and uses its lifecycle.
     */
    @NonNull
    public static GlideRequestManager getRequestManagerForView(@NonNull View view) {
        ANRTrace.e(3465);
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(view);
        ANRTrace.a(3465);
        return requestManager;
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        ANRTrace.e(3463);
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(fragment);
        ANRTrace.a(3463);
        return requestManager;
    }

    @NonNull
    public static GlideRequestManager getRequestManagerForFragmentActivity(@NonNull FragmentActivity activity) {
        ANRTrace.e(3462);
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(activity);
        ANRTrace.a(3462);
        return requestManager;
    }
}
