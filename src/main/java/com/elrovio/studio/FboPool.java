/*
 * Reuses framebuffer-backed textures, matched by a width*height key. obtainFbo takes a cached
 * entry of the same size out of the pool or creates a new one, and the caller owns it until it is
 * handed back through release. release pools it again, keeping at most maxSize entries. The static
 * $default methods mirror calls with omitted arguments: a set bit in the mask replaces the name
 * with an empty string.
 */
package com.elrovio.studio;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 生成和回收Fbo 管理的类。
 */
public final class FboPool {

    @NonNull
    public static final String POOL_TAG = "FBOPool";

    /**
     * Holder with no members.
     */
    public static final Companion COMPANION;

    /**
     * Cap checked only in release; lowering it removes no entries already pooled.
     */
    private int maxSize;

    /**
     * Idle entries, each object at most once, since release ignores an entry that is already
     * present.
     */
    private final ArrayList<FboEntity> fboList;

    static {
        ANRTrace.e(39768);
        COMPANION = new Companion(null);
        ANRTrace.a(39768);
    }

    public FboPool() {
        // Mask bit 1 makes the size default to 10.
        this(0, 1, null);
    }

    public FboPool(int maxSize) {
        this.maxSize = maxSize;
        fboList = new ArrayList<>();
    }

    /**
     * Bit 1 marks maxSize as omitted: (0, 1, null) gives 10, while (5, 0, null) gives 5.
     */
    public FboPool(int maxSize, int mask, DefaultConstructorMarker marker) {
        // default pool size is 10
        this((mask & 1) != 0 ? 10 : maxSize);
    }

    public static FboEntity obtainFbo$default(FboPool fboPool, int w, int h, String name, int mask, Object handler) {
        ANRTrace.e(39762);
        // Bit 4 marks the third argument, the name, as omitted.
        if ((mask & 4) != 0) {
            name = "";
        }
        FboEntity obtainFbo = fboPool.obtainFbo(w, h, name);
        ANRTrace.a(39762);
        return obtainFbo;
    }

    public static FboEntity fboFromBitmap$default(FboPool fboPool, Bitmap bitmap, String name, int mask, Object handler) {
        ANRTrace.e(39761);
        // Bit 2 marks the name, the second argument, as omitted.
        if ((mask & 2) != 0) {
            name = "";
        }
        FboEntity fboFromBitmap = fboPool.fboFromBitmap(bitmap, name);
        ANRTrace.a(39761);
        return fboFromBitmap;
    }

    public static FboEntity copyFbo$default(FboPool fboPool, FboEntity srcEntity, String name, int mask, Object handler) {
        ANRTrace.e(39761);
        if ((mask & 2) != 0) {
            name = "";
        }
        FboEntity copyFbo = fboPool.copyFbo(srcEntity, name);
        ANRTrace.a(39761);
        return copyFbo;
    }

    private final String buildKey(int w, int h) {
        ANRTrace.e(39765);
        // For example, 1080 by 1920 gives "1080*1920", which is compared with each entry's
        // getKey().
        StringBuilder builder = new StringBuilder();
        builder.append(w);
        builder.append('*');
        builder.append(h);
        String key = builder.toString();
        ANRTrace.a(39765);
        return key;
    }

    /** The Kotlin default-argument forms: the name defaults to an empty string. */
    public final FboEntity obtainFbo(int w, int h) {
        return obtainFbo(w, h, "");
    }

    public final FboEntity fboFromBitmap(@NonNull Bitmap bitmap) {
        return fboFromBitmap(bitmap, "");
    }

    public final FboEntity copyFbo(@NonNull FboEntity srcEntity) {
        return copyFbo(srcEntity, "");
    }

    @NonNull
    public final FboEntity obtainFbo(int w, int h, @NonNull String name) {
        FboEntity next;
        ANRTrace.e(39762);
        String buildKey = buildKey(w, h);
        Iterator<FboEntity> it = fboList.iterator();
        while (true) {
            if (!it.hasNext()) {
                FboEntity fbo = TextureHelper.createTexture(w, h);
                ANRTrace.a(39762);
                return fbo;
            }
            next = it.next();
            if (Intrinsics.areEqual(next.getKey(), buildKey)) {
                it.remove();
                break;
            }
        }
        ANRTrace.a(39762);
        return next;
    }

    @NonNull
    public final FboEntity fboFromBitmap(@NonNull Bitmap bitmap, @NonNull String name) {
        ANRTrace.e(39760);
        // A pooled or new entry of the bitmap's size, filled by uploading the bitmap.
        FboEntity obtainFbo = obtainFbo(bitmap.getWidth(), bitmap.getHeight(), name);
        TextureHelper.uploadBitmap(bitmap, obtainFbo);
        ANRTrace.a(39760);
        return obtainFbo;
    }

    @NonNull
    public final FboEntity copyFbo(@NonNull FboEntity srcEntity, @NonNull String name) {
        ANRTrace.e(39761);
        // Sized like the source, which is rendered into it; the source stays owned by the caller.
        FboEntity obtainFbo = obtainFbo(srcEntity.width, srcEntity.height, name);
        TextureHelper.renderTo(srcEntity, obtainFbo);
        ANRTrace.a(39761);
        return obtainFbo;
    }

    public final int getMaxSize() {
        ANRTrace.e(39766);
        int size = this.maxSize;
        ANRTrace.a(39766);
        return size;
    }

    public final void clear() {
        ANRTrace.e(39764);
        // Frees every pooled entry's GL objects before emptying the list; entries already handed
        // out are not touched.
        Iterator<FboEntity> it = fboList.iterator();
        while (it.hasNext()) {
            it.next().release();
        }
        fboList.clear();
        ANRTrace.a(39764);
    }

    public final void release(@Nullable FboEntity fboEntity) {
        // Null is ignored. An entry with a zero fbo or texture id is released instead of pooled.
        // When the pool is full, one entry of a different size is evicted first. For example, with
        // maxSize 2 and two 100*100 entries, releasing a third 100*100 frees it, while releasing a
        // 50*50 evicts one 100*100 and pools the 50*50.
        ANRTrace.e(39763);
        if (fboEntity == null) {
            ANRTrace.a(39763);
        } else if (fboEntity.fboId == 0 || fboEntity.textureId == 0) {
            fboEntity.release();
            ANRTrace.a(39763);
        } else if (fboList.contains(fboEntity)) {
            ANRTrace.a(39763);
        } else {
            if (fboList.size() >= maxSize) {
                // evict one cached fbo of a different size
                Iterator<FboEntity> it = fboList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FboEntity cached = it.next();
                    if (!Intrinsics.areEqual(cached.getKey(), fboEntity.getKey())) {
                        it.remove();
                        cached.release();
                        break;
                    }
                }
                // Still full only when no entry of another size was found; with maxSize 0 this is
                // always true, so nothing is ever pooled.
                if (fboList.size() >= maxSize) {
                    fboEntity.release();
                    ANRTrace.a(39763);
                    return;
                }
            }
            fboList.add(fboEntity);
            ANRTrace.a(39763);
        }
    }

    public final void setMaxSize(int maxSize) {
        ANRTrace.e(39767);
        this.maxSize = maxSize;
        ANRTrace.a(39767);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
