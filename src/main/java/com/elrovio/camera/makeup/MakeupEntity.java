/*
 * Holds one makeup material in two forms: a Room row of MAKEUP_ENTITY and a Gson model of the
 * server JSON. It also carries in-memory selection, alpha, suit and download state that neither
 * store keeps. Identity is the id alone: equals, hashCode and compareOrder all rely on it, so two
 * entries with the same id count as one in lists and hashed sets. During a merge, onCompareLocal
 * runs compareAndUpdate, which first takes over the other entry's internal, downloaded, checked
 * and alpha state and then reports whether every server field matched. getType derives the type
 * from materialType and categoryId and writes it back, so the type should be read through getType.
 */
package com.elrovio.camera.makeup;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.camera.param.MakeupParam;
import com.elrovio.util.StringUtils;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Objects;

@Entity(tableName = "MAKEUP_ENTITY")
public class MakeupEntity implements SortableEntity {

    /**
     * Offset used to build preset ids: getDisplayId subtracts getType() * PRESET_BASE from the id.
     * For a preset with type 3 and id 3000005 that gives 3000005 - 3000000 = 5, shown as
     * "preset5".
     */
    public static final int PRESET_BASE = 1000000;
    /**
     * 编号
     */
    @SerializedName("number")
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private int id;
    /**
     * Compared null-safely by isSameContent and by compareAndUpdate, and the only text field
     * printed by toString.
     */
    @SerializedName("name")
    @ColumnInfo(name = "name")
    private String name;
    /**
     * Being transient, Gson with default settings never fills it from JSON. getType overwrites it
     * whenever materialType is 2 or categoryId is 1 to 7; only otherwise does a value from a
     * constructor or setType survive.
     */
    @ColumnInfo(name = "type")
    private transient int type;
    //是否内置
    @ColumnInfo(name = "is_internal")
    private boolean isInternal;

    /**
     * 透明度
     */
    @ColumnInfo(name = "alpha")
    private int alpha;
    /**
     * Not persisted and starts at 100. The copy constructor does not carry it over, so a copy
     * starts at 100 again.
     */
    @Ignore
    private int maxAlpha = 100;
    /**
     * Not persisted and starts at 0; it is kept apart from alpha, which is the stored strength.
     */
    @Ignore
    private int selectedAlpha = 0;

    /**
     * 版本控制
     */
    @SerializedName("version_control")
    @ColumnInfo(name = "version_control")
    private int versionControl;

    /**
     * 生效的最小版本号
     */
    @SerializedName("min_version")
    @ColumnInfo(name = "min_version")
    private String minVersion;
    /**
     * 生效的最大版本号
     */
    @SerializedName("max_version")
    @ColumnInfo(name = "max_version")
    private String maxVersion;
    /**
     * new操作时，材质展示的结束时间
     */
    @SerializedName("red_end_time")
    @ColumnInfo(name = "red_end_time")
    private long redEndTime;
    /**
     * 是否自动下载
     */
    @SerializedName("auto_download")
    @ColumnInfo(name = "auto_download")
    private int autoDownload;
    /**
     * 后台控制显示顺序
     */
    @SerializedName("sort")
    @ColumnInfo(name = "sort")
    private int sort;
    /**
     * 类别编号
     */
    @SerializedName("category_id")
    @ColumnInfo(name = "category_id")
    private int categoryId;
    /**
     * 图标URL
     */
    @SerializedName("icon")
    @ColumnInfo(name = "icon")
    private String icon;
    /**
     * 下载地址
     */
    @SerializedName("file")
    @ColumnInfo(name = "file")
    private String file;

    //是否已下载
    @ColumnInfo(name = "is_downloaded")
    private boolean isDownloaded;

    /**
     * isNeedRemove returns the negation of this flag. compareAndUpdate copies it from the other
     * entry so a server refresh does not lose it.
     */
    public boolean isInternal() {
        ANRTrace.e(11368);
        boolean z = isInternal;
        ANRTrace.a(11368);
        return z;
    }

    /**
     * compareAndUpdate takes this flag from the other entry but clears it when the file address
     * differs, so replaced material reads as not downloaded.
     */
    public boolean isDownloaded() {
        ANRTrace.e(11388);
        boolean z = isDownloaded;
        ANRTrace.a(11388);
        return z;
    }

    /**
     * 默认透明度
     */
    @ColumnInfo(name = "default_alpha")
    @SerializedName("default_val")
    private int defaultAlpha;

    public boolean isSelected() {
        ANRTrace.e(11418);
        boolean z = isSelected;
        ANRTrace.a(11418);
        return z;
    }

    /**
     * A material type of 2 makes getType return 2 whatever the category.
     */
    public int getMaterialType() {
        ANRTrace.e(11398);
        int i = materialType;
        ANRTrace.a(11398);
        return i;
    }

    /**
     * 材质类别
     */
    @SerializedName("m_type")
    @ColumnInfo(name = "material_type")
    private int materialType;

    /**
     * 适用机型
     */
    @SerializedName("apply_model")
    @ColumnInfo(name = "apply_model")
    private int applyModel;

    /**
     * 是否为缺省妆容
     */
    @SerializedName("default")
    @ColumnInfo(name = "is_default")
    private int isDefault;

    /**
     * 缺省妆容套装主题色
     */
    @SerializedName("color_value")
    @ColumnInfo(name = "theme_color")
    private String themeColor;

    /**
     * 缺省妆容，套装默认透明度
     */
    @SerializedName("makeup_default")
    @ColumnInfo(name = "suit_default_alpha")
    private int suitDefaultAlpha;

    /**
     * 缺省妆容，滤镜程度值
     */
    @SerializedName("filter_default")
    @ColumnInfo(name = "filter_default_alpha")
    private int filterDefaultAlpha;

    /**
     * 角标
     */
    @SerializedName("corner_marker")
    @ColumnInfo(name = "corner_marker")
    private int cornerMarker;

    /**
     * Checked state lives only in memory; the copy constructor and compareAndUpdate carry it from
     * one instance to another.
     */
    @Ignore
    private boolean isChecked;

    @Ignore
    private int position;

    /**
     * 推荐性别
     */
    @SerializedName("gender_rec")
    @ColumnInfo(name = "gender")
    private int gender;

    /**
     * Selects the display form in getDisplayId: "preset" plus an offset, or the plain id.
     */
    @Ignore
    private boolean isPreset;

    @Ignore
    private boolean isSelected;

    /**
     * 美妆锁定状态
     */
    @Ignore
    private boolean locked  = false;

    /**
     * Starts empty for every instance and is not taken over by the copy constructor.
     */
    @Ignore
    private ArrayList<MakeupParam> params = new ArrayList<>();

    @Ignore
    SparseIntArray indexes = new SparseIntArray();

    /**
     * Stays null until setSubMakeups runs or a copy inherits it. The copy constructor assigns the
     * same SparseArray, so changes made through either entity are visible to both.
     */
    @Ignore
    private SparseArray<MakeupEntity> subMakeups;

    @Ignore
    public MakeupEntity() {
    }

    /**
     * Starts defaultAlpha equal to alpha, so the entry begins at its default strength.
     * materialType and categoryId stay 0 here, so getType keeps the passed type until one of them
     * is set.
     */
    @Ignore
    public MakeupEntity(int id, int type, int alpha, boolean isInternal, String name, int sort) {
        this.id = id;
        this.type = type;
        this.alpha = alpha;
        this.defaultAlpha = alpha;
        this.isInternal = isInternal;
        this.name = name;
        this.sort = sort;
    }

    /**
     * Builds a bare internal entry with only the id set, so isNeedRemove returns false for it.
     */
    @Ignore
    public MakeupEntity(int id) {
        this.id = id;
        isInternal = true;
    }

    /**
     * The constructor Room uses when it reads a row; the listed column fields are its parameters.
     * In-memory state such as isChecked, position, isPreset and subMakeups starts at its defaults.
     */
    public MakeupEntity(int id, String name, int type, int alpha, int defaultAlpha, boolean isInternal, int versionControl, String minVersion, String maxVersion,
                        long redEndTime, int autoDownload, int sort, int categoryId, String icon, String file, boolean isDownloaded, int applyModel, int materialType,
                        int isDefault, String themeColor, int suitDefaultAlpha, int filterDefaultAlpha, int cornerMarker) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.alpha = alpha;
        this.defaultAlpha = defaultAlpha;
        this.isInternal = isInternal;
        this.versionControl = versionControl;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.redEndTime = redEndTime;
        this.autoDownload = autoDownload;
        this.sort = sort;
        this.categoryId = categoryId;
        this.icon = icon;
        this.file = file;
        this.isDownloaded = isDownloaded;
        this.applyModel = applyModel;
        this.materialType = materialType;
        this.isDefault = isDefault;
        this.themeColor = themeColor;
        this.suitDefaultAlpha = suitDefaultAlpha;
        this.filterDefaultAlpha = filterDefaultAlpha;
        this.cornerMarker = cornerMarker;
    }

    @Ignore
    public MakeupEntity(MakeupEntity entity) {

        // A null source leaves a blank entity with default values instead of throwing.
        if (entity == null) {
            return;
        }
        id = entity.getId();
        name = entity.getName();
        // Calling getType on the source recomputes its type from materialType and categoryId
        // first, so the copy receives the derived value and the source's field is updated too.
        type = entity.getType();
        alpha = entity.getAlpha();
        defaultAlpha = entity.getDefaultAlpha();
        isInternal = entity.isInternal;
        versionControl = entity.getVersionControl();
        minVersion = entity.getMinVersion();
        maxVersion = entity.getMaxVersion();
        redEndTime = entity.getRedEndTime();
        autoDownload = entity.getAutoDownload();
        sort = entity.getSort();
        categoryId = entity.getCategoryId();
        icon = entity.getIcon();
        file = entity.getFile();
        isDownloaded = entity.isDownloaded;
        applyModel = entity.getApplyModel();
        materialType = entity.getMaterialType();
        isDefault = entity.getIsDefault();
        themeColor = entity.getThemeColor();
        suitDefaultAlpha = entity.getSuitDefaultAlpha();
        filterDefaultAlpha = entity.getFilterDefaultAlpha();
        cornerMarker = entity.getCornerMarker();
        // isChecked, position and isPreset are in-memory state copied here. isSelected, locked,
        // maxAlpha, selectedAlpha, params, indexes and the transient material and download fields
        // keep their defaults instead.
        isChecked = entity.isChecked;
        position = entity.position;
        suitDefaultAlpha = entity.suitDefaultAlpha;
        subMakeups = entity.subMakeups;
        isPreset = entity.isPreset;
        gender = entity.gender;
    }

    public int getVersionControl() {
        ANRTrace.e(11370);
        int i = versionControl;
        ANRTrace.a(11370);
        return i;
    }

    public boolean isChecked() {
        ANRTrace.e(11390);
        boolean z = isChecked;
        ANRTrace.a(11390);
        return z;
    }

    /**
     * Equal only when type, id and alpha all match, so the same makeup at another strength counts
     * as different; a null argument gives false. Both sides go through getType, which may rewrite
     * their type fields.
     */
    public boolean isSameAs(MakeupEntity makeup) {
        ANRTrace.e(11422);
        if (makeup == null) {
            ANRTrace.a(11422);
            return false;
        }
        boolean z = getType() == makeup.getType() && id == makeup.id && alpha == makeup.alpha;
        ANRTrace.a(11422);
        return z;
    }

    /**
     * Compares the fields that describe the material, with null-safe string checks, and leaves out
     * id, alpha and the local flags. Unlike compareAndUpdate, it checks the type but not
     * materialType, isDefault, themeColor, the suit and filter defaults, the corner marker or
     * gender. A null argument throws at entity.getName().
     */
    public boolean isSameContent(@NonNull MakeupEntity entity) {
        ANRTrace.e(11421);
        boolean z = StringUtils.equalsNullSafe(name, entity.getName()) && getType() == entity.getType() && defaultAlpha == entity.getDefaultAlpha()
                && versionControl == entity.versionControl && StringUtils.equalsNullSafe(minVersion, entity.minVersion)
                && StringUtils.equalsNullSafe(maxVersion, entity.getMaxVersion()) && redEndTime == entity.redEndTime && autoDownload == entity.autoDownload
                && sort == entity.sort && categoryId == entity.categoryId && StringUtils.equalsNullSafe(icon, entity.getIcon())
                && StringUtils.equalsNullSafe(file, entity.file) && applyModel == entity.applyModel;
        ANRTrace.a(11421);
        return z;
    }

    public boolean isPreset() {
        ANRTrace.e(11414);
        boolean z = isPreset;
        ANRTrace.a(11414);
        return z;
    }

    /**
     * Copies internal, downloaded, checked and alpha from the given entry onto this one before any
     * comparison, whatever the outcome, so user and download state survive a refresh. It then
     * compares eighteen server fields. Objects.equals boxes the primitives and compares their
     * values, and the method returns true only when all eighteen match.
     */
    public boolean compareAndUpdate(@NonNull MakeupEntity entity) {
        ANRTrace.e(11425);
        isInternal = entity.isInternal;
        isDownloaded = entity.isDownloaded;
        isChecked = entity.isChecked;
        alpha = entity.getAlpha();

        boolean isSame1 = Objects.equals(name, entity.name);
        boolean isSame2 = Objects.equals(categoryId, entity.categoryId);
        boolean isSame3 = Objects.equals(versionControl, entity.versionControl);
        boolean isSame4 = Objects.equals(minVersion, entity.minVersion);
        boolean isSame5 = Objects.equals(maxVersion, entity.maxVersion);
        boolean isSame6 = Objects.equals(sort, entity.sort);
        boolean isSame7 = Objects.equals(icon, entity.icon);
        boolean isSame8 = Objects.equals(autoDownload, entity.autoDownload);
        boolean isSame9 = Objects.equals(defaultAlpha, entity.defaultAlpha);
        boolean isSame10 = Objects.equals(redEndTime, entity.redEndTime);
        boolean isSame11 = Objects.equals(applyModel, entity.applyModel);
        boolean isSame12 = Objects.equals(suitDefaultAlpha, entity.suitDefaultAlpha);
        boolean isSame13 = Objects.equals(filterDefaultAlpha, entity.filterDefaultAlpha);
        boolean isSame14 = Objects.equals(isDefault, entity.isDefault);
        boolean isSame15 = Objects.equals(cornerMarker, entity.cornerMarker);
        boolean isSame16 = Objects.equals(themeColor, entity.themeColor);
        boolean isSame17 = Objects.equals(gender, entity.gender);
        boolean isSame18 = Objects.equals(file, entity.file);
        // A different file address means the earlier download belongs to other material, so the
        // downloaded flag is dropped. Example: the other entry is downloaded with file A, this one
        // has file B and everything else is equal; isDownloaded ends false and the method returns
        // false.
        if (!isSame18) {
            isDownloaded = false;
        }

        ANRTrace.a(11425);
        // Non-short-circuit & over values that are already computed; any one mismatch makes the
        // result false.
        return isSame1 & isSame2 & isSame3 & isSame4 & isSame5 & isSame6 & isSame7 & isSame8 & isSame9 & isSame10 & isSame11 & isSame12 & isSame13
                & isSame14 & isSame15 & isSame16 & isSame17 & isSame18;
    }

    /**
     * Entities with the same id, as equals decides, compare as 0; otherwise the order follows the
     * id ascending. Example: id 5 against id 9 gives -1, and id 9 against id 5 gives 1. The sort
     * field plays no part.
     */
    public int compareOrder(@NonNull MakeupEntity entity) {
        ANRTrace.e(11426);
        if (equals(entity)) {
            ANRTrace.a(11426);
            return 0;
        }
        int i = id < entity.id ? -1 : 1;
        ANRTrace.a(11426);
        return i;
    }

    /**
     * Sets the stored strength; compareAndUpdate later replaces it with the other entry's value
     * during a refresh.
     */
    public void setAlpha(int alpha) {
        ANRTrace.e(11367);
        this.alpha = alpha;
        ANRTrace.a(11367);
    }

    public void setApplyModel(int applyModel) {
        ANRTrace.e(11397);
        this.applyModel = applyModel;
        ANRTrace.a(11397);
    }

    public void setAutoDownload(int autoDownload) {
        ANRTrace.e(11393);
        this.autoDownload = autoDownload;
        ANRTrace.a(11393);
    }

    /**
     * Changing the category changes what getType derives on its next call, for example 2 gives
     * type 4 when materialType is not 2.
     */
    public void setCategoryId(int categoryId) {
        ANRTrace.e(11383);
        this.categoryId = categoryId;
        ANRTrace.a(11383);
    }

    /**
     * In-memory only; the copy constructor does not carry it over.
     */
    public void setSelected(boolean selected) {
        ANRTrace.e(11419);
        isSelected = selected;
        ANRTrace.a(11419);
    }

    public void setCornerMarker(int cornerMarker) {
        ANRTrace.e(11409);
        this.cornerMarker = cornerMarker;
        ANRTrace.a(11409);
    }

    public void setDefaultAlpha(int defaultAlpha) {
        ANRTrace.e(11395);
        this.defaultAlpha = defaultAlpha;
        ANRTrace.a(11395);
    }

    /**
     * In-memory only and independent of alpha and defaultAlpha.
     */
    public void setSelectedAlpha(int alpha) {
        ANRTrace.e(11432);
        selectedAlpha = alpha;
        ANRTrace.a(11432);
    }

    public void setDownloaded(boolean downloaded) {
        ANRTrace.e(11389);
        isDownloaded = downloaded;
        ANRTrace.a(11389);
    }

    public void setChecked(boolean checked) {
        ANRTrace.e(11391);
        isChecked = checked;
        ANRTrace.a(11391);
    }

    public void setFile(String file) {
        ANRTrace.e(11387);
        this.file = file;
        ANRTrace.a(11387);
    }

    public void setPosition(int position) {
        ANRTrace.e(11411);
        this.position = position;
        ANRTrace.a(11411);
    }

    public void setFilterDefaultAlpha(int filterDefaultAlpha) {
        ANRTrace.e(11405);
        this.filterDefaultAlpha = filterDefaultAlpha;
        ANRTrace.a(11405);
    }

    public void setGender(int gender) {
        ANRTrace.e(11417);
        this.gender = gender;
        ANRTrace.a(11417);
    }

    public void setMaxAlpha(int alpha) {
        ANRTrace.e(11430);
        maxAlpha = alpha;
        ANRTrace.a(11430);
    }

    public void setIcon(String icon) {
        ANRTrace.e(11385);
        this.icon = icon;
        ANRTrace.a(11385);
    }

    public int getAlpha() {
        ANRTrace.e(11366);
        int i = alpha;
        ANRTrace.a(11366);
        return i;
    }

    /**
     * The id drives equals and hashCode, so changing it while the entity sits in a hashed
     * collection leaves it under its old hash.
     */
    public void setId(int id) {
        ANRTrace.e(11363);
        this.id = id;
        ANRTrace.a(11363);
    }

    public int getApplyModel() {
        ANRTrace.e(11396);
        int i = applyModel;
        ANRTrace.a(11396);
        return i;
    }

    /**
     * Flips the result of isNeedRemove.
     */
    public void setInternal(boolean internal) {
        ANRTrace.e(11369);
        isInternal = internal;
        ANRTrace.a(11369);
    }

    public int getAutoDownload() {
        ANRTrace.e(11392);
        int i = autoDownload;
        ANRTrace.a(11392);
        return i;
    }

    public void setIsDefault(int isDefault) {
        ANRTrace.e(11401);
        this.isDefault = isDefault;
        ANRTrace.a(11401);
    }

    public int getCategoryId() {
        ANRTrace.e(11382);
        int i = categoryId;
        ANRTrace.a(11382);
        return i;
    }

    public void setLocked(boolean locked) {
        ANRTrace.e(11433);
        this.locked = locked;
        ANRTrace.a(11433);
    }

    public int getCornerMarker() {
        ANRTrace.e(11408);
        int i = cornerMarker;
        ANRTrace.a(11408);
        return i;
    }

    /**
     * getType overwrites this when materialType is 2 or categoryId is 1 to 7, so the value only
     * holds for other combinations.
     */
    public void setType(int type) {
        ANRTrace.e(11365);
        this.type = type;
        ANRTrace.a(11365);
    }

    /**
     * Only the id decides equality between makeup entities. Any other argument, including null,
     * goes to Object.equals, which returns false for it.
     */
    @Override
    public boolean equals(Object obj) {
        ANRTrace.e(11423);
        if (!(obj instanceof MakeupEntity)) {
            boolean equals = super.equals(obj);
            ANRTrace.a(11423);
            return equals;
        }
        boolean z = ((MakeupEntity) obj).getId() == id;
        ANRTrace.a(11423);
        return z;
    }

    public int getDefaultAlpha() {
        ANRTrace.e(11394);
        int i = defaultAlpha;
        ANRTrace.a(11394);
        return i;
    }

    /**
     * Setting 2 makes the next getType call return 2 regardless of category.
     */
    public void setMaterialType(int materialType) {
        ANRTrace.e(11399);
        this.materialType = materialType;
        ANRTrace.a(11399);
    }

    public int getSelectedAlpha() {
        ANRTrace.e(11431);
        int i = selectedAlpha;
        ANRTrace.a(11431);
        return i;
    }

    public void setMaxVersion(String maxVersion) {
        ANRTrace.e(11375);
        this.maxVersion = maxVersion;
        ANRTrace.a(11375);
    }

    public String getFile() {
        ANRTrace.e(11386);
        String str = file;
        ANRTrace.a(11386);
        return str;
    }

    public void setMinVersion(String minVersion) {
        ANRTrace.e(11373);
        this.minVersion = minVersion;
        ANRTrace.a(11373);
    }

    /**
     * Returns the id itself, which matches equals since that also looks only at the id.
     */
    @Override
    public int hashCode() {
        ANRTrace.e(11424);
        int id = getId() + 0;
        ANRTrace.a(11424);
        return id;
    }

    public int getPosition() {
        ANRTrace.e(11410);
        int i = position;
        ANRTrace.a(11410);
        return i;
    }

    public void setName(String name) {
        ANRTrace.e(11377);
        this.name = name;
        ANRTrace.a(11377);
    }

    /**
     * Non-internal entries are the removable ones; internal entries report false.
     */
    @Override
    public boolean isNeedRemove() {
        ANRTrace.e(11427);
        boolean z = !isInternal;
        ANRTrace.a(11427);
        return z;
    }

    public int getFilterDefaultAlpha() {
        ANRTrace.e(11404);
        int i = filterDefaultAlpha;
        ANRTrace.a(11404);
        return i;
    }

    public void setRedEndTime(long redEndTime) {
        ANRTrace.e(11379);
        this.redEndTime = redEndTime;
        ANRTrace.a(11379);
    }

    public int getGender() {
        ANRTrace.e(11416);
        int i = gender;
        ANRTrace.a(11416);
        return i;
    }

    public void setSort(int sort) {
        ANRTrace.e(11381);
        this.sort = sort;
        ANRTrace.a(11381);
    }

    public int getMaxAlpha() {
        ANRTrace.e(11429);
        int i = maxAlpha;
        ANRTrace.a(11429);
        return i;
    }

    public void setSuitDefaultAlpha(int suitDefaultAlpha) {
        ANRTrace.e(11403);
        this.suitDefaultAlpha = suitDefaultAlpha;
        ANRTrace.a(11403);
    }

    public String getIcon() {
        ANRTrace.e(11384);
        String str = icon;
        ANRTrace.a(11384);
        return str;
    }

    /**
     * Stores the caller's array as is; later changes by the caller show through getSubMakeups and
     * through copies made from this entity.
     */
    public void setSubMakeups(SparseArray<MakeupEntity> array) {
        ANRTrace.e(11413);
        subMakeups = array;
        ANRTrace.a(11413);
    }

    public int getId() {
        ANRTrace.e(11362);
        int i = id;
        ANRTrace.a(11362);
        return i;
    }

    /**
     * Changes how getDisplayId formats this entity.
     */
    public void setPreset(boolean preset) {
        ANRTrace.e(11415);
        isPreset = preset;
        ANRTrace.a(11415);
    }

    public int getIsDefault() {
        ANRTrace.e(11400);
        int i = isDefault;
        ANRTrace.a(11400);
        return i;
    }

    public void setThemeColor(String themeColor) {
        ANRTrace.e(11407);
        this.themeColor = themeColor;
        ANRTrace.a(11407);
    }

    /**
     * Casts the argument, so anything other than a MakeupEntity throws ClassCastException. The
     * result is compareAndUpdate's, including its changes to this entity.
     */
    @Override
    public boolean onCompareLocal(@NonNull SortableEntity localData) {
        ANRTrace.e(11435);
        boolean compareAndUpdate = compareAndUpdate((MakeupEntity) localData);
        ANRTrace.a(11435);
        return compareAndUpdate;
    }

    /**
     * Casts like onCompareLocal and orders by id through compareOrder.
     */
    @Override
    public int onSortCompare(@NonNull SortableEntity entity) {
        ANRTrace.e(11434);
        int compareOrder = compareOrder((MakeupEntity) entity);
        ANRTrace.a(11434);
        return compareOrder;
    }

    /**
     * materialType 2 takes priority and yields 2. Otherwise categoryId 1 to 7 maps to 3, 4, 7, 10,
     * 14, 122 and 11 in that order, and any other category leaves the field as it was. The result
     * is written back into type, so calling this getter changes the entity. Example: materialType
     * 0 and categoryId 5 give 14.
     */
    public int getType() {
        ANRTrace.e(11364);
        if (materialType == 2) {
            this.type = 2;
        } else {
            int categoryId = this.categoryId;
            if (categoryId != 1) {
                if (categoryId != 2) {
                    if (categoryId != 3) {
                        if (categoryId != 4) {
                            if (categoryId != 5) {
                                if (categoryId == 6) {
                                    this.type = 122;
                                } else if (categoryId == 7) {
                                    this.type = 11;
                                }
                            } else {
                                this.type = 14;
                            }
                        } else {
                            this.type = 10;
                        }
                    } else {
                        this.type = 7;
                    }
                } else {
                    this.type = 4;
                }
            } else {
                this.type = 3;
            }
        }
        int i = this.type;
        ANRTrace.a(11364);
        return i;
    }

    public void setVersionControl(int versionControl) {
        ANRTrace.e(11371);
        this.versionControl = versionControl;
        ANRTrace.a(11371);
    }

    public String getMaxVersion() {
        ANRTrace.e(11374);
        String str = maxVersion;
        ANRTrace.a(11374);
        return str;
    }

    public String getMinVersion() {
        ANRTrace.e(11372);
        String str = minVersion;
        ANRTrace.a(11372);
        return str;
    }

    public String getName() {
        ANRTrace.e(11376);
        String str = name;
        ANRTrace.a(11376);
        return str;
    }

    /**
     * Prints only id and name, for example "MakeupEntity{id=12, name='Rose'}".
     */
    @NonNull
    @Override
    public String toString() {
        ANRTrace.e(11428);
        String str = "MakeupEntity{id=" + id + ", name='" + name + '\'' + '}';
        ANRTrace.a(11428);
        return str;
    }

    public long getRedEndTime() {
        ANRTrace.e(11378);
        long j = redEndTime;
        ANRTrace.a(11378);
        return j;
    }

    public int getSort() {
        ANRTrace.e(11380);
        int i = sort;
        ANRTrace.a(11380);
        return i;
    }

    /**
     * Presets show "preset" plus the id minus getType() * PRESET_BASE; other entries show the id
     * as decimal text. The offset uses the currently derived type, so changing materialType or
     * categoryId changes a preset's display id.
     */
    public String getDisplayId() {
        ANRTrace.e(11420);
        String str;
        if (isPreset) {
            StringBuilder sb = new StringBuilder();
            sb.append("preset");
            sb.append(id - (getType() * PRESET_BASE));
            str = sb.toString();
        } else {
            str = getId() + "";
        }
        ANRTrace.a(11420);
        return str;
    }

    public int getSuitDefaultAlpha() {
        ANRTrace.e(11402);
        int i = suitDefaultAlpha;
        ANRTrace.a(11402);
        return i;
    }

    /**
     * Returns the shared array itself, or null when none was ever set.
     */
    public SparseArray<MakeupEntity> getSubMakeups() {
        ANRTrace.e(11412);
        SparseArray<MakeupEntity> sparseArray = subMakeups;
        ANRTrace.a(11412);
        return sparseArray;
    }

    public String getThemeColor() {
        ANRTrace.e(11406);
        String str = themeColor;
        ANRTrace.a(11406);
        return str;
    }

    /** Same as {@link #isInternal()}: the makeup ships with the app. */
    public boolean isBuiltin() {
        return isInternal();
    }

    /** Same as {@link #getId()}. */
    public int getMakeupId() {
        return getId();
    }

    /** True while the makeup's material is being downloaded; not persisted. */
    private transient boolean downloading;

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    // ---------------------------------------------------------------- material and suit state

    /** Sub kind within the makeup type (e.g. 1 single effect, 3 suit part). */
    private transient int subType;

    /** True when the user bought this makeup. */
    private transient boolean purchased;

    /** True when this makeup has to be bought. */
    private transient boolean paid;

    /** True for entries kept at the front of the list. */
    private transient boolean pinned;

    /** True when applying it switches off the suit's other effects. */
    private transient boolean closeSuitOtherEffect;

    /** True when a suit part carries its own single configuration. */
    private transient boolean suitSingleConfig;

    /** Position in the list. */
    private transient int sortIndex;

    /** Which list (0 any, otherwise a list kind) the entry is shown in. */
    private transient int listType;

    /** How the material is fetched (0 on demand, 1 automatically). */
    private transient int downloadType;

    /** Download state of the material. */
    private transient int downloadState;

    /** Download progress, 0..100. */
    private transient int progress;

    /** True when the entry is left out of statistics. */
    private transient boolean reportHidden;

    /** Local folder of the downloaded material. */
    private transient String resourcePath;

    /** Makeup strength, 0..100. */
    private transient int makeupAlpha;

    /** Strength of the filter that comes with the makeup, 0..100. */
    private transient int filterAlpha;

    /** Overall intensity, 0..100. */
    private transient int intensity;

    /** Kind of colour the entry applies. */
    private transient int colorType;

    /** Colour applied, as "#RRGGBB". */
    private transient String color;

    /** Key of the filter that comes with the makeup. */
    private transient String filterKey;

    /** Value of the filter that comes with the makeup. */
    private transient String filterValue;

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isCloseSuitOtherEffect() {
        return closeSuitOtherEffect;
    }

    public void setCloseSuitOtherEffect(boolean closeSuitOtherEffect) {
        this.closeSuitOtherEffect = closeSuitOtherEffect;
    }

    public boolean isSuitSingleConfig() {
        return suitSingleConfig;
    }

    public void setSuitSingleConfig(boolean suitSingleConfig) {
        this.suitSingleConfig = suitSingleConfig;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isReportHidden() {
        return reportHidden;
    }

    public void setReportHidden(boolean reportHidden) {
        this.reportHidden = reportHidden;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public int getMakeupAlpha() {
        return makeupAlpha;
    }

    public void setMakeupAlpha(int makeupAlpha) {
        this.makeupAlpha = makeupAlpha;
    }

    public int getFilterAlpha() {
        return filterAlpha;
    }

    public void setFilterAlpha(int filterAlpha) {
        this.filterAlpha = filterAlpha;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    /** Same as {@link #getType()}: the makeup type (2 is a suit). */
    public int getMakeupType() {
        return getType();
    }

    /**
     * Writes the type field through setType, but getType may replace it: with categoryId 1,
     * setMakeupType(9) followed by getMakeupType() returns 3.
     */
    public void setMakeupType(int makeupType) {
        setType(makeupType);
    }

    /** Same as {@link #setInternal(boolean)}. */
    public void setBuiltin(boolean builtin) {
        setInternal(builtin);
    }

    /** Same as {@link #getIcon()}. */
    public String getThumbnail() {
        return getIcon();
    }

    /** Same as {@link #getFile()}: where the material is downloaded from. */
    public String getDownloadUrl() {
        return getFile();
    }

    /** Same as {@link #getCategoryId()}. */
    public int getParentId() {
        return getCategoryId();
    }

    /** Same as {@link #getProgress()}. */
    public int getDownloadProgress() {
        // Reads the progress field directly, so it always agrees with getProgress.
        return progress;
    }
}
