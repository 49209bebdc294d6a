/*
 * Wraps a loaded framebuffer entity together with the string key it was loaded under.
 * Companion.load builds one from a path, and release frees the underlying framebuffer. Equality,
 * hashing and copies all work on both fields, so two instances with equal keys and equal fbo
 * values compare equal. The key can be reassigned with setKey, while the fbo stays fixed for the
 * life of the object.
 */
package com.elrovio.editengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HWTexture {
    public static final Companion Companion;
    @NonNull
    private final FboEntity fbo;
    @NonNull
    private String key;

    static {
        ANRTrace.e(24798);
        Companion = new Companion(null);
        ANRTrace.a(24798);
    }

    public HWTexture(@NonNull String key, @NonNull FboEntity fbo) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(fbo, "fbo");
        this.key = key;
        this.fbo = fbo;
    }

    @NonNull
    public final FboEntity getFboHandle() {
        ANRTrace.e(24797);
        FboEntity fboEntity = this.fbo;
        ANRTrace.a(24797);
        return fboEntity;
    }

    @NonNull
    public final String getPath() {
        ANRTrace.e(24795);
        String path = this.key;
        ANRTrace.a(24795);
        return path;
    }

    /**
     * Releases the wrapped fbo. Nothing here marks the instance as released, so a second call
     * reaches fbo.release again.
     */
    public final void release() {
        ANRTrace.e(24794);
        this.fbo.release();
        ANRTrace.a(24794);
    }

    public final void setKey(@NonNull String key) {
        ANRTrace.e(24796);
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
        ANRTrace.a(24796);
    }

    @NonNull
    public final String getKey() {
        ANRTrace.e(24799);
        String currentKey = this.key;
        ANRTrace.a(24799);
        return currentKey;
    }

    @NonNull
    public final FboEntity getFbo() {
        ANRTrace.e(24800);
        FboEntity fboEntity = this.fbo;
        ANRTrace.a(24800);
        return fboEntity;
    }

    @NonNull
    public final HWTexture copy(@NonNull String key, @NonNull FboEntity fbo) {
        ANRTrace.e(24801);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(fbo, "fbo");
        HWTexture texture = new HWTexture(key, fbo);
        ANRTrace.a(24801);
        return texture;
    }

    /**
     * Bit 1 of mask keeps the current key and bit 2 keeps the current fbo. For example, mask 2
     * with key "b" yields a copy holding "b" and texture.fbo, and mask 3 yields a copy equal to
     * texture. The marker is ignored.
     */
    public static HWTexture copy$default(HWTexture texture, String key, FboEntity fbo, int mask, Object marker) {
        ANRTrace.e(24802);
        if ((mask & 1) != 0) {
            key = texture.key;
        }

        if ((mask & 2) != 0) {
            fbo = texture.fbo;
        }
        HWTexture copied = texture.copy(key, fbo);
        ANRTrace.a(24802);
        return copied;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(24804);
        String currentKey = this.key;
        int keyHash;
        if (currentKey != null) {
            keyHash = currentKey.hashCode();
        } else {
            keyHash = 0;
        }
        // Combines the two fields as 31 * keyHash + fboHash, with a null field counting as 0. For
        // example, a key hash of 1 and an fbo hash of 2 give 33.
        int result = keyHash * 31;
        FboEntity currentFbo = this.fbo;
        int fboHash;
        if (currentFbo != null) {
            fboHash = currentFbo.hashCode();
        } else {
            fboHash = 0;
        }
        result = result + fboHash;
        ANRTrace.a(24804);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(24803);
        StringBuilder builder = new StringBuilder();
        builder.append("HWTexture(key=");
        builder.append(this.key);
        builder.append(", fbo=");
        builder.append(this.fbo);
        builder.append(")");
        String text = builder.toString();
        ANRTrace.a(24803);
        return text;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(24805);
        boolean equal = true;
        if (this != other) {
            if (other instanceof HWTexture) {
                HWTexture texture = (HWTexture)other;
                if (!Intrinsics.areEqual(this.key, texture.key) || !Intrinsics.areEqual(this.fbo, texture.fbo)) {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }

        ANRTrace.a(24805);
        return equal;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when TextureHelper yields no entity. Otherwise it returns a new HWTexture
         * keyed by the given path, so getPath later returns exactly the string passed here.
         */
        @Nullable
        public final HWTexture load(@NonNull String path) {
            ANRTrace.e(16292);
            Intrinsics.checkNotNullParameter(path, "path");
            FboEntity fboEntity = TextureHelper.loadTexture(path);
            HWTexture texture;
            if (fboEntity != null) {
                texture = new HWTexture(path, fboEntity);
            } else {
                texture = null;
            }
            ANRTrace.a(16292);
            return texture;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
