/*
 * Routes each Glide option and load call through a typed method that calls the library's super
 * implementation and casts the result back to ImageRequestBuilder, so chained calls keep this
 * class. Short-named methods and library overrides forward to one typed method, so x(id), for
 * example, runs its own ANRTrace.e and ANRTrace.a pair around setPlaceholderResource, which runs a
 * second pair around super.error(id). Each pair passes the same number to both calls. The library
 * either changes and returns this builder or returns a copy, so callers must keep the returned
 * object. Each override ends in a super call; routing it through this instead would re-enter the
 * override without end.
 */
package com.elrovio.beautyplus;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.res.ANRTrace;

import java.io.File;
import java.net.URL;

/**
 * Typed request builder. Every library override delegates to the typed method of this class;
 * each call is wrapped in ANR trace markers.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable{


    /**
     * Passes the Glide instance, the owning RequestManager, the result class and a Context
     * straight to the superclass; being package-private, only code in this package can create one
     * this way.
     */
    ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                   @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copy constructor that builds a request for transcodeClass from the state of other;
     * buildDownloadOnlyRequest uses it to turn this builder into a File request.
     */
    ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Sets the fallback drawable, not the error drawable: setErrorDrawable forwards to the
     * library's fallback(Drawable). The declared type is BaseRequestOptions, but the object is an
     * ImageRequestBuilder.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions A(@Nullable Drawable drawable) {
        ANRTrace.e(31021);
        ImageRequestBuilder builder = setErrorDrawable(drawable);
        ANRTrace.a(31021);
        return builder;
    }

    /**
     * Stores an option value on the request; the set(Option, Object) override below funnels into
     * this method, so library code that sets options on this builder also lands here.
     */
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> setOption(@NonNull Option<Y> option, @NonNull Y value) {
        ANRTrace.e(30931);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.set(option, value);
        ANRTrace.a(30931);
        return builder;
    }

    /**
     * Applies fitCenter scaling by way of cloneOnly; the object returned is still an
     * ImageRequestBuilder despite the wider declared type.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions B() {
        ANRTrace.e(31002);
        ImageRequestBuilder builder = cloneOnly();
        ANRTrace.a(31002);
        return builder;
    }

    /**
     * Sets the cache key signature, so a changed Key makes earlier cached results for the same
     * model miss.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setSignature(@NonNull Key signature) {
        ANRTrace.e(30930);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.signature(signature);
        ANRTrace.a(30930);
        return builder;
    }

    /**
     * Library override for format; delegates to setDecodeFormat, which is where the call reaches
     * super.format.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        ANRTrace.e(31008);
        ImageRequestBuilder builder = setDecodeFormat(decodeFormat);
        ANRTrace.a(31008);
        return builder;
    }

    /**
     * Library override for frame; the annotation requires frameTimeMicros to be zero or more, and
     * the value passes on to setFrameTimeMicros.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        ANRTrace.e(31009);
        ImageRequestBuilder builder = setFrameTimeMicros(frameTimeMicros);
        ANRTrace.a(31009);
        return builder;
    }

    /**
     * Library override for set; the raw Option and Object pair reaches the generic setOption
     * through an unchecked call, and the trace number is the same one decode uses.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        ANRTrace.e(31011);
        ImageRequestBuilder builder = setOption(option, value);
        ANRTrace.a(31011);
        return builder;
    }

    /**
     * Library override for thumbnail(float): the value goes to setSizeMultiplier, which calls
     * super.thumbnail(float), not sizeMultiplier; 0.25 asks for a thumbnail load at a quarter of
     * the target size.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(float sizeMultiplier) {
        ANRTrace.e(30982);
        ImageRequestBuilder builder = setSizeMultiplier(sizeMultiplier);
        ANRTrace.a(30982);
        return builder;
    }

    /**
     * Calls super.sizeMultiplier, which scales the main load's target size; the annotation limits
     * the value to 0 through 1, so 0.5 loads a 400 by 300 target at 200 by 150.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setSizeRatio(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        ANRTrace.e(30914);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.sizeMultiplier(sizeMultiplier);
        ANRTrace.a(30914);
        return builder;
    }

    /**
     * Library override for signature; delegates to setSignature, the method that calls
     * super.signature.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions signature(@NonNull Key signature) {
        ANRTrace.e(31013);
        ImageRequestBuilder builder = setSignature(signature);
        ANRTrace.a(31013);
        return builder;
    }

    /**
     * Takes a raw RequestBuilder and passes it unchecked to setThumbnailBuilder, which makes it
     * the thumbnail request.
     */
    @CheckResult
    @NonNull
    public RequestBuilder E1(@Nullable RequestBuilder thumbnailRequest) {
        ANRTrace.e(30984);
        ImageRequestBuilder builder = setThumbnailBuilder(thumbnailRequest);
        ANRTrace.a(30984);
        return builder;
    }

    /**
     * When true the request skips the memory cache; disk caching is set separately by
     * setDiskCacheStrategy.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setSkipMemoryCache(boolean skipMemoryCache) {
        ANRTrace.e(30927);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.skipMemoryCache(skipMemoryCache);
        ANRTrace.a(30927);
        return builder;
    }

    /**
     * Library override for sizeMultiplier; it goes to setSizeRatio, not setSizeMultiplier, because
     * the latter calls thumbnail(float).
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        ANRTrace.e(31027);
        ImageRequestBuilder builder = setSizeRatio(sizeMultiplier);
        ANRTrace.a(31027);
        return builder;
    }

    /**
     * Library override for thumbnail with an array; the array goes through setThumbnailBuilders to
     * the library's varargs thumbnail, so several thumbnail requests can be given at once.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(@Nullable RequestBuilder[] thumbnailRequests) {
        ANRTrace.e(30983);
        ImageRequestBuilder builder = setThumbnailBuilders(thumbnailRequests);
        ANRTrace.a(30983);
        return builder;
    }

    /**
     * Sets the Resources.Theme used when loading resource drawables; null is accepted.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setTheme(@Nullable Resources.Theme theme) {
        ANRTrace.e(30926);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.theme(theme);
        ANRTrace.a(30926);
        return builder;
    }

    /**
     * Forwards to setSkipMemoryCache; true turns memory caching off for this request.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions G0(boolean skipMemoryCache) {
        ANRTrace.e(31016);
        ImageRequestBuilder builder = setSkipMemoryCache(skipMemoryCache);
        ANRTrace.a(31016);
        return builder;
    }

    /**
     * Library override for transition; the raw TransitionOptions reach setTransitionOptions, which
     * calls super.transition, and the trace number is also used by W0.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        ANRTrace.e(30986);
        ImageRequestBuilder builder = setTransitionOptions(transitionOptions);
        ANRTrace.a(30986);
        return builder;
    }

    /**
     * Calls super.thumbnail(float), which adds a thumbnail load sized as a fraction of the main
     * target; this method carries no range annotation, unlike setSizeRatio.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
        ANRTrace.e(30960);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.thumbnail(sizeMultiplier);
        ANRTrace.a(30960);
        return builder;
    }

    /**
     * Library override for theme; forwards to setTheme.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions theme(@Nullable Resources.Theme theme) {
        ANRTrace.e(31017);
        ImageRequestBuilder builder = setTheme(theme);
        ANRTrace.a(31017);
        return builder;
    }

    /**
     * Adds a listener alongside any set earlier, unlike setRequestListener, which calls
     * super.listener and so replaces them.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> addRequestListener(@Nullable RequestListener<TranscodeType> requestListener) {
        ANRTrace.e(30956);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.addListener(requestListener);
        ANRTrace.a(30956);
        return builder;
    }

    /**
     * Uses the given builder as the thumbnail request, which must share this request's transcode
     * type.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setThumbnailBuilder(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        ANRTrace.e(30958);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.thumbnail(thumbnailRequest);
        ANRTrace.a(30958);
        return builder;
    }

    /**
     * Forwards timeoutMs to setTimeout; the annotation requires zero or more, and the trace number
     * is shared with downsample.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions I0(@IntRange(from = 0) int timeoutMs) {
        ANRTrace.e(31006);
        ImageRequestBuilder builder = setTimeout(timeoutMs);
        ANRTrace.a(31006);
        return builder;
    }

    /**
     * Merges the given options into this request through super.apply; W0 and the apply override
     * both end here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> options) {
        ANRTrace.e(30953);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.apply(options);
        ANRTrace.a(30953);
        return builder;
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestBuilder<TranscodeType> setThumbnailBuilders(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        ANRTrace.e(30959);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.thumbnail(thumbnailRequests);
        ANRTrace.a(30959);
        return builder;
    }

    /**
     * Applies centerCrop scaling through super.centerCrop; l forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> copyRequest() {
        ANRTrace.e(30941);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.centerCrop();
        ANRTrace.a(30941);
        return builder;
    }

    /**
     * Sets the library's load timeout in milliseconds; the annotation requires zero or more.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setTimeout(@IntRange(from = 0) int timeoutMs) {
        ANRTrace.e(30939);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.timeout(timeoutMs);
        ANRTrace.a(30939);
        return builder;
    }

    /**
     * Takes a raw Transformation and passes it unchecked to transformBitmap, which applies it as a
     * required Bitmap transformation; six other methods in this class use the same trace number.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions K0(@NonNull Transformation transformation) {
        ANRTrace.e(30997);
        ImageRequestBuilder builder = transformBitmap(transformation);
        ANRTrace.a(30997);
        return builder;
    }

    /**
     * Applies centerInside scaling through super.centerInside; m forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> cloneWithNewOptions() {
        ANRTrace.e(30945);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.centerInside();
        ANRTrace.a(30945);
        return builder;
    }

    /**
     * Applies a required Bitmap transformation through super.transform; K0 forwards here, and
     * addTransformations uses the same trace number.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        ANRTrace.e(30948);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.transform(transformation);
        ANRTrace.a(30948);
        return builder;
    }

    /**
     * Applies circleCrop through super.circleCrop; n forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> copyOptions() {
        ANRTrace.e(30947);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.circleCrop();
        ANRTrace.a(30947);
        return builder;
    }

    /**
     * Registers a required transformation that applies only to resources of resourceClass; O0
     * forwards here.
     */
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> addTransformation(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        ANRTrace.e(30950);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.transform(resourceClass, transformation);
        ANRTrace.a(30950);
        return builder;
    }

    /**
     * Copies the request through super.clone, bypassing the clone override; clone, o and a1 all
     * end here, so this method must not call clone itself or the two would recurse without end.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> cloneBuilder() {
        ANRTrace.e(30970);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.clone();
        ANRTrace.a(30970);
        return builder;
    }

    /**
     * Applies several Bitmap transformations in one call through super.transform, which combines
     * them in array order; Q0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> addTransformations(@NonNull Transformation<Bitmap>... transformations) {
        ANRTrace.e(30948);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.transform(transformations);
        ANRTrace.a(30948);
        return builder;
    }

    /**
     * Sets the resource class the request decodes to before transcoding, through super.decode; the
     * decode override also ends here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setResourceType(@NonNull Class<?> resourceClass) {
        ANRTrace.e(30932);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.decode(resourceClass);
        ANRTrace.a(30932);
        return builder;
    }

    /**
     * Passes the transformations to the library's deprecated transforms method; R0 forwards here.
     */
    @Deprecated
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transformArray(@NonNull Transformation<Bitmap>... transformations) {
        ANRTrace.e(30949);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.transforms(transformations);
        ANRTrace.a(30949);
        return builder;
    }

    /**
     * Forwards a class and transformation pair, unchecked, to addTransformation; shares its trace
     * number with K0 and the other transformation forwards.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions O0(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        ANRTrace.e(30997);
        ImageRequestBuilder builder = addTransformation(resourceClass, transformation);
        ANRTrace.a(30997);
        return builder;
    }

    /**
     * Turns off hardware bitmap configs through super.disallowHardwareConfig; q forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> cloneWithOptions() {
        ANRTrace.e(30937);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.disallowHardwareConfig();
        ANRTrace.a(30937);
        return builder;
    }

    /**
     * Sets the transition played when the resource is shown; the bounded wildcard accepts options
     * for this transcode type or a supertype.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setTransitionOptions(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        ANRTrace.e(30954);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.transition(transitionOptions);
        ANRTrace.a(30954);
        return builder;
    }

    /**
     * Chooses which data the disk cache keeps for this request; the diskCacheStrategy override
     * forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        ANRTrace.e(30918);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.diskCacheStrategy(strategy);
        ANRTrace.a(30918);
        return builder;
    }

    /**
     * Calls super.useAnimationPool, which picks the thread pool used for animated resources; S0
     * forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setEnabledFlag(boolean isEnabled) {
        ANRTrace.e(30916);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.useAnimationPool(isEnabled);
        ANRTrace.a(30916);
        return builder;
    }

    /**
     * Passes an array of raw transformations, unchecked, to the varargs addTransformations.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions Q0(@NonNull Transformation[] transformations) {
        ANRTrace.e(30997);
        ImageRequestBuilder builder = addTransformations(transformations);
        ANRTrace.a(30997);
        return builder;
    }

    /**
     * Calls super.dontAnimate, so decoders that return animated resources are skipped and the
     * result is static; s forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> cloneWithDefaults() {
        ANRTrace.e(30952);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.dontAnimate();
        ANRTrace.a(30952);
        return builder;
    }

    /**
     * Calls super.useUnlimitedSourceGeneratorsPool, which lets the request use an unbounded source
     * executor; U0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setIsEnabled(boolean isEnabled) {
        ANRTrace.e(30915);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.useUnlimitedSourceGeneratorsPool(isEnabled);
        ANRTrace.a(30915);
        return builder;
    }

    /**
     * Deprecated forward of a raw transformation array to transformArray; shares its trace number
     * with the other transformation forwards.
     */
    @Deprecated
    @CheckResult
    @NonNull
    public BaseRequestOptions R0(@NonNull Transformation[] transformations) {
        ANRTrace.e(30997);
        ImageRequestBuilder builder = transformArray(transformations);
        ANRTrace.a(30997);
        return builder;
    }

    /**
     * Removes all transformations through super.dontTransform; t forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType>cloneAndReset() {
        ANRTrace.e(30951);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.dontTransform();
        ANRTrace.a(30951);
        return builder;
    }

    /**
     * Forwards to setEnabledFlag, so the flag picks the animation thread pool.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions S0(boolean isEnabled) {
        ANRTrace.e(31025);
        ImageRequestBuilder builder = setEnabledFlag(isEnabled);
        ANRTrace.a(31025);
        return builder;
    }

    /**
     * Sets how the source is downsampled to fit the target; the downsample override forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        ANRTrace.e(30938);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.downsample(strategy);
        ANRTrace.a(30938);
        return builder;
    }

    /**
     * Sets the Bitmap.CompressFormat used when bitmaps are written to the disk cache; the
     * encodeFormat override forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setCompressFormat(@NonNull Bitmap.CompressFormat format) {
        ANRTrace.e(30933);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.encodeFormat(format);
        ANRTrace.a(30933);
        return builder;
    }

    /**
     * Forwards to setIsEnabled, the unlimited source-generators pool setting.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions U0(boolean isEnabled) {
        ANRTrace.e(31026);
        ImageRequestBuilder builder = setIsEnabled(isEnabled);
        ANRTrace.a(31026);
        return builder;
    }

    /**
     * Sets the encode quality for cached bitmaps, in the 0 to 100 range the annotation allows; w
     * forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setCompressionQuality(@IntRange(from = 0, to = 100) int quality) {
        ANRTrace.e(30934);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.encodeQuality(quality);
        ANRTrace.a(30934);
        return builder;
    }

    /**
     * Adds the listener through addRequestListener and keeps earlier ones; n1 replaces them
     * instead, and both share a trace number with d1.
     */
    @CheckResult
    @NonNull
    public RequestBuilder V0(@Nullable RequestListener requestListener) {
        ANRTrace.e(30985);
        ImageRequestBuilder builder = addRequestListener(requestListener);
        ANRTrace.a(30985);
        return builder;
    }

    /**
     * Sets the error drawable by resource id through super.error(int); x forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setPlaceholderResource(@DrawableRes int resourceId) {
        ANRTrace.e(30925);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.error(resourceId);
        ANRTrace.a(30925);
        return builder;
    }

    /**
     * Merges options by way of applyOptions and returns the builder typed as RequestBuilder.
     */
    @CheckResult
    @NonNull
    public RequestBuilder W0(@NonNull BaseRequestOptions options) {
        ANRTrace.e(30986);
        ImageRequestBuilder builder = applyOptions(options);
        ANRTrace.a(30986);
        return builder;
    }

    /**
     * Sets the error drawable through super.error(Drawable); y forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setPlaceholder(@Nullable Drawable drawable) {
        ANRTrace.e(30924);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.error(drawable);
        ANRTrace.a(30924);
        return builder;
    }

    /**
     * Starts errorBuilder as a new request when this one fails, through
     * super.error(RequestBuilder); d1 forwards here.
     */
    @NonNull
    public  ImageRequestBuilder<TranscodeType> setErrorBuilder(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        ANRTrace.e(30957);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.error(errorBuilder);
        ANRTrace.a(30957);
        return builder;
    }

    /**
     * Sets the fallback drawable by resource id through super.fallback(int), shown when the model
     * is null; z forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setErrorResource(@DrawableRes int resourceId) {
        ANRTrace.e(30923);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.fallback(resourceId);
        ANRTrace.a(30923);
        return builder;
    }

    /**
     * Sets the fallback drawable through super.fallback(Drawable); A forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType>  setErrorDrawable(@Nullable Drawable drawable) {
        ANRTrace.e(30922);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.fallback(drawable);
        ANRTrace.a(30922);
        return builder;
    }

    /**
     * Loads from a String model through loadString; the return type is Object, so callers must
     * cast to chain further calls.
     */
    @CheckResult
    @NonNull
    public Object a(@Nullable String string) {
        ANRTrace.e(30993);
        ImageRequestBuilder builder = loadString(string);
        ANRTrace.a(30993);
        return builder;
    }

    /**
     * Copies the request through cloneBuilder and returns it typed as RequestBuilder.
     */
    @CheckResult
    public RequestBuilder a1() {
        ANRTrace.e(30972);
        ImageRequestBuilder builder = cloneBuilder();
        ANRTrace.a(30972);
        return builder;
    }

    /**
     * Applies fitCenter through super.fitCenter; B forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> cloneOnly() {
        ANRTrace.e(30943);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.fitCenter();
        ANRTrace.a(30943);
        return builder;
    }

    /**
     * Deprecated forward of a URL model to loadUrl, returned as Object.
     */
    @Deprecated
    @CheckResult
    public Object b(@Nullable URL url) {
        ANRTrace.e(30989);
        ImageRequestBuilder builder = loadUrl(url);
        ANRTrace.a(30989);
        return builder;
    }

    /**
     * Sets the Bitmap decode format, such as DecodeFormat.PREFER_RGB_565; the format override
     * forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        ANRTrace.e(30936);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.format(decodeFormat);
        ANRTrace.a(30936);
        return builder;
    }

    /**
     * Loads from a Uri through loadUri, returned as Object.
     */
    @CheckResult
    @NonNull
    public Object c(@Nullable Uri uri) {
        ANRTrace.e(30992);
        ImageRequestBuilder builder = loadUri(uri);
        ANRTrace.a(30992);
        return builder;
    }

    /**
     * Chooses which video frame to decode, in microseconds from the start; 2000000 picks the frame
     * at two seconds.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setFrameTimeMicros(@IntRange(from = 0) long frameTimeMicros) {
        ANRTrace.e(30935);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.frame(frameTimeMicros);
        ANRTrace.a(30935);
        return builder;
    }

    /**
     * Covariant clone, so copies keep this type; it goes through cloneBuilder to super.clone, so
     * library code that clones this builder also arrives here.
     */
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        ANRTrace.e(31028);
        ImageRequestBuilder builder = cloneBuilder();
        ANRTrace.a(31028);
        return builder;
    }

    /**
     * Loads from a byte array through loadBytes, returned as Object.
     */
    @CheckResult
    @NonNull
    public Object d(@Nullable byte[] model) {
        ANRTrace.e(30988);
        ImageRequestBuilder builder = loadBytes(model);
        ANRTrace.a(30988);
        return builder;
    }

    /**
     * Forwards a raw error builder, unchecked, to setErrorBuilder.
     */
    @NonNull
    public RequestBuilder d1(@Nullable RequestBuilder errorBuilder) {
        ANRTrace.e(30985);
        ImageRequestBuilder builder = setErrorBuilder(errorBuilder);
        ANRTrace.a(30985);
        return builder;
    }

    /**
     * Builds a new File request from this builder with the copy constructor, then applies the
     * library's DOWNLOAD_ONLY_OPTIONS to that copy, so this builder stays as it was; e1 forwards
     * here.
     */
    @CheckResult
    @NonNull
    protected ImageRequestBuilder<File> buildDownloadOnlyRequest() {
        ANRTrace.e(30913);
        ImageRequestBuilder builder = new ImageRequestBuilder<>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
        ANRTrace.a(30913);
        return builder;
    }

    /**
     * Loads from a File through loadFile, returned as Object.
     */
    @CheckResult
    @NonNull
    public Object e(@Nullable File file) {
        ANRTrace.e(30991);
        ImageRequestBuilder builder = loadFile(file);
        ANRTrace.a(30991);
        return builder;
    }

    /**
     * Returns the download-only File request from buildDownloadOnlyRequest typed as a raw
     * RequestBuilder.
     */
    @CheckResult
    @NonNull
    protected RequestBuilder e1() {
        ANRTrace.e(30971);
        ImageRequestBuilder builder = buildDownloadOnlyRequest();
        ANRTrace.a(30971);
        return builder;
    }

    /**
     * Replaces any listeners with the given one through super.listener; null clears them.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setRequestListener(@Nullable RequestListener<TranscodeType> requestListener) {
        ANRTrace.e(30955);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.listener(requestListener);
        ANRTrace.a(30955);
        return builder;
    }

    /**
     * Loads from a Drawable through loadDrawable, returned as Object.
     */
    @CheckResult
    @NonNull
    public Object f(@Nullable Drawable drawable) {
        ANRTrace.e(30994);
        ImageRequestBuilder builder = loadDrawable(drawable);
        ANRTrace.a(30994);
        return builder;
    }

    /**
     * Uses an in-memory Bitmap as the model through super.load(Bitmap); g and o1 forward here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadBitmap(@Nullable Bitmap bitmap) {
        ANRTrace.e(30962);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(bitmap);
        ANRTrace.a(30962);
        return builder;
    }

    /**
     * Forwards to loadBitmap and returns the builder as Object; the trace number is also used by
     * apply.
     */
    @CheckResult
    @NonNull
    public Object g(@Nullable Bitmap bitmap) {
        ANRTrace.e(30995);
        ImageRequestBuilder builder = loadBitmap(bitmap);
        ANRTrace.a(30995);
        return builder;
    }

    /**
     * Uses a Drawable as the model through super.load(Drawable); f and p1 forward here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType>  loadDrawable(@Nullable Drawable drawable) {
        ANRTrace.e(30963);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(drawable);
        ANRTrace.a(30963);
        return builder;
    }

    /**
     * Loads from any model object through loadModel, returned as Object.
     */
    @CheckResult
    @NonNull
    public Object h(@Nullable Object model) {
        ANRTrace.e(30987);
        ImageRequestBuilder builder = loadModel(model);
        ANRTrace.a(30987);
        return builder;
    }

    /**
     * Loads from a Uri through super.load(Uri); c and q1 forward here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadUri(@Nullable Uri uri) {
        ANRTrace.e(30965);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(uri);
        ANRTrace.a(30965);
        return builder;
    }

    /**
     * Loads a drawable or raw resource id through loadResourceId, returned as Object.
     */
    @CheckResult
    @NonNull
    public Object i(@DrawableRes @Nullable @RawRes Integer resourceId) {
        ANRTrace.e(30990);
        ImageRequestBuilder builder = loadResourceId(resourceId);
        ANRTrace.a(30990);
        return builder;
    }

    /**
     * Loads from a File through super.load(File); e and r1 forward here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadFile(@Nullable File file) {
        ANRTrace.e(30966);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(file);
        ANRTrace.a(30966);
        return builder;
    }

    /**
     * Library override for apply that returns this class; it shares its trace number with g.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions options) {
        ANRTrace.e(30995);
        ImageRequestBuilder builder = applyOptions(options);
        ANRTrace.a(30995);
        return builder;
    }

    /**
     * Loads by drawable or raw resource id through super.load(Integer); the boxed Integer allows
     * null, and i and s1 forward here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        ANRTrace.e(30967);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(resourceId);
        ANRTrace.a(30967);
        return builder;
    }

    /**
     * Loads from any model through super.load(Object), leaving the library's registered loaders to
     * decide how to fetch it; h and t1 forward here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadModel(@Nullable Object model) {
        ANRTrace.e(30961);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(model);
        ANRTrace.a(30961);
        return builder;
    }

    /**
     * Forwards to copyRequest, which applies centerCrop.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions l() {
        ANRTrace.e(31004);
        ImageRequestBuilder builder = copyRequest();
        ANRTrace.a(31004);
        return builder;
    }

    /**
     * Forwards to setDontAnimate, which calls super.onlyRetrieveFromCache: with true the request
     * loads only what is already cached and does not fetch from the source.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions l0(boolean isEnabled) {
        ANRTrace.e(31024);
        ImageRequestBuilder builder = setDontAnimate(isEnabled);
        ANRTrace.a(31024);
        return builder;
    }

    /**
     * Loads from a String model, such as a URL or file path, through super.load(String); a and u1
     * forward here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        ANRTrace.e(30964);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(string);
        ANRTrace.a(30964);
        return builder;
    }

    /**
     * Forwards to cloneWithNewOptions, which applies centerInside.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions m() {
        ANRTrace.e(31000);
        ImageRequestBuilder builder = cloneWithNewOptions();
        ANRTrace.a(31000);
        return builder;
    }

    /**
     * Forwards to cloneOptimized, which applies optionalCenterCrop.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions m0() {
        ANRTrace.e(31005);
        ImageRequestBuilder builder = cloneOptimized();
        ANRTrace.a(31005);
        return builder;
    }

    /**
     * Deprecated load of a URL model through super.load(URL); b and v1 forward here.
     */
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType > loadUrl(@Nullable URL url) {
        ANRTrace.e(30968);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(url);
        ANRTrace.a(30968);
        return builder;
    }

    /**
     * Forwards to copyOptions, which applies circleCrop.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions n() {
        ANRTrace.e(30998);
        ImageRequestBuilder builder = copyOptions();
        ANRTrace.a(30998);
        return builder;
    }

    /**
     * Forwards to cloneWithFitCenter, which applies optionalCenterInside.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions n0() {
        ANRTrace.e(31001);
        ImageRequestBuilder builder = cloneWithFitCenter();
        ANRTrace.a(31001);
        return builder;
    }

    /**
     * Replaces listeners through setRequestListener, whereas V0 adds to them.
     */
    @CheckResult
    @NonNull
    public RequestBuilder n1(@Nullable RequestListener requestListener) {
        ANRTrace.e(30985);
        ImageRequestBuilder builder = setRequestListener(requestListener);
        ANRTrace.a(30985);
        return builder;
    }

    /**
     * Loads from encoded bytes through super.load(byte[]); d and w1 forward here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType>loadBytes(@Nullable byte[] model) {
        ANRTrace.e(30969);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.load(model);
        ANRTrace.a(30969);
        return builder;
    }

    /**
     * Returns a copy from cloneBuilder typed as BaseRequestOptions.
     */
    @CheckResult
    public BaseRequestOptions o() {
        ANRTrace.e(31012);
        ImageRequestBuilder builder = cloneBuilder();
        ANRTrace.a(31012);
        return builder;
    }

    /**
     * Forwards to cloneWithCenterCrop, which applies optionalCircleCrop.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions o0() {
        ANRTrace.e(30999);
        ImageRequestBuilder builder = cloneWithCenterCrop();
        ANRTrace.a(30999);
        return builder;
    }

    @CheckResult
    @NonNull
    public RequestBuilder o1(@Nullable Bitmap bitmap) {
        ANRTrace.e(30980);
        ImageRequestBuilder builder = loadBitmap(bitmap);
        ANRTrace.a(30980);
        return builder;
    }

    /**
     * Calls super.onlyRetrieveFromCache; true limits the request to cached data, and l0 forwards
     * here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setDontAnimate(boolean isEnabled) {
        ANRTrace.e(30917);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.onlyRetrieveFromCache(isEnabled);
        ANRTrace.a(30917);
        return builder;
    }

    /**
     * Library override for decode; forwards to setResourceType and shares its trace number with
     * set.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        ANRTrace.e(31011);
        ImageRequestBuilder builder = setResourceType(resourceClass);
        ANRTrace.a(31011);
        return builder;
    }

    /**
     * Forwards to cloneWithCircleCrop, which applies optionalFitCenter.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions p0() {
        ANRTrace.e(31003);
        ImageRequestBuilder builder = cloneWithCircleCrop();
        ANRTrace.a(31003);
        return builder;
    }

    @CheckResult
    @NonNull
    public RequestBuilder p1(@Nullable Drawable drawable) {
        ANRTrace.e(30979);
        ImageRequestBuilder builder = loadDrawable(drawable);
        ANRTrace.a(30979);
        return builder;
    }

    /**
     * Applies centerCrop only where the resource type supports it, through
     * super.optionalCenterCrop; m0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType>cloneOptimized() {
        ANRTrace.e(30940);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.optionalCenterCrop();
        ANRTrace.a(30940);
        return builder;
    }

    /**
     * Forwards to cloneWithOptions, which disallows hardware bitmaps.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions q() {
        ANRTrace.e(31007);
        ImageRequestBuilder builder = cloneWithOptions();
        ANRTrace.a(31007);
        return builder;
    }

    @CheckResult
    @NonNull
    public RequestBuilder q1(@Nullable Uri uri) {
        ANRTrace.e(30977);
        ImageRequestBuilder builder = loadUri(uri);
        ANRTrace.a(30977);
        return builder;
    }

    /**
     * Applies optionalCenterInside; n0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> cloneWithFitCenter() {
        ANRTrace.e(30944);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.optionalCenterInside();
        ANRTrace.a(30944);
        return builder;
    }

    /**
     * Library override for diskCacheStrategy; shares its trace number with priority.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        ANRTrace.e(31023);
        ImageRequestBuilder builder = setDiskCacheStrategy(strategy);
        ANRTrace.a(31023);
        return builder;
    }

    /**
     * Forwards a raw transformation to setBitmapTransformation, the optional form.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions r0(@NonNull Transformation transformation) {
        ANRTrace.e(30997);
        ImageRequestBuilder builder = setBitmapTransformation(transformation);
        ANRTrace.a(30997);
        return builder;
    }

    @CheckResult
    @NonNull
    public RequestBuilder r1(@Nullable File file) {
        ANRTrace.e(30976);
        ImageRequestBuilder builder = loadFile(file);
        ANRTrace.a(30976);
        return builder;
    }

    /**
     * Applies optionalCircleCrop; o0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> cloneWithCenterCrop() {
        ANRTrace.e(30946);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.optionalCircleCrop();
        ANRTrace.a(30946);
        return builder;
    }

    /**
     * Forwards to cloneWithDefaults, which calls dontAnimate.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions s() {
        ANRTrace.e(30996);
        ImageRequestBuilder builder = cloneWithDefaults();
        ANRTrace.a(30996);
        return builder;
    }

    @CheckResult
    @NonNull
    public RequestBuilder s1(@DrawableRes @Nullable @RawRes Integer resourceId) {
        ANRTrace.e(30975);
        ImageRequestBuilder builder = loadResourceId(resourceId);
        ANRTrace.a(30975);
        return builder;
    }

    /**
     * Applies optionalFitCenter; p0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType>cloneWithCircleCrop() {
        ANRTrace.e(30942);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.optionalFitCenter();
        ANRTrace.a(30942);
        return builder;
    }

    /**
     * Forwards to cloneAndReset, which removes all transformations.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions t() {
        ANRTrace.e(30997);
        ImageRequestBuilder builder = cloneAndReset();
        ANRTrace.a(30997);
        return builder;
    }

    /**
     * Forwards a class and transformation pair to setTransformationForClass, the optional form.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions t0(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        ANRTrace.e(30997);
        ImageRequestBuilder builder = setTransformationForClass(resourceClass, transformation);
        ANRTrace.a(30997);
        return builder;
    }

    @CheckResult
    @NonNull
    public RequestBuilder t1(@Nullable Object model) {
        ANRTrace.e(30981);
        ImageRequestBuilder builder = loadModel(model);
        ANRTrace.a(30981);
        return builder;
    }

    /**
     * Applies a Bitmap transformation that is skipped, not enforced, when the resource type cannot
     * take it; r0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType>setBitmapTransformation(@NonNull Transformation<Bitmap> transformation) {
        ANRTrace.e(30950);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.optionalTransform(transformation);
        ANRTrace.a(30950);
        return builder;
    }

    /**
     * Library override for downsample; shares its trace number with I0.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        ANRTrace.e(31006);
        ImageRequestBuilder builder = setDownsampleStrategy(strategy);
        ANRTrace.a(31006);
        return builder;
    }

    /**
     * Forwards one size to setRetryCount, which calls super.override(int) and so asks for a square
     * size: u0(300) loads at 300 by 300 pixels.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions u0(int rollCount) {
        ANRTrace.e(31014);
        ImageRequestBuilder builder = setRetryCount(rollCount);
        ANRTrace.a(31014);
        return builder;
    }

    @CheckResult
    @NonNull
    public RequestBuilder u1(@Nullable String string) {
        ANRTrace.e(30978);
        ImageRequestBuilder builder = loadString(string);
        ANRTrace.a(30978);
        return builder;
    }

    /**
     * Registers an optional transformation for resources of resourceClass; t0 forwards here.
     */
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> setTransformationForClass(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        ANRTrace.e(30950);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.optionalTransform(resourceClass, transformation);
        ANRTrace.a(30950);
        return builder;
    }

    /**
     * Library override for encodeFormat; shares its trace number with w.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        ANRTrace.e(31010);
        ImageRequestBuilder builder = setCompressFormat(format);
        ANRTrace.a(31010);
        return builder;
    }

    /**
     * Library override for override(width, height); forwards to setOverrideSize, which calls the
     * two-argument super.override.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int width, int height) {
        ANRTrace.e(31015);
        ImageRequestBuilder builder = setOverrideSize(width, height);
        ANRTrace.a(31015);
        return builder;
    }

    @Deprecated
    @CheckResult
    public RequestBuilder v1(@Nullable URL url) {
        ANRTrace.e(30974);
        ImageRequestBuilder builder = loadUrl(url);
        ANRTrace.a(30974);
        return builder;
    }

    /**
     * Calls the one-argument super.override, which gives width and height the same value; 128
     * loads the resource at 128 by 128 instead of the target's own size.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setRetryCount(int rollCount) {
        ANRTrace.e(30929);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.override(rollCount);
        ANRTrace.a(30929);
        return builder;
    }

    /**
     * Forwards the 0 to 100 quality to setCompressionQuality.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions w(@IntRange(from = 0, to = 100) int quality) {
        ANRTrace.e(31010);
        ImageRequestBuilder builder = setCompressionQuality(quality);
        ANRTrace.a(31010);
        return builder;
    }

    /**
     * Forwards a resource id to setFallbackResource, which sets the placeholder; shares its trace
     * number with x0.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions w0(@DrawableRes int resourceId) {
        ANRTrace.e(31022);
        ImageRequestBuilder builder = setFallbackResource(resourceId);
        ANRTrace.a(31022);
        return builder;
    }

    @CheckResult
    @NonNull
    public RequestBuilder w1(@Nullable byte[] model) {
        ANRTrace.e(30973);
        ImageRequestBuilder builder = loadBytes(model);
        ANRTrace.a(30973);
        return builder;
    }

    /**
     * Fixes the decoded size in pixels instead of using the target's size; 640 and 480 load at 640
     * by 480.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        ANRTrace.e(30928);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.override(width, height);
        ANRTrace.a(30928);
        return builder;
    }

    /**
     * Forwards to setPlaceholderResource, which sets the error drawable by id.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions x(@DrawableRes int resourceId) {
        ANRTrace.e(31018);
        ImageRequestBuilder builder = setPlaceholderResource(resourceId);
        ANRTrace.a(31018);
        return builder;
    }

    /**
     * Forwards to setFallbackDrawable, which sets the placeholder drawable.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions x0(@Nullable Drawable drawable) {
        ANRTrace.e(31022);
        ImageRequestBuilder builder = setFallbackDrawable(drawable);
        ANRTrace.a(31022);
        return builder;
    }

    /**
     * Sets the placeholder by resource id through super.placeholder(int), shown while the load
     * runs; w0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType>setFallbackResource(@DrawableRes int resourceId) {
        ANRTrace.e(30921);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.placeholder(resourceId);
        ANRTrace.a(30921);
        return builder;
    }

    /**
     * Forwards to setPlaceholder, which sets the error drawable.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions y(@Nullable Drawable drawable) {
        ANRTrace.e(31019);
        ImageRequestBuilder builder = setPlaceholder(drawable);
        ANRTrace.a(31019);
        return builder;
    }

    /**
     * Library override for priority; shares its trace number with diskCacheStrategy.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions priority(@NonNull Priority priority) {
        ANRTrace.e(31023);
        ImageRequestBuilder builder = setPriority(priority);
        ANRTrace.a(31023);
        return builder;
    }

    /**
     * Sets the placeholder drawable through super.placeholder(Drawable); x0 forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setFallbackDrawable(@Nullable Drawable drawable) {
        ANRTrace.e(30920);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.placeholder(drawable);
        ANRTrace.a(30920);
        return builder;
    }

    /**
     * Forwards to setErrorResource, which sets the fallback by id.
     */
    @CheckResult
    @NonNull
    public BaseRequestOptions z(@DrawableRes int resourceId) {
        ANRTrace.e(31020);
        ImageRequestBuilder builder = setErrorResource(resourceId);
        ANRTrace.a(31020);
        return builder;
    }

    /**
     * Sets the load priority through super.priority; the priority override forwards here.
     */
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> setPriority(@NonNull Priority priority) {
        ANRTrace.e(30919);
        ImageRequestBuilder builder = (ImageRequestBuilder) super.priority(priority);
        ANRTrace.a(30919);
        return builder;
    }

    /** Glide's submit, typed: the future gives this request's resource type. */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public com.bumptech.glide.request.FutureTarget<TranscodeType> submit(int width, int height) {
        // The cast only narrows the static type of the future; unlike the other overrides, this
        // one makes no trace calls.
        return (com.bumptech.glide.request.FutureTarget<TranscodeType>) super.submit(width, height);
    }
}
