package com.elrovio.repository.child.makeup;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.util.common.SortableEntity;

import java.util.List;

/**
 * One makeup material (a lipstick, a blush colour, an eyebrow shape, …) as stored in the
 * MAKEUP_MATERIAL table, plus what the makeup panels keep for it while it is in use: the strength
 * the user chose (per face, when faces differ), the slider's range and whether it is switched on.
 * configType 1 is a colour material (its style config is the colour), 2 a downloaded file.
 */
@Entity(tableName = "MAKEUP_MATERIAL")
public class MakeupMaterial implements SortableEntity<MakeupMaterial> {

    /** Online id of the "no makeup" entry of a part. */
    public static final String NONE_ID = "-1";
    /**
     * isColorMaterial, isPreset and isDownloaded all test configType against CONFIG_TYPE_COLOR.
     */
    public static final int CONFIG_TYPE_COLOR = 1;
    public static final int CONFIG_TYPE_FILE = 2;

    /**
     * With autoGenerate, Room treats a localId of 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int localId;
    @ColumnInfo(name = "onlineId")
    private String onlineId;
    /**
     * Stored as an int, since SQLite has no boolean; isInside is true only for 1, so any other
     * value counts as false.
     */
    @ColumnInfo(name = "isInside")
    private int inside;
    /**
     * The column is named makeupType while the field is makeupKind; renaming the field keeps the
     * table, but renaming the column changes the schema.
     */
    @ColumnInfo(name = "makeupType")
    private int makeupKind;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "icon")
    private String icon;
    @ColumnInfo(name = "configType")
    private int configType;
    @ColumnInfo(name = "styleConfig")
    private String styleConfig;
    @ColumnInfo(name = "url")
    private String url;
    @ColumnInfo(name = "color")
    private String color;
    @ColumnInfo(name = "paidType")
    private int paidType;
    /** Strength the material starts with, 0..100. */
    @ColumnInfo(name = "defaultAlpha")
    private int defaultAlpha;
    /** 1: download it automatically on Wi-Fi. */
    @ColumnInfo(name = "downloadType")
    private int downloadType;
    @ColumnInfo(name = "isDownloaded")
    private int downloaded;
    @ColumnInfo(name = "sort")
    private int sortOrder;
    @ColumnInfo(name = "isSupportGl3")
    private int supportGl3Value;
    @ColumnInfo(name = "isNew")
    private int newFlag;
    @ColumnInfo(name = "isNewTime")
    private long newTime;
    /** When it is taken off the list, in ms; 0 for never. */
    @ColumnInfo(name = "endedAt")
    private long endedAt;
    @ColumnInfo(name = "recommends")
    private List<String> recommends;

    /** Strength the user chose, 0..100; starts at the default. */
    @Ignore
    private int originalAlpha = -1;
    /** Strength per face index, where a face was set apart from the others. */
    @Ignore
    private final SparseIntArray faceAlphas = new SparseIntArray();
    /** Top of the strength slider; 0 when the part has no slider. */
    @Ignore
    private int maxValue;
    /**
     * Starts switched on; copy() does not carry it over, so a copy starts on again.
     */
    @Ignore
    private boolean enabledState = true;
    @Ignore
    private boolean checked;
    @Ignore
    private int extraValue;

    public MakeupMaterial() {
    }

    public MakeupMaterial(int localId, String onlineId, int inside, int makeupKind, String name, String icon,
                          int configType, String url, String color, int paidType, int defaultAlpha, int downloadType,
                          int downloaded, int sortOrder, int supportGl3Value, int newFlag, long newTime, long endedAt,
                          List<String> recommends) {
        this.localId = localId;
        this.onlineId = onlineId;
        this.inside = inside;
        this.makeupKind = makeupKind;
        this.name = name;
        this.icon = icon;
        this.configType = configType;
        this.url = url;
        this.color = color;
        this.paidType = paidType;
        this.defaultAlpha = defaultAlpha;
        this.downloadType = downloadType;
        this.downloaded = downloaded;
        this.sortOrder = sortOrder;
        this.supportGl3Value = supportGl3Value;
        this.newFlag = newFlag;
        this.newTime = newTime;
        this.endedAt = endedAt;
        this.recommends = recommends;
    }

    public int getLocalId() {
        return localId;
    }

    /**
     * The local database id, not the online id that getMaterialId returns.
     */
    public int getId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setId(int id) {
        this.localId = id;
    }

    @Nullable
    public String getOnlineId() {
        return onlineId;
    }

    /** The online id, never null ("" when there is none). */
    @NonNull
    public String getSafeOnlineId() {
        return onlineId == null ? "" : onlineId;
    }

    /**
     * Stores the value as given, null included; only getSafeOnlineId puts "" in place of null.
     */
    public void setSafeOnlineId(String onlineId) {
        this.onlineId = onlineId;
    }

    public void setOnlineId(String onlineId) {
        this.onlineId = onlineId;
    }

    /** Id of its folder and of the statistics: the online id. */
    @NonNull
    public String getMaterialId() {
        return getSafeOnlineId();
    }

    @NonNull
    public String getDisplayId() {
        return getSafeOnlineId();
    }

    /** Statistics key of its part, e.g. "makeup_10". */
    @NonNull
    public String getStatisticKey() {
        return "makeup_" + makeupKind;
    }

    public int getInside() {
        return inside;
    }

    /** Whether it ships inside the app (inside is 1). */
    public boolean isInside() {
        return inside == 1;
    }

    public void setInside(int inside) {
        this.inside = inside;
    }

    public int getMakeupKind() {
        return makeupKind;
    }

    public int getMakeupType() {
        return makeupKind;
    }

    public int getType() {
        return makeupKind;
    }

    public void setMakeupType(int makeupType) {
        this.makeupKind = makeupType;
    }

    public void setMakeupKind(int makeupKind) {
        this.makeupKind = makeupKind;
    }

    @Nullable
    public String getNameOrNull() {
        return name;
    }

    @NonNull
    public String getDisplayName() {
        return name == null ? "" : name;
    }

    @NonNull
    public String getMaterialName() {
        return getDisplayName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaterialName(String materialName) {
        this.name = materialName;
    }

    @Nullable
    public String getIconValue() {
        return icon;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public boolean isColorMaterial() {
        return configType == CONFIG_TYPE_COLOR;
    }

    @Nullable
    public String getStyleConfig() {
        return styleConfig;
    }

    public void setStyleConfig(String styleConfig) {
        this.styleConfig = styleConfig;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    public String getColor() {
        return color;
    }

    /** The colour, or transparent black when it has none. */
    @NonNull
    public String getColorOrDefault() {
        return TextUtils.isEmpty(color) ? "#00000000" : color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getPaidType() {
        return paidType;
    }

    public void setPaidType(int paidType) {
        this.paidType = paidType;
    }

    public boolean isPaid() {
        // Any non-zero paidType counts as paid.
        return paidType != 0;
    }

    public int getDefaultAlpha() {
        return defaultAlpha;
    }

    public int getDefaultAlphaCopy() {
        return defaultAlpha;
    }

    public void setDefaultAlpha(int defaultAlpha) {
        this.defaultAlpha = defaultAlpha;
    }

    /** The chosen strength, the default until one is chosen. */
    public int getOriginalAlphaCopy() {
        // Any negative value counts as not chosen, so the starting -1 gives defaultAlpha.
        return originalAlpha < 0 ? defaultAlpha : originalAlpha;
    }

    public int getAlpha() {
        return getOriginalAlphaCopy();
    }

    /** Chooses a strength for every face again; strengths set per face are dropped. */
    public void setOriginalAlphaAgain(int alpha) {
        this.originalAlpha = alpha;
        faceAlphas.clear();
    }

    /** The strength on this face: its own when one was set, else the chosen one. */
    public int getAlphaFor(int faceIndex) {
        // The fallback is read at call time, so a later change to the chosen strength reaches
        // every face without a strength of its own.
        return faceAlphas.get(faceIndex, getOriginalAlphaCopy());
    }

    public int getAlphaAt(int faceIndex) {
        return getAlphaFor(faceIndex);
    }

    /** Same as {@link #getAlphaFor(int)}. */
    public int getAlpha(int faceIndex) {
        return getAlphaFor(faceIndex);
    }

    public void putAlpha(int faceIndex, int alpha) {
        // A face set here keeps its own strength until setOriginalAlphaAgain or clearAlphaMap.
        faceAlphas.put(faceIndex, alpha);
    }

    /** Drops the strengths set per face, so every face takes the chosen one again. */
    public void clearAlphaMap() {
        faceAlphas.clear();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isEnabledState() {
        return enabledState;
    }

    public void setEnabledState(boolean enabledState) {
        this.enabledState = enabledState;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckedValue() {
        return checked;
    }

    public int getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(int extraValue) {
        this.extraValue = extraValue;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public boolean isDownloadOnly() {
        // True only for downloadType 1.
        return downloadType == 1;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    /** Ready to apply: shipped with the app, a colour, or its file downloaded. */
    public boolean isDownloaded() {
        // A colour entry counts as downloaded even when downloaded is 0.
        return downloaded == 1 || inside == 1 || configType == CONFIG_TYPE_COLOR;
    }

    /** The "no makeup" entry of its part. */
    public boolean isNone() {
        // A null onlineId is never the "none" entry.
        return NONE_ID.equals(onlineId);
    }

    /** A preset (colour) entry, applied without any download. */
    public boolean isPreset() {
        return configType == CONFIG_TYPE_COLOR;
    }

    /**
     * Whether the engine applies it as a single suit part by its id and alpha (a colour entry,
     * which has no plist of its own): same as {@link #isPreset()}.
     */
    public boolean isSuitSingleConfig() {
        return isPreset();
    }

    public boolean isPresetType() {
        return isPreset();
    }

    /** Can be picked from the list: not taken off, and not the "none" entry. */
    public boolean isSelectable() {
        // An endedAt of 0 never ends; otherwise the material stops being selectable once the
        // device clock reaches endedAt, so the answer can change between calls.
        return !isNone() && (endedAt == 0L || endedAt > System.currentTimeMillis());
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getSort() {
        return sortOrder;
    }

    public void setSort(int sort) {
        this.sortOrder = sort;
    }

    public int getSupportGl3Value() {
        return supportGl3Value;
    }

    public void setSupportGl3(int supportGl3) {
        this.supportGl3Value = supportGl3;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(int newFlag) {
        this.newFlag = newFlag;
    }

    public long getNewTime() {
        return newTime;
    }

    public void setNewTime(long newTime) {
        this.newTime = newTime;
    }

    public long getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(long endedAt) {
        this.endedAt = endedAt;
    }

    @Nullable
    public List<String> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<String> recommends) {
        this.recommends = recommends;
    }

    /** The same stored fields; the chosen strengths start over. */
    public MakeupMaterial copy() {
        // The copy shares this object's recommends list. The fields not passed here start at their
        // defaults: no chosen strength, no per-face strengths, switched on, unchecked, not flagged
        // for reset, locked.
        MakeupMaterial copy = new MakeupMaterial(localId, onlineId, inside, makeupKind, name, icon, configType, url,
                color, paidType, defaultAlpha, downloadType, downloaded, sortOrder, supportGl3Value, newFlag, newTime,
                endedAt, recommends);
        // styleConfig and maxValue are not constructor parameters, so they are set here by hand.
        copy.styleConfig = styleConfig;
        copy.maxValue = maxValue;
        return copy;
    }

    /**
     * Takes over the stored row's id and download state (the stored file is kept only while the
     * url is the same) and tells whether the server's copy is the same as the stored one.
     */
    @Override
    public boolean onCompareLocal(MakeupMaterial localEntity) {
        // This object takes the stored row's localId and inside even when it then reports a
        // difference.
        localId = localEntity.localId;
        inside = localEntity.inside;
        // With a different url, this object keeps its own downloaded value.
        boolean sameFile = TextUtils.equals(url, localEntity.url);
        if (sameFile) {
            downloaded = localEntity.downloaded;
        }
        // localId, inside, makeupKind, configType and onlineId are not compared here.
        return sameFile
                && TextUtils.equals(name, localEntity.name)
                && TextUtils.equals(icon, localEntity.icon)
                && TextUtils.equals(color, localEntity.color)
                && TextUtils.equals(styleConfig, localEntity.styleConfig)
                && paidType == localEntity.paidType
                && defaultAlpha == localEntity.defaultAlpha
                && downloadType == localEntity.downloadType
                && sortOrder == localEntity.sortOrder
                && supportGl3Value == localEntity.supportGl3Value
                && newFlag == localEntity.newFlag
                && newTime == localEntity.newTime
                && endedAt == localEntity.endedAt
                && (recommends == null ? localEntity.recommends == null : recommends.equals(localEntity.recommends));
    }

    /** By the server's order. */
    @Override
    public int onSortCompare(MakeupMaterial nextEntity) {
        return Integer.compare(sortOrder, nextEntity.sortOrder);
    }

    /** A stored material the server no longer lists goes, unless it ships inside the app. */
    @Override
    public boolean isNeedRemove() {
        // Only an inside value of exactly 1 keeps the material.
        return inside != 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MakeupMaterial)) {
            return false;
        }
        MakeupMaterial other = (MakeupMaterial) o;
        // Only kind, configType and onlineId count: rows with different local ids, strengths or
        // names are equal when these three match.
        return makeupKind == other.makeupKind && configType == other.configType
                && TextUtils.equals(onlineId, other.onlineId);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal materials hash alike; int overflow
        // just wraps.
        return (onlineId == null ? 0 : onlineId.hashCode()) * 31 * 31 + makeupKind * 31 + configType;
    }

    /** A look's preset part: choosing the look again puts it back to the look's own strength. */
    @Ignore
    private boolean needReset;

    public boolean isNeedReset() {
        return needReset;
    }

    public void setNeedReset(boolean needReset) {
        this.needReset = needReset;
    }

    /** Whether this paid makeup was unlocked for the current photo; the save screen lists only locked ones. */
    private transient boolean unlocked;

    /**
     * Transient: it is kept out of the row, and copy() starts it at false.
     */
    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    /** Choosing it puts a makeup on its part; the part's "none" entry takes the makeup off instead. */
    public boolean isApplied() {
        // The exact opposite of isNone, so a null onlineId counts as applied.
        return !isNone();
    }
}
