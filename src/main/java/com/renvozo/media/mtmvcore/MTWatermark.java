/*
 * Creates watermark sprite tracks in native code, either from a single file or from a file plus a
 * plist with a given frame size. Both factories throw IllegalArgumentException for a null or empty
 * path and return null when the native call yields 0.
 */
package com.renvozo.media.mtmvcore;

public class MTWatermark extends MTSpriteTrack {
    private static native long createWatermarkTrack(String filePath);

    private static native long createWatermarkTrackWithPlist(String filePath, int width, int height, String plistPath);

    protected MTWatermark(long ptr) {
        super(ptr);
    }

    public static MTWatermark createFromSource(String source) {
        if (source == null || source.isEmpty() || source.equals("")) {
            throw new IllegalArgumentException("source can not be null");
        }
        long nativeContext = createWatermarkTrack(source);
        return nativeContext == 0 ? null : new MTWatermark(nativeContext);
    }

    /**
     * Only filePath is checked; plistPath, width and height go to native code as given.
     */
    public static MTWatermark createFromPlist(String filePath, int width, int height, String plistPath) {
        if (filePath == null || filePath.isEmpty() || filePath.equals("")) {
            throw new IllegalArgumentException("source can not be null");
        }

        long nativeContext = createWatermarkTrackWithPlist(filePath, width, height, plistPath);
        return nativeContext == 0 ? null : new MTWatermark(nativeContext);
    }
}
