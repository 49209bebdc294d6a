/*
 * Computes home-screen list sizes once, when the class loads, from screen metrics read through
 * DeviceUtils, and holds shared Glide request options and a cycle of background colors. Each size
 * is a static field derived from fields declared above it. The chain runs from screen width to
 * content width, item width and page width, and from there to the cover and tile sizes. The
 * getters on INSTANCE just return these fixed values. The drawable helpers wrap ShapeDrawables to
 * build rounded backgrounds, using the default corner radius when none is given.
 */
package com.elrovio.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renvozo.library.device2.DeviceUtils;

import app.core.context.AppContext;
import app.toast.ShapeDrawables;
import kotlin.math.MathKt;

/**
 * 首页item页面的样式及颜色
 */
public final class HomeItemStyle {
    public static final HomeItemStyle INSTANCE = new HomeItemStyle();
    /**
     * 屏幕宽
     */
    private static final int screenWidth = DeviceUtils.getMinScreenSideOf(AppContext.getContext());

    /**
     * 卡片项高度
     */
    private static final int cardHeight = screenWidth * (DeviceUtils.getScreenHeight() * 1.0f / DeviceUtils.getScreenWidth() >= 2.0f ? 270 : 210) / 375;

    /**
     * 内容宽度
     */
    private static final int contentWidth = screenWidth - 2 * DeviceUtils.dpToPxInt(18);

    private static final int topSpacing = DeviceUtils.dpToPxInt(20);

    /**
     * 广告位高度
     */
    private static final int bannerHeight = DeviceUtils.dpToPxInt(DeviceUtils.isLongScreen() ? 90 : 55);

    /**
     * 列表项的默认圆角
     */
    private static final float defaultCornerRadius = DeviceUtils.dpToPx(6);

    private static final float gradientHeight = DeviceUtils.dpToPx(35);

    private static final int itemSpacing = DeviceUtils.dpToPxInt(10);

    /**
     * Six equal columns with five gaps fill contentWidth. For example, contentWidth 972 and
     * itemSpacing 30 give (972 − 150) / 6 = 137, and integer division drops any remainder.
     */
    private static final int itemWidth = (contentWidth - itemSpacing * 5) / 6;

    /**
     * Two item widths plus a 10dp gap. With itemWidth 137 and a 30px gap this is 304, which feeds
     * the cover and tile sizes below.
     */
    private static final float pageWidth = DeviceUtils.dpToPx(10) + itemWidth * 2;

    /**
     * 作品封面长宽比
     */
    private static final float aspectRatio = 1 * 4f / 3;

    /**
     * 作品封面卡片高
     */
    private static final int coverHeight = MathKt.roundToInt(pageWidth * aspectRatio);

    /**
     * 作品封面卡片容器高
     */
    private static final int coverContainerHeight = coverHeight + DeviceUtils.dpToPxInt(30);

    private static final int columnCount = 1;

    /**
     * 提示卡片列表项宽
     */
    private static final int tileWidth = MathKt.roundToInt(pageWidth * columnCount);

    /**
     * 提示卡片高
     */
    private static final int tileHeight = MathKt.roundToInt(pageWidth * columnCount) + DeviceUtils.dpToPxInt(50);

    /**
     * 提示卡片列表项长高比 0.51775146f
     */
    private static final float imageRatio = 0.51775146f;

    /**
     * 提示卡片列表项高度
     */
    private static final int imageHeight = MathKt.roundToInt(contentWidth * imageRatio);

    /**
     * 提示卡片列表总高度
     */
    private static final int cardTotalHeight = imageHeight+(int) DeviceUtils.dpToPxInt(91);

    /**
     * Center-crops to the target size before rounding the corners by 6dp, so the corners are cut
     * from the cropped image. It is reused by roundedRequestOptions and exposed through
     * getRoundedImageOptions.
     */
    @NonNull
    private static final MultiTransformation<Bitmap> roundedImageOptions = new MultiTransformation<Bitmap>(new CenterCrop(),new RoundedCorners(DeviceUtils.dpToPxInt(6)));


    /**
     * 对bitmap进行按比例缩放，并应用圆角
     */
    @NonNull
    private static final RequestOptions roundedRequestOptions = (RequestOptions)(new RequestOptions()
            .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(roundedImageOptions)))
            .optionalTransform(roundedImageOptions);

    /**
     * 对bitmap进行缩放的裁剪
     */
    @NonNull
    private static final RequestOptions centerCropRequestOptions = (RequestOptions)(new RequestOptions()
            .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(new CenterCrop())))
            .optionalTransform(new CenterCrop());

    private static final int statusBarHeight = DeviceUtils.getMaxScreenSide();

    /**
     * Six opaque ARGB colors cycled by getGradientColor. The long literals are cast to int so the
     * alpha byte lands in the sign bit.
     */
    private static final int[] gradientColors = {
            (int)0xfff7e2d7L, (int)0xfff6e8d7L, (int)0xffe4e1ecL,
            (int)0xffd6e9eeL, (int)0xffdfe6e4L, (int)0xfff3e5e9L
    };

    private HomeItemStyle(){}

    /**
     * 按下标循环获取渐变颜色
     */
    public final int getGradientColor(int index){
        int length=gradientColors.length;
        // Adding length lets small negative indexes wrap: index -1 gives 5 and index 7 gives 1. An
        // index below -6 still leaves a negative remainder, so callers must not pass one.
        return gradientColors[(length+index)%length];
    }

    /**
     * 生成圆角矩形drawable
     */
    @NonNull
    public final Drawable createGradientDrawable(int backgroundColor,float radius){
        return ShapeDrawables.INSTANCE.createCornerShape(backgroundColor,radius);
    }

    /**
     * 生成圆角矩形drawable, with the default corner radius
     */
    @NonNull
    public final Drawable createGradientDrawable(int backgroundColor){
        return createGradientDrawable(backgroundColor, defaultCornerRadius);
    }

    // radius falls back to the default corner radius when bit 2 of the mask is set
    public static Drawable createGradientDrawableWithDefaults(HomeItemStyle homeItemStyle,int backgroundColor,float radius,int mask,Object unused){
        // Only the 2 bit of mask matters. Other bits and the trailing Object are ignored, and the
        // given radius is kept when the bit is clear.
        if ((mask & 2) != 0) {
            radius = defaultCornerRadius;
        }
        return homeItemStyle.createGradientDrawable(backgroundColor,radius);
    }

    /**
     * Same pairing as the rounded options but with center crop only, applied to WebP animations
     * and bitmaps alike.
     */
    @NonNull
    public final RequestOptions getCenterCropRequestOptions(){
        return centerCropRequestOptions;
    }

    /**
     * Registers the crop-and-round transformation for animated WebP drawables as well as bitmaps,
     * so animated images are shaped like still ones. optionalTransform skips resource types that
     * have no matching transformation instead of failing.
     */
    @NonNull
    public final RequestOptions getRoundedRequestOptions(){
        return roundedRequestOptions;
    }

    @NonNull
    public final MultiTransformation<Bitmap> getRoundedImageOptions(){
        return roundedImageOptions;
    }

    /**
     * contentWidth times imageRatio, rounded. For example, 972 gives 503.
     */
    public final int getImageHeight(){
        return imageHeight;
    }

    public final float getImageRatio(){
        return imageRatio;
    }

    /**
     * Sum of imageHeight and a fixed 91dp, so only the image part grows with screen width.
     */
    public final int getCardTotalHeight(){
        return cardTotalHeight;
    }

    public final float getAspectRatio(){
        return aspectRatio;
    }

    public final int getTileHeight(){
        return tileHeight;
    }

    public final int getColumnCount(){
        return columnCount;
    }

    public final int getTileWidth(){
        return tileWidth;
    }

    public final int getCoverContainerHeight(){
        return coverContainerHeight;
    }

    /**
     * pageWidth times 4/3, rounded. A pageWidth of 304 gives 405.
     */
    public final int getCoverHeight(){
        return coverHeight;
    }

    public final float getPageWidth(){
        return pageWidth;
    }

    public final int getScreenWidth(){
        return screenWidth;
    }

    /**
     * screenWidth scaled by 270/375 when screen height divided by width is at least 2, otherwise
     * by 210/375. For example, a width of 1080 gives 777 or 604 after integer division.
     */
    public final int getCardHeight(){
        return cardHeight;
    }

    /**
     * Screen width minus 18dp on each side. For example, 1080 − 2 × 54 = 972 when 18dp is 54px.
     */
    public final int getContentWidth(){
        return contentWidth;
    }

    public final int getTopSpacing(){
        return topSpacing;
    }

    public final int getBannerHeight(){
        return bannerHeight;
    }

    public final int getItemSpacing(){
        return itemSpacing;
    }

    public final float getGradientHeight(){
        return gradientHeight;
    }

    public final float getDefaultCornerRadius(){
        return defaultCornerRadius;
    }

    public final int getItemWidth(){
        return itemWidth;
    }

    public final int getStatusBarHeight(){
        return statusBarHeight;
    }

}
