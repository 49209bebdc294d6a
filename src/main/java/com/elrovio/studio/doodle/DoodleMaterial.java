/*
 * Holds one doodle brush material as a Room row, a Gson-parsed record and a Serializable object at
 * once, mixing fields sent by the server with state kept only on the device. On a refresh, the
 * freshly parsed object receives the stored copy through onCompareLocal, which carries the local
 * state over and reports whether the server data changed. Flag methods turn int codes into
 * booleans, and equals, hashCode and onSortCompare all key on the id alone. getPenSize scales a
 * 0..1 fraction through the optional DoodleParam range, and most methods sit between paired
 * ANRTrace begin and end calls.
 */
package com.elrovio.studio.doodle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.elrovio.repository.FileObject;
import com.elrovio.repository.FileObjectConverter;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Random;

/**
 * Rows live in the table named here, and the converter lets Room store the FileObject column; the
 * id field is the primary key, so two rows never share an id.
 */
@Entity(tableName = "DOODLE_MATERIAL_DUFFLE")
@TypeConverters(FileObjectConverter.class)
public final class DoodleMaterial implements SortableEntity<DoodleMaterial>, Serializable {
    /**
     * Kept only in the table, with no JSON name: 1 makes isInternal true and 0 makes isNeedRemove
     * true, while any other value makes both false.
     */
    @ColumnInfo(name = "internalState")
    private int internalState;
    /**
     * Starts as an empty string so the non-null rule holds before Gson or Room fill it in;
     * equality, hashing and sort order all come from this field alone.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "m_id")
    @SerializedName("m_id")
    private String id = "";

    @Nullable
    @ColumnInfo(name = "icon")
    @SerializedName("icon")
    private String icon;

    @Nullable
    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @Nullable
    @ColumnInfo(name = "file")
    @SerializedName("file")
    private FileObject file;

    /**
     * Any nonzero value turns the new mark on in needShowNew, still subject to newTime.
     */
    @ColumnInfo(name = "is_new")
    @SerializedName("is_new")
    private int newState;

    @ColumnInfo(name = "is_new_time")
    @SerializedName("is_new_time")
    private long newTime;

    @ColumnInfo(name = "ended_at")
    @SerializedName("ended_at")
    private long endedAt;

    /**
     * Stays 1 when the JSON omits the key, because instances are built through the no-arg
     * constructor, which runs this initializer.
     */
    @ColumnInfo(name = "download_type")
    @SerializedName("download_type")
    private int downloadType = 1;

    @ColumnInfo(name = "paid_type")
    @SerializedName("paid_type")
    private int paidType;

    @ColumnInfo(name = "PaidSort")
    @SerializedName("paid_type_sort")
    private int paidSort;

    @ColumnInfo(name = "CanEditColor")
    @SerializedName("is_color_switch")
    private int canEditColor;

    @ColumnInfo(name = "ListDisplay")
    @SerializedName("is_list_display")
    private int listDisplay;

    @ColumnInfo(name = "Hot")
    @SerializedName("is_hot")
    private int hot;

    @ColumnInfo(name = "HotSort")
    @SerializedName("is_hot_sort")
    private int hotSort;

    @ColumnInfo(name = "sort")
    private int sort;

    @ColumnInfo(name = "CategoryId")
    private @Nullable
    String categoryId;
    @ColumnInfo(name = "DoodleCollectState")
    private int collectState;
    @ColumnInfo(name = "DoodleCollectTime")
    private long collectTime;
    /**
     * The value 1 counts as downloaded for isDownloading and needDownload; it is read from the
     * table, not from JSON.
     */
    @ColumnInfo(name = "downloadState")
    private int downloadState;
    @ColumnInfo(name = "NeedShow")
    private int needShow;
    /**
     * Kept in memory only: Room skips it and JSON has no key for it, so it is 0 after every load
     * until setDownloadProgress is called.
     */
    @Ignore
    private int downloadProgress;
    /**
     * Being transient, it is skipped by Java serialization and by Gson, and Room ignores it; 0
     * means no color has been picked yet for getRandomBgColor.
     */
    @Ignore
    private transient int placeHolderColor;
    @ColumnInfo(name = "localInsertTime")
    private long localInsertTime;

    /**
     * Brush size range for getPenSize, attached at run time only: it is not in the table, not in
     * JSON and not serialized.
     */
    @Ignore
    private transient @Nullable
    DoodleParam param;

    public final boolean isDownloading() {
        ANRTrace.begin(32282);
        // True only when the state is not yet 1 and some progress has been reported; for example,
        // state 0 with progress 40 gives true, while state 1 with progress 40 gives false.
        boolean downloading = downloadState != 1 && downloadProgress > 0;
        ANRTrace.end(32282);
        return downloading;
    }

    public final boolean isHot() {
        ANRTrace.begin(32286);
        // Only a value of exactly 1 counts, so 2 or -1 is not hot.
        boolean isHot = hot == 1;
        ANRTrace.end(32286);
        return isHot;
    }

    public final boolean isInternal() {
        ANRTrace.begin(32284);
        boolean internal = internalState == 1;
        ANRTrace.end(32284);
        return internal;
    }


    @Override
    public boolean isNeedRemove() {
        ANRTrace.begin(32277);
        boolean needRemove = internalState == 0;
        ANRTrace.end(32277);
        return needRemove;
    }

    public final boolean needDownload() {
        ANRTrace.begin(32281);
        // True only when the material is neither downloaded (state 1) nor internal, so an internal
        // material never needs a download, whatever its state.
        boolean needDownload = ((downloadState == 1) || (this.isInternal())) == false;
        ANRTrace.end(32281);
        return needDownload;
    }

    public final boolean needPaid() {
        ANRTrace.begin(32283);
        // Any nonzero paid type counts as paid, negative values included.
        boolean needPaid = paidType != 0;
        ANRTrace.end(32283);
        return needPaid;
    }

    public final boolean needShowNew() {
        ANRTrace.begin(32285);
        // A zero state hides the mark, whatever the time.
        if (this.newState == 0) {
            ANRTrace.end(32285);
            return false;
        }
        // Otherwise the mark shows until the wall clock passes newTime; for example, a newTime one
        // hour ahead gives true and one a second ago gives false.
        long now = System.currentTimeMillis();
        // a zero time means the "new" mark never expires
        boolean showNew = newTime == 0 || newTime > now;
        ANRTrace.end(32285);
        return showNew;
    }

    /**
     * Called on the freshly parsed object with the stored copy of the same material. It pulls the
     * local-only state into this object and returns true only if every server-sent field compared
     * below is equal, so false means the stored row is out of date. Collection, display,
     * placeholder and insert-time fields are copied, not compared; download progress, param and
     * old id are neither copied nor compared.
     */
    @Override
    public boolean onCompareLocal(@NonNull DoodleMaterial localEntity) {
        ANRTrace.begin(32273);
        DoodleMaterial localTemplates = localEntity;

        // Starts the running result with the icon; each later line ANDs in one more field, so a
        // single difference makes the result false.
        boolean bRetVal = Intrinsics.areEqual(icon, localTemplates.icon);

        // the local download state is only taken over while the file is unchanged, unless the local one is internal
        if (localTemplates.internalState == 0) {
            if (Intrinsics.areEqual(this.file, localTemplates.file)) {
                this.downloadState = localTemplates.downloadState;
            }
            bRetVal &= Intrinsics.areEqual(this.file, localTemplates.file);
        } else {
            this.downloadState = localTemplates.downloadState;
        }

        // Copied only after the branch above, so that branch tests the stored internal state
        // rather than the one parsed from JSON.
        this.internalState = localTemplates.internalState;
        collectState = localTemplates.collectState;
        collectTime = localTemplates.collectTime;
        needShow = localTemplates.needShow;
        placeHolderColor = localTemplates.placeHolderColor;
        localInsertTime = localTemplates.localInsertTime;
        bRetVal &= Intrinsics.areEqual(name, localTemplates.name);
        // The file is compared again here, outside the branch, so a changed file makes the result
        // false for internal materials too.
        bRetVal &= Intrinsics.areEqual(file, localTemplates.file);
        bRetVal &= newTime == localTemplates.newTime;
        bRetVal &= newState == localTemplates.newState;
        bRetVal &= endedAt == localTemplates.endedAt;
        bRetVal &= downloadType == localTemplates.downloadType;
        bRetVal &= paidType == localTemplates.paidType;
        bRetVal &= paidSort == localTemplates.paidSort;
        bRetVal &= sort == localTemplates.sort;
        bRetVal &= canEditColor == localTemplates.canEditColor;
        bRetVal &= listDisplay == localTemplates.listDisplay;
        bRetVal &= hot == localTemplates.hot;
        bRetVal &= hotSort == localTemplates.hotSort;
        bRetVal &= Intrinsics.areEqual(categoryId, localTemplates.categoryId);

        ANRTrace.end(32273);
        return bRetVal;
    }

    /**
     * Orders by id using plain String.compareTo, clamped to -1 or 1, and equal ids give 0 through
     * equals; for example, ids "a" and "b" give -1, and "b" and "a" give 1.
     */
    @Override
    public int onSortCompare(@NonNull DoodleMaterial nextEntity) {
        ANRTrace.begin(32275);
        DoodleMaterial next = nextEntity;
        int result = equals(next) ? 0 : (this.id.compareTo(next.id) < 0 ? -1 : 1);
        ANRTrace.end(32275);
        return result;
    }


    /**
     * Two materials are equal when their ids are equal, whatever their other fields hold; null or
     * an object of another type is never equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.begin(32279);
        boolean equal = (other instanceof DoodleMaterial) && Intrinsics.areEqual(((DoodleMaterial) other).id, this.id);
        ANRTrace.end(32279);
        return equal;
    }

    public final int getCanEditColor() {
        ANRTrace.begin(32243);
        int canEditColor = this.canEditColor;
        ANRTrace.end(32243);
        return canEditColor;
    }

    @Nullable
    public final String getCategoryId() {
        ANRTrace.begin(32253);
        String categoryId = this.categoryId;
        ANRTrace.end(32253);
        return categoryId;
    }

    public final int getCollectState() {
        ANRTrace.begin(32255);
        int collectState = this.collectState;
        ANRTrace.end(32255);
        return collectState;
    }

    public final long getCollectTime() {
        ANRTrace.begin(32257);
        long collectTime = this.collectTime;
        ANRTrace.end(32257);
        return collectTime;
    }

    public final int getDownloadProgress() {
        ANRTrace.begin(32265);
        int downloadProgress = this.downloadProgress;
        ANRTrace.end(32265);
        return downloadProgress;
    }

    public final int getDownloadState() {
        ANRTrace.begin(32241);
        int downloadState = this.downloadState;
        ANRTrace.end(32241);
        return downloadState;
    }


    public final int getDownloadType() {
        ANRTrace.begin(32233);
        int downloadType = this.downloadType;
        ANRTrace.end(32233);
        return downloadType;
    }

    public final long getEndedAt() {
        ANRTrace.begin(32231);
        long endedAt = this.endedAt;
        ANRTrace.end(32231);
        return endedAt;
    }

    public final @Nullable
    FileObject getFile() {
        ANRTrace.begin(32225);
        FileObject file = this.file;
        ANRTrace.end(32225);
        return file;
    }

    public final int getHot() {
        ANRTrace.begin(32247);
        int hot = this.hot;
        ANRTrace.end(32247);
        return hot;
    }

    public final int getHotSort() {
        ANRTrace.begin(32249);
        int hotSort = this.hotSort;
        ANRTrace.end(32249);
        return hotSort;
    }

    public final @Nullable
    String getIcon() {
        ANRTrace.begin(32221);
        String icon = this.icon;
        ANRTrace.end(32221);
        return icon;
    }

    @NonNull
    public final String getId() {
        ANRTrace.begin(32219);
        String id = this.id;
        ANRTrace.end(32219);
        return id;
    }

    public final int getInternalState() {
        ANRTrace.begin(32251);
        int internalState = this.internalState;
        ANRTrace.end(32251);
        return internalState;
    }

    public final int getListDisplay() {
        ANRTrace.begin(32245);
        int listDisplay = this.listDisplay;
        ANRTrace.end(32245);
        return listDisplay;
    }

    public final long getLocalInsertTime() {
        ANRTrace.begin(32261);
        long localInsertTime = this.localInsertTime;
        ANRTrace.end(32261);
        return localInsertTime;
    }

    public final @Nullable
    String getName() {
        ANRTrace.begin(32223);
        String name = this.name;
        ANRTrace.end(32223);
        return name;
    }

    public final int getNeedShow() {
        ANRTrace.begin(32259);
        int needShow = this.needShow;
        ANRTrace.end(32259);
        return needShow;
    }

    public final int getNewState() {
        ANRTrace.begin(32227);
        int newState = this.newState;
        ANRTrace.end(32227);
        return newState;
    }

    public final long getNewTime() {
        ANRTrace.begin(32229);
        long newTime = this.newTime;
        ANRTrace.end(32229);
        return newTime;
    }

    public final int getPaidSort() {
        ANRTrace.begin(32237);
        int paidSort = this.paidSort;
        ANRTrace.end(32237);
        return paidSort;
    }

    public final int getPaidType() {
        ANRTrace.begin(32235);
        int paidType = this.paidType;
        ANRTrace.end(32235);
        return paidType;
    }

    public final @Nullable
    DoodleParam getParam() {
        ANRTrace.begin(32269);
        DoodleParam param = this.param;
        ANRTrace.end(32269);
        return param;
    }

    // maps a 0..1 fraction onto the brush size range of the param, if any
    public final float getPenSize(float percent) {
        ANRTrace.begin(32287);
        float realSize = percent;
        DoodleParam param = this.param;
        if (param != null) {
            // With min 2 and max 10, a percent of 0.5 gives 2 + 0.5 * 8 = 6. The range is not
            // checked, so a max below the min makes the size shrink as percent grows.
            float delta = param.getMaxBrushSize() - param.getMinBrushSize();
            realSize = param.getMinBrushSize() + percent * delta;
        }
        ANRTrace.end(32287);
        return realSize;
    }

    public final int getPlaceHolderColor() {
        ANRTrace.begin(32267);
        int placeHolderColor = this.placeHolderColor;
        ANRTrace.end(32267);
        return placeHolderColor;
    }

    /**
     * Picks a placeholder background lazily: the first call with no color set takes one of the
     * first five entries of the sticker group palette at random, so that palette must hold at
     * least five entries. The result is stored, so later calls return the same color, and since
     * onCompareLocal copies the color, a refreshed object keeps its stored color. A palette entry
     * of 0 leaves the field unset, so the next call picks again.
     */
    public final int getRandomBgColor() {
        ANRTrace.begin(32271);
        if (this.placeHolderColor == 0) {
            int idx = new Random().nextInt(5);
            this.placeHolderColor = StickerGroup.Companion.getBgColor()[idx];
        }

        int placeHolderColor = this.placeHolderColor;
        ANRTrace.end(32271);
        return placeHolderColor;
    }

    public final int getSort() {
        ANRTrace.begin(32239);
        int sort = this.sort;
        ANRTrace.end(32239);
        return sort;
    }

    /**
     * Returns null when no file is attached; otherwise it returns whatever the file object reports
     * as its url.
     */
    @Nullable
    public final String getUrl() {
        ANRTrace.begin(32272);
        FileObject file = this.file;
        String url = file != null ? file.getUrl() : null;
        ANRTrace.end(32272);
        return url;
    }


    /**
     * Hashes the id only, so two materials equal by id give the same hash code.
     */
    @Override
    public int hashCode() {
        ANRTrace.begin(32278);
        int hashCode = java.util.Objects.hashCode(this.id);
        ANRTrace.end(32278);
        return hashCode;
    }

    public final void setCanEditColor(int canEditColor) {
        ANRTrace.begin(32244);
        this.canEditColor = canEditColor;
        ANRTrace.end(32244);
    }

    public final void setCategoryId(@Nullable String categoryId) {
        ANRTrace.begin(32254);
        this.categoryId = categoryId;
        ANRTrace.end(32254);
    }

    public final void setCollectState(int collectState) {
        ANRTrace.begin(32256);
        this.collectState = collectState;
        ANRTrace.end(32256);
    }

    public final void setCollectTime(long collectTime) {
        ANRTrace.begin(32258);
        this.collectTime = collectTime;
        ANRTrace.end(32258);
    }

    public final void setDownloadProgress(int downloadProgress) {
        ANRTrace.begin(32266);
        this.downloadProgress = downloadProgress;
        ANRTrace.end(32266);
    }

    public final void setDownloadState(int downloadState) {
        ANRTrace.begin(32242);
        this.downloadState = downloadState;
        ANRTrace.end(32242);
    }

    public final void setDownloadType(int downloadType) {
        ANRTrace.begin(32234);
        this.downloadType = downloadType;
        ANRTrace.end(32234);
    }

    public final void setEndedAt(long endedAt) {
        ANRTrace.begin(32232);
        this.endedAt = endedAt;
        ANRTrace.end(32232);
    }

    public final void setFile(@Nullable FileObject file) {
        ANRTrace.begin(32226);
        this.file = file;
        ANRTrace.end(32226);
    }

    public final void setHot(int hot) {
        ANRTrace.begin(32248);
        this.hot = hot;
        ANRTrace.end(32248);
    }

    public final void setHotSort(int hotSort) {
        ANRTrace.begin(32250);
        this.hotSort = hotSort;
        ANRTrace.end(32250);
    }

    public final void setIcon(@Nullable String icon) {
        ANRTrace.begin(32222);
        this.icon = icon;
        ANRTrace.end(32222);
    }

    /**
     * Rejects null at once through the Kotlin check, which keeps the non-null primary key rule.
     */
    public final void setId(@NonNull String id) {
        ANRTrace.begin(32220);
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
        ANRTrace.end(32220);
    }

    public final void setInternalState(int internalState) {
        ANRTrace.begin(32252);
        this.internalState = internalState;
        ANRTrace.end(32252);
    }

    public final void setListDisplay(int listDisplay) {
        ANRTrace.begin(32246);
        this.listDisplay = listDisplay;
        ANRTrace.end(32246);
    }

    public final void setLocalInsertTime(long localInsertTime) {
        ANRTrace.begin(32262);
        this.localInsertTime = localInsertTime;
        ANRTrace.end(32262);
    }

    public final void setName(@Nullable String name) {
        ANRTrace.begin(32224);
        this.name = name;
        ANRTrace.end(32224);
    }

    public final void setNeedShow(int needShow) {
        ANRTrace.begin(32260);
        this.needShow = needShow;
        ANRTrace.end(32260);
    }

    public final void setNewState(int newState) {
        ANRTrace.begin(32228);
        this.newState = newState;
        ANRTrace.end(32228);
    }

    public final void setNewTime(long newTime) {
        ANRTrace.begin(32230);
        this.newTime = newTime;
        ANRTrace.end(32230);
    }

    public final void setPaidSort(int paidSort) {
        ANRTrace.begin(32238);
        this.paidSort = paidSort;
        ANRTrace.end(32238);
    }

    public final void setPaidType(int paidType) {
        ANRTrace.begin(32236);
        this.paidType = paidType;
        ANRTrace.end(32236);
    }

    public final void setParam(@Nullable DoodleParam param) {
        ANRTrace.begin(32270);
        this.param = param;
        ANRTrace.end(32270);
    }

    public final void setPlaceHolderColor(int placeHolderColor) {
        ANRTrace.begin(32268);
        this.placeHolderColor = placeHolderColor;
        ANRTrace.end(32268);
    }

    public final void setSort(int sort) {
        ANRTrace.begin(32240);
        this.sort = sort;
        ANRTrace.end(32240);
    }

    /**
     * Gives only the id and paid type; for example, id "abc" with paid type 2 prints abc-->2.
     */
    @Override
    @NonNull
    public String toString() {
        ANRTrace.begin(32280);
        StringBuilder builder = (new StringBuilder()).append(this.id).append("-->");
        builder.append(this.paidType);
        String text = builder.toString();
        ANRTrace.end(32280);
        return text;
    }

    /**
     * Filled from JSON but ignored by Room, so its value is lost once the object is reloaded from
     * the table.
     */
    @Ignore
    @SerializedName("old_id")
    private int oldId;

    public final int getOldId() {
        ANRTrace.begin(32263);
        int oldId = this.oldId;
        ANRTrace.end(32263);
        return oldId;
    }

    public final void setOldId(int id) {
        ANRTrace.begin(32264);
        this.oldId = id;
        ANRTrace.end(32264);
    }

    /**
     * Gson and Room build instances through this no-arg constructor, which lets field defaults
     * such as the empty id and download type 1 apply.
     */
    public DoodleMaterial() {
        super();

    }

    /**
     * Holds a plain brush size range for getPenSize, with no check that the minimum is at most the
     * maximum.
     */
    public static final class DoodleParam implements Serializable {
        private float minBrushSize;
        private float maxBrushSize;

        public final float getMinBrushSize() {
            ANRTrace.begin(39917);
            float minBrushSize = this.minBrushSize;
            ANRTrace.end(39917);
            return minBrushSize;
        }

        public final void setMinBrushSize(float minBrushSize) {
            ANRTrace.begin(39918);
            this.minBrushSize = minBrushSize;
            ANRTrace.end(39918);
        }

        public final float getMaxBrushSize() {
            ANRTrace.begin(39919);
            float maxBrushSize = this.maxBrushSize;
            ANRTrace.end(39919);
            return maxBrushSize;
        }

        public final void setMaxBrushSize(float maxBrushSize) {
            ANRTrace.begin(39920);
            this.maxBrushSize = maxBrushSize;
            ANRTrace.end(39920);
        }

        public DoodleParam(float minBrushSize, float maxBrushSize) {
            super();
            this.minBrushSize = minBrushSize;
            this.maxBrushSize = maxBrushSize;
        }
    }

}
