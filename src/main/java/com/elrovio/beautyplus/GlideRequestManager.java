/*
 * Extends Glide's RequestManager so that every request builder it hands out is an
 * ImageRequestBuilder and its stored default options are ImageOptions. The as override is the
 * single place builders are created: the base class's asBitmap, asDrawable, asFile, asGif,
 * download and load paths all go through it, which is why the typed wrappers can cast the base
 * results. The single-letter methods delegate to those typed wrappers while returning the base
 * RequestManager, RequestBuilder or Object types. Apart from the constructor, each method brackets
 * its work with a matching ANRTrace enter and exit call.
 */
package com.elrovio.beautyplus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.res.ANRTrace;

import java.io.File;
import java.net.URL;

/**
 * Glide request manager that creates {@link ImageRequestBuilder} requests
 * and applies {@link ImageOptions}.
 */
public class GlideRequestManager extends com.bumptech.glide.RequestManager {

    /**
     * Passes everything straight to Glide's RequestManager; the base class stores its default
     * options through setRequestOptions, so even the initial ones pass through the override below.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle tracker, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, tracker, treeNode, context);
    }

    /**
     * Keeps the rule that the manager's default options are an ImageOptions: an ImageOptions
     * instance is stored as it is, and any other RequestOptions is first applied onto a fresh
     * ImageOptions.
     */
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        ANRTrace.enter(34413);
        if (requestOptions instanceof ImageOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new ImageOptions().applyOptions(requestOptions));
        }
        ANRTrace.exit(34413);
    }

    /**
     * Adds the listener to the manager's default listeners through addDefaultRequestListener; that
     * base method returns this manager, so the cast back to GlideRequestManager holds.
     */
    @NonNull
    public GlideRequestManager addRequestListener(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        ANRTrace.enter(34397);
        GlideRequestManager glideRequestManager = (GlideRequestManager) super.addDefaultRequestListener(requestListener);
        ANRTrace.exit(34397);
        return glideRequestManager;
    }

    /**
     * Merges the options into the current defaults through applyDefaultRequestOptions, unlike
     * applyRequestOptions, which replaces them; both lock this manager, so a merge and a replace
     * never interleave.
     */
    @NonNull
    public GlideRequestManager applyOptions(@NonNull RequestOptions options) {
        synchronized (this) {
            ANRTrace.enter(34395);
            GlideRequestManager glideRequestManager = (GlideRequestManager) super.applyDefaultRequestOptions(options);
            ANRTrace.exit(34395);
            return glideRequestManager;
        }
    }

    /**
     * Constructs the ImageRequestBuilder from the glide and context fields inherited from the base
     * RequestManager, and passes itself as the owning manager.
     */
    @NonNull
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        ANRTrace.enter(34394);
        ImageRequestBuilder<ResourceType> glideRequest = new ImageRequestBuilder<>(glide, this, resourceClass, context);
        ANRTrace.exit(34394);
        return glideRequest;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmap() {
        ANRTrace.enter(34398);
        // The cast relies on the superclass routing through as, which is overridden here to return
        // asType.
        ImageRequestBuilder<Bitmap> asBitmap = (ImageRequestBuilder<Bitmap>) super.asBitmap();
        ANRTrace.exit(34398);
        return asBitmap;
    }

    /**
     * Same cast pattern as asBitmap: the base asDrawable calls as(Drawable.class), which lands in
     * asType.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawable() {
        ANRTrace.enter(34400);
        ImageRequestBuilder<Drawable> asDrawable = (ImageRequestBuilder<Drawable>) super.asDrawable();
        ANRTrace.exit(34400);
        return asDrawable;
    }

    /**
     * Named asFileRequest instead of overriding asFile; the base asFile still builds through the
     * overridden as, so its result is an ImageRequestBuilder.
     */
    @NonNull
    @CheckResult
    public ImageRequestBuilder<File> asFileRequest() {
        ANRTrace.enter(34412);
        ImageRequestBuilder<File> asFile = (ImageRequestBuilder<File>) super.asFile();
        ANRTrace.exit(34412);
        return asFile;
    }

    /**
     * The base asGif builds through as(GifDrawable.class) and then adds its GIF decode option, so
     * the builder keeps the ImageRequestBuilder type.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        ANRTrace.enter(34399);
        ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif = (ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
        ANRTrace.exit(34399);
        return asGif;
    }

    /**
     * The base download(model) starts from downloadOnly() and then sets the model, so this yields
     * a File builder with the model set; a null model is passed on unchanged.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> downloadObject(@Nullable Object model) {
        ANRTrace.enter(34411);
        ImageRequestBuilder<File> downloadOnly = (ImageRequestBuilder<File>) super.download(model);
        ANRTrace.exit(34411);
        return downloadOnly;
    }

    /**
     * Returns a File builder with the base class's download-only options applied and no model set
     * yet, so a load call has to follow.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> downloadOnly() {
        ANRTrace.enter(34410);
        ImageRequestBuilder<File> downloadOnly = (ImageRequestBuilder<File>) super.downloadOnly();
        ANRTrace.exit(34410);
        return downloadOnly;
    }

    /**
     * Each load wrapper calls the matching base load overload, which starts from asDrawable() and
     * then sets the model, so every loadX returns a Drawable builder whatever the model type; null
     * models go to Glide as they are.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        ANRTrace.enter(34401);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(bitmap);
        ANRTrace.exit(34401);
        return loadFromMedia;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        ANRTrace.enter(34402);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(drawable);
        ANRTrace.exit(34402);
        return loadFromMedia;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        ANRTrace.enter(34404);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(uri);
        ANRTrace.exit(34404);
        return loadFromMedia;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadFile(@Nullable File file) {
        ANRTrace.enter(34405);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(file);
        ANRTrace.exit(34405);
        return loadFromMedia;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        ANRTrace.enter(34406);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(resourceId);
        ANRTrace.exit(34406);
        return loadFromMedia;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadString(@Nullable String string) {
        ANRTrace.enter(34403);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(string);
        ANRTrace.exit(34403);
        return loadFromMedia;
    }

    @Deprecated
    @CheckResult
    public ImageRequestBuilder<Drawable> loadUrl(@Nullable URL url) {
        ANRTrace.enter(34407);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(url);
        ANRTrace.exit(34407);
        return loadFromMedia;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadBytes(@Nullable byte[] model) {
        ANRTrace.enter(34408);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(model);
        ANRTrace.exit(34408);
        return loadFromMedia;
    }

    /**
     * Catch-all overload: the base load(Object) leaves Glide to choose a model loader from the
     * object's runtime class.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadObject(@Nullable Object model) {
        ANRTrace.enter(34409);
        ImageRequestBuilder<Drawable> loadFromMedia = (ImageRequestBuilder<Drawable>) super.load(model);
        ANRTrace.exit(34409);
        return loadFromMedia;
    }

    /**
     * Replaces the defaults through setDefaultRequestOptions, which stores them through
     * setRequestOptions, so the ImageOptions conversion above applies; the base method returns
     * this manager, so the cast holds.
     */
    @NonNull
    public GlideRequestManager applyRequestOptions(@NonNull RequestOptions requestOptions) {
        synchronized (this) {
            ANRTrace.enter(34396);
            GlideRequestManager glideRequestManager = (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
            ANRTrace.exit(34396);
            return glideRequestManager;
        }
    }

    /**
     * Delegates to applyRequestOptions, so it replaces the defaults, and widens the return to the
     * base RequestManager.
     */
    @NonNull
    public com.bumptech.glide.RequestManager N(@NonNull RequestOptions toAdd) {
        ANRTrace.enter(34429);
        com.bumptech.glide.RequestManager glideRequestManager = applyRequestOptions(toAdd);
        ANRTrace.exit(34429);
        return glideRequestManager;
    }

    /**
     * Delegates to applyOptions, so it merges into the defaults instead of replacing them.
     */
    @NonNull
    public com.bumptech.glide.RequestManager k(@NonNull RequestOptions toAdd) {
        ANRTrace.enter(34429);
        com.bumptech.glide.RequestManager glideRequestManager = applyOptions(toAdd);
        ANRTrace.exit(34429);
        return glideRequestManager;
    }

    /**
     * Takes a raw RequestListener and hands it to addRequestListener, whose parameter is
     * RequestListener<Object>; the raw type lets the call compile without a cast.
     */
    @NonNull
    public com.bumptech.glide.RequestManager j(com.bumptech.glide.request.RequestListener requestListener) {
        ANRTrace.enter(34429);
        com.bumptech.glide.RequestManager glideRequestManager = addRequestListener(requestListener);
        ANRTrace.exit(34429);
        return glideRequestManager;
    }

    /**
     * The single-letter methods from here to p return a raw base RequestBuilder and delegate to
     * the typed wrappers, for example y to loadBitmap, G to loadBytes and C to loadResourceId; the
     * object returned is still the ImageRequestBuilder that the wrapper produced.
     */
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder y(@Nullable Bitmap bitmap) {
        ANRTrace.enter(34426);
        com.bumptech.glide.RequestBuilder requestBuilder = loadBitmap(bitmap);
        ANRTrace.exit(34426);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder G(@Nullable byte[] model) {
        ANRTrace.enter(34419);
        com.bumptech.glide.RequestBuilder requestBuilder = loadBytes(model);
        ANRTrace.exit(34419);
        return requestBuilder;
    }

    @CheckResult
    @Deprecated
    public com.bumptech.glide.RequestBuilder F(URL url) {
        ANRTrace.enter(34420);
        com.bumptech.glide.RequestBuilder requestBuilder = loadUrl(url);
        ANRTrace.exit(34420);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder C(@DrawableRes Integer resourceId) {
        ANRTrace.enter(34421);
        com.bumptech.glide.RequestBuilder requestBuilder = loadResourceId(resourceId);
        ANRTrace.exit(34421);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder B(File file) {
        ANRTrace.enter(34422);
        com.bumptech.glide.RequestBuilder requestBuilder = loadFile(file);
        ANRTrace.exit(34422);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder A(Uri uri) {
        ANRTrace.enter(34423);
        com.bumptech.glide.RequestBuilder requestBuilder = loadUri(uri);
        ANRTrace.exit(34423);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder E(String string) {
        ANRTrace.enter(34424);
        com.bumptech.glide.RequestBuilder requestBuilder = loadString(string);
        ANRTrace.exit(34424);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder z(Drawable drawable) {
        ANRTrace.enter(34425);
        com.bumptech.glide.RequestBuilder requestBuilder = loadDrawable(drawable);
        ANRTrace.exit(34425);
        return requestBuilder;
    }

    /**
     * Overrides the base as; without this override the base class would build plain
     * RequestBuilders, and every cast in the typed wrappers would throw ClassCastException.
     */
    @CheckResult
    @NonNull
    public <ResourceType> com.bumptech.glide.RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        ANRTrace.enter(34414);
        com.bumptech.glide.RequestBuilder requestBuilder = asType(resourceClass);
        ANRTrace.exit(34414);
        return requestBuilder;
    }

    /**
     * o builds a File request through asFileRequest, whereas t goes through downloadOnly, which
     * also applies the base class's download-only options.
     */
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder o() {
        ANRTrace.enter(34415);
        com.bumptech.glide.RequestBuilder requestBuilder = asFileRequest();
        ANRTrace.exit(34415);
        return requestBuilder;
    }

    /**
     * s and D both take an Object model but differ in result: s goes through download and yields a
     * File builder, and D goes through load and yields a Drawable builder.
     */
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder s(@Nullable Object model) {
        ANRTrace.enter(34416);
        com.bumptech.glide.RequestBuilder requestBuilder = downloadObject(model);
        ANRTrace.exit(34416);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder t() {
        ANRTrace.enter(34417);
        com.bumptech.glide.RequestBuilder requestBuilder = downloadOnly();
        ANRTrace.exit(34417);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder D(@Nullable Object model) {
        ANRTrace.enter(34418);
        com.bumptech.glide.RequestBuilder requestBuilder = loadObject(model);
        ANRTrace.exit(34418);
        return requestBuilder;
    }

    /**
     * m, n and p map to asBitmap, asDrawable and asGif in that order.
     */
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder m() {
        ANRTrace.enter(34429);
        com.bumptech.glide.RequestBuilder requestBuilder = asBitmap();
        ANRTrace.exit(34429);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder n() {
        ANRTrace.enter(34427);
        com.bumptech.glide.RequestBuilder requestBuilder = asDrawable();
        ANRTrace.exit(34427);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder p() {
        ANRTrace.enter(34428);
        com.bumptech.glide.RequestBuilder requestBuilder = asGif();
        ANRTrace.exit(34428);
        return requestBuilder;
    }

    /**
     * The methods a to i repeat the load wrappers with an Object return type, so a caller gets the
     * same ImageRequestBuilder but has to cast it back before using it.
     */
    @CheckResult
    @NonNull
    public Object a(@Nullable String string) {
        ANRTrace.enter(34436);
        Object requestBuilder = loadString(string);
        ANRTrace.exit(34436);
        return requestBuilder;
    }

    @Deprecated
    @CheckResult
    public Object b(@Nullable URL url) {
        ANRTrace.enter(34432);
        Object requestBuilder = loadUrl(url);
        ANRTrace.exit(34432);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public Object c(@Nullable Uri uri) {
        ANRTrace.enter(34435);
        Object requestBuilder = loadUri(uri);
        ANRTrace.exit(34435);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public Object d(@Nullable byte[] model) {
        ANRTrace.enter(34431);
        Object requestBuilder = loadBytes(model);
        ANRTrace.exit(34431);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public Object e(@Nullable File file) {
        ANRTrace.enter(34434);
        Object requestBuilder = loadFile(file);
        ANRTrace.exit(34434);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public Object f(@Nullable Drawable drawable) {
        ANRTrace.enter(34437);
        Object requestBuilder = loadDrawable(drawable);
        ANRTrace.exit(34437);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public Object g(@Nullable Bitmap bitmap) {
        ANRTrace.enter(34438);
        Object requestBuilder = loadBitmap(bitmap);
        ANRTrace.exit(34438);
        return requestBuilder;
    }

    @CheckResult
    @NonNull
    public Object h(@Nullable Object model) {
        ANRTrace.enter(34430);
        Object requestBuilder = loadObject(model);
        ANRTrace.exit(34430);
        return requestBuilder;
    }

    /**
     * The id stays boxed all the way, so a null id reaches loadResourceId unchanged.
     */
    @CheckResult
    @NonNull
    public Object i(@DrawableRes @Nullable @RawRes Integer resourceId) {
        ANRTrace.enter(34433);
        Object requestBuilder = loadResourceId(resourceId);
        ANRTrace.exit(34433);
        return requestBuilder;
    }
}
