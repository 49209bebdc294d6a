/*
 * Holds the options that shape one album picking session: flags, a source code, text fields, a
 * router entity and the action to take on a pick. It implements Serializable so an instance can be
 * put into an Intent or Bundle. Callers adjust it through the setters, and album code reads it
 * back through the getters. The source code drives isFromCamera, isFromHome and the default pick
 * action, so each code must mean the same thing in all three places. The constructor installs a
 * pick action that opens the image studio. Any other OnImageSelectCallback, such as
 * AlbumReturnImageCallback, can replace it to hand the image back to the launcher instead.
 */
package com.elrovio.mypage.album;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.studio.ImageStudioActivity;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * 相册设置
 */
public final class AlbumSetting implements Serializable {

    /**
     * Key under which a setting instance can be stored; its value equals its name.
     */
    public static final String EXTRA_ALBUM_SETTING = "EXTRA_ALBUM_SETTING";
    /**
     * Its value is "EXTRA_BUNDLE", not the constant's own name, so readers must use the constant
     * rather than spell the key from the name.
     */
    public static final String EXTRA_ALBUM_BUNDLE = "EXTRA_BUNDLE";

    /**
     * Member-less holder, created once in the static block below.
     */
    public static final Companion Companion;

    static {
        ANRTrace.begin(32811);
        Companion = new Companion(null);
        ANRTrace.end(32811);
    }

    /**
     * 来源大功能
     */
    private int source = 1;

    /**
     * 是否需要拼图
     */
    private boolean needPuzzle;

    /**
     * 是否需要显示相簿提示
     */
    private boolean needBucketTips;

    /**
     * 判断是否需要只返回有脸的图片 default:false
     */
    private boolean needHasFace;

    /**
     * 判断是否需要单脸 default:false
     */
    private boolean needOnlyOneFace;

    /**
     * 如果不是单脸弹出提示
     */
    private boolean noOneFaceAlert;

    /**
     * 是否需要显示广告 default:true
     */
    private boolean needShowAd;

    /**
     * 是否需要显示更多大功能跳转 default:true
     */
    private boolean needShowMoreFunction;

    /**
     * 是否需要预览大图 default:true
     */
    private boolean needPreviewBigPhoto;

    /**
     * 是否支持gif选择 default:true
     */
    private boolean canSelectGif;

    /**
     * 来自sharelink后续跳转时的source
     */
    private int sourceForShareLink;

    /**
     * 是否直接跳转到HD分享
     */
    private boolean directToHDShare;

    /**
     * 是否直接跳转到预览大图
     */
    private boolean directToBigPreview;

    /**
     * 是否直接跳转到拼图
     */
    private boolean directToPuzzle;


    /**
     * 是否需要切图
     */
    private boolean needCrop;

    /**
     * 选择图片时的提示
     */
    @NonNull
    private String selectImageTips = "";

    /**
     * 大功能顶部引导条提示
     */
    @NonNull
    private String topBannerTips = "";

    /**
     * 过滤路径前缀
     */
    @NonNull
    private String filterPathPrefix = "";

    /**
     * 过滤路径时间
     */
    @NonNull
    private String filterPathTime = "";

    /**
     * 返回图标是否为home图标
     */
    private boolean backIconIsHome = true;

    /**
     * 返回时是否使用上下动画
     */
    private boolean backUpDownAnimate = true;

    /**
     * 是否支持默认选择最后一个相簿
     */
    private boolean defaultSelectLastBucket;

    /**
     * 是否仅支持删除图片
     */
    private boolean onlySupportDelete;

    /**
     * 是否需要返回图片
     */
    private boolean needBackImage;

    /**
     * 路由信息实体
     */
    @Nullable
    private RouterEntity routerEntity;

    /**
     * Decides what happens after a pick. It is non-null after construction because the constructor
     * installs a default, but the setter accepts null, so readers of the getter must handle that
     * case.
     */
    @Nullable
    private OnImageSelectCallback onImageSelectCallback;

    /**
     * Like every accessor here, this returns or stores the field directly between a trace begin
     * and end that carry the same id.
     */
    public final boolean getBackIconIsHome() {
        ANRTrace.begin(32795);
        boolean backIconIsHome = this.backIconIsHome;
        ANRTrace.end(32795);
        return backIconIsHome;
    }

    public final boolean getBackUpDownAnimate() {
        ANRTrace.begin(32797);
        boolean backUpDownAnimate = this.backUpDownAnimate;
        ANRTrace.end(32797);
        return backUpDownAnimate;
    }

    public final boolean getCanSelectGif() {
        ANRTrace.begin(32779);
        boolean canSelectGif = this.canSelectGif;
        ANRTrace.end(32779);
        return canSelectGif;
    }

    public final boolean getDefaultSelectLastBucket() {
        ANRTrace.begin(32799);
        boolean defaultSelectLastBucket = this.defaultSelectLastBucket;
        ANRTrace.end(32799);
        return defaultSelectLastBucket;
    }

    public final boolean getDirectToBigPreview() {
        ANRTrace.begin(32781);
        boolean directToBigPreview = this.directToBigPreview;
        ANRTrace.end(32781);
        return directToBigPreview;
    }

    public final boolean getDirectToHDShare() {
        ANRTrace.begin(32775);
        boolean directToHDShare = this.directToHDShare;
        ANRTrace.end(32775);
        return directToHDShare;
    }

    public final boolean getDirectToPuzzle() {
        ANRTrace.begin(32783);
        boolean directToPuzzle = this.directToPuzzle;
        ANRTrace.end(32783);
        return directToPuzzle;
    }

    @NonNull
    public final String getFilterPathPrefix() {
        ANRTrace.begin(32791);
        String filterPathPrefix = this.filterPathPrefix;
        ANRTrace.end(32791);
        return filterPathPrefix;
    }

    @NonNull
    public final String getFilterPathTime() {
        ANRTrace.begin(32793);
        String filterPathTime = this.filterPathTime;
        ANRTrace.end(32793);
        return filterPathTime;
    }

    public final boolean getNeedBackImage() {
        ANRTrace.begin(32803);
        boolean needBackImage = this.needBackImage;
        ANRTrace.end(32803);
        return needBackImage;
    }

    public final boolean getNeedBucketTips() {
        ANRTrace.begin(32761);
        boolean needBucketTips = this.needBucketTips;
        ANRTrace.end(32761);
        return needBucketTips;
    }

    public final boolean getNeedCrop() {
        ANRTrace.begin(32785);
        boolean needCrop = this.needCrop;
        ANRTrace.end(32785);
        return needCrop;
    }

    /**
     * False unless set, because the constructor leaves needHasFace, needOnlyOneFace and
     * noOneFaceAlert at their declared false.
     */
    public final boolean getNeedHasFace() {
        ANRTrace.begin(32765);
        boolean needHasFace = this.needHasFace;
        ANRTrace.end(32765);
        return needHasFace;
    }

    public final boolean getNeedOnlyOneFace() {
        ANRTrace.begin(32767);
        boolean needOnlyOneFace = this.needOnlyOneFace;
        ANRTrace.end(32767);
        return needOnlyOneFace;
    }

    public final boolean getNeedPreviewBigPhoto() {
        ANRTrace.begin(32773);
        boolean needPreviewBigPhoto = this.needPreviewBigPhoto;
        ANRTrace.end(32773);
        return needPreviewBigPhoto;
    }

    public final boolean getNeedPuzzle() {
        ANRTrace.begin(32759);
        boolean needPuzzle = this.needPuzzle;
        ANRTrace.end(32759);
        return needPuzzle;
    }

    public final boolean getNeedShowAd() {
        ANRTrace.begin(32763);
        boolean needShowAd = this.needShowAd;
        ANRTrace.end(32763);
        return needShowAd;
    }

    public final boolean getNeedShowMoreFunction() {
        ANRTrace.begin(32771);
        boolean needShowMoreFunction = this.needShowMoreFunction;
        ANRTrace.end(32771);
        return needShowMoreFunction;
    }

    public final boolean getNoOneFaceAlert() {
        ANRTrace.begin(32769);
        boolean noOneFaceAlert = this.noOneFaceAlert;
        ANRTrace.end(32769);
        return noOneFaceAlert;
    }

    /**
     * Returns null only after setOnImageSelectCallback(null); otherwise it returns the
     * constructor's studio callback or the one last set.
     */
    @Nullable
    public final OnImageSelectCallback getOnImageSelectCallback() {
        ANRTrace.begin(32807);
        OnImageSelectCallback onImageSelectCallback = this.onImageSelectCallback;
        ANRTrace.end(32807);
        return onImageSelectCallback;
    }

    public final boolean getOnlySupportDelete() {
        ANRTrace.begin(32801);
        boolean onlySupportDelete = this.onlySupportDelete;
        ANRTrace.end(32801);
        return onlySupportDelete;
    }

    /**
     * Null unless setRouterEntity was called; the default pick action passes it to the studio as
     * is, null included.
     */
    @Nullable
    public final RouterEntity getRouterEntity() {
        ANRTrace.begin(32805);
        RouterEntity routerEntity = this.routerEntity;
        ANRTrace.end(32805);
        return routerEntity;
    }

    @NonNull
    public final String getSelectImageTips() {
        ANRTrace.begin(32787);
        String selectImageTips = this.selectImageTips;
        ANRTrace.end(32787);
        return selectImageTips;
    }

    /**
     * Returns 1 unless setSource changed it. Code 1 counts as home, 2 and 3 as camera, and 6 and 7
     * get their own branch in the default pick action.
     */
    public final int getSource() {
        ANRTrace.begin(32757);
        int source = this.source;
        ANRTrace.end(32757);
        return source;
    }

    /**
     * Returns 0 unless set; no method in this class reads it.
     */
    public final int getSourceForShareLink() {
        ANRTrace.begin(32777);
        int sourceForShareLink = this.sourceForShareLink;
        ANRTrace.end(32777);
        return sourceForShareLink;
    }

    @NonNull
    public final String getTopBannerTips() {
        ANRTrace.begin(32789);
        String topBannerTips = this.topBannerTips;
        ANRTrace.end(32789);
        return topBannerTips;
    }

    /**
     * True only for source 2 or 3, the same two codes the default pick action maps to 301. With
     * the initial source 1 it returns false.
     */
    public final boolean isFromCamera() {
        ANRTrace.begin(32809);
        int source = this.source;
        boolean fromCamera = source == 2 || source == 3;
        ANRTrace.end(32809);
        return fromCamera;
    }

    /**
     * Only code 1 counts. Codes such as 6 or 7 are neither home nor camera, so both this and
     * isFromCamera return false for them.
     */
    public final boolean isFromHome() {
        ANRTrace.begin(32810);
        boolean fromHome = this.source == 1;
        ANRTrace.end(32810);
        return fromHome;
    }

    public final void setBackIconIsHome(boolean backIconIsHome) {
        ANRTrace.begin(32796);
        this.backIconIsHome = backIconIsHome;
        ANRTrace.end(32796);
    }

    public final void setBackUpDownAnimate(boolean backUpDownAnimate) {
        ANRTrace.begin(32798);
        this.backUpDownAnimate = backUpDownAnimate;
        ANRTrace.end(32798);
    }

    public final void setCanSelectGif(boolean canSelectGif) {
        ANRTrace.begin(32780);
        this.canSelectGif = canSelectGif;
        ANRTrace.end(32780);
    }

    public final void setDefaultSelectLastBucket(boolean defaultSelectLastBucket) {
        ANRTrace.begin(32800);
        this.defaultSelectLastBucket = defaultSelectLastBucket;
        ANRTrace.end(32800);
    }

    public final void setDirectToBigPreview(boolean directToBigPreview) {
        ANRTrace.begin(32782);
        this.directToBigPreview = directToBigPreview;
        ANRTrace.end(32782);
    }

    public final void setDirectToHDShare(boolean directToHDShare) {
        ANRTrace.begin(32776);
        this.directToHDShare = directToHDShare;
        ANRTrace.end(32776);
    }

    public final void setDirectToPuzzle(boolean directToPuzzle) {
        ANRTrace.begin(32784);
        this.directToPuzzle = directToPuzzle;
        ANRTrace.end(32784);
    }

    public final void setFilterPathPrefix(@NonNull String filterPathPrefix) {
        ANRTrace.begin(32792);
        Intrinsics.checkNotNullParameter(filterPathPrefix, "<set-?>");
        this.filterPathPrefix = filterPathPrefix;
        ANRTrace.end(32792);
    }

    public final void setFilterPathTime(@NonNull String filterPathTime) {
        ANRTrace.begin(32794);
        Intrinsics.checkNotNullParameter(filterPathTime, "<set-?>");
        this.filterPathTime = filterPathTime;
        ANRTrace.end(32794);
    }

    public final void setNeedBackImage(boolean needBackImage) {
        ANRTrace.begin(32804);
        this.needBackImage = needBackImage;
        ANRTrace.end(32804);
    }

    public final void setNeedBucketTips(boolean needBucketTips) {
        ANRTrace.begin(32762);
        this.needBucketTips = needBucketTips;
        ANRTrace.end(32762);
    }

    public final void setNeedCrop(boolean needCrop) {
        ANRTrace.begin(32786);
        this.needCrop = needCrop;
        ANRTrace.end(32786);
    }

    public final void setNeedHasFace(boolean needHasFace) {
        ANRTrace.begin(32766);
        this.needHasFace = needHasFace;
        ANRTrace.end(32766);
    }

    public final void setNeedOnlyOneFace(boolean needOnlyOneFace) {
        ANRTrace.begin(32768);
        this.needOnlyOneFace = needOnlyOneFace;
        ANRTrace.end(32768);
    }

    public final void setNeedPreviewBigPhoto(boolean needPreviewBigPhoto) {
        ANRTrace.begin(32774);
        this.needPreviewBigPhoto = needPreviewBigPhoto;
        ANRTrace.end(32774);
    }

    public final void setNeedPuzzle(boolean needPuzzle) {
        ANRTrace.begin(32760);
        this.needPuzzle = needPuzzle;
        ANRTrace.end(32760);
    }

    public final void setNeedShowAd(boolean needShowAd) {
        ANRTrace.begin(32764);
        this.needShowAd = needShowAd;
        ANRTrace.end(32764);
    }

    public final void setNeedShowMoreFunction(boolean needShowMoreFunction) {
        ANRTrace.begin(32772);
        this.needShowMoreFunction = needShowMoreFunction;
        ANRTrace.end(32772);
    }

    public final void setNoOneFaceAlert(boolean noOneFaceAlert) {
        ANRTrace.begin(32770);
        this.noOneFaceAlert = noOneFaceAlert;
        ANRTrace.end(32770);
    }

    /**
     * Accepts null, which drops the studio-opening default that the constructor installed.
     */
    public final void setOnImageSelectCallback(@Nullable OnImageSelectCallback onImageSelectCallback) {
        ANRTrace.begin(32808);
        this.onImageSelectCallback = onImageSelectCallback;
        ANRTrace.end(32808);
    }

    public final void setOnlySupportDelete(boolean onlySupportDelete) {
        ANRTrace.begin(32802);
        this.onlySupportDelete = onlySupportDelete;
        ANRTrace.end(32802);
    }

    public final void setRouterEntity(@Nullable RouterEntity routerEntity) {
        ANRTrace.begin(32806);
        this.routerEntity = routerEntity;
        ANRTrace.end(32806);
    }

    public final void setSelectImageTips(@NonNull String selectImageTips) {
        ANRTrace.begin(32788);
        Intrinsics.checkNotNullParameter(selectImageTips, "<set-?>");
        this.selectImageTips = selectImageTips;
        ANRTrace.end(32788);
    }

    /**
     * Any int is stored without a range check. Codes not named in isFromCamera, isFromHome or the
     * default pick action fall into their default branches there.
     */
    public final void setSource(int source) {
        ANRTrace.begin(32758);
        this.source = source;
        ANRTrace.end(32758);
    }

    public final void setSourceForShareLink(int sourceForShareLink) {
        ANRTrace.begin(32778);
        this.sourceForShareLink = sourceForShareLink;
        ANRTrace.end(32778);
    }

    public final void setTopBannerTips(@NonNull String topBannerTips) {
        ANRTrace.begin(32790);
        Intrinsics.checkNotNullParameter(topBannerTips, "<set-?>");
        this.topBannerTips = topBannerTips;
        ANRTrace.end(32790);
    }

    /**
     * 默认回调：选图后打开图片编辑页
     */
    public AlbumSetting() {
        // needPuzzle, needBucketTips, needShowAd, needShowMoreFunction, needPreviewBigPhoto and
        // canSelectGif have no initializer, so they are true only because of these assignments.
        // The string and back-icon lines repeat values the declarations already give. Fields not
        // touched here keep their declared values: the other flags stay false, sourceForShareLink
        // stays 0 and routerEntity stays null.
        this.needPuzzle = true;
        this.needBucketTips = true;
        this.needShowAd = true;
        this.needShowMoreFunction = true;
        this.needPreviewBigPhoto = true;
        this.canSelectGif = true;
        this.selectImageTips = "";
        this.topBannerTips = "";
        this.filterPathPrefix = "";
        this.filterPathTime = "";
        this.backIconIsHome = true;
        this.backUpDownAnimate = true;
        // The default pick action opens the image studio on the picked file. It passes the router
        // entity and an open-from code derived from the source. Both values come from the setting
        // carried by AlbumJumpInfo, not from this instance, so the setting's state at pick time is
        // what counts.
        this.onImageSelectCallback = new OnImageSelectCallback() {
            @Override
            public void onImageSelect(@NonNull Activity activity, @NonNull AlbumJumpInfo albumJumpInfo) {
                ANRTrace.begin(18589);
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(albumJumpInfo, "albumJumpInfo");
                String imagePath = albumJumpInfo.getImageInfo().getImagePath();
                // Throws before the studio is started if the picked image has no path.
                Intrinsics.checkNotNullExpressionValue(imagePath, "albumJumpInfo.info.imagePath");
                RouterEntity routerEntity = albumJumpInfo.getAlbumSetting().getRouterEntity();
                int source = albumJumpInfo.getAlbumSetting().getSource();
                int openFrom;
                // Maps the source to the studio's open-from code: 2 or 3 gives 301, 6 gives 0, 7
                // gives 203, and anything else gives 200. A fresh setting with source 1 opens the
                // studio with 200; after setSource(7) it opens with 203.
                if (source == 2 || source == 3) {
                    openFrom = 301;
                } else if (source == 6) {
                    openFrom = 0;
                } else if (source == 7) {
                    openFrom = 203;
                } else {
                    openFrom = 200;
                }
                // This action does not finish the album activity itself, unlike the
                // result-returning callbacks, which do.
                ImageStudioActivity.start(activity, imagePath, routerEntity, openFrom);
                ANRTrace.end(18589);
            }
        };
    }

    /**
     * Member-less holder; the public constructor that takes a DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
