/*
 * Creates picture and text-template sprite tracks from a named source and swaps a track's texture,
 * all through native calls. The factories reject null or empty names and return null when native
 * returns 0. updateTexture passes the inherited mNativeContext pointer to static native overloads.
 */
package com.renvozo.media.mtmvcore;

import androidx.annotation.Keep;

import com.res.ANRTrace;


@Keep
public class MTSpriteTrack extends MTITrack {

    protected MTSpriteTrack(long pInstance) {
        super(pInstance);
    }

    /**
     * Example: CreatePictureTrack(null, 0, 500) throws IllegalArgumentException before any native
     * call. A name for which createPictureTrack returns 0 yields null.
     */
    public static MTSpriteTrack CreatePictureTrack(String name, long startViewPos, long durationViewPos) {
        ANRTrace.begin(57962);
        if (name == null || name.isEmpty() || name.equals("")) {
            ANRTrace.end(57962);
            throw new IllegalArgumentException("source can not be null");
        }
        long pInstance = createPictureTrack(name, startViewPos, durationViewPos);
        MTSpriteTrack ret = (pInstance == 0) ? null : new MTSpriteTrack(pInstance);
        ANRTrace.end(57962);
        return ret;
    }

    public static MTSpriteTrack CreateTextTemplateTrack(String name) {
        ANRTrace.begin(57963);
        if (name == null || name.isEmpty() || name.equals("")) {
            ANRTrace.end(57963);
            throw new IllegalArgumentException("source can not be null");
        }
        long pInstance = createTextTemplateTrack(name);
        MTSpriteTrack ret = (pInstance == 0) ? null : new MTSpriteTrack(pInstance);
        ANRTrace.end(57963);
        return ret;
    }

    /**
     * Reads the inherited mNativeContext field directly rather than going through getCPtr, then
     * passes it to a static native overload.
     */
    public void updateTexture(String name) {
        ANRTrace.begin(57964);
        if (name == null || name.isEmpty() || name.equals("")) {
            ANRTrace.end(57964);
            throw new IllegalArgumentException("source can not be null");
        }
        updateTexture(mNativeContext, name);
        ANRTrace.end(57964);
    }

    /**
     * Applies the same name check, then passes width and height to native as given.
     */
    public void updateTexture(String name, int width, int height) {
        ANRTrace.begin(57965);
        if (name == null || name.isEmpty() || name.equals("")) {
            ANRTrace.end(57965);
            throw new IllegalArgumentException("source can not be null");
        }
        updateTexture(mNativeContext, name, width, height);
        ANRTrace.end(57965);
    }

    private static native long createPictureTrack(String name, long startViewPos, long durationViewPos);

    private static native long createTextTemplateTrack(String name);

    private static native void updateTexture(long pInstance, String name);

    private static native void updateTexture(long pInstance, String name, int width, int height);
}
