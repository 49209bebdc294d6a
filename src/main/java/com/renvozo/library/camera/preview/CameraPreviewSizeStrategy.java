/*
 * Chooses a camera preview size for a requested aspect ratio, using per-key size limits from a
 * PreviewSizeConfig that setConfig must supply before any lookup runs. pickPreviewSize first
 * returns a configured forced size if the camera offers it exactly. Otherwise it scans the
 * supported sizes for a near-exact ratio match and a looser one, both held under the configured
 * maximum, and checks the winner against the configured minimum. Every config lookup is keyed by
 * the first and second strategy keys from StrategyBase, and the code falls back to a configured
 * default or 640x480 when nothing fits.
 */
package com.renvozo.library.camera.preview;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.config.AspectRatio;
import com.renvozo.library.camera.config.SimpleKey;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.renvozo.library.camera.config.simple.PreviewSizeConfig;
import com.renvozo.library.camera.util2.StrategyLog;
import com.renvozo.library.camera.util.ThrottledCameraLog;

import java.util.List;
import java.util.Map;

public class CameraPreviewSizeStrategy extends StrategyBase {

    private static final String TAG = "CameraPreviewSizeStrategy";

    /**
     * Pixel slack allowed above the maximum size for a near-exact ratio match.
     */
    private static final int STRICT_TOLERANCE = 10;

    /**
     * Wider pixel slack used for the loose ratio match.
     */
    private static final int LOOSE_TOLERANCE = 30;

    /**
     * Last-resort preview size when the config gives no usable default.
     */
    private static MTCamera.PictureInfo defaultSize = new MTCamera.PictureInfo(640, 480);

    private PreviewSizeConfig config;

    private SizeConfigValue.SizeComparator strictComparator = new SizeTolerance(STRICT_TOLERANCE);

    private SizeConfigValue.SizeComparator looseComparator = new SizeTolerance(LOOSE_TOLERANCE);

    /**
     * Returns the forced size whose ratio key is within 0.05 of aspectRatio, or null when the
     * config has no entry or the matched value has a zero or negative side.
     */
    private MTCamera.PictureInfo findForceTargetSize(final float aspectRatio) {
        String liveType = getFirstKey();
        String configType = getSecondKey();
        Map<AspectRatio, SizeConfigValue> sizeConfig = config.getForceTargetSize(liveType, configType);
        if (sizeConfig == null || sizeConfig.isEmpty()) {
            return null;
        }
        // The direct lookup key is built from the first map entry's ratio only. The matcher passed
        // to findMatch compares keys by ratio through RatioUtil.
        AspectRatio ratio = sizeConfig.keySet().iterator().next();
        AspectRatio simpleKey = AspectRatio.createFromDefault(ratio.getWidth(), ratio.getHeight());
        SizeConfigValue iSize = findMatch(sizeConfig, simpleKey, new KeyMatcher<AspectRatio>() {
            @Override
            public boolean matches(AspectRatio item) {
                return RatioUtil.isSameRatio(item.getAspectRatio(), aspectRatio);
            }
        });
        if (iSize != null && iSize.getWidth() > 0 && iSize.getHeight() > 0) {
            return new MTCamera.PictureInfo(iSize.getWidth(), iSize.getHeight());
        }
        return null;
    }

    /**
     * A null size or an unconfigured minimum counts as passing, so a minimum limit applies only
     * when one is configured.
     */
    private boolean isAboveMinSize(final float aspectRatio, MTCamera.PictureInfo size) {
        if (size == null) {
            return true;
        }
        SizeConfigValue minSize = findMinSize(aspectRatio);
        if (minSize == null) {
            return true;
        }
        //noinspection UnnecessaryLocalVariable
        int height = size.height;
        //noinspection UnnecessaryLocalVariable
        int width = size.width;
        return minSize.matches(width, height, new SizeConfigValue.GreaterOrEqualComparator());
    }

    /**
     * Unlike findMinSize, this never returns null: a missing or invalid entry yields
     * Integer.MAX_VALUE on both sides, so pickPreviewSize always has a maximum to call matches on.
     */
    private SizeConfigValue findMaxSize(final float aspectRatio) {
        String liveType = getFirstKey();
        String configType = getSecondKey();
        Map<AspectRatio, SizeConfigValue> sizeConfig = config.getMaxSize(liveType, configType);
        if (sizeConfig == null || sizeConfig.isEmpty()) {
            return new SizeConfigValue(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
        AspectRatio ratio = sizeConfig.keySet().iterator().next();
        AspectRatio simpleKey = AspectRatio.createFromDefault(ratio.getWidth(), ratio.getHeight());
        SizeConfigValue iSize = findMatch(sizeConfig, simpleKey, new KeyMatcher<AspectRatio>() {
            @Override
            public boolean matches(AspectRatio item) {
                return RatioUtil.isSameRatio(item.getAspectRatio(), aspectRatio);
            }
        });
        if (iSize != null && iSize.getWidth() > 0 && iSize.getHeight() > 0) {
            return iSize;
        }
        return new SizeConfigValue(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    private SizeConfigValue findMinSize(final float aspectRatio) {
        String liveType = getFirstKey();
        String configType = getSecondKey();
        Map<AspectRatio, SizeConfigValue> sizeConfig = config.getMinSize(liveType, configType);
        if (sizeConfig == null || sizeConfig.isEmpty()) {
            return null;
        }
        AspectRatio ratio = sizeConfig.keySet().iterator().next();
        AspectRatio simpleKey = AspectRatio.createFromDefault(ratio.getWidth(), ratio.getHeight());
        SizeConfigValue iSize = findMatch(sizeConfig, simpleKey, new KeyMatcher<AspectRatio>() {
            @Override
            public boolean matches(AspectRatio item) {
                return RatioUtil.isSameRatio(item.getAspectRatio(), aspectRatio);
            }
        });
        if (iSize != null && iSize.getWidth() > 0 && iSize.getHeight() > 0) {
            return iSize;
        }
        return null;
    }

    /**
     * Returns a new PictureInfo on each call, so callers never hold the shared static default.
     */
    protected MTCamera.PictureInfo getDefaultPreviewSize() {
        String liveType = getFirstKey();
        String configType = getSecondKey();
        Map<SimpleKey, SizeConfigValue> sizeConfig = config.getDefaultSize(liveType, configType);
        if (sizeConfig == null || sizeConfig.isEmpty()) {
            return new MTCamera.PictureInfo(defaultSize.width, defaultSize.height);
        }
        SimpleKey key = sizeConfig.keySet().iterator().next();
        // The value is fetched again with a SimpleKey rebuilt from the first key's module and
        // function, and it is used only if both sides are positive.
        SizeConfigValue sizeConfigValue = sizeConfig.get(new SimpleKey(key.getModule(), key.getFunction()));
        if (sizeConfigValue != null && sizeConfigValue.getWidth() > 0 && sizeConfigValue.getHeight() > 0) {
            return new MTCamera.PictureInfo(sizeConfigValue.getWidth(), sizeConfigValue.getHeight());
        }
        return new MTCamera.PictureInfo(defaultSize.width, defaultSize.height);
    }

    public MTCamera.PictureInfo pickPreviewSize(List<MTCamera.PictureInfo> sizes, float aspectRatio) {
        // tolerance is the strict ratio slack, and looseTolerance equals RatioUtil's 0.05. Against
        // 16/9 (1.7778), 1280x720 differs by about 0 and so is strict, while 1920x1088 (1.7647)
        // differs by about 0.013 and so is loose only.
        final float tolerance = 2e-5f;
        final float looseTolerance = 0.05f;
        if (sizes == null || sizes.isEmpty()) {
            return getDefaultPreviewSize();
        }
        MTCamera.Area forceTargetSize = findForceTargetSize(aspectRatio);
        if (forceTargetSize != null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "forceTargetSize=" + forceTargetSize);
            }
            // An exact width and height match is returned at once and skips both the maximum and
            // the minimum checks.
            for (MTCamera.PictureInfo size : sizes) {
                if (size.width == forceTargetSize.width && size.height == forceTargetSize.height) {
                    return size;
                }
            }
        }
        MTCamera.PictureInfo optPreviewSize = null;
        MTCamera.PictureInfo optPreviewSizeDiff = null;
        SizeConfigValue definedMaxCameraSize = findMaxSize(aspectRatio);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "pickPreviewSize definedMaxCameraSize=" + definedMaxCameraSize);
        }
        // Each qualifying entry overwrites the previous one, so the last qualifying size in list
        // order wins, not the largest.
        for (int i = 0; i < sizes.size(); i++) {
            MTCamera.PictureInfo previewSize = sizes.get(i);
            // Division is done in float, so a zero height gives an infinite or NaN diff, which
            // fails both tolerance checks.
            float diff = (float) previewSize.width / previewSize.height - aspectRatio;
            if (Math.abs(diff) <= tolerance && definedMaxCameraSize.matches(previewSize.width, previewSize.height, strictComparator)) {
                optPreviewSize = previewSize;
            }
            if (Math.abs(diff) <= looseTolerance && definedMaxCameraSize.matches(previewSize.width, previewSize.height, looseComparator)) {
                optPreviewSizeDiff = previewSize;
            }
        }
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  pickPreviewSize optPreviewSize=" + optPreviewSize + " optPreviewSizeDiff=" + optPreviewSizeDiff);
        }
        // A strict match is preferred; the loose match is used only when no strict one was found.
        if (optPreviewSize == null) {
            optPreviewSize = optPreviewSizeDiff;
        }
        // If the chosen size fails the minimum, the default is returned even when the other
        // candidate would have passed.
        if (optPreviewSize != null && isAboveMinSize(aspectRatio, optPreviewSize)) {
            return optPreviewSize;
        }
        return getDefaultPreviewSize();
    }

    /**
     * Must be called before pickPreviewSize or getDefaultPreviewSize, because config is read
     * without a null check.
     */
    public void setConfig(PreviewSizeConfig config) {
        this.config = config;
    }

    /**
     * Accepts a size that is at most the reference or exceeds it by no more than the tolerance.
     */
    private static class SizeTolerance implements SizeConfigValue.SizeComparator {

        private int tolerance;

        public SizeTolerance(int tolerance) {
            this.tolerance = tolerance;
        }

        @Override
        public boolean compareWidth(int width, int size) {
            // With tolerance 10 and width 1920, a size of 1925 passes and a size of 1935 fails.
            return size <= width || Math.abs(size - width) <= tolerance;
        }

        @Override
        public boolean compareHeight(int height, int size) {
            return size <= height || Math.abs(size - height) <= tolerance;
        }
    }
}
