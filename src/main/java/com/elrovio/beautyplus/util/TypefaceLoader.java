/*
 * Loads a Typeface from an asset path or a file path and returns null instead of throwing when
 * loading fails. A static HashMap keyed by path is checked first, and load and
 * loadTypeface$default both end in Companion.loadTypeface. The static block creates the Companion
 * holder together with that map.
 */
package com.elrovio.beautyplus.util;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

import app.core.context.AppContext;
import com.res.ANRTrace;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

/**
 * typeface loader
 */
public final class TypefaceLoader {
    /**
     * the path-mapped of the typeface-caches
     */
    private static final HashMap<String, Typeface> typefaceCache;

    public static final Companion Companion;

    static {
        ANRTrace.e(22541);
        Companion = new Companion(null);
        // getTypefaceCache returns this map itself, so entries any caller puts in are reused by
        // loadTypeface; HashMap is not synchronized, so concurrent writers need their own locking.
        typefaceCache = new HashMap<>(32);
        ANRTrace.a(22541);
    }

    /** Same as {@link Companion#loadTypeface}. */
    @Nullable
    public static Typeface load(@Nullable String typefacePath, boolean fromAssets) {
        return Companion.loadTypeface(typefacePath, fromAssets);
    }

    public static final HashMap<String, Typeface> getTypefaceCache() {
        ANRTrace.e(22542);
        HashMap<String, Typeface> cache = typefaceCache;
        ANRTrace.a(22542);
        return cache;
    }

    /**
     * the helper static-class for loading the typeface
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        /**
         * Only delegates to the private constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * load the typeface
         * @param typefacePath path of the font file or asset
         * @param fromAssets whether the path points into the app's assets
         * @return typeface, or null when it could not be loaded
         */
        @Nullable
        public final Typeface loadTypeface(@Nullable String typefacePath, boolean fromAssets) {
            ANRTrace.e(10463);
            if(typefacePath == null) {
                ANRTrace.a(10463);
                return null;
            } else {
                String path = typefacePath;
                // A hit returns the cached Typeface without reading assets or files.
                Typeface cached = (Typeface) TypefaceLoader.getTypefaceCache().get(path);
                Typeface typeface = cached;
                if(cached == null) {
                    Result.Companion companion = Result.Companion;

                    try {
                        // With fromAssets the path is relative to the app's assets; otherwise it
                        // is a file system path.
                        if(fromAssets) {
                            typeface = Typeface.createFromAsset(AppContext.getContext().getAssets(), path);
                        } else {
                            typeface = Typeface.createFromFile(path);
                        }

                    } catch (Throwable e) {
                        // Any Throwable is caught and the failure object built here is not stored;
                        // typeface falls back to cached, which is null on this branch, so the
                        // method returns null.
                        Result.Companion failureCompanion = Result.Companion;
                        ResultKt.createFailure(e);
                        typeface = cached;
                    }
                }

                ANRTrace.a(10463);
                return typeface;
            }
        }

        public static Typeface loadTypeface$default(TypefaceLoader.Companion companion, String typefacePath, boolean fromAssets, int mask, Object marker) {
            ANRTrace.e(10464);
            // Bit 2 of mask marks fromAssets as not supplied and forces it to false, so mask 2
            // with fromAssets true loads from a file; the marker is ignored.
            if((mask & 2) != 0) {
                fromAssets = false;
            }

            Typeface typeface = companion.loadTypeface(typefacePath, fromAssets);
            ANRTrace.a(10464);
            return typeface;
        }
    }

}
