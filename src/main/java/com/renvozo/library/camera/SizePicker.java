/*
 * Selects a camera resolution by running a candidate list through an ordered chain of filters,
 * then picking one entry of what remains by a percentage position. Filters are added with
 * addFilter and applied in insertion order, each one receiving the previous filter's output. A
 * filter that returns nothing ends the chain, and pick then falls back to the caller's default.
 * The nested filters limit sizes by explicit bounds, screen bounds, screen aspect, target aspect
 * ratios or total pixel count.
 */
package com.renvozo.library.camera;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.util.ThrottledCameraLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 分辨率选择器
 */

public class SizePicker {

    /**
     * Filters run in the order they were added; nothing here removes one, so a picker's chain only
     * grows.
     */
    private List<SizeFilter> filters = new ArrayList<>();

    public static final int MODE_MIN = 0;
    public static final int MODE_MAX = 1;

    /**
     * 分辨率大小的过滤器
     */
    public interface SizeFilter {
        <Size extends MTCamera.Area> List<Size> filter(List<Size> sizeList);
    }

    public void addFilter(SizeFilter filter) {
        this.filters.add(filter);
    }

    /**
     * 过滤器链条
     */
    @Nullable
    public <Size extends MTCamera.Area> List<Size> applyFilters(List<Size> sizeList) {
        // Null or empty input yields null, and with no filters the input list itself comes back
        // unchanged.
        if (sizeList == null || sizeList.isEmpty()) return null;
        List<Size> result = sizeList;
        for (int index = 0; index < filters.size(); index++) {
            SizeFilter filter = filters.get(index);
            List<Size> filtered = filter.filter(result);
            // A null or empty result from any filter aborts the chain, so later filters never see
            // an empty list.
            if (filtered == null) {
                result = null;
                break;
            }
            if (filtered.isEmpty()) {
                result = null;
                break;
            }
            result = filtered;
        }
        return result;
    }

    @Nullable
    public <Size extends MTCamera.Area> Size pick(List<Size> sizeList, int percent, @Nullable Size defSize) {
        List<Size> filteredList = applyFilters(sizeList);
        // pickSize returns an element for any non-empty list, so defSize is used only when
        // filtering leaves nothing.
        if (filteredList == null || filteredList.isEmpty()) return defSize;
        Size picked = pickSize(filteredList, percent);
        return picked != null ? picked : defSize;
    }

    /**
     * @param percent       百分点，50为正中间，100为最大的分辨率，0为最小的
     */
    private <Size extends MTCamera.Area> Size pickSize(List<Size> sizeList, int percent) {
        Size result = null;
        if (sizeList != null && sizeList.size() > 0) {
            int index;
            // A single size is returned for any percent; otherwise percent is first clamped to
            // 0..100.
            if (sizeList.size() == 1) {
                index = 0;
            } else {
                if (percent > 100) {
                    percent = 100;
                } else if (percent < 0) {
                    percent = 0;
                }

                int size = sizeList.size();

                // Percent 0 is handled apart because ceil(0) - 1 would give -1.
                if (percent == 0) {
                    index = 0;
                } else {
                    // Maps percent to a 0-based index by rounding up. With 4 sizes, 50 gives
                    // ceil(2.0) - 1 = 1, 1 gives ceil(0.04) - 1 = 0, and 100 gives 3. The result
                    // depends on the list order the filters produced.
                    index = (int) Math.ceil(size * percent / 100f) - 1;
                }
            }
            result = sizeList.get(index);
        }
        return result;
    }

    /**
     * 根据目标宽高过滤
     */
    public static class SizeLimitFilter implements SizeFilter {
        private int width;
        private int height;
        /**
         * MODE_MIN keeps sizes at or above the bounds; any other value acts as MODE_MAX.
         */
        private int mode;

        /**
         * @param mode   MODE_MIN：所有预览宽高都大于等于指定值的尺寸
         *               MODE_MAX: 所有预览尺寸都小于等于指定值的尺寸
         */
        public SizeLimitFilter(int width, int height, int mode) {
            this.width = width;
            this.height = height;
            this.mode = mode;
        }

        @Override
        public <Size extends MTCamera.Area> List<Size> filter(List<Size> sizeList) {
            List<Size> matches = new ArrayList<>();
            for (Size size : sizeList) {
                if (mode == MODE_MIN) {
                    // Size width is compared with the target height and size height with the
                    // target width, so a portrait target matches landscape sizes; for example
                    // target 720x1280 in MODE_MIN keeps 1920x1080 but drops 1024x768.
                    if (size.width >= height && size.height >= width) {
                        matches.add(size);
                    }
                } else {
                    if (size.width <= height && size.height <= width) {
                        matches.add(size);
                    }
                }
            }
            // The isEnabled check avoids building the log string when logging is off.
            if (ThrottledCameraLog.isEnabled()) ThrottledCameraLog.log("MTCameraSizePicker", "SizeLimitFilter match results: " + matches);
            return matches;
        }
    }

    /**
     * 根据屏幕尺寸限制
     */
    public static class ScreenSizeLimitFilter implements SizeFilter {
        private int width;
        private int height;
        private int mode;

        /**
         * @param mode MODE_MIN：所有预览宽高都大于等于指定值的尺寸
         *             MODE_MAX: 所有预览尺寸都小于等于指定值的尺寸
         */
        public ScreenSizeLimitFilter(Context context, int mode) {
            // Screen pixels are read once here, so the bounds stay fixed for this filter even if
            // the display later rotates.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            this.width = dm.widthPixels;
            this.height = dm.heightPixels;
            this.mode = mode;
        }

        @Override
        public <Size extends MTCamera.Area> List<Size> filter(List<Size> sizeList) {
            List<Size> matches = new ArrayList<>();
            for (Size size : sizeList) {
                if (mode == MODE_MIN) {
                    // Same swapped comparison as SizeLimitFilter, with the screen's width and
                    // height as the bounds.
                    if (size.width >= height && size.height >= width) {
                        matches.add(size);
                    }
                } else {
                    if (size.width <= height && size.height <= width) {
                        matches.add(size);
                    }
                }
            }
            if (ThrottledCameraLog.isEnabled()) ThrottledCameraLog.log("MTCameraSizePicker", "ScreenSizeLimitFilter match results: " + matches);
            return matches;
        }
    }

    /**
     * 根据屏幕比例过滤
     */
    public static class ScreenAspectFilter extends AspectRatioFilter {

        public ScreenAspectFilter(Context context) {
            this(context, FilterMode.MODE_EXACT, 0);
        }

        public ScreenAspectFilter(Context context, @FilterMode int mode, float tolerance) {
            // The implicit super() resolves to the varargs constructor with no ratios, after which
            // all three fields are overwritten here.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Height over width, so on a portrait screen it lines up with a size's width/height
            // ratio; a 1080x2340 screen gives about 2.17.
            ratios = new float[]{dm.heightPixels / (float) dm.widthPixels};
            this.mode = mode;
            this.tolerance = tolerance;
        }
    }

    /**
     * 根据分辨率比例过滤
     */
    public static class AspectRatioFilter implements SizeFilter {
        /**
         * Ratios are tried in array order, and the first one that matches anything wins.
         */
        protected float[] ratios;
        protected float tolerance;
        protected int mode;

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({FilterMode.MODE_EXACT, FilterMode.MODE_FUZZY, FilterMode.MODE_BOTH})
        public @interface FilterMode {
            int MODE_EXACT = 0;
            int MODE_FUZZY = 1;
            int MODE_BOTH = 2;
        }

        /**
         * @param ratios 宽高比数组，优先列表排列在前面
         */
        public AspectRatioFilter(float... ratios) {
            // The default tries exact matches first, then falls back to a 0.05 tolerance.
            this(FilterMode.MODE_BOTH, 0.05f, ratios);
        }

        /**
         * @param mode      过滤模式 {@link FilterMode}
         * @param tolerance 容错范围（模糊匹配）
         * @param ratios    宽高比数组，优先列表排列在前面
         */
        public AspectRatioFilter(@FilterMode int mode, float tolerance, float... ratios) {
            this.mode = mode;
            this.tolerance = tolerance;
            this.ratios = ratios;
        }

        private boolean isWithin(float value1, float value2, float tolerance) {
            return Math.abs(value1 - value2) <= tolerance;
        }

        @Override
        public <Size extends MTCamera.Area> List<Size> filter(List<Size> sizeList) {
            List<Size> matches = new ArrayList<>();
            // A null ratio array matches nothing, which makes applyFilters return null.
            if (ratios == null) return matches;
            for (float expectedRatio : ratios) {
                if (mode == FilterMode.MODE_EXACT || mode == FilterMode.MODE_BOTH) {
                    for (Size size : sizeList) {
                        float ratio = ((float) size.width / size.height);
                        // Zero tolerance means float equality, so the size's ratio must round to
                        // the same float as the expected one.
                        if (isWithin(ratio, expectedRatio, 0.0f)) {
                            matches.add(size);
                        }
                    }
                    if (ThrottledCameraLog.isEnabled()) ThrottledCameraLog.log("MTCameraSizePicker", "AspectRatioFilter exact match results: " + matches);
                }

                if (mode == FilterMode.MODE_FUZZY || mode == FilterMode.MODE_BOTH) {
                    // The fuzzy pass runs only if exact matching found nothing; for example,
                    // expected 1.75 with tolerance 0.05 accepts 1280x720 (about 1.778, off by
                    // 0.028).
                    if (matches.isEmpty()) {
                        for (Size size : sizeList) {
                            float ratio = ((float) size.width / size.height);
                            if (isWithin(ratio, expectedRatio, tolerance)) {
                                matches.add(size);
                            }
                        }
                    }
                    if (ThrottledCameraLog.isEnabled()) ThrottledCameraLog.log("MTCameraSizePicker", "AspectRatioFilter fuzzy match results: " + matches);
                }
                // Stopping at the first ratio with matches keeps sizes for lower-priority ratios
                // out of the result.
                if (!matches.isEmpty()) {
                    break;
                }
            }
            return matches;
        }
    }

    /**
     * 根据分辨率总像素过滤
     */
    public static class PixelsFilter implements SizeFilter {
        private int pixelLimit;
        private int mode;

        /**
         * @param pixelLimit 像素限制
         * @param mode       模式取值为：MODE_MIN / MODE_MAX
         */
        public PixelsFilter(int pixelLimit, int mode) {
            this.pixelLimit = pixelLimit;
            this.mode = mode;
        }

        @Override
        public <Size extends MTCamera.Area> List<Size> filter(List<Size> sizeList) {
            List<Size> matches = new ArrayList<>();
            for (Size size : sizeList) {
                if (mode == MODE_MIN) {
                    // Pixel count is width times height in int; 1920x1080 gives 2,073,600, which
                    // MODE_MIN keeps for a limit of 2,000,000.
                    if (size.width * size.height >= pixelLimit) {
                        matches.add(size);
                    }
                } else {
                    if (size.width * size.height <= pixelLimit) {
                        matches.add(size);
                    }
                }
            }
            if (ThrottledCameraLog.isEnabled()) ThrottledCameraLog.log("MTCameraSizePicker", "PixelsFilter match results: " + matches);
            return matches;
        }
    }
}
