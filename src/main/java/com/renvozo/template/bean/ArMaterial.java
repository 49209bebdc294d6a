/*
 * Represents one AR effect material, parsed from server JSON with Gson and stored as a row of the
 * AR_MATERIAL table through Room. Nested JSON-only objects (background music, language, help tip,
 * model list, hashtags) live in @Ignore fields, so strikeBox has to copy them into flat columns
 * before the row is saved, or that data is lost on reload. Most int columns are flags where 1
 * means on. The feature flags name extra models a material needs, and the matching download
 * columns track local state. The predicate methods combine these columns with the transient
 * FilterItem, the paid info and app-wide state (subscription, version code, device model, region)
 * to decide download, display, camera and payment behaviour.
 */
package com.renvozo.template.bean;

import android.os.Build;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.camera.ardata.ArMaterialResponse;
import com.elrovio.camera.mvp.helper.SegmentModelConfig;
import com.elrovio.camera.xcamera.bean.FilterItem;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.material.BeautyMaterialManager;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.util.ArParamLoader;
import com.elrovio.util.LocationUtils;
import com.elrovio.widget.ArCoreChecker;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import com.renvozo.webview.utils.GsonUtils;

import app.core.context.AppContext;
import com.elrovio.util.DeviceLevel;
import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.SubscribeManager;

import java.util.List;

@Entity(tableName = "AR_MATERIAL")
public class ArMaterial extends BaseBean {

    //无效
    public static final int LOCATIONS_DEFAULT = 0;
    //显示天气/节气...
    public static final int LOCATIONS_WEATHER = 1;
    //显示地理位置
    public static final int LOCATIONS_LOCATION = 2;
    /**
     * The "on" value that isNeedSwitching compares isSwitching with; the other flag predicates
     * compare with the literal 1 instead, so changing this constant affects only switching.
     */
    private static final int ABLE = 1;
    /**
     * Factor that getRealMakeLevel applies when LocationUtils reports the Asia-Pacific region: a
     * level of 100 becomes (int)(0.3 × 100) = 30.
     */
    private static final float WHITE_PEOPLE_MAKEUP_PRECENTAGE = 0.3f;
    /**
     * Factor that getRealMakeLevel applies outside that region: a level of 100 becomes 70, and the
     * int cast truncates, so 15 becomes 10, not 10.5.
     */
    private static final float BLACK_PEOPLE_MAKEUP_PRECENTAGE = 0.7f;
    @Ignore
    private transient FilterItem arMaterialInfo;
    /**
     * Room primary key. For a material parsed from JSON, strikeBox replaces whatever the "id" key
     * supplied with the value of number, so id and number agree for rows saved after that call.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    @SerializedName("id")
    private Long id;
    /**
     * ar素材id
     */
    @ColumnInfo(name = "NUMBER")
    @SerializedName("number")
    private int number = 0;
    /**
     * Defaults to -1, as hotSort, newSort and regionHotSort do, so a material whose JSON or row
     * leaves the value out keeps -1 rather than 0.
     */
    @ColumnInfo(name = "SORT")
    @SerializedName("sort")
    private int sort = -1;
    /**
     * 版本控制
     */
    @ColumnInfo(name = "VERSION_CONTROL")
    @SerializedName("version_control")
    private int versionControl = 0;
    /**
     * Holds an integer as text, compared with AppUtils.getVersionCode() in isVersionSupport and
     * isVersionNoSupport. Empty or null means no limit. Text that Integer.parseInt rejects makes
     * the material count as unsupported.
     */
    @ColumnInfo(name = "MIN_VERSION")
    @SerializedName("min_version")
    private String minVersion;
    @ColumnInfo(name = "MAX_VERSION")
    @SerializedName("max_version")
    private String maxVersion;
    @ColumnInfo(name = "FILE_URL")
    @SerializedName("file")
    private String fileUrl;
    @ColumnInfo(name = "FILE_SIZE")
    private String fileSize;
    @ColumnInfo(name = "THUMBNAIL")
    @SerializedName("icon")
    private String thumbnail;
    @ColumnInfo(name = "PREVIEW_URL")
    @SerializedName("preview")
    private String previewUrl;
    @SerializedName("is_hot")
    @ColumnInfo(name = "IS_HOT")
    private int isHot = 0;
    @SerializedName("hot_sort")
    @ColumnInfo(name = "HOT_SORT")
    private int hotSort = -1;
    @SerializedName("prompt_type")
    @ColumnInfo(name = "AR_HELP_TIP_TYPE")
    private int arTipType;
    @ColumnInfo(name = "HOT_END_TIME")
    private long hotEndTime = 0;
    /**
     * 交互
     */
    @SerializedName("interactive")
    @ColumnInfo(name = "INTERACTIVE")
    private int interactive = 0;
    /**
     * Read through isAutoDownload, which treats only the value 1 as on; any other value, including
     * 2, means off.
     */
    @SerializedName("auto_download")
    @ColumnInfo(name = "AUTO_DOWNLOAD")
    private int autoDownload = 0;
    @SerializedName("is_new")
    @ColumnInfo(name = "IS_NEW")
    private long isNew = 0;
    @SerializedName("new_sort")
    @ColumnInfo(name = "NEW_SORT")
    private int newSort = -1;
    /**
     * A time in seconds, not milliseconds. isRed compares it with System.currentTimeMillis() /
     * 1000, so storing milliseconds here would keep the red dot shown far longer.
     */
    @ColumnInfo(name = "RED_TIME")
    @SerializedName("red_end_time")
    private long redTime = 0;
    @ColumnInfo(name = "NEW_END_TIME")
    @SerializedName("new_end_time")
    private long newEndTime = 0;
    /**
     * 结束时间
     */
    @ColumnInfo(name = "END_TIME")
    @SerializedName("end_time")
    private long endTime = 0;
    /**
     * 送测权重
     */
    @ColumnInfo(name = "WEIGHT")
    private int weight = 0;
    /**
     * 正式权重
     */
    @ColumnInfo(name = "AFTER_WEIGHT")
    private int afterWeight = 0;
    @ColumnInfo(name = "TITLE")
    @SerializedName("title")
    private String title;
    /**
     * 是否带背景音
     */
    @ColumnInfo(name = "BGM_FLAG")
    @SerializedName("bgm_flag")
    private int bgmFlag = 0;
    /**
     * Exists only in JSON. strikeBox copies its enable, url and number into dbgEnable, dbgUrl and
     * dbgNumber, the number being turned into text. This is skipped for hair-dye materials.
     */
    @SerializedName("dbg_info")
    @Ignore
    private BgmJsonBean dbgInfo;
    /**
     * Only its makeup level is used: strikeBox copies it into makeLevel, replacing the -1 default,
     * which changes what isNeedShowMakeupLevelSeekbar returns.
     */
    @SerializedName("languages")
    @Ignore
    private LanguageJsonBean languageInfo;
    /**
     * Exists only in JSON. strikeBox copies its copy text, rules and url into the AR_HELP_*
     * columns; a non-empty url then makes isDownload wait for arHelpIsDown to be 1.
     */
    @SerializedName("helps")
    @Ignore
    private ArHelpTip arHelpTip;
    /**
     * Set to 1, it makes isDbg true. needDbgDownload then asks for a background download only
     * while isBgDownload is not 1, and unavailable checks it together with isPhysical.
     */
    @ColumnInfo(name = "DBG_ENABLE")
    private int dbgEnable = 0;
    @ColumnInfo(name = "DBG_URL")
    private String dbgUrl;
    @ColumnInfo(name = "DBG_NUMBER")
    private String dbgNumber;
    /**
     * Set to 1, it makes isDownload and needDownLoad also require
     * ImageSegmentExecutor.isFace3DReady(), the same check that isFace3dV2 adds.
     */
    @ColumnInfo(name = "IS_3D")
    @SerializedName("is_3d")
    private int is3D = 0;
    @ColumnInfo(name = "FEATURED_SORT")
    @SerializedName("featured_sort")
    private int featuredSort = 0;
    @ColumnInfo(name = "IS_FEATURED")
    @SerializedName("is_featured")
    private int isFeatured = 0;
    @ColumnInfo(name = "IS_COLLECTED")
    private int isCollected = 0;
    /**
     * Package-level download flag. isDownload() ANDs it with the readiness of every extra model
     * the feature flags ask for, so this column alone does not mean the material can run.
     */
    @ColumnInfo(name = "IS_DOWNLOAD")
    private int isDownload = 0;
    /**
     * Any positive value counts as downloading in isDownLoading, not only 1.
     */
    @ColumnInfo(name = "IS_DOWNLOADING")
    private int isDownloading = 0;
    @ColumnInfo(name = "DOWNLOAD_TIME")
    private long downloadTime = 0;
    /**
     * Set to 1, it hides the red dot even while redTime still lies in the future.
     */
    @ColumnInfo(name = "IS_HIDE_RED")
    private int isHideRed = 0;
    /**
     * Group 6 is treated specially by isMontageAr and isFilterRenderBeforeAr.
     * ArMaterialHelper.isGroupNumber on this value decides whether the subscription checks or the
     * IP pay checks apply to the material.
     */
    @ColumnInfo(name = "GROUP_NUMBER")
    @SerializedName("group_number")
    private int groupNumber = 0;

    @ColumnInfo(name = "IS_BG_DOWNLOAD")
    private int isBgDownload = 0;
    @ColumnInfo(name = "IS_BG_DOWNLOADING")
    private int isBgDownloading = 0;
    /**
     * 3D 资源是否下载
     */
    @ColumnInfo(name = "IS_3D_DOWNLOAD")
    private int is3DDownload = 0;
    @ColumnInfo(name = "IS_3D_DOWNLOADING")
    private int is3DDownloading = 0;
    @ColumnInfo(name = "END_USE_TIME")
    private long endUseTime = 0;

    /**  是否染发*/
    @ColumnInfo(name = "IS_DYE_HAIR")
    @SerializedName("is_hair_coloring")
    private int isDyeHair = 0;
    @ColumnInfo(name = "IS_DYE_HAIR_DOWNLOAD")
    private int isDyeHairDownload = 0;
    @ColumnInfo(name = "IS_DYE_HAIR_DOWNLOADING")
    private int isDyeHairDownloading = 0;

    /**收藏时间*/
    @ColumnInfo(name = "COLLECTION_TIME")
    private long collectionTime = 0;

    /**   人体姿态跟踪信息*/
    @ColumnInfo(name = "IS_HUMAN_POSTURE")
    @SerializedName("is_trigger")
    private int isHumanPosture = 0;
    @ColumnInfo(name = "IS_HUMAN_DOWNLOAD")
    private int isHumanDownload = 0;
    @ColumnInfo(name = "IS_HUMAN_DOWNLOADING")
    private int isHumanDownloading = 0;
    @ColumnInfo(name = "AR_ONLINE_TEXT")
    private String arOnlineText;
    /**是否是换装 */
    @ColumnInfo(name = "IS_SWITCHING")
    @SerializedName("is_switching")
    private int isSwitching = 0;

    /**是否是体感 */
    @ColumnInfo(name = "IS_PHYSICAL")
    @SerializedName("is_physical")
    private int isPhysical = 0;

    /**是否是触碰 */
    @ColumnInfo(name = "IS_TOUCH")
    @SerializedName("is_touch")
    private int isTouch = 0;

    /** 区域热门  */
    @ColumnInfo(name = "REGION_HOT_SORT")
    @SerializedName("region_hot_sort")
    private int regionHotSort = -1;

    /** 动物识别  */
    @ColumnInfo(name = "IS_ANIMAL_DOWNLOAD")
    private int isAnimalDownload = 0;
    /** 宠物识别  */
    @ColumnInfo(name = "IS_PET")
    @SerializedName("is_pet")
    private int isPet = 0;

    /**
     * 可编辑文字的AR 指定是否编辑文字
     */
    @ColumnInfo(name = "ENABLE_TEXT")
    @SerializedName("editable_text")
    private int enableText = 0;

    /**
     * A non-empty value makes needDownLoad and isDownload both return false, whatever the download
     * columns say, and makes isNeedRedirect true.
     */
    @ColumnInfo(name = "REDIRECT_TO")
    @SerializedName("redirect_to")
    private String redirectTo;

    /** 分享解锁 */
    @ColumnInfo(name = "IS_AFTER_SHARE")
    private int isAfterShare = 0;

    /** 是否分享解锁 */
    @ColumnInfo(name = "IS_SHARE_LOCK")
    @SerializedName("is_share_lock")
    private int isShareLock = 0;

    /** 是否骨骼追踪 */
    @ColumnInfo(name = "IS_SKELETAL")
    @SerializedName("is_skeletal")
    private int isSkeletal = 0;

    /** 是否骨骼追踪下载（跟ar包分开下载，本地字段）*/
    @ColumnInfo(name = "IS_SKELETON_DOWNLOAD")
    private int isSkeletalDownload = 0;

    /** 是否v2版脸部追踪（面部3d驱动） */
    @ColumnInfo(name = "IS_FACE_3D_V2")
    @SerializedName("is_3d_emoticon_driver")
    private int isFace3dV2 = 0;

    /** 是否颈部点 */
    @ColumnInfo(name = "IS_NECK_LOCK_POINT")
    @SerializedName("neck_loc_point")
    private int isNeckLockPoint = 0;
    /** 颈部点是否下载 */
    @ColumnInfo(name = "IS_NECK_LOCK_DOWNLOAD")
    private int isNeckLockDownloaded = 0;

    /** v2版脸部追踪是否需要下载（跟ar包分开下载，本地字段）*/
    @ColumnInfo(name = "IS_FACE_3D_V2_DOWNLOAD")
    private int isFace3dV2Download = 0;

    /** ar的引擎类型 */
    @ColumnInfo(name = "AR_CORE_TYPE")
    @SerializedName("ar_core")
    private int arCoreType = 0;

    /** 妆容整体强度 */
    @ColumnInfo(name = "MAKE_LEVEL")
    private int makeLevel = -1;

    /** 美型整体强度 */
    @ColumnInfo(name = "BEAUTY_LEVEL")
    @SerializedName("beauty_level")
    private int beautyLevel = -1;

    /** ar素材的 APP 内帮助页 title */
    @ColumnInfo(name = "AR_HELP_TITLE")
    private String arHelpTitle;
    /**  ar素材的 APP 内帮助页 rule */
    @ColumnInfo(name = "AR_HELP_RULE")
    private int arHelpRule;
    /** ar素材的 APP 内帮助页 url */
    @ColumnInfo(name = "AR_HELP_URL")
    private String arHelpUrl;
    /** ar素材的 APP 内帮助页是否下载过 */
    @ColumnInfo(name = "AR_HELP_IS_DOWNLOAD")
    private int arHelpIsDown;

    /**
     * 显示地理位置或天气
     */
    @ColumnInfo(name = "LOCATIONS")
    @SerializedName("locations")
    private int locations = 0;
    /**
     * Exists only in JSON. strikeBox joins a non-empty list into hashTags, which is what gets
     * stored.
     */
    @SerializedName("hashtag")
    @Ignore
    private List<String> hashTagArray;
    /**
     * Stored form of the hashtags: each tag prefixed with "#" and followed by a space, so
     * ["cat","dog"] becomes "#cat #dog " with a trailing space.
     */
    @ColumnInfo(name = "HASH_TAG")
    private String hashTags;
    @ColumnInfo(name = "IP_COLOR_CODE")
    @SerializedName("ip_color_code")
    private String ipColorCode;
    /**
     * When paidType is "1", the value "1" here makes isSubscriberAr true even when
     * AppSettings.isSubscribeArEnabled() returns false.
     */
    @ColumnInfo(name = "NEW_AR")
    @SerializedName("new_ar")
    private String newAr;
    /** 是否 3D手部姿态 */
    @ColumnInfo(name = "IS_HAND_POSE")
    @SerializedName("is_hand_pose")
    private int isHandPose = 0;

    /** 是否需要加水印 */
    @ColumnInfo(name = "IS_NEED_WATER_MARK")
    @SerializedName("watermark")
    private int isNeedWaterMark = 0;

    /**
     * Read from the JSON key customer_id and stored in column IP_STROE_ID. The pay checks pass it
     * to ArAdManager.isMaterialInSubs.
     */
    @SerializedName("customer_id")
    @ColumnInfo(name = "IP_STROE_ID")
    private int valnoViaId = 0;

    /**
     * Only the exact string "1" is tested, in isSubscriberAr; null or any other text counts as not
     * a subscriber material by this column.
     */
    @ColumnInfo(name = "PAID_TYPE")
    @SerializedName("paid_type")
    private String paidType;

    /**
     * Read by isLockBackCamera, which treats 1 as locked; its getter is deprecated, so other code
     * goes through that predicate.
     */
    @ColumnInfo(name = "LOCK_CAMERA")
    @SerializedName("lock_camera")
    private int isLockCamera = 0;

    /**
     * JSON array text of device model names. strikeBox writes it from limitSpecificModelLists, and
     * getLimitSpecificModelLists parses it back lazily for isInBlackList.
     */
    @ColumnInfo(name = "LIMIT_SPECIFIC_MODELS")
    private String limitSpecificModelString;

    /**
     * Has no setter, so Room fills it only through the full constructor and Gson through the
     * allow_models key.
     */
    @ColumnInfo(name = "ALLOW_MODELS")
    @SerializedName("allow_models")
    private int allowModelLevel;

    @ColumnInfo(name = "SHOW_AR_CORE_ICON")
    @SerializedName("show_ar_icon")
    private int showArCoreIcon;

    @ColumnInfo(name = "AR_CORE_ICON")
    @SerializedName("arcore_icon")
    private String arCoreIcon;

    @Ignore
    public ArMaterial() {
    }

    /**
     * 根据素材id生成的arMaterial
     */
    @Ignore
    public ArMaterial(Long id) {
        // Only id is set, so number stays 0; isSelect, getStatisticId and the material-id list
        // checks all see 0 until setNumber is called.
        this.id = id;
    }

    public ArMaterial(Long id, int number, int sort, int versionControl, String minVersion, String maxVersion,
            String fileUrl, String fileSize, String thumbnail, String previewUrl, int isHot, int hotSort,
            long hotEndTime, int interactive, int autoDownload, long isNew, int newSort, long redTime, long newEndTime,
            long endTime, int weight, int afterWeight, String title, int bgmFlag, int dbgEnable, String dbgUrl,
            String dbgNumber, int is3D, int featuredSort, int isFeatured, int isCollected, int isDownload,
            int isDownloading, long downloadTime, int isHideRed, int groupNumber, int isBgDownload, int isBgDownloading,
            int is3DDownload, int is3DDownloading, long endUseTime, int isDyeHair, int isDyeHairDownload,
            int isDyeHairDownloading, long collectionTime, int isHumanPosture, int isHumanDownload,
            int isHumanDownloading, String arOnlineText, int isSwitching, int isPhysical, int isTouch,
            int regionHotSort, int isAnimalDownload, int isPet, String redirectTo, int enableText, int isAfterShare,
            int isShareLock, int isSkeletal, int isSkeletalDownload, int isFace3dV2, int isNeckLockPoint,
            int isNeckLockDownloaded, int isFace3dV2Download, int arCoreType, int makeLevel, int beautyLevel,
            String arHelpTitle, int arHelpRule, String arHelpUrl, int arHelpIsDown, int arTipType, String ipColorCode,
            int locations, int isHandPose, int isNeedWaterMark, int valnoViaId, String arCoreIcon, int allowModelLevel,
            String limitSpecificModelString, int showArCoreIcon, int isLockCamera) {
        this.id = id;
        this.number = number;
        this.sort = sort;
        this.versionControl = versionControl;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
        this.thumbnail = thumbnail;
        this.previewUrl = previewUrl;
        this.isHot = isHot;
        this.hotSort = hotSort;
        this.hotEndTime = hotEndTime;
        this.interactive = interactive;
        this.autoDownload = autoDownload;
        this.isNew = isNew;
        this.newSort = newSort;
        this.redTime = redTime;
        this.newEndTime = newEndTime;
        this.endTime = endTime;
        this.weight = weight;
        this.afterWeight = afterWeight;
        this.title = title;
        this.bgmFlag = bgmFlag;
        this.dbgEnable = dbgEnable;
        this.dbgUrl = dbgUrl;
        this.dbgNumber = dbgNumber;
        this.is3D = is3D;
        this.featuredSort = featuredSort;
        this.isFeatured = isFeatured;
        this.isCollected = isCollected;
        this.isDownload = isDownload;
        this.isDownloading = isDownloading;
        this.downloadTime = downloadTime;
        this.isHideRed = isHideRed;
        this.groupNumber = groupNumber;
        this.isBgDownload = isBgDownload;
        this.isBgDownloading = isBgDownloading;
        this.is3DDownload = is3DDownload;
        this.is3DDownloading = is3DDownloading;
        this.endUseTime = endUseTime;
        this.isDyeHair = isDyeHair;
        this.isDyeHairDownload = isDyeHairDownload;
        this.isDyeHairDownloading = isDyeHairDownloading;
        this.collectionTime = collectionTime;
        this.isHumanPosture = isHumanPosture;
        this.isHumanDownload = isHumanDownload;
        this.isHumanDownloading = isHumanDownloading;
        this.arOnlineText = arOnlineText;
        this.isSwitching = isSwitching;
        this.isPhysical = isPhysical;
        this.isTouch = isTouch;
        this.regionHotSort = regionHotSort;
        this.isAnimalDownload = isAnimalDownload;
        this.isPet = isPet;
        this.redirectTo = redirectTo;
        this.enableText = enableText;
        this.isAfterShare = isAfterShare;
        this.isShareLock = isShareLock;
        this.isSkeletal = isSkeletal;
        this.isSkeletalDownload = isSkeletalDownload;
        this.isFace3dV2 = isFace3dV2;
        this.isNeckLockPoint = isNeckLockPoint;
        this.isNeckLockDownloaded = isNeckLockDownloaded;
        this.isFace3dV2Download = isFace3dV2Download;
        this.arCoreType = arCoreType;
        this.makeLevel = makeLevel;
        this.beautyLevel = beautyLevel;
        this.arHelpTitle = arHelpTitle;
        this.arHelpRule = arHelpRule;
        this.arHelpUrl = arHelpUrl;
        this.arHelpIsDown = arHelpIsDown;
        this.arTipType = arTipType;
        this.ipColorCode = ipColorCode;
        this.locations = locations;
        this.isHandPose = isHandPose;
        this.isNeedWaterMark = isNeedWaterMark;
        this.valnoViaId = valnoViaId;
        this.arCoreIcon = arCoreIcon;
        this.allowModelLevel = allowModelLevel;
        this.limitSpecificModelString = limitSpecificModelString;
        this.showArCoreIcon = showArCoreIcon;
        this.isLockCamera = isLockCamera;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getVersionControl() {
        return versionControl;
    }

    public void setVersionControl(int versionControl) {
        this.versionControl = versionControl;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    public long getHotEndTime() {
        return hotEndTime;
    }

    public void setHotEndTime(long hotEndTime) {
        this.hotEndTime = hotEndTime;
    }

    public int getInteractive() {
        return interactive;
    }

    public void setInteractive(int interactive) {
        this.interactive = interactive;
    }

    public int getAutoDownload() {
        return autoDownload;
    }

    public void setAutoDownload(int autoDownload) {
        this.autoDownload = autoDownload;
    }

    /**
     * Only 1 counts as on, matching the other flag predicates.
     */
    public boolean isAutoDownload() {
        return autoDownload == 1;
    }

    public long getIsNew() {
        return isNew;
    }

    public void setIsNew(long isNew) {
        this.isNew = isNew;
    }

    public int getNewSort() {
        return newSort;
    }

    public void setNewSort(int newSort) {
        this.newSort = newSort;
    }

    public long getRedTime() {
        return redTime;
    }

    public void setRedTime(long redTime) {
        this.redTime = redTime;
    }

    public long getNewEndTime() {
        return newEndTime;
    }

    public void setNewEndTime(long newEndTime) {
        this.newEndTime = newEndTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAfterWeight() {
        return afterWeight;
    }

    public void setAfterWeight(int afterWeight) {
        this.afterWeight = afterWeight;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBgmFlag() {
        return bgmFlag;
    }

    public void setBgmFlag(int bgmFlag) {
        this.bgmFlag = bgmFlag;
    }

    public int getDbgEnable() {
        return dbgEnable;
    }

    public void setDbgEnable(int dbgEnable) {
        this.dbgEnable = dbgEnable;
    }

    public String getDbgUrl() {
        return dbgUrl;
    }

    public void setDbgUrl(String dbgUrl) {
        this.dbgUrl = dbgUrl;
    }

    public String getDbgNumber() {
        return dbgNumber;
    }

    public void setDbgNumber(String dbgNumber) {
        this.dbgNumber = dbgNumber;
    }

    public int getIs3D() {
        return is3D;
    }

    public void setIs3D(int is3D) {
        this.is3D = is3D;
    }

    public int getFeaturedSort() {
        return featuredSort;
    }

    public void setFeaturedSort(int featuredSort) {
        this.featuredSort = featuredSort;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getIsDownloading() {
        return isDownloading;
    }

    public void setIsDownloading(int isDownloading) {
        this.isDownloading = isDownloading;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getIsHideRed() {
        return isHideRed;
    }

    public void setIsHideRed(int isHideRed) {
        this.isHideRed = isHideRed;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getIsBgDownload() {
        return isBgDownload;
    }

    public void setIsBgDownload(int isBgDownload) {
        this.isBgDownload = isBgDownload;
    }

    public int getIsBgDownloading() {
        return isBgDownloading;
    }

    public void setIsBgDownloading(int isBgDownloading) {
        this.isBgDownloading = isBgDownloading;
    }

    public int getIs3DDownload() {
        return is3DDownload;
    }

    public void setIs3DDownload(int is3DDownload) {
        this.is3DDownload = is3DDownload;
    }

    public int getIs3DDownloading() {
        return is3DDownloading;
    }

    public void setIs3DDownloading(int is3DDownloading) {
        this.is3DDownloading = is3DDownloading;
    }

    public long getEndUseTime() {
        return endUseTime;
    }

    public void setEndUseTime(long endUseTime) {
        this.endUseTime = endUseTime;
    }

    public int getIsDyeHair() {
        return isDyeHair;
    }

    public void setIsDyeHair(int isDyeHair) {
        this.isDyeHair = isDyeHair;
    }

    public int getIsDyeHairDownload() {
        return isDyeHairDownload;
    }

    public void setIsDyeHairDownload(int isDyeHairDownload) {
        this.isDyeHairDownload = isDyeHairDownload;
    }

    public int getIsDyeHairDownloading() {
        return isDyeHairDownloading;
    }

    public void setIsDyeHairDownloading(int isDyeHairDownloading) {
        this.isDyeHairDownloading = isDyeHairDownloading;
    }

    public long getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(long collectionTime) {
        this.collectionTime = collectionTime;
    }

    public int getIsHumanPosture() {
        return isHumanPosture;
    }

    public void setIsHumanPosture(int isHumanPosture) {
        this.isHumanPosture = isHumanPosture;
    }

    public int getIsHumanDownload() {
        return isHumanDownload;
    }

    public void setIsHumanDownload(int isHumanDownload) {
        this.isHumanDownload = isHumanDownload;
    }

    public int getIsHumanDownloading() {
        return isHumanDownloading;
    }

    public void setIsHumanDownloading(int isHumanDownloading) {
        this.isHumanDownloading = isHumanDownloading;
    }

    public String getArOnlineText() {
        return arOnlineText;
    }

    public void setArOnlineText(String arOnlineText) {
        this.arOnlineText = arOnlineText;
    }

    public int getIsSwitching() {
        return isSwitching;
    }

    public void setIsSwitching(int isSwitching) {
        this.isSwitching = isSwitching;
    }

    public int getIsPhysical() {
        return isPhysical;
    }

    public void setIsPhysical(int isPhysical) {
        this.isPhysical = isPhysical;
    }

    /**
     * Raw column value. isTouchAr lets the loaded FilterItem override it, so this getter can
     * disagree with what the effect actually uses.
     */
    @Deprecated
    public int getIsTouch() {
        return isTouch;
    }

    public void setIsTouch(int isTouch) {
        this.isTouch = isTouch;
    }

    public int getRegionHotSort() {
        return regionHotSort;
    }

    public void setRegionHotSort(int regionHotSort) {
        this.regionHotSort = regionHotSort;
    }

    public int getIsAnimalDownload() {
        return isAnimalDownload;
    }

    public void setIsAnimalDownload(int isAnimalDownload) {
        this.isAnimalDownload = isAnimalDownload;
    }

    public int getIsPet() {
        return isPet;
    }

    public void setIsPet(int isPet) {
        this.isPet = isPet;
    }

    public int getEnableText() {
        return enableText;
    }

    public void setEnableText(int enableText) {
        this.enableText = enableText;
    }

    public int getLocations() {
        return locations;
    }

    public void setLocations(int locations) {
        this.locations = locations;
    }

    /**
     * Only 1 enables text editing; 0 and any other value disable it.
     */
    public boolean isTextEdit() {
        if (enableText == 1) {
            return true;
        }
        return false;
    }

    public int getShowArCoreIcon() {
        return showArCoreIcon;
    }

    public void setShowArCoreIcon(int showArCoreIcon) {
        this.showArCoreIcon = showArCoreIcon;
    }

    /**
     * When the first material's touchType is set (not -1), it decides, and 1 means touch.
     * Otherwise the isTouch column decides. With touchType 0 and isTouch 1 the result is false,
     * because the loaded effect wins.
     */
    public boolean isTouchAr() {
        if (arMaterialInfo != null
                && arMaterialInfo.getMaterials() != null
                && arMaterialInfo.getMaterials()[0].touchType != -1) {
            return arMaterialInfo.getMaterials()[0].touchType == 1;
        }
        return isTouch == 1;
    }

    public FilterItem getArMaterialInfo() {
        return arMaterialInfo;
    }

    public void setArMaterialInfo(FilterItem arMaterialInfo) {
        this.arMaterialInfo = arMaterialInfo;
    }

    /**
     * Returns 0 until setArMaterialInfo has supplied a FilterItem, so callers cannot tell "not
     * loaded" from a real ratio of 0.
     */
    public int getValidRatio() {
        if (arMaterialInfo != null) {
            return arMaterialInfo.getValidRatio();
        }
        return 0;
    }

    /**
     * False while arMaterialInfo is null, so the answer depends on the effect having been loaded
     * first.
     */
    public boolean isDateSelectAr() {
        return getArMaterialInfo() != null && getArMaterialInfo().isLocked();
    }

    /**
     * Passes this material to the ArGroupDownloader singleton, which makes the decision.
     */
    public boolean isNeedShowArGuide() {
        return ArGroupDownloader.getInstance().shouldShowPopup(this);
    }

    /**
     * 是否显示妆容比例滑动条（主要针对人美AR）
     */
    public boolean isNeedShowMakeupLevelSeekbar() {
        // A makeupLevelType of 0 or above decides, and only 1 shows the bar. A negative value
        // falls back to the column, where the default -1 hides it. For example, makeupLevelType -1
        // with makeLevel 0 shows the bar.
        if (arMaterialInfo != null
                && arMaterialInfo.getMaterials() != null
                && arMaterialInfo.getMaterials()[0].makeupLevelType >= 0) {
            return arMaterialInfo.getMaterials()[0].makeupLevelType == 1;
        }
        return makeLevel > -1;
    }

    /**
     * 是否显示美型档位比例滑动条（主要针对AR特效）
     */
    public boolean isNeedShowBeautyLevelSeekbar() {
        // Unlike the makeup case, a beautyLevelType of 0 shows the bar and any positive value
        // hides it. So beautyLevelType 1 hides it even when beautyLevel is 50; only a negative
        // type defers to beautyLevel > -1.
        if (arMaterialInfo != null
                && arMaterialInfo.getMaterials() != null
                && arMaterialInfo.getMaterials()[0].beautyLevelType >= 0) {
            return arMaterialInfo.getMaterials()[0].beautyLevelType == 0;
        }
        return beautyLevel > -1;
    }

    public boolean isFilterRenderBeforeAr() {
        // Group 6 is decided before the loaded effect is consulted, so filterOrder cannot make
        // such a material render the filter first.
        if (getGroupNumber() == 6) {
            return false;
        }
        // A set filterOrder (not -1) decides, and only 0 means before. When it is unset, the
        // FilterItem's enabled state decides, which is false while no FilterItem is loaded.
        if (arMaterialInfo != null
                && arMaterialInfo.getMaterials() != null
                && arMaterialInfo.getMaterials()[0].filterOrder != -1) {
            return arMaterialInfo.getMaterials()[0].filterOrder == 0;
        }
        return arMaterialInfo != null && arMaterialInfo.isEnabled();
    }

    /**
     * 是否强制前置摄像头
     */
    public boolean isForceFrontCamera() {
        // Only a cameraType above 0 forces a camera: 1 means front, 2 means back, and 0 or
        // negative forces neither. The same rule appears in isForceBackCamera below, so the two
        // can never both be true.
        if (arMaterialInfo != null
                && arMaterialInfo.getMaterials() != null
                && arMaterialInfo.getMaterials()[0].cameraType > 0) {
            return arMaterialInfo.getMaterials()[0].cameraType == 1;
        }
        return false;
    }


    /**
     * 是否强制后置摄像头
     */
    public boolean isForceBackCamera() {
        if (arMaterialInfo != null
                && arMaterialInfo.getMaterials() != null
                && arMaterialInfo.getMaterials()[0].cameraType > 0) {
            return arMaterialInfo.getMaterials()[0].cameraType == 2;
        }
        return false;
    }

    /**
     * Comes only from the lock_camera column, independently of the cameraType that
     * isForceBackCamera reads from the loaded effect.
     */
    public boolean isLockBackCamera() {
        return isLockCamera == 1;
    }

    public boolean isLockFrontCamera() {
        // The front camera is locked only for arCoreType 4, when this number has no front ARCore
        // config and ArCoreChecker reports support.
        return arCoreType == 4 && !ArParamLoader.hasFrontArCoreConfig(number) && ArCoreChecker.isSupported();
    }

    public boolean isBgDownload() {
        return getIsBgDownload() == 1;
    }

    public boolean isHumanPosture() {
        return getIsHumanPosture() == 1;
    }

    public boolean isBgm() {
        return getBgmFlag() == 1;
    }

    public boolean isPhysical() {
        return getIsPhysical() == 1;
    }

    public boolean isDbg() {
        return getDbgEnable() == 1;
    }

    /**
     * True when background music is enabled but the background package is not marked downloaded;
     * it turns false once isBgDownload is set to 1.
     */
    public boolean needDbgDownload() {
        return !isBgDownload() && isDbg();
    }

    /**
     * For example, with version code 500 and minVersion "600", the result is false when
     * versionControl is 1 and true for any other versionControl. A minVersion of "6.0.0" makes
     * parseInt throw, and the result stays false.
     */
    public boolean isVersionSupport() {
        boolean supported = false;
        try {
            if (!TextUtils.isEmpty(getMinVersion())) {
                int currentVersionName = AppUtils.getVersionCode();
                int productVersionName = Integer.parseInt(getMinVersion());
                if (currentVersionName >= productVersionName || getVersionControl() != 1) {
                    supported = true;
                }
            } else {
                // min_version 字段为空值，直接支持
                supported = true;
            }
        } catch (Exception e) {
            // 版本号解析失败视为不支持
        }
        return supported;
    }

    /**
     * The exact complement of isVersionSupport in every case: empty minVersion gives false, a
     * parse failure gives true, and otherwise it is the negated comparison.
     */
    public boolean isVersionNoSupport() {
        boolean isVersionNoSupport = true;
        try {
            if (!TextUtils.isEmpty(getMinVersion())) {
                int currentVersionName = AppUtils.getVersionCode();
                int productVersionName = Integer.parseInt(getMinVersion());
                if (currentVersionName >= productVersionName || getVersionControl() != 1) {
                    isVersionNoSupport = false;
                }
            } else {
                isVersionNoSupport = false;
            }
        } catch (Exception e) {
            // 版本号解析失败视为不支持
        }
        return isVersionNoSupport;
    }

    /**
     * Compares with number, not with the row id.
     */
    public boolean isSelect(int materialId) {
        return getNumber() == materialId;
    }

    public boolean isDownLoading() {
        return isDownloading > 0;
    }

    /**
     * Current time is truncated to whole seconds and the comparison is strict, so the dot
     * disappears in the same second redTime is reached. For example, redTime 100 seconds ahead
     * with isHideRed 0 gives true.
     */
    public boolean isRed() {
        return (getRedTime() > System.currentTimeMillis() / 1000L) && getIsHideRed() != 1;
    }

    public boolean needDownLoad() {
        // Because && binds tighter than ||, this reads as (file present AND every required model
        // ready AND help page fetched) OR redirectTo non-empty. So a redirecting material never
        // needs a download, and one missing model is enough to need one.
        boolean b = !ArMaterialUtils.needDownloadFile(this)
                && (getIs3D() != 1 || ImageSegmentExecutor.isFace3DReady())
                && (getIsPet() != 1 || ImageSegmentExecutor.isAnimalModelReady())
                && (getIsHumanPosture() != 1 || ImageSegmentExecutor.isHumanReady())
                && (getIsSkeletal() != 1 || ImageSegmentExecutor.isHumanReady())
                && (getIsFace3dV2() != 1 || ImageSegmentExecutor.isFace3DReady())
                && (getIsNeckLockPoint() != 1 || ImageSegmentExecutor.isNecklaceReady())
                && (getIsHandPose() != 1 || ImageSegmentExecutor.isHandPoseReady())
                && (TextUtils.isEmpty(getArHelpUrl()) || getArHelpIsDown() == 1)
                || !TextUtils.isEmpty(getRedirectTo());
        return !b;
    }

    public boolean isDownload() {
        // Same readiness chain as needDownLoad, but starts from the isDownload column instead of
        // ArMaterialUtils.needDownloadFile, and requires an empty redirectTo instead of accepting
        // a redirect.
        boolean b = getIsDownload() == 1
                && (getIs3D() != 1 || ImageSegmentExecutor.isFace3DReady())
                && (getIsPet() != 1 || ImageSegmentExecutor.isAnimalModelReady())
                && (getIsHumanPosture() != 1 || ImageSegmentExecutor.isHumanReady())
                && (getIsSkeletal() != 1 || ImageSegmentExecutor.isHumanReady())
                && (getIsFace3dV2() != 1 || ImageSegmentExecutor.isFace3DReady())
                && (getIsNeckLockPoint() != 1 || ImageSegmentExecutor.isNecklaceReady())
                && (getIsHandPose() != 1 || ImageSegmentExecutor.isHandPoseReady())
                && (TextUtils.isEmpty(getArHelpUrl()) || getArHelpIsDown() == 1)
                && TextUtils.isEmpty(getRedirectTo());
        return b;
    }

    public boolean isShared() {
        return isAfterShare == 1;
    }

    /**
     * Writes the same column as setIsAfterShare: true stores 1, false stores 0.
     */
    public void setShared(boolean shared) {
        isAfterShare = shared ? 1 : 0;
    }

    public boolean isNeedShare() {
        return isShareLock == 1;
    }

    /**
     * Writes the is_share_lock column that isNeedShare reads back.
     */
    public void setNeedShare(boolean needShare) {
        isShareLock = needShare ? 1 : 0;
    }

    public int getIsSkeletal() {
        return isSkeletal;
    }

    public void setIsSkeletal(int isSkeletal) {
        this.isSkeletal = isSkeletal;
    }

    public int getIsSkeletalDownload() {
        return isSkeletalDownload;
    }

    public void setIsSkeletalDownload(int isSkeletalDownload) {
        this.isSkeletalDownload = isSkeletalDownload;
    }

    public int getIsFace3dV2() {
        return isFace3dV2;
    }

    public void setIsFace3dV2(int isFace3dV2) {
        this.isFace3dV2 = isFace3dV2;
    }

    public int getIsFace3dV2Download() {
        return isFace3dV2Download;
    }

    public void setIsFace3dV2Download(int isFace3dV2Download) {
        this.isFace3dV2Download = isFace3dV2Download;
    }

    public int getArCoreType() {
        return arCoreType;
    }

    public void setArCoreType(int arCoreType) {
        this.arCoreType = arCoreType;
    }

    /**
     * Kept only in memory and not serialized by Room; it resets to 0 when the row is reloaded.
     */
    @Ignore
    private int rankValue = 0;

    public int getRankValue() {
        return rankValue;
    }

    public void setRankValue(int rankValue) {
        this.rankValue = rankValue;
    }

    public int getMakeLevel() {
        return makeLevel;
    }

    public void setMakeLevel(int makeLevel) {
        this.makeLevel = makeLevel;
    }

    public boolean isTravelArUsed() {
        return isTravelArUsed;
    }

    public void setTravelArUsed(boolean travelArUsed) {
        isTravelArUsed = travelArUsed;
    }

    public int getArHelpRule() {
        return arHelpRule;
    }

    public void setArHelpRule(int arHelpRule) {
        this.arHelpRule = arHelpRule;
    }

    public String getArHelpTitle() {
        return arHelpTitle;
    }

    public void setArHelpTitle(String arHelpTitle) {
        this.arHelpTitle = arHelpTitle;
    }

    public String getArHelpUrl() {
        return arHelpUrl;
    }

    public void setArHelpUrl(String arHelpUrl) {
        this.arHelpUrl = arHelpUrl;
    }

    public int getArHelpIsDown() {
        return arHelpIsDown;
    }

    public void setArHelpIsDown(int arHelpIsDown) {
        this.arHelpIsDown = arHelpIsDown;
    }

    public int getArTipType() {
        return arTipType;
    }

    public void setArTipType(int arTipType) {
        this.arTipType = arTipType;
    }

    /**
     * Needs both prompt type 1 and arCoreType 0; any other AR engine type suppresses the no-face
     * tip.
     */
    public boolean isNeedShowNoFaceTips() {
        return arTipType == 1 && arCoreType == 0;
    }

    public String getIpColorCode() {
        return ipColorCode;
    }

    public void setIpColorCode(String ipColorCode) {
        this.ipColorCode = ipColorCode;
    }

    public int getIsHandPose() {
        return isHandPose;
    }

    public void setIsHandPose(int isHandPose) {
        this.isHandPose = isHandPose;
    }

    public int getIsNeedWaterMark() {
        return isNeedWaterMark;
    }

    public void setIsNeedWaterMark(int isNeedWaterMark) {
        this.isNeedWaterMark = isNeedWaterMark;
    }

    public int getValnoViaId() {
        return valnoViaId;
    }

    public void setValnoViaId(int valnoViaId) {
        this.valnoViaId = valnoViaId;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public int getIsNeckLockPoint() {
        return isNeckLockPoint;
    }

    public void setIsNeckLockPoint(int isNeckLockPoint) {
        this.isNeckLockPoint = isNeckLockPoint;
    }

    public int getIsNeckLockDownloaded() {
        return isNeckLockDownloaded;
    }

    public void setIsNeckLockDownloaded(int isNeckLockDownloaded) {
        this.isNeckLockDownloaded = isNeckLockDownloaded;
    }

    @Deprecated
    public int getIsLockCamera() {
        return isLockCamera;
    }

    public void setIsLockCamera(int isLockCamera) {
        this.isLockCamera = isLockCamera;
    }

    /**
     * Scans the id array from ArMaterialResponse linearly against number. shouldIgnoreDeleteAr
     * reads the same source with the same loop, so the two answer alike.
     */
    public boolean shouldIgnoreSpecialAr() {
        int[] ids = ArMaterialResponse.getMaterialIds();
        for (int id : ids) {
            if (id == number) {
                return true;
            }
        }
        return false;
    }

    public boolean shouldIgnoreSkeletalAr() {
        // Skeletal materials are skipped only on devices that DeviceLevel marks as low-end.
        return isSkeletal == 1 && DeviceLevel.isLowEnd();
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }


    /**
     * 是否为会员ar
     *
     * @return true 是会员ar
     */
    public boolean isSubscriberAr() {
        // Materials in a group checked by ArMaterialHelper are never subscriber ARs here; their
        // pricing goes through isIpArNeedPay instead.
        if (ArMaterialHelper.isGroupNumber(getGroupNumber())) {
            return false;
        }
        // Any attached paid info alone makes a non-group material a subscriber AR, whatever
        // paidType says.
        if (arMaterialPaidInfo != null) {
            return true;
        }
        // With paidType "1", the app-wide setting or a newAr of "1" turns it on. Without paid info
        // and without paidType "1", the result is false.
        if ("1".equals(paidType)) {
            return AppSettings.isSubscribeArEnabled() || "1".equals(newAr);
        }
        return false;
    }

    /**
     * 是否是 Montage AR
     */
    public boolean isMontageAr() {
        return groupNumber == 6;
    }

    /**
     * Access is assumed unless the material is a subscriber AR and the user is not subscribed. For
     * example, that case with no paid info and no pre-release verification gives hasRight false,
     * so this returns true.
     */
    public boolean isNeedSubscribe() {
        boolean hasRight = true;
        if (isSubscriberAr() && !SubscribeManager.isSubscribed()) {
            hasRight = (arMaterialPaidInfo != null && arMaterialPaidInfo.isPaid()) || PreReleaseConfig.isVerifiedOutsideFormal();
        }
        return !hasRight;

    }

    /**
     * Returns true when a real payment is needed. It returns false early for a subscribed user on
     * a non-group material, and for a group material listed in the ad subscriptions when the
     * ArAdManager subscription is active.
     */
    public boolean isNoRealPay() {
        boolean isRealPay = false;
        boolean isInGroupNumber = ArMaterialHelper.isGroupNumber(getGroupNumber());
        if (!isInGroupNumber && SubscribeManager.isSubscribed()) {
            return false;
        }

        if (ArMaterialHelper.isGroupMaterialById(number)
                && ArAdManager.getInstance().isMaterialInSubs(valnoViaId)
                && ArAdManager.isSubscribed()) {
            return false;
        }

        // Payment is needed only when paid info exists, is unpaid and pre-release verification is
        // off. Even then, a special id is free while ArMaterialConfig reports it under its use
        // limit.
        if (arMaterialPaidInfo != null && !arMaterialPaidInfo.isPaid() && !PreReleaseConfig.isVerifiedOutsideFormal()) {
            if (ArMaterialHelper.isSpecialId(number)) {
                isRealPay = !ArMaterialConfig.isUnderUseLimit();
            } else {
                isRealPay = true;
            }
        }
        return isRealPay;
    }

    /**
     * No paid info means false. A special id counts as in-app purchase only once it is past its
     * use limit; every other id with paid info counts.
     */
    public boolean isInAppPurchaseAr() {
        if (arMaterialPaidInfo == null) {
            return false;
        }
        if (ArMaterialHelper.isSpecialId(number)) {
            return !ArMaterialConfig.isUnderUseLimit();
        }
        return true;
    }

    /**
     * 是否是不可删除的AR
     *
     * @return true 当前素材在忽略删除列表中
     */
    public boolean shouldIgnoreDeleteAr() {
        // Same scan over ArMaterialResponse.getMaterialIds() as shouldIgnoreSpecialAr; an empty
        // array gives false.
        int[] ids = ArMaterialResponse.getMaterialIds();
        for (int id : ids) {
            if (id == number) {
                return true;
            }
        }
        return false;
    }


    /**
     * Compares Build.MODEL with each listed name, ignoring case. For example, a list ["sm-a105f"]
     * matches the model "SM-A105F". A null or empty list never blocks.
     */
    public boolean isInBlackList() {
        List<String> modelLists = getLimitSpecificModelLists();
        if (modelLists == null || modelLists.isEmpty()) {
            return false;
        }
        String modelName = Build.MODEL;
        for (String modelStr : modelLists) {
            if (modelStr.equalsIgnoreCase(modelName)) {
                return true;
            }
        }
        return false;
    }

    public String getLimitSpecificModelString() {
        return limitSpecificModelString;
    }

    /**
     * The fields below live only in memory and are not serialized by Room, so paid info has to be
     * attached again after every reload before the pay checks give meaningful answers.
     */
    @Ignore
    private boolean isShowPaidIcon;
    @Ignore
    private int arMaterialPaidInfoNumber = 0;
    /**
     * Its mere presence changes isSubscriberAr and isInAppPurchaseAr. Its isPaid state feeds
     * isNeedSubscribe, isNoRealPay and isIpArNeedPay.
     */
    @Ignore
    private ArMaterialPaidInfo arMaterialPaidInfo;

    public boolean getShowPaidIcon() {
        return isShowPaidIcon;
    }

    public void setShowPaidIcon(boolean showPaidIcon) {
        isShowPaidIcon = showPaidIcon;
    }

    public int getArMaterialPaidInfoNumber() {
        return arMaterialPaidInfoNumber;
    }

    public void setArMaterialPaidInfoNumber(int arMaterialPaidInfoNumber) {
        this.arMaterialPaidInfoNumber = arMaterialPaidInfoNumber;
    }

    public ArMaterialPaidInfo getArMaterialPaidInfo() {
        return arMaterialPaidInfo;
    }

    public void setArMaterialPaidInfo(ArMaterialPaidInfo arMaterialPaidInfo) {
        this.arMaterialPaidInfo = arMaterialPaidInfo;
    }


    /**
     * UI progress value kept only in memory; it starts at 0 again after a reload.
     */
    @Ignore
    private int downloadProgress = 0;

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    /**
     * Same emptiness test that makes needDownLoad and isDownload return false.
     */
    public boolean isNeedRedirect() {
        return !TextUtils.isEmpty(redirectTo);
    }

    @Ignore
    private boolean isTravelArUsed = false;

    @Ignore
    private int currentArIndex = 0;

    public int getCurrentArIndex() {
        return currentArIndex;
    }

    public void setCurrentArIndex(int currentArIndex) {
        this.currentArIndex = currentArIndex;
    }

    @Ignore
    private int clickGroupNumber;

    public int getClickGroupNumber() {
        return clickGroupNumber;
    }

    public void setClickGroupNumber(int clickGroupNumber) {
        this.clickGroupNumber = clickGroupNumber;
    }

    @Ignore
    private int clickPosition;

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public int getIsAfterShare() {
        return isAfterShare;
    }

    public void setIsAfterShare(int isAfterShare) {
        this.isAfterShare = isAfterShare;
    }

    public int getIsShareLock() {
        return isShareLock;
    }

    public void setIsShareLock(int isShareLock) {
        this.isShareLock = isShareLock;
    }

    /**
     * When true, getRealMakeLevel scales the requested level by region; it defaults to false and
     * is not serialized by Room.
     */
    @Ignore
    private boolean changeMakeAndBeautyLevel;

    public boolean isChangeMakeAndBeautyLevel() {
        return changeMakeAndBeautyLevel;
    }

    public void setChangeMakeAndBeautyLevel(boolean changeMakeAndBeautyLevel) {
        this.changeMakeAndBeautyLevel = changeMakeAndBeautyLevel;
    }


    /**
     * Returns the input untouched unless changeMakeAndBeautyLevel is set. In that case it
     * multiplies by 0.3 in the Asia-Pacific region and by 0.7 elsewhere, truncating toward zero.
     */
    public int getRealMakeLevel(int level) {
        if (isChangeMakeAndBeautyLevel()) {
            boolean isChinese = LocationUtils.isAsiaPacificRegion(AppContext.getContext());
            level = isChinese ? (int) (WHITE_PEOPLE_MAKEUP_PRECENTAGE * level) : (int) (BLACK_PEOPLE_MAKEUP_PRECENTAGE * level);
        }
        return level;
    }

    /**
     * Public and also exposed through accessors; not serialized by Room, so it resets to false on
     * reload.
     */
    @Ignore
    public boolean hasCheckPopArVideoGuide;


    public boolean isHasCheckPopArVideoGuide() {
        return hasCheckPopArVideoGuide;
    }

    public void setHasCheckPopArVideoGuide(boolean hasCheckPopArVideoGuide) {
        this.hasCheckPopArVideoGuide = hasCheckPopArVideoGuide;
    }

    @Ignore
    private String requestArVideoGuideResult;

    public String getRequestArVideoGuideResult() {
        return requestArVideoGuideResult;
    }

    public void setRequestArVideoGuideResult(String requestArVideoGuideResult) {
        this.requestArVideoGuideResult = requestArVideoGuideResult;
    }

    /**
     * Only materials with background music or physical interaction can be unavailable, and only
     * when SegmentModelConfig reports the SDK check as false.
     */
    public boolean unavailable() {
        return (getDbgEnable() == 1 || getIsPhysical() == 1) && !SegmentModelConfig.isSdkAboveJellyBean();
    }

    /**
     * 是否是Ip Ar
     *
     * @return true false
     */
    public boolean isIpArNeedPay() {
        // Applies only to group materials, the counterpart of isSubscriberAr. Payment is due when
        // paid info exists, is unpaid, was not purchased through BeautyMaterialManager under
        // getArMaterialPaidInfoNumber(), and pre-release verification is off. A special id is
        // exempt while under its use limit.
        boolean isIpArNeedPay;
        if (!ArMaterialHelper.isGroupNumber(getGroupNumber())) {
            return false;
        }
        if (arMaterialPaidInfo != null && !arMaterialPaidInfo.isPaid()
                && !BeautyMaterialManager.getInstance().isPurchased(getArMaterialPaidInfoNumber())
                && !PreReleaseConfig.isVerifiedOutsideFormal()) {
            if (ArMaterialHelper.isSpecialId(number)) {
                if (ArMaterialConfig.isUnderUseLimit()) {
                    isIpArNeedPay = false;
                } else {
                    isIpArNeedPay = true;
                }
            } else {
                isIpArNeedPay = true;
            }
        } else {
            isIpArNeedPay = false;
        }

        // Logged before the subscription override below, so a material cleared only by that
        // override is not logged.
        if (!isIpArNeedPay && ArAdManager.getInstance().isMaterialInSubs(valnoViaId)) {
            Debug.e("ArMaterial", "错误配置的IP AR素材-->" + number);
        }
        // A group material listed in the ad subscriptions is free while the ArAdManager
        // subscription is active, even when every earlier check asked for payment.
        if (isIpArNeedPay && ArMaterialHelper.isGroupMaterialById(number)
                && ArAdManager.getInstance().isMaterialInSubs(valnoViaId)
                && ArAdManager.isSubscribed()) {
            isIpArNeedPay = false;
        }
        return isIpArNeedPay;
    }

    public String getHashTags() {
        return hashTags;
    }

    public void setHashTags(String hashTags) {
        this.hashTags = hashTags;
    }

    public List<String> getHashTagArray() {
        return hashTagArray;
    }

    public void setHashTagArray(List<String> hashTagArray) {
        this.hashTagArray = hashTagArray;
    }

    public String getNewAr() {
        return newAr;
    }

    public void setNewAr(String newAr) {
        this.newAr = newAr;
    }

    public boolean isNeedSwitching() {
        // Switching is on when isSwitching is 1.
        return isSwitching == ABLE;
    }

    @SerializedName("limit_specific_models")
    @Ignore
    private List<String> limitSpecificModelLists;
    /**
     * Parses the stored JSON text only while the list is still null, then caches the result. A
     * later change to limitSpecificModelString is not reflected once a list exists. Empty text
     * leaves the result null.
     */
    public List<String> getLimitSpecificModelLists(){
        if(limitSpecificModelLists==null && !TextUtils.isEmpty(limitSpecificModelString)){
            limitSpecificModelLists = (List<String>) GsonUtils.fromJson6(limitSpecificModelString,new TypeToken<List<String>>(){}.getType());
        }
        return limitSpecificModelLists;
    }

    public int getAllowModelLevel() {
        return allowModelLevel;

    }

    public String getArCoreIcon() {
        return arCoreIcon;
    }

    public void setArCoreIcon(String arCoreIcon) {
        this.arCoreIcon = arCoreIcon;
    }

    /**
     * Prefixes number, so number 1024 gives "BP_ARR_1024"; an instance built from an id alone
     * yields "BP_ARR_0".
     */
    public String getStatisticId() {
        StringBuilder sb = new StringBuilder();
        sb.append("BP_ARR_").append(number);
        return sb.toString();
    }

    /**
     * Run after Gson parsing and before saving. It sets id from number and copies every JSON-only
     * object into its columns; anything it skips is gone once the row is reloaded. Calling it
     * again repeats the same copies.
     */
    public void strikeBox() {
        this.id = (long) number;
        if (languageInfo != null) {
            setMakeLevel(languageInfo.getMakeLevel());
        }
        // 染发素材不使用背景音
        if (isDyeHair == 1) {
            // dbgUrl and dbgNumber are left as they were, so only the enable flag tells that no
            // background music is used.
            setDbgEnable(0);
        }
        else if (dbgInfo != null) {
            setDbgEnable(dbgInfo.getEnable());
            setDbgUrl(dbgInfo.getUrl());
            setDbgNumber(String.valueOf(dbgInfo.getNumber()));
        }

        if (arHelpTip != null) {
            setArHelpTitle(arHelpTip.getCopyWriting());
            setArHelpRule(arHelpTip.getRules());
            setArHelpUrl(arHelpTip.getUrl());
        }
        // Only a non-null list overwrites the stored text; a null list leaves any earlier value in
        // place.
        if (limitSpecificModelLists != null) {
            limitSpecificModelString = GsonUtils.getGson().toJson(limitSpecificModelLists);
        }
        // An empty or null list leaves hashTags unchanged, so old tags survive a response without
        // any.
        if (hashTagArray != null && hashTagArray.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String tag : hashTagArray) {
                stringBuilder.append("#").append(tag).append(" ");
            }
            hashTags = stringBuilder.toString();
        }
    }

    /**
     * Holds the JSON "languages" object, of which strikeBox reads only makeup_level. As a
     * non-static inner class, each instance belongs to an ArMaterial.
     */
    public final class LanguageJsonBean extends BaseBean {
        @SerializedName("makeup_level")
        private int makeLevel;

        public LanguageJsonBean(int makeLevel) {
            this.makeLevel = makeLevel;
        }

        public int getMakeLevel() {
            return makeLevel;
        }

        public void setMakeLevel(int makeLevel) {
            this.makeLevel = makeLevel;
        }
    }

    /**
     * Holds the JSON dbg_info object that strikeBox flattens into the DBG_* columns; its int
     * number is stored there as text.
     */
    final public class BgmJsonBean extends BaseBean {
        /**
         * 是否下载背景音
         */
        @SerializedName("enable")
        private int enable;
        /**
         * 背景音下载地址
         */
        @SerializedName("url")
        private String url;
        /**
         * 背景音id
         */
        @SerializedName("number")
        private int number;

        public BgmJsonBean(int enable, String url, int number) {
            this.enable = enable;
            this.url = url;
            this.number = number;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Holds the JSON helps object: copywriting, rules and url become arHelpTitle, arHelpRule and
     * arHelpUrl in strikeBox.
     */
    public class ArHelpTip extends BaseBean {

        @SerializedName("copywriting")
        private String copyWriting;
        @SerializedName("rules")
        private int rules;
        @SerializedName("url")
        private String url;

        public ArHelpTip(String copyWriting, int rules, String url) {
            this.copyWriting = copyWriting;
            this.rules = rules;
            this.url = url;
        }

        public String getCopyWriting() { return copyWriting; }

        public void setCopyWriting(String copyWriting) { this.copyWriting = copyWriting; }

        public int getRules() { return rules; }

        public void setRules(int rules) { this.rules = rules; }

        public String getUrl() { return url; }

        public void setUrl(String url) { this.url = url; }
    }
}
