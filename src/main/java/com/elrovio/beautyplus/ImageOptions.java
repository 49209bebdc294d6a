/*
 * Builds Glide request options whose setters keep returning ImageOptions, so chained calls never
 * fall back to the base options type. Static factories with arguments start from a fresh instance
 * and apply one setting. The factories without arguments build one instance per setting the first
 * time they run, lock it, and hand that same object to every later caller. Each instance setter
 * casts the result of the matching RequestOptions method, and the short-named overrides forward to
 * those setters, so calls made through the base type run the same code. Every method wraps its
 * work between ANRTrace.e and ANRTrace.a called with the same number.
 */
package com.elrovio.beautyplus;

import android.content.res.Resources.Theme;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.res.ANRTrace;

/**
 * Instances stay mutable until lock is called. Cloneable backs copy, clone and autoClone, which
 * let a caller change settings without touching a shared, locked instance.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {
    // Shared instances, created on first use and then locked.
    private static ImageOptions optionalCenterInsideCache;
    /**
     * Each cache field stays null until its factory first runs. After that it holds one locked
     * instance for the rest of the process, and nothing here ever resets it.
     */
    private static ImageOptions centerInsideCache;
    private static ImageOptions fitCenterCache;
    private static ImageOptions centerCropCache;
    private static ImageOptions noAnimationCache;
    /**
     * Unlike the other caches, this one is built with autoClone before lock; see withNoTransform.
     */
    private static ImageOptions noTransformCache;

    @NonNull
    @CheckResult
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // Each factory of this form allocates a new ImageOptions on every call, so the caller owns
        // the result and may keep chaining setters on it. Glide rejects a multiplier outside 0 to
        // 1 with an IllegalArgumentException.
        ANRTrace.e(891);
        ImageOptions result = (new ImageOptions()).sizeMultiplier(sizeMultiplier);
        ANRTrace.a(891);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        ANRTrace.e(892);
        // The strategy decides which data, source or transformed, Glide writes to and reads from
        // its disk cache for requests using these options.
        ImageOptions result = (new ImageOptions()).diskCacheStrategy(diskCacheStrategy);
        ANRTrace.a(892);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPriority(@NonNull Priority priority) {
        ANRTrace.e(893);
        // Priority only orders this load against other pending loads; it does not change the
        // result.
        ImageOptions result = (new ImageOptions()).priority(priority);
        ANRTrace.a(893);
        return result;
    }

    /**
     * This factory sets the error drawable through errorDrawable.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withError(@Nullable Drawable errorDrawable) {
        ANRTrace.e(894);
        // The Drawable form and the resource-id form of error, placeholder and fallback fill the
        // same slot, so whichever is applied last wins.
        ImageOptions result = (new ImageOptions()).errorDrawable(errorDrawable);
        ANRTrace.a(894);
        return result;
    }

    /**
     * This factory sets the error resource through error.
     */
    @NonNull
    @CheckResult
    public static ImageOptions withErrorRes(@DrawableRes int errorResId) {
        ANRTrace.e(895);
        ImageOptions result = (new ImageOptions()).error(errorResId);
        ANRTrace.a(895);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholder(@Nullable Drawable placeholderDrawable) {
        ANRTrace.e(896);
        // The placeholder is shown while the load is running, before a result or an error arrives.
        ImageOptions result = (new ImageOptions()).placeholderDrawable(placeholderDrawable);
        ANRTrace.a(896);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withPlaceholderRes(@DrawableRes int placeholderResId) {
        ANRTrace.e(897);
        ImageOptions result = (new ImageOptions()).placeholder(placeholderResId);
        ANRTrace.a(897);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSkipMemoryCache(boolean skip) {
        ANRTrace.e(898);
        // With true, the result is neither read from nor stored in the memory cache, while disk
        // caching follows the disk strategy as usual.
        ImageOptions result = (new ImageOptions()).skipMemoryCache(skip);
        ANRTrace.a(898);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOverrideDimensions(int width, int height) {
        ANRTrace.e(899);
        // Width and height are the pixel size Glide decodes toward in place of the target view's
        // measured size.
        ImageOptions result = (new ImageOptions()).overrideDimensions(width, height);
        ANRTrace.a(899);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOverrideSize(int widthAndHeight) {
        ANRTrace.e(900);
        // One value is used for both sides, so withOverrideSize(200) gives the same settings as
        // withOverrideDimensions(200, 200).
        ImageOptions result = (new ImageOptions()).overrideSize(widthAndHeight);
        ANRTrace.a(900);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withSignature(@NonNull Key signature) {
        ANRTrace.e(901);
        // The signature becomes part of the cache key, so the same source loaded with a different
        // Key is cached as a separate entry.
        ImageOptions result = (new ImageOptions()).signature(signature);
        ANRTrace.a(901);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withCenterCrop() {
        ANRTrace.e(902);
        // The instance is built only on the first call, and later calls return that same locked
        // object. It is built with optionalCenterCrop, so a resource type that has no registered
        // crop is left untransformed instead of failing the load.
        if (centerCropCache == null) {
            centerCropCache = (new ImageOptions()).optionalCenterCrop().lock();
        }

        ImageOptions result = centerCropCache;
        ANRTrace.a(902);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withNoTransform() {
        ANRTrace.e(903);
        // autoClone is set before lock, so a setter called on this shared instance works on a
        // fresh copy and leaves the cached object unchanged. The other cached instances are locked
        // without autoClone, and Glide rejects changes to them.
        if (noTransformCache == null) {
            noTransformCache = (new ImageOptions()).dontTransform().autoClone().lock();
        }

        ImageOptions result = noTransformCache;
        ANRTrace.a(903);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withOptionalCenterInside() {
        ANRTrace.e(904);
        if (optionalCenterInsideCache == null) {
            // Built with the optional variant, so a resource type that cannot be center-inside
            // transformed passes through unchanged. centerInsideCache holds the required variant
            // separately.
            optionalCenterInsideCache = (new ImageOptions()).optionalCenterInside().lock();
        }

        ImageOptions result = optionalCenterInsideCache;
        ANRTrace.a(904);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withCenterInside() {
        ANRTrace.e(907);
        if (centerInsideCache == null) {
            // The required variant fails the load when no center-inside transformation exists for
            // the decoded resource type. This is the difference from withOptionalCenterInside.
            centerInsideCache = (new ImageOptions()).centerInside().lock();
        }

        ImageOptions result = centerInsideCache;
        ANRTrace.a(907);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withNoAnimation() {
        ANRTrace.e(905);
        if (noAnimationCache == null) {
            // Turns off transition animations for requests using this shared instance. Callers who
            // need other settings must copy it first, because it is locked without autoClone.
            noAnimationCache = (new ImageOptions()).dontAnimate().lock();
        }

        ImageOptions result = noAnimationCache;
        ANRTrace.a(905);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        ANRTrace.e(906);
        // A new instance per call, because a transformation is caller-specific and cannot be
        // cached like the fixed crops.
        ImageOptions result = (new ImageOptions()).transformation(transformation);
        ANRTrace.a(906);
        return result;
    }

    @NonNull
    @CheckResult
    public static <T> ImageOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        ANRTrace.e(908);
        // The type parameter ties value to the option's declared type, so a mismatched pair fails
        // at compile time.
        ImageOptions result = (new ImageOptions()).setOption(option, value);
        ANRTrace.a(908);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withResourceClass(@NonNull Class<?> resourceClass) {
        ANRTrace.e(909);
        // Restricts which resource class the request decodes to; it does not transform anything.
        ImageOptions result = (new ImageOptions()).resourceClass(resourceClass);
        ANRTrace.a(909);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat format) {
        ANRTrace.e(910);
        ImageOptions result = (new ImageOptions()).decodeFormat(format);
        ANRTrace.a(910);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withFrameDuration(@IntRange(from = 0L) long frameTimeMicros) {
        ANRTrace.e(911);
        // The value is in microseconds, so 1_500_000 asks for the video frame at 1.5 seconds.
        ImageOptions result = (new ImageOptions()).frameTimeMicros(frameTimeMicros);
        ANRTrace.a(911);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        ANRTrace.e(912);
        ImageOptions result = (new ImageOptions()).downsample(strategy);
        ANRTrace.a(912);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withTimeout(@IntRange(from = 0L) int timeout) {
        ANRTrace.e(913);
        // The timeout is in milliseconds and applies to HTTP fetches made through Glide's URL
        // loader.
        ImageOptions result = (new ImageOptions()).timeout(timeout);
        ANRTrace.a(913);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withQuality(@IntRange(from = 0L, to = 100L) int quality) {
        ANRTrace.e(914);
        // The quality, from 0 to 100, is handed to Bitmap compression when Glide encodes a
        // transformed bitmap; for example, 90 trades a little fidelity for a smaller cache file.
        ImageOptions result = (new ImageOptions()).quality(quality);
        ANRTrace.a(914);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withCompressFormat(@NonNull CompressFormat compressFormat) {
        ANRTrace.e(915);
        // The format, for example PNG or JPEG, picks the encoder Glide uses for bitmaps it writes
        // to the disk cache.
        ImageOptions result = (new ImageOptions()).compressFormat(compressFormat);
        ANRTrace.a(915);
        return result;
    }

    @NonNull
    @CheckResult
    public static ImageOptions withFitCenter() {
        ANRTrace.e(916);
        // The required fitCenter variant, cached and locked just like the other fixed transforms.
        if (fitCenterCache == null) {
            fitCenterCache = (new ImageOptions()).fitCenter().lock();
        }

        ImageOptions result = fitCenterCache;
        ANRTrace.a(916);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions autoClone() {
        ANRTrace.e(949);
        // The cast holds because Glide's setters return either this object or a clone of it, and a
        // clone keeps the runtime class ImageOptions.
        ImageOptions result = (ImageOptions)super.autoClone();
        ANRTrace.a(949);
        return result;
    }

    // The base-class overrides below forward to the variants that return this type.
    @NonNull
    @CheckResult
    public BaseRequestOptions m() {
        ANRTrace.e(966);
        // Calls the named variant, not super.autoClone(), so the cast result and its trace pair are
        // shared.
        ImageOptions result = autoClone();
        ANRTrace.a(966);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions dontAnimate() {
        ANRTrace.e(951);
        // Same cast as the setters above; what this changes in the request is described at
        // withNoAnimation.
        ImageOptions result = (ImageOptions)super.dontAnimate();
        ANRTrace.a(951);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions n() {
        // Forwards to dontAnimate so the trace pair and cast there are shared. The static return
        // type is the base type, but the object returned is always an ImageOptions.
        ANRTrace.e(964);
        ImageOptions result = dontAnimate();
        ANRTrace.a(964);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        ANRTrace.e(917);
        // The multiplier scales the target size, so 0.5 on a 400x300 target decodes toward
        // 200x150.
        ImageOptions result = (ImageOptions)super.sizeMultiplier(sizeMultiplier);
        ANRTrace.a(917);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions F0(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // Forwarder for calls made through the base type; same pattern as the other short-named
        // overrides.
        ANRTrace.e(993);
        ImageOptions result = sizeMultiplier(sizeMultiplier);
        ANRTrace.a(993);
        return result;
    }

    @CheckResult
    public ImageOptions copy() {
        ANRTrace.e(934);
        // Uses super.clone rather than clone, because clone below calls copy and going through
        // this.clone would recurse without end. Glide's clone returns an unlocked copy without
        // autoClone, so a copy of a cached instance can be changed freely.
        ImageOptions result = (ImageOptions)super.clone();
        ANRTrace.a(934);
        return result;
    }

    @CheckResult
    public BaseRequestOptions o() {
        ANRTrace.e(978);
        // Forwards to copy, so every clone path ends in the same super.clone call.
        ImageOptions result = copy();
        ANRTrace.a(978);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions useUnlimitedSourcePool(boolean useUnlimitedSourceGeneratorsPool) {
        ANRTrace.e(918);
        // Passes the flag to Glide's source-generator pool setting unchanged.
        ImageOptions result = (ImageOptions)super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
        ANRTrace.a(918);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions U0(boolean useUnlimitedSourceGeneratorsPool) {
        ANRTrace.e(992);
        ImageOptions result = useUnlimitedSourcePool(useUnlimitedSourceGeneratorsPool);
        ANRTrace.a(992);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions useAnimationPool(boolean useAnimationPool) {
        ANRTrace.e(919);
        // Passes the flag to Glide's animation pool setting unchanged.
        ImageOptions result = (ImageOptions)super.useAnimationPool(useAnimationPool);
        ANRTrace.a(919);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions S0(boolean useAnimationPool) {
        ANRTrace.e(991);
        ImageOptions result = useAnimationPool(useAnimationPool);
        ANRTrace.a(991);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions useCache(boolean useCache) {
        ANRTrace.e(920);
        // The flag goes to onlyRetrieveFromCache, so true makes the request use cached data only,
        // and a cache miss ends in failure instead of a fetch from the source.
        ImageOptions result = (ImageOptions)super.onlyRetrieveFromCache(useCache);
        ANRTrace.a(920);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions l0(boolean useCache) {
        ANRTrace.e(990);
        ImageOptions result = useCache(useCache);
        ANRTrace.a(990);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        ANRTrace.e(921);
        // Same cast as the other setters; see withDiskCacheStrategy for the effect.
        ImageOptions result = (ImageOptions)super.diskCacheStrategy(strategy);
        ANRTrace.a(921);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions r(@NonNull DiskCacheStrategy strategy) {
        ANRTrace.e(989);
        ImageOptions result = diskCacheStrategy(strategy);
        ANRTrace.a(989);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions priority(@NonNull Priority priority) {
        ANRTrace.e(922);
        // Same cast as the other setters; see withPriority for the effect.
        ImageOptions result = (ImageOptions)super.priority(priority);
        ANRTrace.a(922);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions y0(@NonNull Priority priority) {
        ANRTrace.e(989);
        ImageOptions result = priority(priority);
        ANRTrace.a(989);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions fallbackDrawable(@Nullable Drawable drawable) {
        ANRTrace.e(923);
        // The fallback is shown when the model being loaded is null. When no fallback is set,
        // Glide shows the error drawable instead.
        ImageOptions result = (ImageOptions)super.fallback(drawable);
        ANRTrace.a(923);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions x0(@Nullable Drawable drawable) {
        ANRTrace.e(988);
        ImageOptions result = fallbackDrawable(drawable);
        ANRTrace.a(988);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions fallback(@DrawableRes int resourceId) {
        ANRTrace.e(924);
        // Resource-id form of the fallback; the later of this and fallbackDrawable wins.
        ImageOptions result = (ImageOptions)super.fallback(resourceId);
        ANRTrace.a(924);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions w0(@DrawableRes int resourceId) {
        ANRTrace.e(988);
        ImageOptions result = fallback(resourceId);
        ANRTrace.a(988);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions errorDrawable(@Nullable Drawable drawable) {
        ANRTrace.e(925);
        // Shown when the load fails. Setting the Drawable form clears an error resource id set
        // earlier on this instance.
        ImageOptions result = (ImageOptions)super.error(drawable);
        ANRTrace.a(925);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions A(@Nullable Drawable drawable) {
        ANRTrace.e(987);
        ImageOptions result = errorDrawable(drawable);
        ANRTrace.a(987);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions error(@DrawableRes int resourceId) {
        ANRTrace.e(926);
        // Resource-id form of the error; it replaces a Drawable set earlier by errorDrawable.
        ImageOptions result = (ImageOptions)super.error(resourceId);
        ANRTrace.a(926);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions z(@DrawableRes int resourceId) {
        ANRTrace.e(986);
        ImageOptions result = error(resourceId);
        ANRTrace.a(986);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions placeholderDrawable(@Nullable Drawable drawable) {
        ANRTrace.e(927);
        // Drawable form of the placeholder; it clears a placeholder resource id set earlier.
        ImageOptions result = (ImageOptions)super.placeholder(drawable);
        ANRTrace.a(927);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions y(@Nullable Drawable drawable) {
        ANRTrace.e(985);
        ImageOptions result = placeholderDrawable(drawable);
        ANRTrace.a(985);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        ANRTrace.e(928);
        // Resource-id form; it replaces a placeholder Drawable set earlier.
        ImageOptions result = (ImageOptions)super.placeholder(resourceId);
        ANRTrace.a(928);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions x(@DrawableRes int resourceId) {
        ANRTrace.e(984);
        ImageOptions result = placeholder(resourceId);
        ANRTrace.a(984);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions applyTheme(@Nullable Theme theme) {
        ANRTrace.e(929);
        // The theme is used when Glide turns drawable resource ids into drawables, so themed
        // attributes inside those drawables resolve against it.
        ImageOptions result = (ImageOptions)super.theme(theme);
        ANRTrace.a(929);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions H0(@Nullable Theme theme) {
        ANRTrace.e(983);
        ImageOptions result = applyTheme(theme);
        ANRTrace.a(983);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions skipMemoryCache(boolean skip) {
        ANRTrace.e(930);
        // Same cast as the other setters; see withSkipMemoryCache for the effect.
        ImageOptions result = (ImageOptions)super.skipMemoryCache(skip);
        ANRTrace.a(930);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions G0(boolean skip) {
        ANRTrace.e(982);
        ImageOptions result = skipMemoryCache(skip);
        ANRTrace.a(982);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions overrideDimensions(int width, int height) {
        ANRTrace.e(931);
        // Forwards both sides unchanged to override.
        ImageOptions result = (ImageOptions)super.override(width, height);
        ANRTrace.a(931);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions v0(int width, int height) {
        ANRTrace.e(981);
        ImageOptions result = overrideDimensions(width, height);
        ANRTrace.a(981);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions overrideSize(int widthAndHeight) {
        ANRTrace.e(932);
        // Single-size form: one value serves as both width and height.
        ImageOptions result = (ImageOptions)super.override(widthAndHeight);
        ANRTrace.a(932);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions u0(int widthAndHeight) {
        ANRTrace.e(980);
        ImageOptions result = overrideSize(widthAndHeight);
        ANRTrace.a(980);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions signature(@NonNull Key signature) {
        ANRTrace.e(933);
        // Same cast as the other setters; see withSignature for how the key affects caching.
        ImageOptions result = (ImageOptions)super.signature(signature);
        ANRTrace.a(933);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions E0(@NonNull Key signature) {
        ANRTrace.e(979);
        ImageOptions result = signature(signature);
        ANRTrace.a(979);
        return result;
    }

    @NonNull
    @CheckResult
    public <Y> ImageOptions setOption(@NonNull Option<Y> option, @NonNull Y value) {
        ANRTrace.e(935);
        // Stores value under option. A later call with the same option replaces the earlier value,
        // and options are compared when requests are matched and cached.
        ImageOptions result = (ImageOptions)super.set(option, value);
        ANRTrace.a(935);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions D0(@NonNull Option option, @NonNull Object value) {
        // The raw types here drop the link between the option and its value type that setOption
        // enforces, so a mismatch is not caught at compile time.
        ANRTrace.e(977);
        ImageOptions result = setOption(option, value);
        ANRTrace.a(977);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions resourceClass(@NonNull Class<?> resourceClass) {
        ANRTrace.e(936);
        // Goes to decode, which records the resource class the request must produce.
        ImageOptions result = (ImageOptions)super.decode(resourceClass);
        ANRTrace.a(936);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions p(@NonNull Class resourceClass) {
        ANRTrace.e(977);
        ImageOptions result = resourceClass(resourceClass);
        ANRTrace.a(977);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions compressFormat(@NonNull CompressFormat compressFormat) {
        ANRTrace.e(937);
        // Goes to encodeFormat; see withCompressFormat.
        ImageOptions result = (ImageOptions)super.encodeFormat(compressFormat);
        ANRTrace.a(937);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions v(@NonNull CompressFormat compressFormat) {
        ANRTrace.e(976);
        ImageOptions result = compressFormat(compressFormat);
        ANRTrace.a(976);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions quality(@IntRange(from = 0L, to = 100L) int quality) {
        ANRTrace.e(938);
        // Goes to encodeQuality; the value should stay in 0 to 100.
        ImageOptions result = (ImageOptions)super.encodeQuality(quality);
        ANRTrace.a(938);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions w(@IntRange(from = 0L, to = 100L) int quality) {
        ANRTrace.e(976);
        ImageOptions result = quality(quality);
        ANRTrace.a(976);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions frameTimeMicros(@IntRange(from = 0L) long frameTimeMicros) {
        ANRTrace.e(939);
        // Goes to frame; the value is in microseconds.
        ImageOptions result = (ImageOptions)super.frame(frameTimeMicros);
        ANRTrace.a(939);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions D(@IntRange(from = 0L) long frameTimeMicros) {
        ANRTrace.e(975);
        ImageOptions result = frameTimeMicros(frameTimeMicros);
        ANRTrace.a(975);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions decodeFormat(@NonNull DecodeFormat decodeFormat) {
        ANRTrace.e(940);
        // Sets the preferred bitmap config. PREFER_RGB_565 uses 2 bytes per pixel against 4 for
        // ARGB_8888, halving the memory used by opaque images.
        ImageOptions result = (ImageOptions)super.format(decodeFormat);
        ANRTrace.a(940);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions C(@NonNull DecodeFormat decodeFormat) {
        ANRTrace.e(974);
        ImageOptions result = decodeFormat(decodeFormat);
        ANRTrace.a(974);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions dontTransform() {
        ANRTrace.e(941);
        // Clears every transformation added earlier on this instance, so no transform runs,
        // including any a view would otherwise apply.
        ImageOptions result = (ImageOptions)super.dontTransform();
        ANRTrace.a(941);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions q() {
        ANRTrace.e(973);
        ImageOptions result = dontTransform();
        ANRTrace.a(973);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
        ANRTrace.e(942);
        // The strategy decides how far a large source is scaled down while decoding toward the
        // target size.
        ImageOptions result = (ImageOptions)super.downsample(strategy);
        ANRTrace.a(942);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions u(@NonNull DownsampleStrategy strategy) {
        ANRTrace.e(972);
        ImageOptions result = downsample(strategy);
        ANRTrace.a(972);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions timeout(@IntRange(from = 0L) int timeout) {
        ANRTrace.e(943);
        // Timeout in milliseconds for HTTP fetches.
        ImageOptions result = (ImageOptions)super.timeout(timeout);
        ANRTrace.a(943);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions I0(@IntRange(from = 0L) int timeout) {
        ANRTrace.e(972);
        ImageOptions result = timeout(timeout);
        ANRTrace.a(972);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalTransform() {
        ANRTrace.e(944);
        // Applies the base class's optional center crop, giving the same settings as
        // optionalCenterCrop below; the two differ only in their trace numbers.
        ImageOptions result = (ImageOptions)super.optionalCenterCrop();
        ANRTrace.a(944);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions m0() {
        ANRTrace.e(971);
        ImageOptions result = optionalTransform();
        ANRTrace.a(971);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalCenterInside() {
        ANRTrace.e(945);
        // Optional variant: resource types without a center-inside transformation load unchanged.
        ImageOptions result = (ImageOptions)super.optionalCenterInside();
        ANRTrace.a(945);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions l() {
        ANRTrace.e(970);
        ImageOptions result = optionalCenterInside();
        ANRTrace.a(970);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalCircleCrop() {
        ANRTrace.e(946);
        // Optional circle crop: it applies only where a transformation exists for the resource
        // type, otherwise the resource passes through.
        ImageOptions result = (ImageOptions)super.optionalCircleCrop();
        ANRTrace.a(946);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions p0() {
        ANRTrace.e(969);
        ImageOptions result = optionalCircleCrop();
        ANRTrace.a(969);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalCenterCrop() {
        ANRTrace.e(947);
        // Optional center crop, the same call used to build centerCropCache.
        ImageOptions result = (ImageOptions)super.optionalCenterCrop();
        ANRTrace.a(947);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions B() {
        ANRTrace.e(968);
        ImageOptions result = optionalCenterCrop();
        ANRTrace.a(968);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions circleCrop() {
        ANRTrace.e(948);
        // Required circle crop: the load fails if the decoded resource type cannot be
        // circle-cropped.
        ImageOptions result = (ImageOptions)super.circleCrop();
        ANRTrace.a(948);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions n0() {
        ANRTrace.e(967);
        ImageOptions result = circleCrop();
        ANRTrace.a(967);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions optionalFitCenter() {
        ANRTrace.e(950);
        // Optional fit-center; resource types it does not cover pass through unchanged.
        ImageOptions result = (ImageOptions)super.optionalFitCenter();
        ANRTrace.a(950);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions o0() {
        ANRTrace.e(965);
        ImageOptions result = optionalFitCenter();
        ANRTrace.a(965);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions transformation(@NonNull Transformation<Bitmap> transformation) {
        ANRTrace.e(952);
        // Applies the bitmap transformation to both bitmap and drawable results, and marks
        // transformation as required.
        ImageOptions result = (ImageOptions)super.transform(transformation);
        ANRTrace.a(952);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions K0(@NonNull Transformation transformation) {
        ANRTrace.e(963);
        ImageOptions result = transformation(transformation);
        ANRTrace.a(963);
        return result;
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        ANRTrace.e(952);
        // With several transformations Glide chains them in the order given, for example a crop
        // then a rounding. A single one behaves like transformation.
        ImageOptions result = (ImageOptions)super.transform(transformations);
        ANRTrace.a(952);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions Q0(@NonNull Transformation[] transformations) {
        ANRTrace.e(963);
        ImageOptions result = transforms(transformations);
        ANRTrace.a(963);
        return result;
    }

    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions transformsLegacy(@NonNull Transformation<Bitmap>... transformations) {
        ANRTrace.e(953);
        // Forwards to the base class's deprecated transforms method, which sets the same chain as
        // transforms above.
        ImageOptions result = (ImageOptions)super.transforms(transformations);
        ANRTrace.a(953);
        return result;
    }

    @Deprecated
    @NonNull
    @CheckResult
    public BaseRequestOptions R0(@NonNull Transformation[] transformations) {
        ANRTrace.e(963);
        ImageOptions result = transformsLegacy(transformations);
        ANRTrace.a(963);
        return result;
    }

    @NonNull
    @CheckResult
    public <Y> ImageOptions transformOf(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        ANRTrace.e(954);
        // Registers the transformation only for resourceClass and as optional, so other resource
        // classes, or a missing match, leave the result untransformed.
        ImageOptions result = (ImageOptions)super.optionalTransform(resourceClass, transformation);
        ANRTrace.a(954);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions t0(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        ANRTrace.e(963);
        ImageOptions result = transformOf(resourceClass, transformation);
        ANRTrace.a(963);
        return result;
    }

    @NonNull
    @CheckResult
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        ANRTrace.e(954);
        // Required form for one resource class: a decoded resource of that class must be
        // transformable, or the load fails.
        ImageOptions result = (ImageOptions)super.transform(resourceClass, transformation);
        ANRTrace.a(954);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions O0(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        ANRTrace.e(963);
        ImageOptions result = transform(resourceClass, transformation);
        ANRTrace.a(963);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        ANRTrace.e(954);
        // Optional bitmap transformation: applied where it fits, skipped otherwise, unlike the
        // required transformation above.
        ImageOptions result = (ImageOptions)super.optionalTransform(transformation);
        ANRTrace.a(954);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions r0(@NonNull Transformation transformation) {
        ANRTrace.e(963);
        ImageOptions result = transformBitmap(transformation);
        ANRTrace.a(963);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions centerInside() {
        ANRTrace.e(955);
        // Required center-inside, the same call used to build centerInsideCache.
        ImageOptions result = (ImageOptions)super.centerInside();
        ANRTrace.a(955);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions t() {
        ANRTrace.e(963);
        ImageOptions result = centerInside();
        ANRTrace.a(963);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions fitCenter() {
        ANRTrace.e(956);
        // Required fit-center, the same call used to build fitCenterCache.
        ImageOptions result = (ImageOptions)super.fitCenter();
        ANRTrace.a(956);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions s() {
        ANRTrace.e(962);
        ImageOptions result = fitCenter();
        ANRTrace.a(962);
        return result;
    }

    @NonNull
    @CheckResult
    public ImageOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        ANRTrace.e(957);
        // Copies only the settings that options has explicitly set onto this instance; anything
        // options leaves unset keeps its value here. For example, applying options that set only a
        // placeholder keeps this instance's disk cache strategy.
        ImageOptions result = (ImageOptions)super.apply(options);
        ANRTrace.a(957);
        return result;
    }

    @NonNull
    @CheckResult
    public BaseRequestOptions j(@NonNull BaseRequestOptions options) {
        ANRTrace.e(961);
        ImageOptions result = applyOptions(options);
        ANRTrace.a(961);
        return result;
    }

    @NonNull
    public ImageOptions disableTransform() {
        ANRTrace.e(958);
        // Locks this instance through super.lock, the same as lock below. It does not change any
        // transformation already set.
        ImageOptions result = (ImageOptions)super.lock();
        ANRTrace.a(958);
        return result;
    }

    @NonNull
    public BaseRequestOptions k0() {
        ANRTrace.e(961);
        ImageOptions result = disableTransform();
        ANRTrace.a(961);
        return result;
    }

    @NonNull
    public ImageOptions lock() {
        ANRTrace.e(959);
        // After lock, a setter call on this instance is rejected unless autoClone was enabled, in
        // which case the change lands on a copy instead. Every cached factory instance goes
        // through here.
        ImageOptions result = (ImageOptions)super.lock();
        ANRTrace.a(959);
        return result;
    }

    @NonNull
    public BaseRequestOptions k() {
        ANRTrace.e(960);
        ImageOptions result = lock();
        ANRTrace.a(960);
        return result;
    }

    @Override
    @CheckResult
    public ImageOptions clone() {
        ANRTrace.e(994);
        // Goes through copy, whose super.clone call avoids recursing into this method, and narrows
        // the return type so callers need no cast.
        ImageOptions imageOptions = this.copy();
        ANRTrace.a(994);
        return imageOptions;
    }
}
