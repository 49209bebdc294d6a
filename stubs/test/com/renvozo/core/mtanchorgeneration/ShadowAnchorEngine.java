/*
 * Robolectric swaps the anchor engine's native calls for plain Java: init keeps the match count
 * and radius in static fields, detection spaces that many anchors evenly along the frame's middle
 * row, and matching reports all of them matched.
 */
package com.renvozo.core.mtanchorgeneration;

import android.content.res.AssetManager;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's anchor engine of the help selfie (its native library is absent here): it finds its anchors
 * evenly along the middle row of a frame, and every later frame matches all of them.
 */
@Implements(MTAnchorGeneration.class)
public class ShadowAnchorEngine {

    private static int anchorCount;
    private static float anchorRadius;

    @Implementation
    protected static long nativeCreate() {
        return 1;
    }

    @Implementation
    protected static boolean nativeInit(long instance, String modelAPath, String modelBPath, int matchCount,
                                        float defaultRadius, AssetManager assets) {
        anchorCount = matchCount;
        anchorRadius = defaultRadius;
        return true;
    }

    @Implementation
    protected static MTAnchorGeneration.MTAnchorArray nativeDetectAnchor(long instance, byte[] pixels, int width,
                                                                       int height, int stride, int format) {
        MTAnchorGeneration.MTAnchorArray anchors = new MTAnchorGeneration.MTAnchorArray();
        anchors.size = anchorCount;
        anchors.anchor_point = new MTAnchorGeneration.MTAnchorPoint[anchorCount];
        for (int i = 0; i < anchorCount; i++) {
            MTAnchorGeneration.MTAnchorPoint point = new MTAnchorGeneration.MTAnchorPoint();
            point.x = width * (i + 1f) / (anchorCount + 1);
            point.y = height / 2f;
            point.radius = anchorRadius * Math.min(width, height);
            anchors.anchor_point[i] = point;
        }
        return anchors;
    }

    @Implementation
    protected static MTAnchorGeneration.MTAnchorMatchingResult nativeDetectMatch(long instance, byte[] pixels, int width,
                                                                               int height, int stride, int format) {
        MTAnchorGeneration.MTAnchorMatchingResult result = new MTAnchorGeneration.MTAnchorMatchingResult();
        result.match_array = new boolean[anchorCount];
        Arrays.fill(result.match_array, true);
        return result;
    }
}
