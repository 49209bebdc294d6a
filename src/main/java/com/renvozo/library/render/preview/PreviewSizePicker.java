/*
 * Looks up a configured render texture size whose aspect ratio matches the camera preview, in the
 * size table stored for the current theme and scene keys. The table comes from the
 * RenderStrategyConfig passed to setDataSource. pickPreviewSize returns null whenever no usable
 * size is found, which leaves the fallback to the caller.
 */
package com.renvozo.library.render.preview;

import com.renvozo.library.camera.MTCamera.PictureInfo;
import com.renvozo.library.camera.preview.RatioUtil;
import com.renvozo.library.camera.strategy.StrategyBase;
import com.renvozo.library.camera.config.AspectRatio;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.renvozo.library.camera.strategy.render.RenderStrategyConfig;

import java.util.Map;

/**
 * 根据SizeConfig选择最合适的尺寸
 */
public class PreviewSizePicker extends StrategyBase {
    private RenderStrategyConfig dataSource;

    public PictureInfo pickPreviewSize(final float ratio) {
        String keyTheme = getFirstKey();
        String keyScene = getSecondKey();
        Map<AspectRatio, SizeConfigValue> renderConfig =
                dataSource == null ? null : dataSource.getTextureSizes(keyTheme, keyScene);
        if (renderConfig == null || renderConfig.isEmpty()) {
            return null;
        }

        // The first key's module and function build the default AspectRatio that is passed to
        // findMatch along with the matcher. Which key comes first depends on the map's iteration
        // order.
        AspectRatio firstKey = renderConfig.keySet().iterator().next();

        // 按宽高比查找匹配的尺寸
        SizeConfigValue config = findMatch(renderConfig,
                AspectRatio.createFromDefault(firstKey.getModule(), firstKey.getFunction()),
                new KeyMatcher<AspectRatio>() {
                    @Override
                    public boolean matches(AspectRatio item) {
                        return RatioUtil.isSameRatio(item.getAspectRatio(), ratio);
                    }
                });
        // A missing match, or a configured width or height of zero or less, gives null instead of
        // an unusable size.
        if (config == null || config.getWidth() <= 0 || config.getHeight() <= 0) {
            return null;
        } else {
            return new PictureInfo(config.getWidth(), config.getHeight());
        }
    }

    public void setDataSource(RenderStrategyConfig dataSource) {
        this.dataSource = dataSource;
    }
}
