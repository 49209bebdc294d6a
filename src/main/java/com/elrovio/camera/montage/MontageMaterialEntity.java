/*
 * Represents one single-image material both as a Room row in table MONTAGE_MATERIAL_ENTITY and as
 * a runtime object. Fields marked @Ignore, such as state, filePath, progress, downloadProgress,
 * retryCount, loaded, enabled, selected and customPath, live only in memory and hold their initial
 * values when a row is read back. The in-memory state drives file handling: isStateDefault is true
 * whenever state matches none of the MaterialState codes. In that case getLocalPath builds the
 * path from MontageConfigManager.getSingleMaterialDir() plus materialId; otherwise it returns
 * filePath. isLocalFileExists and deleteLocalFiles both go through that path and only touch disk
 * in the default state.
 */
package com.elrovio.camera.montage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.res.ANRTrace;

import java.io.File;

/**
 * des: 单图素材实体类
 * <p>
 * 01.对应本地数据库中的素材表
 */
@Entity(tableName = "MONTAGE_MATERIAL_ENTITY")
public class MontageMaterialEntity {
    /**
     * Sentinel for downloadProgress, so a freshly built entity reports -1 rather than 0 until
     * setDownloadProgress is called.
     */
    private static final int INVALID_VALUE = -1;

    /**
     * Room primary key, declared non-null; it is the row identity and is separate from materialId,
     * which is what getLocalPath uses to name the local file or folder.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    private String id;//素材主键id

    @ColumnInfo(name = "material_id")
    private String materialId;//素材id

    @ColumnInfo(name = "category_id")
    private String categoryId;//分类id

    @ColumnInfo(name = "material_name")
    private String materialName;//素材名称

    @ColumnInfo(name = "icon_url")
    private String iconUrl;//图标地址

    @ColumnInfo(name = "file_url")
    private String fileUrl;//文件地址

    @ColumnInfo(name = "md5")
    private String md5;//文件md5

    @ColumnInfo(name = "material_type")
    private int materialType;//素材类型

    @ColumnInfo(name = "material_sort")
    private int sort;//排序

    @ColumnInfo(name = "material_download_type")
    private int downloadType;//下载类型

    /**
     * Persisted status value taken as given; it is unrelated to the in-memory state field that the
     * isState methods check.
     */
    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "material_is_available")
    private int available;//素材是否可用

    @ColumnInfo(name = "material_gender")
    private int gender;//性别

    @ColumnInfo(name = "material_is_new_girl")
    private int newGirl;//是否为新女孩

    @ColumnInfo(name = "material_is_new_man")
    private int newMan;//是否为新男孩

    @ColumnInfo(name = "material_is_paid")
    private int paid;//是否付费

    @ColumnInfo(name = "material_goods_id")
    private String goodsId;//商品id

    @ColumnInfo(name = "material_sample_url")
    private String sampleUrl;//示例图地址

    @ColumnInfo(name = "material_limit_version")
    private String limitVersion;//素材限制版本

    /**
     * Not persisted; it is only stored and returned by setCustomPath and getCustomPath, and no
     * other method in this class reads it.
     */
    @Ignore
    private int customPath;

    //------ 动态字段 ------//
    @Ignore
    private int state;//素材状态
    /**
     * In memory only; getLocalPath returns it whenever state is non-default, so it must be set
     * before the path of a ready, updating, expired or custom material is read, or the path is
     * null.
     */
    @Ignore
    private String filePath;//本地存储地址

    /**
     * Separate from downloadProgress: this one starts at 0, and neither setter touches the other
     * field.
     */
    @Ignore
    private int progress;

    @Ignore
    private int downloadProgress = INVALID_VALUE;
    @Ignore
    private int retryCount;//下载重试次数

    @Ignore
    private boolean loaded;//当前素材是否已经被加载过
    /**
     * Defaults to true, so a material counts as usable until setEnabled(false) is called.
     */
    @Ignore
    private boolean enabled = true;
    @Ignore
    private boolean selected = false;

    /**
     * Codes for the in-memory state field; the isState methods compare state against the same
     * literals 100, 101, 102 and 104, so a value changed here must be changed there too. Any other
     * value, including the initial 0, means the default state.
     */
    @interface MaterialState {
        /**
         * 素材已就绪
         */
        int STATE_READY = 100;
        /**
         * 素材更新状态
         */
        int STATE_UPDATING = 101;
        /**
         * 素材过期状态
         */
        int STATE_EXPIRED = 102;
        /**
         * 自定义素材
         */
        int STATE_CUSTOM = 104;

    }

    @Ignore
    public MontageMaterialEntity() {

    }

    public MontageMaterialEntity(String id, String materialId, String categoryId, String materialName, String iconUrl, String fileUrl, String md5, int materialType, int sort, int downloadType, int status, int available, int gender, int newGirl, int newMan, int paid, String goodsId, String sampleUrl, String limitVersion) {
        this.id = id;
        this.materialId = materialId;
        this.categoryId = categoryId;
        this.materialName = materialName;
        this.iconUrl = iconUrl;
        this.fileUrl = fileUrl;
        this.md5 = md5;
        this.materialType = materialType;
        this.sort = sort;
        this.downloadType = downloadType;
        this.status = status;
        this.available = available;
        this.gender = gender;
        this.paid = paid;
        this.newGirl = newGirl;
        this.newMan = newMan;
        this.goodsId = goodsId;
        this.sampleUrl = sampleUrl;
        this.limitVersion = limitVersion;
    }

    public int getCustomPath() {
        ANRTrace.e(3520);
        int i = this.customPath;
        ANRTrace.a(3520);
        return i;
    }

    /**
     * 获取当前素材 - 根目录路径
     */
    public String getRootDir() {
        // Returns the shared root directory, not a path for this material; getLocalPath appends
        // materialId to this same value.
        ANRTrace.e(3508);
        String str = MontageConfigManager.getSingleMaterialDir();
        ANRTrace.a(3508);
        return str;
    }

    /**
     * 当前素材状态 - 就绪
     */
    public boolean isStateReady() {
        ANRTrace.e(3494);
        boolean result = this.state == 100;
        ANRTrace.a(3494);
        return result;
    }

    /**
     * 当前素材状态 - 更新
     */
    public boolean isStateUpdating() {
        ANRTrace.e(3495);
        boolean result = this.state == 101;
        ANRTrace.a(3495);
        return result;
    }

    /**
     * 当前素材是否可以 - 使用/点击
     */
    public boolean isEnabled() {
        ANRTrace.e(3503);
        boolean result = this.enabled;
        ANRTrace.a(3503);
        return result;
    }

    /**
     * 当前素材状态 - 默认
     * 说明:
     * 01.不处于更新,就绪,过期以及自定义状态时,处于默认状态
     */
    public boolean isStateDefault() {
        ANRTrace.e(3496);
        // Example: state 0 or 103 gives true, and state 100 gives false. A new MaterialState code
        // must also be added to this check, or materials in that state would be treated as default
        // and get a computed path.
        boolean result = (isStateUpdating() || isStateReady() || isStateExpired() || isStateCustom()) ? false : true;
        ANRTrace.a(3496);
        return result;
    }

    public boolean isStateCustom() {
        ANRTrace.e(3497);
        boolean result = this.state == 104;
        ANRTrace.a(3497);
        return result;
    }

    /**
     * 当前素材本地文件是否存在
     * 说明:
     * 01.仅默认状态下检查本地路径
     */
    public boolean isLocalFileExists() {
        ANRTrace.e(3510);
        // In non-default states the method returns false without checking the disk, even when
        // filePath points to an existing file.
        if (isStateDefault()) {
            boolean exists = new File(getLocalPath()).exists();
            ANRTrace.a(3510);
            return exists;
        }
        // Both exits call ANRTrace.a with the same number passed to ANRTrace.e at entry; any new
        // return path needs the same call.
        ANRTrace.a(3510);
        return false;
    }

    public boolean isLoaded() {
        ANRTrace.e(3492);
        boolean result = this.loaded;
        ANRTrace.a(3492);
        return result;
    }

    /**
     * 当前素材状态 - 过期
     */
    public boolean isStateExpired() {
        ANRTrace.e(3498);
        boolean result = this.state == 102;
        ANRTrace.a(3498);
        return result;
    }

    public boolean isSelected() {
        ANRTrace.e(3523);
        boolean result = this.selected;
        ANRTrace.a(3523);
        return result;
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.e(3504);
        this.enabled = enabled;
        ANRTrace.a(3504);
    }

    public void setCategoryId(String categoryId) {
        ANRTrace.e(3481);
        this.categoryId = categoryId;
        ANRTrace.a(3481);
    }

    public void setProgress(int progress) {
        ANRTrace.e(3500);
        this.progress = progress;
        ANRTrace.a(3500);
    }

    /**
     * 设置素材本地文件地址
     * 说明:
     * 01.非默认状态下由{@link MontageMaterialEntity#getLocalPath}返回
     */
    public void setFilePath(String filePath) {
        ANRTrace.e(3506);
        this.filePath = filePath;
        ANRTrace.a(3506);
    }

    public void setDownloadProgress(int downloadProgress) {
        ANRTrace.e(3514);
        this.downloadProgress = downloadProgress;
        ANRTrace.a(3514);
    }

    public void setMd5(String md5) {
        ANRTrace.e(3489);
        this.md5 = md5;
        ANRTrace.a(3489);
    }

    public void setIconUrl(String iconUrl) {
        ANRTrace.e(3485);
        this.iconUrl = iconUrl;
        ANRTrace.a(3485);
    }

    /**
     * Changing id changes which row Room treats this entity as, since id is the primary key.
     */
    public void setId(String id) {
        ANRTrace.e(3477);
        this.id = id;
        ANRTrace.a(3477);
    }

    public void setAvailable(int available) {
        ANRTrace.e(3522);
        this.available = available;
        ANRTrace.a(3522);
    }

    public void setDownloadType(int downloadType) {
        ANRTrace.e(3473);
        this.downloadType = downloadType;
        ANRTrace.a(3473);
    }

    /**
     * Changes the results of getLocalPath, isLocalFileExists and deleteLocalFiles, since each of
     * them branches on whether state is one of the MaterialState codes.
     */
    public void setState(int state) {
        ANRTrace.e(3509);
        this.state = state;
        ANRTrace.a(3509);
    }

    /**
     * getFileName derives its result from this value.
     */
    public void setFileUrl(String fileUrl) {
        ANRTrace.e(3487);
        this.fileUrl = fileUrl;
        ANRTrace.a(3487);
    }

    public void setGender(int gender) {
        ANRTrace.e(3526);
        this.gender = gender;
        ANRTrace.a(3526);
    }

    public void setGoodsId(String goodsId) {
        ANRTrace.e(3530);
        this.goodsId = goodsId;
        ANRTrace.a(3530);
    }

    /**
     * Also moves the default-state local path, which is built from materialId.
     */
    public void setMaterialId(String materialId) {
        ANRTrace.e(3479);
        this.materialId = materialId;
        ANRTrace.a(3479);
    }

    /**
     * 删除本地素材相关文件
     * 说明:
     * 01.本地文件不存在 - 不产生效果
     * 02.目录 - 删除目录下文件及目录本身; 文件 - 直接删除
     */
    public void deleteLocalFiles() {
        ANRTrace.e(3512);
        // Goes through isLocalFileExists, so nothing is deleted unless state is default and the
        // computed path exists.
        if (isLocalFileExists()) {
            File file = new File(getLocalPath());
            if (file.isDirectory()) {
                // Children are removed before the directory because File.delete cannot remove a
                // non-empty directory; each delete reports failure only through its return value,
                // which is not checked.
                File[] listFiles = file.listFiles();
                for (File child : listFiles) {
                    child.delete();
                }
                file.delete();
            } else {
                file.delete();
            }
        }
        ANRTrace.a(3512);
    }

    public void setNewGirl(int newGirl) {
        ANRTrace.e(3469);
        this.newGirl = newGirl;
        ANRTrace.a(3469);
    }

    public String getCategoryId() {
        ANRTrace.e(3480);
        String str = this.categoryId;
        ANRTrace.a(3480);
        return str;
    }

    public void setNewMan(int newMan) {
        ANRTrace.e(3471);
        this.newMan = newMan;
        ANRTrace.a(3471);
    }

    public int getProgress() {
        ANRTrace.e(3499);
        int i = this.progress;
        ANRTrace.a(3499);
        return i;
    }

    public void setPaid(int paid) {
        ANRTrace.e(3528);
        this.paid = paid;
        ANRTrace.a(3528);
    }

    /**
     * 获取设置的素材本地文件地址
     */
    public String getFilePath() {
        ANRTrace.e(3507);
        String str = this.filePath;
        ANRTrace.a(3507);
        return str;
    }

    public void setLimitVersion(String limitVersion) {
        ANRTrace.e(3518);
        this.limitVersion = limitVersion;
        ANRTrace.a(3518);
    }

    public void setMaterialName(String materialName) {
        ANRTrace.e(3483);
        this.materialName = materialName;
        ANRTrace.a(3483);
    }

    /**
     * Returns INVALID_VALUE (-1) until a value has been set.
     */
    public int getDownloadProgress() {
        ANRTrace.e(3513);
        int i = this.downloadProgress;
        ANRTrace.a(3513);
        return i;
    }

    public String getMd5() {
        ANRTrace.e(3488);
        String str = this.md5;
        ANRTrace.a(3488);
        return str;
    }

    public void setSampleUrl(String sampleUrl) {
        ANRTrace.e(3532);
        this.sampleUrl = sampleUrl;
        ANRTrace.a(3532);
    }

    /**
     * 文件地址中的文件名, 不带扩展名时取第一个"."之前的部分
     */
    public String getFileName(boolean withExtension) {
        String split;
        ANRTrace.e(3511);
        // Only the last path segment of fileUrl counts. For "a/b/pack.v2.zip" the result is
        // "pack.v2.zip" with the extension and "pack" without it, because the split cuts at the
        // first dot; a name without a dot is returned whole.
        File file = new File(getFileUrl());
        if (withExtension) {
            split = file.getName();
        } else {
            split = file.getName().split("\\.")[0];
        }
        ANRTrace.a(3511);
        return split;
    }

    public void setSort(int sort) {
        ANRTrace.e(3502);
        this.sort = sort;
        ANRTrace.a(3502);
    }

    public String getIconUrl() {
        ANRTrace.e(3484);
        String str = this.iconUrl;
        ANRTrace.a(3484);
        return str;
    }

    public void setStatus(int status) {
        ANRTrace.e(3475);
        this.status = status;
        ANRTrace.a(3475);
    }

    public String getId() {
        ANRTrace.e(3476);
        String str = this.id;
        ANRTrace.a(3476);
        return str;
    }

    public void setMaterialType(int materialType) {
        ANRTrace.e(3491);
        this.materialType = materialType;
        ANRTrace.a(3491);
    }

    public int getAvailable() {
        ANRTrace.e(3521);
        int i = this.available;
        ANRTrace.a(3521);
        return i;
    }

    /**
     * Only stores the count; this class never increments or compares it.
     */
    public void setRetryCount(int retryCount) {
        ANRTrace.e(3516);
        this.retryCount = retryCount;
        ANRTrace.a(3516);
    }

    public int getDownloadType() {
        ANRTrace.e(3472);
        int i = this.downloadType;
        ANRTrace.a(3472);
        return i;
    }

    public void setLoaded(boolean loaded) {
        ANRTrace.e(3493);
        this.loaded = loaded;
        ANRTrace.a(3493);
    }

    public String getFileUrl() {
        ANRTrace.e(3486);
        String str = this.fileUrl;
        ANRTrace.a(3486);
        return str;
    }

    public void setCustomPath(int customPath) {
        ANRTrace.e(3519);
        this.customPath = customPath;
        ANRTrace.a(3519);
    }

    public int getGender() {
        ANRTrace.e(3525);
        int i = this.gender;
        ANRTrace.a(3525);
        return i;
    }

    public void setSelected(boolean selected) {
        ANRTrace.e(3524);
        this.selected = selected;
        ANRTrace.a(3524);
    }

    public String getGoodsId() {
        ANRTrace.e(3529);
        String str = this.goodsId;
        ANRTrace.a(3529);
        return str;
    }

    public String getMaterialId() {
        ANRTrace.e(3478);
        String str = this.materialId;
        ANRTrace.a(3478);
        return str;
    }

    public int getNewGirl() {
        ANRTrace.e(3468);
        int i = this.newGirl;
        ANRTrace.a(3468);
        return i;
    }

    public int getNewMan() {
        ANRTrace.e(3470);
        int i = this.newMan;
        ANRTrace.a(3470);
        return i;
    }

    public int getPaid() {
        ANRTrace.e(3527);
        int i = this.paid;
        ANRTrace.a(3527);
        return i;
    }

    public String getLimitVersion() {
        ANRTrace.e(3517);
        String str = this.limitVersion;
        ANRTrace.a(3517);
        return str;
    }

    public String getMaterialName() {
        ANRTrace.e(3482);
        String str = this.materialName;
        ANRTrace.a(3482);
        return str;
    }

    public String getSampleUrl() {
        ANRTrace.e(3531);
        String str = this.sampleUrl;
        ANRTrace.a(3531);
        return str;
    }

    public int getSort() {
        ANRTrace.e(3501);
        int i = this.sort;
        ANRTrace.a(3501);
        return i;
    }

    public int getStatus() {
        ANRTrace.e(3474);
        int i = this.status;
        ANRTrace.a(3474);
        return i;
    }

    public int getMaterialType() {
        ANRTrace.e(3490);
        int i = this.materialType;
        ANRTrace.a(3490);
        return i;
    }

    public int getRetryCount() {
        ANRTrace.e(3515);
        int i = this.retryCount;
        ANRTrace.a(3515);
        return i;
    }

    /**
     * 当前素材存储地址
     * 说明:
     * 01.默认状态 - 返回 根目录拼接素材id - {@link MontageConfigManager#getSingleMaterialDir()}
     * 02.其他状态 - 返回设置的文件地址
     */
    public String getLocalPath() {
        ANRTrace.e(3505);
        // Example: with root "root/" and materialId "m7" the result is "root/m7". The id is
        // appended with no separator, so the root string must already end with one, and a null
        // materialId is appended by StringBuilder as the text "null".
        if (isStateDefault()) {
            StringBuilder sb = new StringBuilder();
            sb.append(MontageConfigManager.getSingleMaterialDir());
            sb.append(getMaterialId());
            String path = sb.toString();
            ANRTrace.a(3505);
            return path;
        }
        // Non-default states return the in-memory filePath unchanged, which is null until
        // setFilePath is called.
        String filePath = getFilePath();
        ANRTrace.a(3505);
        return filePath;
    }
}
