/*
 * Central table of pixel sizes for the studio screens, computed once at class load from dp values
 * and the device's short and long screen sides. Mutable sizes live in static fields behind
 * instance setters, so a change through `INSTANCE` is seen by every reader. The rest are final and
 * fixed for the process. Some values are also exposed as public static fields or static methods
 * for callers that read the class directly.
 */
package com.elrovio.studio;

import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.util.DimenUtils;
import com.renvozo.library.device2.DeviceUtils;

import kotlin.ranges.RangesKt;

/**
 * Studio 动态布局尺寸数据
 */
public final class StudioLayoutSizes {

    public static final StudioLayoutSizes INSTANCE = new StudioLayoutSizes();

    private StudioLayoutSizes() {
    }

    /**
     * Widths go through `DeviceUtils.dpToPx` and are truncated to int; heights below use
     * `DimenUtils`, which returns int directly.
     */
    private static int frameWidthSmall = (int) DeviceUtils.dpToPx(167.0F);
    private static int frameWidthMedium = (int) DeviceUtils.dpToPx(174.0F);
    private static int frameWidthLarge = (int) DeviceUtils.dpToPx(179.0F);
    private static int frameHeightSmall = DimenUtils.dpToPx(251.0F);
    private static int frameHeightLarge = DimenUtils.dpToPx(265.0F);

    public int getFrameWidthSmall() {
        return frameWidthSmall;
    }

    /**
     * Setters write the static field, so the new value applies to all users of the class, not just
     * one instance.
     */
    public void setFrameWidthSmall(int frameWidthSmall) {
        StudioLayoutSizes.frameWidthSmall = frameWidthSmall;
    }

    public int getFrameWidthMedium() {
        return frameWidthMedium;
    }

    public void setFrameWidthMedium(int frameWidthMedium) {
        StudioLayoutSizes.frameWidthMedium = frameWidthMedium;
    }

    public int getFrameWidthLarge() {
        return frameWidthLarge;
    }

    public void setFrameWidthLarge(int frameWidthLarge) {
        StudioLayoutSizes.frameWidthLarge = frameWidthLarge;
    }

    public int getFrameHeightSmall() {
        return frameHeightSmall;
    }

    public void setFrameHeightSmall(int frameHeightSmall) {
        StudioLayoutSizes.frameHeightSmall = frameHeightSmall;
    }

    public int getFrameHeightLarge() {
        return frameHeightLarge;
    }

    public void setFrameHeightLarge(int frameHeightLarge) {
        StudioLayoutSizes.frameHeightLarge = frameHeightLarge;
    }

    private static int itemHeight = (int) DeviceUtils.dpToPx(152.0F);
    private static int itemHeightLarge = (int) DeviceUtils.dpToPx(184.0F);
    /**
     * Copies `itemHeight` at class load; later `setItemHeight` calls do not change this default.
     */
    private static int itemHeightDefault = itemHeight;

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        StudioLayoutSizes.itemHeight = itemHeight;
    }

    public int getItemHeightLarge() {
        return itemHeightLarge;
    }

    public void setItemHeightLarge(int itemHeightLarge) {
        StudioLayoutSizes.itemHeightLarge = itemHeightLarge;
    }

    public int getItemHeightDefault() {
        return itemHeightDefault;
    }

    public void setItemHeightDefault(int itemHeightDefault) {
        StudioLayoutSizes.itemHeightDefault = itemHeightDefault;
    }

    private static int toolbarHeight = (int) DeviceUtils.dpToPx(37.0F);

    public int getToolbarHeight() {
        return toolbarHeight;
    }

    public void setToolbarHeight(int toolbarHeight) {
        StudioLayoutSizes.toolbarHeight = toolbarHeight;
    }

    private static int pageMargin = (int) DeviceUtils.dpToPx(20.0F);

    public int getPageMargin() {
        return pageMargin;
    }

    public void setPageMargin(int pageMargin) {
        StudioLayoutSizes.pageMargin = pageMargin;
    }

    // 屏幕长边减去 4:3 画面高度后的剩余空间
    private static int panelHeight = RangesKt.coerceAtLeast(DeviceUtils.getMaxScreenSide() - DeviceUtils.getMinScreenSide() * 4 / 3, DimenUtils.dpIntToPx(230));

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int panelHeight) {
        StudioLayoutSizes.panelHeight = panelHeight;
    }

    /**
     * Short side less 60dp, split into five cells; e.g. 1080 px at density 3 gives (1080 - 180) /
     * 5 = 180.
     */
    private static final float cellWidth = (DeviceUtils.getMinScreenSide() - DimenUtils.dpIntToPxFloat(60)) / 5f;

    public float getCellWidth() {
        return cellWidth;
    }

    /**
     * Takes the larger of the space below a 4:3 image and 2.2 cells plus 124dp, then truncates to
     * int. With 1080x2340 at density 3, 2340 - 1440 = 900 beats 396 + 372 = 768, giving 900.
     */
    private static final int contentHeight = (int) RangesKt.coerceAtLeast((float) (DeviceUtils.getMaxScreenSide() - DeviceUtils.getMinScreenSide() * 4f / 3f), (float) (cellWidth * 2.2f + DimenUtils.dpIntToPxFloat(124)));

    public int getContentHeight() {
        return contentHeight;
    }

    /**
     * Same value truncated to int before subtracting 50dp, so the example above gives 900 - 150 =
     * 750.
     */
    private static final float contentHeightAdjusted = (int) RangesKt.coerceAtLeast((float) (DeviceUtils.getMaxScreenSide() - DeviceUtils.getMinScreenSide() * 4f / 3f), (float) (cellWidth * 2.2f + DimenUtils.dpIntToPxFloat(124))) - DimenUtils.dpIntToPxFloat(50);

    public float getContentHeightAdjusted() {
        return contentHeightAdjusted;
    }

    /**
     * Read once at class load; later changes to the status bar offset are not reflected.
     */
    private static final int cameraConfigValue = CameraConfigViewModel.Companion.getStatusBarOffset();

    public int getCameraConfigValue() {
        return cameraConfigValue;
    }

    private static final int bottomPanelHeight = DimenUtils.dpIntToPx(124);

    public int getBottomPanelHeight() {
        return bottomPanelHeight;
    }

    private static final int tipHeight = DimenUtils.dpIntToPx(158);

    public int getTipHeight() {
        return tipHeight;
    }

    private static final float titleHeight = DimenUtils.dpIntToPxFloat(88);

    public float getTitleHeight() {
        return titleHeight;
    }

    private static final float iconMargin = DimenUtils.dpIntToPxFloat(30);

    public float getIconMargin() {
        return iconMargin;
    }

    private static final int footerHeight = DimenUtils.dpIntToPx(50);

    public int getFooterHeight() {
        return footerHeight;
    }

    /** The confirm/cancel bar under a panel: the footer. */
    public int getBottomBarHeight() {
        return footerHeight;
    }

    private static final float sideMargin = DimenUtils.dpIntToPxFloat(96);

    public float getSideMargin() {
        return sideMargin;
    }

    private static final float sliderWidth = DimenUtils.dpIntToPxFloat(128);

    public float getSliderWidth() {
        return sliderWidth;
    }

    private static final float maxPanelHeight = DimenUtils.dpIntToPxFloat(200);

    public float getMaxPanelHeight() {
        return maxPanelHeight;
    }

    private static final float bottomMargin = DimenUtils.dpIntToPxFloat(64);

    public float getBottomMargin() {
        return bottomMargin;
    }

    public static final long ANIMATION_DURATION = 300L;


    // Sizes the sub-functions read straight off the class (studiocore).

    /** The bar over the canvas (back, album, save) that the canvas keeps free unless it is collapsed. */
    public static final float topBarHeight = DimenUtils.dpIntToPxFloat(48);

    /** What a sub-function's panel stands above the studio's bottom panel: its confirm bar. */
    public static final float panelExtraHeight = footerHeight;

    /** The height a sub-function's panel opens at. */
    public static final float defaultPanelHeight = bottomPanelHeight;

    /**
     * Reads `itemHeight` live, so it follows `setItemHeight`, unlike `itemHeightDefault`.
     */
    public float getDefaultTopOffset() {
        return itemHeight;
    }

    // --- studiofn2: the static form the remold screen reads ---

    /** The small frame width as a float, read statically. */
    public static float getFrameWidthSmall2() {
        // Reads the mutable field live and widens it to float, so `setFrameWidthSmall` changes
        // show here.
        return frameWidthSmall;
    }

    /** The panel's default top offset (the item height), read statically. */
    public static float defaultTopOffset() {
        return itemHeight;
    }
}
