/*
 * Reference-counted store of HWTexture objects keyed by path. acquire looks first among textures
 * in use, then among prepared ones added by cacheTexture, and only then loads through
 * HWTexture.Companion.load, counting each successful acquire. releaseTexture lowers the count and
 * frees the texture once it reaches zero. All three maps share the path key, so a texture's
 * framebuffer is freed only after each acquire has been matched by one releaseTexture for the same
 * path.
 */
package com.elrovio.editengine;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.util.ViewUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HWTexturePool {
    // Textures prepared in advance but not yet in use
    private final HashMap<String, HWTexture> cachedTextures = new HashMap<>(16);
    // Textures currently in use
    private final HashMap<String, HWTexture> textureMap = new HashMap<>(16);
    // Reference count of each texture in use
    private final HashMap<String, Integer> useCountMap = new HashMap<>(16);

    @Nullable
    public final HWTexture acquire(@NonNull String pathKey) {
        ANRTrace.e(41797);
        Intrinsics.checkNotNullParameter(pathKey, "pathKey");
        HWTexture texture = this.textureMap.get(pathKey);
        StringBuilder builder;
        if (texture != null) {
            builder = new StringBuilder();
            builder.append("在使用缓存中拿到Texture:");
            builder.append(pathKey);
            ViewUtils.log(builder.toString(), "HWTexturePool");
        }

        // A prepared texture leaves the prepared map as it moves into use, so from here on it is
        // counted and released through the in-use maps.
        if (texture == null) {
            texture = this.cachedTextures.remove(pathKey);
            if (texture != null) {
                builder = new StringBuilder();
                builder.append("在准备缓存中拿到Texture:");
                builder.append(pathKey);
                ViewUtils.log(builder.toString(), "HWTexturePool");
            }
        }

        HWTexture result = texture;
        if (texture == null) {
            result = HWTexture.Companion.load(pathKey);
            if (result != null) {
                builder = new StringBuilder();
                builder.append("首次加载Texture:");
                builder.append(pathKey);
                ViewUtils.log(builder.toString(), "HWTexturePool");
            } else {
                builder = new StringBuilder();
                builder.append("加载Texture失败:");
                builder.append(pathKey);
                ViewUtils.log(builder.toString(), "HWTexturePool", Debug.DebugLevel.ERROR);
            }
        }

        // On success the texture is registered as in use and its count rises by one: the first
        // acquire of a path stores 1, and a second stores 2. A failed load returns null and leaves
        // every map unchanged.
        if (result != null) {
            this.textureMap.put(pathKey, result);
            HashMap<String, Integer> countMap = this.useCountMap;
            Integer useCount = countMap.get(pathKey);
            if (useCount == null) {
                useCount = 0;
            }
            int newCount = useCount + 1;
            builder = new StringBuilder();
            builder.append("当前Texture「");
            builder.append(pathKey);
            builder.append("」的引用次数为：");
            builder.append(newCount);
            ViewUtils.log(builder.toString(), "HWTexturePool");
            countMap.put(pathKey, newCount);
        }

        ANRTrace.a(41797);
        return result;
    }

    @Nullable
    public final FboEntity peekFbo(@Nullable String key) {
        ANRTrace.e(41798);
        HWTexture texture = this.textureMap.get(key);
        FboEntity fboEntity;
        if (texture != null) {
            fboEntity = texture.getFboHandle();
        } else {
            fboEntity = null;
        }

        ANRTrace.a(41798);
        return fboEntity;
    }

    public final void cacheTexture(@NonNull HWTexture texture) {
        ANRTrace.e(41795);
        Intrinsics.checkNotNullParameter(texture, "texture");
        String key = texture.getPath();
        // A texture with an empty path is ignored, and so is one whose path is already in use.
        // Otherwise it goes into the prepared map, replacing any earlier prepared entry for that
        // path.
        if (TextUtils.isEmpty(texture.getPath())) {
            ANRTrace.a(41795);
        } else if (this.textureMap.get(key) != null) {
            ANRTrace.a(41795);
        } else {
            this.cachedTextures.put(key, texture);
            ANRTrace.a(41795);
        }
    }

    public final void releaseTexture(@Nullable HWTexture texture) {
        ANRTrace.e(41796);
        if (texture == null) {
            ANRTrace.a(41796);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("回收Texture:");
            builder.append(texture.getPath());
            ViewUtils.log(builder.toString(), "HWTexturePool");
            String key = texture.getPath();
            // Any prepared texture under the same path is dropped and released, even when the
            // in-use count is above zero.
            HWTexture tex = this.cachedTextures.remove(texture.getPath());
            if (tex != null) {
                tex.release();
            }

            Integer storedCount = this.useCountMap.get(key);
            if (storedCount == null) {
                storedCount = 0;
            }
            int useCount = storedCount;
            int count = useCount;
            // The count never goes below zero, because a missing entry reads as 0 and stays 0. For
            // example, a count of 2 becomes 1 and the texture stays in use, while a count of 1
            // becomes 0 and leads to the removal below.
            if (useCount > 0) {
                int decreased = useCount - 1;
                this.useCountMap.put(key, decreased);
                count = decreased;
            }

            builder = new StringBuilder();
            builder.append("当前Texture「");
            builder.append(key);
            builder.append("」的引用次数为：");
            builder.append(count);
            ViewUtils.log(builder.toString(), "HWTexturePool");
            // The in-use entry is matched by path, so the instance released here may be a
            // different object from the one passed in. Both map entries are removed, so a later
            // acquire of this path loads the texture again.
            if (count == 0) {
                tex = this.textureMap.remove(key);
                if (tex != null) {
                    tex.release();
                }

                this.useCountMap.remove(key);
            }

            ANRTrace.a(41796);
        }
    }

    public final void clear() {
        ANRTrace.e(41799);
        // Releases every in-use texture and drops all counts; textures held only in the prepared
        // map are not touched here.
        Iterator<Map.Entry<String, HWTexture>> iterator = this.textureMap.entrySet().iterator();

        while (iterator.hasNext()) {
            iterator.next().getValue().release();
        }

        this.textureMap.clear();
        this.useCountMap.clear();
        ANRTrace.a(41799);
    }
}
