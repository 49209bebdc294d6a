/*
 * Picks a camera picture size from a list of supported sizes and looks up configured ratio
 * settings, using the PictureSizeConfig given through setSizeConfig and the two keys inherited
 * from StrategyBase. pickPictureSize prefers a size whose ratio equals the target, stopping early
 * at one the configured expected size accepts, and otherwise falls back to a size with a nearby
 * ratio. getPictureConfig maps an aspect ratio to its PictureRatio entry under the same keys.
 */
package com.renvozo.library.camera.preview;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.config.AspectRatio;
import com.renvozo.library.camera.config.PictureRatio;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.renvozo.library.camera.config.simple.PictureSizeConfig;
import com.renvozo.library.camera.util2.StrategyLog;
import com.res.ANRTrace;

import java.util.List;
import java.util.Map;

/**
 * 输出画面尺寸选取策略。管理画面比例与对应尺寸的参数。
 */
public class PictureSizeStrategy extends StrategyBase {
    /**
     * Null until setSizeConfig is called; findRatioMatch then returns null, so pickPictureSize
     * works from ratios alone.
     */
    private PictureSizeConfig sizeConfig;

    /**
     * Looks up the expected size for the ratio under the current keys; an entry with zero or
     * negative width or height counts as no match.
     */
    private SizeConfigValue findRatioMatch(final float ratio) {
        ANRTrace.begin(45014);
        if (sizeConfig == null) {
            ANRTrace.end(45014);
            return null;
        }
        Map<AspectRatio, SizeConfigValue> sizeMap = sizeConfig.getExpectSize(getFirstKey(), getSecondKey());
        SizeConfigValue size = findFirstMatch(sizeMap, new KeyMatcher<AspectRatio>() {
            @Override
            public boolean matches(AspectRatio key) {
                ANRTrace.begin(45524);
                boolean matched = RatioUtil.isSameRatio(key.getAspectRatio(), ratio);
                ANRTrace.end(45524);
                return matched;
            }
        });
        if (size == null || size.getWidth() <= 0 || size.getHeight() <= 0) {
            ANRTrace.end(45014);
            return null;
        }
        ANRTrace.end(45014);
        return size;
    }

    public MTCamera.FrameInfo pickPictureSize(List<MTCamera.FrameInfo> pictureSizes, float ratio) {
        ANRTrace.begin(45012);
        if (pictureSizes == null) {
            ANRTrace.end(45012);
            return null;
        }
        SizeConfigValue expectSize = findRatioMatch(ratio);
        MTCamera.FrameInfo optPictureSize = null;
        MTCamera.FrameInfo optPictureSizeDiff = null;
        MTCamera.FrameInfo pictureSize;
        float rd;
        // Exact means within 0.00002 of the target ratio and near means within 0.05, so an exact
        // size is near too; later sizes overwrite earlier ones in both slots, so without an
        // accepted expected size the last exact and the last near entries in list order win.
        for (int i = 0; i < pictureSizes.size(); i++) {
            pictureSize = pictureSizes.get(i);
            rd = (float) pictureSize.width / pictureSize.height - ratio;
            if (Math.abs(rd) < 0.00002f) {
                // A size that the expected size accepts under the greater-or-equal comparator ends
                // the search before the near slot is updated.
                if (expectSize != null && expectSize.matches(pictureSize.width, pictureSize.height, new
                        SizeConfigValue.GreaterOrEqualComparator())) {
                    optPictureSize = pictureSize;
                    break;
                }
                optPictureSize = pictureSize;
            }
            if (Math.abs(rd) < 0.05f) {
                optPictureSizeDiff = pictureSize;
            }
        }
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug("CameraPictureSizeStrategy", "StrategyKey " + " pickPictureSize optPictureSize = "
                    + optPictureSize + " optPictureSizeDiff=" + optPictureSizeDiff);
        }
        // A near size replaces the exact one only when it is larger in both width and height. For
        // example, with target 1.3333 and [4000x3000, 4032x3016], exact is 4000x3000, near is
        // 4032x3016 (ratio about 1.3369), and 4032x3016 is returned.
        if (optPictureSize != null) {
            if (optPictureSizeDiff != null && optPictureSizeDiff.width > optPictureSize.width && optPictureSizeDiff
                    .height > optPictureSize.height) {
                ANRTrace.end(45012);
                return optPictureSizeDiff;
            }
            ANRTrace.end(45012);
            return optPictureSize;
        }

        // With no exact size, returns the last near size, or null when no size is within 0.05 or
        // the list is empty.
        ANRTrace.end(45012);
        return optPictureSizeDiff;
    }

    /**
     * Needs sizeConfig to be set first. Returns the PictureRatio whose key has the same ratio as
     * aspectRatio; with no match it falls back to the entry for a key built from the map's first
     * key, and an entry with non-positive width or height gives null.
     */
    public PictureRatio getPictureConfig(MTCamera.AspectRatio aspectRatio) {
        ANRTrace.begin(45013);
        final float ratio = aspectRatio.getValue();
        String firstKey = getFirstKey();
        String secondKey = getSecondKey();
        Map<AspectRatio, PictureRatio> ratioMap = sizeConfig.getPreferentialRatio(firstKey, secondKey);
        if (ratioMap == null || ratioMap.isEmpty()) {
            ANRTrace.end(45013);
            return null;
        }
        AspectRatio defaultKey = ratioMap.keySet().iterator().next();
        PictureRatio ratioConfig = findMatch(ratioMap,
                AspectRatio.createFromDefault(defaultKey.getPrimaryKey(), defaultKey.getSecondaryKey()),
                new KeyMatcher<AspectRatio>() {
                    @Override
                    public boolean matches(AspectRatio key) {
                        ANRTrace.begin(46207);
                        boolean matched = RatioUtil.isSameRatio(key.getAspectRatio(), ratio);
                        ANRTrace.end(46207);
                        return matched;
                    }
                });
        if (ratioConfig == null || ratioConfig.getWidth() <= 0 || ratioConfig.getHeight() <= 0) {
            ANRTrace.end(45013);
            return null;
        }
        ANRTrace.end(45013);
        return ratioConfig;
    }

    public void setSizeConfig(PictureSizeConfig sizeConfig) {
        try {
            ANRTrace.begin(45011);
            this.sizeConfig = sizeConfig;
        } finally {
            ANRTrace.end(45011);
        }
    }
}
