/*
 * Models one mosaic material as both a Room row in MOSAIC_LOCAL_ENTITY and an in-memory editing
 * state. The twelve @ColumnInfo fields, keyed by mosaic_id, are what Room stores and what the main
 * constructor fills. The @Ignore fields (isNew, strength, brushSize, intensity, mosaicType,
 * position and the three paths) exist only on the object and are lost when a row is read back.
 * isDownloaded checks the material directory on disk, independently of the stored status column,
 * whose values follow MosaicStatus.
 */
package com.elrovio.beautymain.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.renvozo.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;
import com.res.ANRTrace;

import app.settings.MosaicMaterialPrefs;

import java.io.File;

/**
 * description:马赛克本地entity
 */
@Entity(tableName = "MOSAIC_LOCAL_ENTITY")
public class MosaicLocalEntity {

    /**
     * 马赛克状态
     */
    public @interface MosaicStatus {
        /**
         * 未开始下载
         */
        int STATE_NONE = 0;
        /**
         * 下载中
         */
        int STATE_LOADING = 1;
        /**
         * 下载成功
         */
        int STATE_READY = 2;
        /**
         * 下载失败
         */
        int STATE_FAILED = 3;
    }



    public static final String ID_COLUMN = "id";
    public static final String TYPE_COLUMN = "type";
    public static final String THUMB_COLUMN = "thumb";
    public static final String CONFIG_PATH_COLUMN = "configPath";
    public static final String MATERIAL_PATH_COLUMN = "materialPath";
    public static final String MASK_PATH_COLUMN = "maskPath";

    /**
     * 马赛克id
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "mosaic_id")
    private String mosaicId;
    /**
     * 下载方式
     */
    @ColumnInfo(name = "download_type")
    private int downloadType;
    /**
     * 马赛克名字
     */
    @ColumnInfo(name = "mosaic_name")
    private String mosaicName;
    /**
     * 是否可用
     */
    @ColumnInfo(name = "is_available")
    private int isAvailable;
    /**
     * 马赛克缩略图
     */
    @ColumnInfo(name = "mosaic_thumbnail")
    private String mosaicThumbnail;
    /**
     * 下载状态（0：未开始  1：下载中  2：下载完成  3：下载失败）
     */
    @ColumnInfo(name = "status")
    private int status;
    /**
     * 材料包地址
     */
    @ColumnInfo(name = "file")
    private String file;
    /**
     * 材料包md5
     */
    @ColumnInfo(name = "material_md5")
    private String materialMd5;
    /**
     * 素材排序字段
     */
    @ColumnInfo(name = "sort")
    private int sort;
    /**
     * 是否付费
     */
    @ColumnInfo(name = "is_paid")
    private int isPaid;
    /**
     * 商品id
     */
    @ColumnInfo(name = "goods_id")
    private String goodsId;
    /**
     * 付费标识图片
     */
    @ColumnInfo(name = "paid_icon")
    private String paidIcon;
    /**
     * 是否是最新的马赛克
     */
    @Ignore
    private boolean isNew;


    /**
     * 马赛克大小
     */
    @Ignore
    private int strength;

    /**
     * 画笔大小
     */
    @Ignore
    private int brushSize;

    /**
     * 强度
     */
    @Ignore
    private int intensity;

    /**
     * 马赛克混合类型
     */
    @Ignore
    private MtPenGLSurfaceView.MosaicType mosaicType;

    /**
     * 马赛克材料的位置
     */
    @Ignore
    private int position;


    /**
     * 马赛克材料的存储路径
     */
    @Ignore
    private String materialPath;

    /**
     * 马赛克配置的存放位置
     */
    @Ignore
    private String configPath;
    /**
     * 马赛克mask存放位置
     */
    @Ignore
    private String maskPath;

    public MosaicLocalEntity(String mosaicId, int downloadType, String mosaicName, String mosaicThumbnail, int isAvailable, int status, String file, String materialMd5, int sort, int isPaid, String goodsId, String paidIcon) {
        this.mosaicId = mosaicId;
        this.downloadType = downloadType;
        this.mosaicName = mosaicName;
        this.isAvailable = isAvailable;
        this.mosaicThumbnail = mosaicThumbnail;
        this.status = status;
        this.file = file;
        this.materialMd5 = materialMd5;
        this.sort = sort;
        this.isPaid = isPaid;
        this.goodsId = goodsId;
        this.paidIcon = paidIcon;
    }

    @Ignore
    public MosaicLocalEntity() {
    }

    /**
     * Every accessor runs its body inside try/finally so the closing ANRTrace call executes even
     * as the method returns.
     */
    public void setGoodsId(String goodsId) {
try {
        ANRTrace.e(22892);
        this.goodsId = goodsId;
}finally{
        ANRTrace.a(22892);
}
    }

    public void setIsAvailable(int isAvailable) {
try {
        ANRTrace.e(22880);
        this.isAvailable = isAvailable;
}finally{
        ANRTrace.a(22880);
}
    }

    public void setIsPaid(int isPaid) {
try {
        ANRTrace.e(22890);
        this.isPaid = isPaid;
}finally{
        ANRTrace.a(22890);
}
    }

    public void setMaskPath(String maskPath) {
try {
        ANRTrace.e(22910);
        this.maskPath = maskPath;
}finally{
        ANRTrace.a(22910);
}
    }

    public void setMaterialMd5(String materialMd5) {
try {
        ANRTrace.e(22886);
        this.materialMd5 = materialMd5;
}finally{
        ANRTrace.a(22886);
}
    }

    public void setMaterialPath(String materialPath) {
try {
        ANRTrace.e(22908);
        this.materialPath = materialPath;
}finally{
        ANRTrace.a(22908);
}
    }

    public void setBrushSize(int brushSize) {
try {
        ANRTrace.e(22898);
        this.brushSize = brushSize;
}finally{
        ANRTrace.a(22898);
}
    }

    /**
     * mosaicId is the primary key, so changing it makes a later write target a different row, and
     * it also changes the path isDownloaded checks.
     */
    public void setMosaicId(String mosaicId) {
try {
        ANRTrace.e(22872);
        this.mosaicId = mosaicId;
}finally{
        ANRTrace.a(22872);
}
    }

    public void setMosaicType(MtPenGLSurfaceView.MosaicType mosaicType) {
try {
        ANRTrace.e(22904);
        this.mosaicType = mosaicType;
}finally{
        ANRTrace.a(22904);
}
    }

    public void setIntensity(int intensity) {
try {
        ANRTrace.e(22896);
        this.intensity = intensity;
}finally{
        ANRTrace.a(22896);
}
    }

    public void setMosaicName(String mosaicName) {
try {
        ANRTrace.e(22876);
        this.mosaicName = mosaicName;
}finally{
        ANRTrace.a(22876);
}
    }

    public void setPaidIcon(String paidIcon) {
try {
        ANRTrace.e(22894);
        this.paidIcon = paidIcon;
}finally{
        ANRTrace.a(22894);
}
    }

    /**
     * isNew is not persisted, so an entity loaded from the table reports false until this is
     * called.
     */
    public void setNew(boolean aNew) {
try {
        ANRTrace.e(22902);
        isNew = aNew;
}finally{
        ANRTrace.a(22902);
}
    }

    public void setSort(int sort) {
try {
        ANRTrace.e(22888);
        this.sort = sort;
}finally{
        ANRTrace.a(22888);
}
    }

    /**
     * Accepts any int; the values 0 to 3 are the MosaicStatus constants, and nothing here rejects
     * other values or advances status by itself.
     */
    public void setStatus(int status) {
try {
        ANRTrace.e(22882);
        this.status = status;
}finally{
        ANRTrace.a(22882);
}
    }

    public void setPosition(int position) {
try {
        ANRTrace.e(22912);
        this.position = position;
}finally{
        ANRTrace.a(22912);
}
    }

    public void setMosaicThumbnail(String mosaicThumbnail) {
try {
        ANRTrace.e(22878);
        this.mosaicThumbnail = mosaicThumbnail;
}finally{
        ANRTrace.a(22878);
}
    }

    public String getConfigPath() {
try {
        ANRTrace.e(22905);
        return configPath;
}finally{
        ANRTrace.a(22905);
}
    }

    public int getStrength() {
try {
        ANRTrace.e(22899);
        return strength;
}finally{
        ANRTrace.a(22899);
}
    }

    public int getDownloadType() {
try {
        ANRTrace.e(22873);
        return downloadType;
}finally{
        ANRTrace.a(22873);
}
    }

    public String getFile() {
try {
        ANRTrace.e(22883);
        return file;
}finally{
        ANRTrace.a(22883);
}
    }

    public String getGoodsId() {
try {
        ANRTrace.e(22891);
        return goodsId;
}finally{
        ANRTrace.a(22891);
}
    }

    public int getIsAvailable() {
try {
        ANRTrace.e(22879);
        return isAvailable;
}finally{
        ANRTrace.a(22879);
}
    }

    public int getIsPaid() {
try {
        ANRTrace.e(22889);
        return isPaid;
}finally{
        ANRTrace.a(22889);
}
    }

    public String getMaskPath() {
try {
        ANRTrace.e(22909);
        return maskPath;
}finally{
        ANRTrace.a(22909);
}
    }

    public String getMaterialMd5() {
try {
        ANRTrace.e(22885);
        return materialMd5;
}finally{
        ANRTrace.a(22885);
}
    }

    public String getMaterialPath() {
try {
        ANRTrace.e(22907);
        return materialPath;
}finally{
        ANRTrace.a(22907);
}
    }

    public int getBrushSize() {
try {
        ANRTrace.e(22897);
        return brushSize;
}finally{
        ANRTrace.a(22897);
}
    }

    public String getMosaicId() {
try {
        ANRTrace.e(22871);
        return mosaicId;
}finally{
        ANRTrace.a(22871);
}
    }

    public MtPenGLSurfaceView.MosaicType getMosaicType() {
try {
        ANRTrace.e(22903);
        return mosaicType;
}finally{
        ANRTrace.a(22903);
}
    }

    public int getIntensity() {
try {
        ANRTrace.e(22895);
        return intensity;
}finally{
        ANRTrace.a(22895);
}
    }

    public String getMosaicName() {
try {
        ANRTrace.e(22875);
        return mosaicName;
}finally{
        ANRTrace.a(22875);
}
    }

    public String getPaidIcon() {
try {
        ANRTrace.e(22893);
        return paidIcon;
}finally{
        ANRTrace.a(22893);
}
    }

    public int getSort() {
try {
        ANRTrace.e(22887);
        return sort;
}finally{
        ANRTrace.a(22887);
}
    }

    public int getStatus() {
try {
        ANRTrace.e(22881);
        return status;
}finally{
        ANRTrace.a(22881);
}
    }

    public int getPosition() {
try {
        ANRTrace.e(22911);
        return position;
}finally{
        ANRTrace.a(22911);
}
    }

    public String getMosaicThumbnail() {
try {
        ANRTrace.e(22877);
        return mosaicThumbnail;
}finally{
        ANRTrace.a(22877);
}
    }

    /**
     * Concatenates the material directory and the id with no separator added, so the directory
     * string must end in one: a directory of /data/mosaic/ and id 12 give /data/mosaic/12. Only
     * the existence of that path is tested, which File.exists also reports for a directory.
     * status, materialMd5 and the materialPath field are not consulted, so this result and the
     * status column can disagree, and a null id appends the text null.
     */
    public boolean isDownloaded() {
try {
        ANRTrace.e(22913);
        StringBuilder builder = new StringBuilder();
        builder.append(MosaicMaterialPrefs.getMosaicMaterialDir()).append(getMosaicId());
        return new File(builder.toString()).exists();
}finally{
        ANRTrace.a(22913);
}
    }

    public boolean isNew() {
try {
        ANRTrace.e(22901);
        return isNew;
}finally{
        ANRTrace.a(22901);
}
    }

    public void setConfigPath(String configPath) {
try {
        ANRTrace.e(22906);
        this.configPath = configPath;
}finally{
        ANRTrace.a(22906);
}
    }

    public void setStrength(int strength) {
try {
        ANRTrace.e(22900);
        this.strength = strength;
}finally{
        ANRTrace.a(22900);
}
    }

    /**
     * downloadType is a persisted column stored as a raw int; no value is checked here.
     */
    public void setDownloadType(int downloadType) {
try {
        ANRTrace.e(22874);
        this.downloadType = downloadType;
}finally{
        ANRTrace.a(22874);
}
    }

    public void setFile(String file) {
try {
        ANRTrace.e(22884);
        this.file = file;
}finally{
        ANRTrace.a(22884);
}
    }
}
