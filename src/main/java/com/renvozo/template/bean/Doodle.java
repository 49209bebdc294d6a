/*
 * Models one doodle material both as a row of the Room table DOODLE_MATERIAL and as a Gson object
 * whose fields are filled from the server keys named in @SerializedName. When a fresh server list
 * is merged with stored rows, onCompareLocal copies the local-only state (download progress,
 * collect data, display flags) from the stored copy onto the server copy and reports whether any
 * server-side field changed, deleting the downloaded file when the file url moved. onSortCompare
 * orders by doodleId, and equals and hashCode also use doodleId alone. File locations come from
 * getDoodlePath and getDownloadPath, whose result depends on the internal state inherited from
 * BaseMaterial.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.studio.doodle.DoodleConfig;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;
import java.util.Random;

@Entity(tableName = "DOODLE_MATERIAL")
public final class Doodle extends BaseMaterial implements SortableEntity, Serializable, Cloneable {
    /**
     * Has no members; the one instance is made in the static initializer below and held in
     * Companion.
     */
    public static final class DoodleCompanion {
        private DoodleCompanion() {
        }

        public DoodleCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final DoodleCompanion Companion;

    static {
        ANRTrace.e(24570);
        Companion = new DoodleCompanion(null);
        ANRTrace.a(24570);
    }

    /**
     * 涂鸦id
     */
    @NonNull
    @PrimaryKey
    @SerializedName("m_id")
    @ColumnInfo(name = "DoodleId")
    private int doodleId;
    /**
     * 涂鸦图片url
     */
    @Nullable
    @SerializedName("file")
    @ColumnInfo(name = "DoodleFile")
    private String doodleFile;

    /**
     * 涂鸦缩略图url
     */
    @Nullable
    @SerializedName("icon")
    @ColumnInfo(name = "DoodleThumbnail")
    private String doodleThumbnail;

    //收费类型
    @SerializedName("paid_type")
    @ColumnInfo(name = "PaidState")
    private int paidState;

    //标签
    @SerializedName("tag")
    @ColumnInfo(name = "DoodleTag")
    private int doodleTag;

    //推荐状态
    @SerializedName("recommend")
    @ColumnInfo(name = "DoodleRecommendState")
    private int recommendState;

    //下载类型
    @SerializedName("download_type")
    @ColumnInfo(name = "DownloadType")
    private int downloadType = 1;

    /**
     * 涂鸦是否可用
     */
    @SerializedName("is_available")
    @ColumnInfo(name = "isAvailable")
    private int available = 1;

    //商品id
    @SerializedName("single_purchase_product_id")
    @ColumnInfo(name = "ProductId")
    @Nullable
    private String doodleGoodId;


    @SerializedName("amount")
    @ColumnInfo(name = "DoodleAmount")
    private int doodleAmount;

    //是否展示在列表
    @SerializedName("is_list_display")
    @ColumnInfo(name = "ListDisplay")
    private int listDisplay;

    @SerializedName("color_switch")
    @ColumnInfo(name = "CanEditColor")
    private int canEditColor;

    /**
     * 涂鸦分类
     */
    @ColumnInfo(name = "CategoryId")
    private int categoryId;
    /**
     * 是否需要展示
     */
    @ColumnInfo(name = "NeedShow")
    private int needShow;

    /**
     * 收藏时间
     */
    @ColumnInfo(name = "DoodleCollectTime")
    private long collectTime;

    /**
     * 收藏状态
     */
    @ColumnInfo(name = "DoodleCollectState")
    private int collectState;

    @ColumnInfo(name = "DoodleSort")
    private int doodleSort;//排序

    /**
     * Plain int constants 0, 1 and 2; nothing in this class reads them.
     */
    public static final int CLONE_INVALID = 0;
    public static final int CLONE_RECOMMEND = 1;
    public static final int CLONE_COLLECTED = 2;

    @NonNull
    @Override
    public String getDownloadPath() {
        // Appends the id and a trailing separator to the material directory: for directory D and
        // id 12 the result is D + "12" + File.separator, whereas getDoodlePath returns the same
        // prefix without the separator.
        ANRTrace.e(24562);
        String str = DoodleConfig.INSTANCE.getMaterialDirectory();
        StringBuilder sb;
        sb = new StringBuilder();

        sb.append(str);
        sb.append(this.doodleId);
        sb.append(File.separator);
        String str2 = sb.toString();
        ANRTrace.a(24562);
        return str2;
    }

    @Override
    @Nullable
    public String getFileUrl() {

        ANRTrace.e(24563);
        String str = this.doodleFile;
        ANRTrace.a(24563);
        return str;


    }


    @Ignore
    private transient int placeHolderColor;

    @Override
    public boolean isNeedRemove() {
        // For a doodle whose internal state is not 1, the file at getDoodlePath is only registered
        // for deletion when the VM exits, not deleted now; the method returns true in every case.
        ANRTrace.e(24556);
        if (getInternalState() != 1) {
            new File(getDoodlePath()).deleteOnExit();
        }
        ANRTrace.a(24556);
        return true;
    }

    /**
     * 判断Doodle素材是否业已下载完毕
     */
    public final boolean isDownloaded() {
        // True when either the download state or the internal state equals 1; needDownload is
        // exactly the negation of this test.
        ANRTrace.e(24568);
        boolean z = getDownloadState() == 1 || getInternalState() == 1;
        ANRTrace.a(24568);
        return z;
    }

    public final boolean isDownloading() {
        // Only a doodle that is not yet downloaded and has progress above 0 counts, so progress
        // left over on a finished doodle is ignored.
        ANRTrace.e(24567);
        boolean z = !isDownloaded() && getDownloadProgress() > 0;
        ANRTrace.a(24567);
        return z;
    }

    public final boolean needDownload() {
        ANRTrace.e(24566);
        boolean z = getDownloadState() != 1 && getInternalState() != 1;
        ANRTrace.a(24566);
        return z;
    }

    public final int getDoodleId() {
        ANRTrace.e(24512);
        int i = this.doodleId;
        ANRTrace.a(24512);
        return i;
    }

    public final void setDoodleId(int doodleId) {
        ANRTrace.e(24513);
        this.doodleId = doodleId;
        ANRTrace.a(24513);
    }

    @Nullable
    public final String getDoodleFile() {
        ANRTrace.e(24516);
        String str = this.doodleFile;
        ANRTrace.a(24516);
        return str;
    }

    public final void setDoodleFile(@Nullable String doodleFile) {
        ANRTrace.e(24517);
        this.doodleFile = doodleFile;
        ANRTrace.a(24517);
    }

    @Nullable
    public final String getDoodleThumbnail() {
        ANRTrace.e(24514);
        String str = this.doodleThumbnail;
        ANRTrace.a(24514);
        return str;
    }

    public final void setDoodleThumbnail(@Nullable String doodleThumbnail) {
        ANRTrace.e(24515);
        this.doodleThumbnail = doodleThumbnail;
        ANRTrace.a(24515);
    }

    public final int getPaidState() {
        ANRTrace.e(24518);
        int i = this.paidState;
        ANRTrace.a(24518);
        return i;
    }

    public final void setPaidState(int paidState) {
        ANRTrace.e(24519);
        this.paidState = paidState;
        ANRTrace.a(24519);
    }

    public final int getDoodleTag() {
        ANRTrace.e(24520);
        int i = this.doodleTag;
        ANRTrace.a(24520);
        return i;
    }

    public final void setDoodleTag(int doodleTag) {
        ANRTrace.e(24521);
        this.doodleTag = doodleTag;
        ANRTrace.a(24521);
    }

    public final int getRecommendState() {
        ANRTrace.e(24522);
        int i = this.recommendState;
        ANRTrace.a(24522);
        return i;
    }

    public final void setRecommendState(int recommendState) {
        ANRTrace.e(24523);
        this.recommendState = recommendState;
        ANRTrace.a(24523);
    }

    public final int getDownloadType() {
        ANRTrace.e(24524);
        int i = this.downloadType;
        ANRTrace.a(24524);
        return i;
    }

    public final void setDownloadType(int downloadType) {
        ANRTrace.e(24525);
        this.downloadType = downloadType;
        ANRTrace.a(24525);
    }

    public final int getAvailable() {
        ANRTrace.e(24526);
        int i = this.available;
        ANRTrace.a(24526);
        return i;
    }

    public final void setAvailable(int available) {
        ANRTrace.e(24527);
        this.available = available;
        ANRTrace.a(24527);
    }

    public final int getCanEditColor() {
        ANRTrace.e(24528);
        int i = this.canEditColor;
        ANRTrace.a(24528);
        return i;
    }

    public final void setCanEditColor(int canEditColor) {
        ANRTrace.e(24529);
        this.canEditColor = canEditColor;
        ANRTrace.a(24529);
    }

    @Nullable
    public final String getDoodleGoodId() {
        ANRTrace.e(24530);
        String str = this.doodleGoodId;
        ANRTrace.a(24530);
        return str;
    }

    public final void setDoodleGoodId(@Nullable String doodleGoodId) {
        ANRTrace.e(24531);
        this.doodleGoodId = doodleGoodId;
        ANRTrace.a(24531);
    }

    public final int getDoodleAmount() {
        ANRTrace.e(24532);
        int i = this.doodleAmount;
        ANRTrace.a(24532);
        return i;
    }

    public final void setDoodleAmount(int doodleAmount) {
        ANRTrace.e(24533);
        this.doodleAmount = doodleAmount;
        ANRTrace.a(24533);
    }

    public final int getListDisplay() {
        ANRTrace.e(24534);
        int i = this.listDisplay;
        ANRTrace.a(24534);
        return i;
    }

    public final void setListDisplay(int listDisplay) {
        ANRTrace.e(24535);
        this.listDisplay = listDisplay;
        ANRTrace.a(24535);
    }

    public final int getCategoryId() {
        ANRTrace.e(24538);
        int i = this.categoryId;
        ANRTrace.a(24538);
        return i;
    }

    public final void setCategoryId(int categoryId) {
        ANRTrace.e(24539);
        this.categoryId = categoryId;
        ANRTrace.a(24539);
    }

    public final int getNeedShow() {
        ANRTrace.e(24536);
        int i = this.needShow;
        ANRTrace.a(24536);
        return i;
    }

    public final void setNeedShow(int needShow) {
        ANRTrace.e(24537);
        this.needShow = needShow;
        ANRTrace.a(24537);
    }


    public final int getDoodleSort() {
        ANRTrace.e(24540);
        int i = this.doodleSort;
        ANRTrace.a(24540);
        return i;
    }

    public final void setDoodleSort(int doodleSort) {
        ANRTrace.e(24541);
        this.doodleSort = doodleSort;
        ANRTrace.a(24541);
    }

    public final int getCollectState() {
        ANRTrace.e(24542);
        int i = this.collectState;
        ANRTrace.a(24542);
        return i;
    }

    public final void setCollectState(int collectState) {
        ANRTrace.e(24543);
        this.collectState = collectState;
        ANRTrace.a(24543);
    }

    public final long getCollectTime() {
        ANRTrace.e(24544);
        long j = this.collectTime;
        ANRTrace.a(24544);
        return j;
    }

    public final void setCollectTime(long collectTime) {
        ANRTrace.e(24545);
        this.collectTime = collectTime;
        ANRTrace.a(24545);
    }

    public final long getUpdateAt() {
        ANRTrace.e(24546);
        long j = this.updateAt;
        ANRTrace.a(24546);
        return j;
    }

    public final void setUpdateAt(long updateAt) {
        ANRTrace.e(24547);
        this.updateAt = updateAt;
        ANRTrace.a(24547);
    }

    /**
     * Compared in onCompareLocal, so a new server update time alone marks the doodle as changed.
     */
    @ColumnInfo(name = "updateAt")
    @SerializedName("updated_at")
    private long updateAt;//服务器的更新时间

    /**
     * Not from the server; onCompareLocal carries it over from the stored row so a merged doodle
     * keeps its first insert time.
     */
    @ColumnInfo(name = "localInsertTime")
    private long localInsertTime;//本地数据库的插入时间

    public final long getLocalInsertTime() {
        ANRTrace.e(24548);
        long j = this.localInsertTime;
        ANRTrace.a(24548);
        return j;
    }

    public final void setLocalInsertTime(long localInsertTime) {
        ANRTrace.e(24549);
        this.localInsertTime = localInsertTime;
        ANRTrace.a(24549);
    }

    public final int getPlaceHolderColor() {
        ANRTrace.e(24550);
        int i = this.placeHolderColor;
        ANRTrace.a(24550);
        return i;
    }

    public final void setPlaceHolderColor(int placeHolderColor) {
        ANRTrace.e(24551);
        this.placeHolderColor = placeHolderColor;
        ANRTrace.a(24551);
    }

    @Override
    public boolean onCompareLocal(SortableEntity entity) {
        ANRTrace.e(24553);
        // Casts without a check, so passing any other SortableEntity throws ClassCastException.
        boolean result = onCompareLocal((Doodle) entity);
        ANRTrace.a(24553);
        return result;
    }

    public boolean onCompareLocal(@NonNull Doodle doodle) {
        // Here this is the copy just received and the argument is the stored one; a null argument
        // is rejected with an exception.
        ANRTrace.e(24552);
        Intrinsics.checkNotNullParameter(doodle, "localEntity");
        // Local-only state is copied first, so the internal-state test below sees the stored value
        // rather than the server one.
        setDownloadState(doodle.getDownloadState());
        setDownloadProgress(doodle.getDownloadProgress());
        setInternalState(doodle.getInternalState());
        this.collectState = doodle.collectState;
        this.collectTime = doodle.collectTime;
        this.needShow = doodle.needShow;
        this.placeHolderColor = doodle.placeHolderColor;
        // Nine server fields are compared one by one and joined with non-short-circuit &;
        // unchanged is true only when all nine match.
        boolean sameRecommend = this.recommendState == doodle.recommendState;
        boolean sameThumbnail = Intrinsics.areEqual(this.doodleThumbnail, doodle.doodleThumbnail);
        boolean sameCategory = this.categoryId == doodle.categoryId;
        boolean sameSort = this.doodleSort == doodle.doodleSort;
        boolean sameAvailable = this.available == doodle.available;
        boolean sameAmount = this.doodleAmount == doodle.doodleAmount;
        boolean sameTag = this.doodleTag == doodle.doodleTag;
        boolean sameGoodId = Intrinsics.areEqual(this.doodleGoodId, doodle.doodleGoodId);
        boolean sameUpdateAt = this.updateAt == doodle.updateAt;
        boolean unchanged = sameRecommend & sameThumbnail & sameCategory & sameSort & sameAvailable & sameAmount & sameTag & sameGoodId & sameUpdateAt;

        // Example: a stored doodle with internal state 0, download state 1 and a new file url from
        // the server has its file at getDoodlePath deleted, download state reset to 0, and the
        // method returns false so it is downloaded again.
        if (this.getInternalState() != 1) {
            boolean fileChanged = !Intrinsics.areEqual(this.doodleFile, doodle.doodleFile);
            if (fileChanged) {
                FileUtils.deleteFile(this.getDoodlePath());
                this.setDownloadState(0);
            }
            unchanged &= !fileChanged;
        } else {
            // A doodle with internal state 1 keeps the stored file url, so a url change from the
            // server neither deletes anything nor counts as a change.
            this.doodleFile = doodle.doodleFile;
        }

        // areEqual calls equals, which compares doodleId only, so the insert time is copied only
        // when both copies have the same id.
        if (Intrinsics.areEqual(this, doodle)) {
            this.localInsertTime = doodle.localInsertTime;
        }

        ANRTrace.a(24552);
        return unchanged;
    }

    @Override
    public int onSortCompare(SortableEntity entity) {
        ANRTrace.e(24555);
        int result = onSortCompare((Doodle) entity);
        ANRTrace.a(24555);
        return result;
    }

    public int onSortCompare(@NonNull Doodle doodle) {
        ANRTrace.e(24554);
        Intrinsics.checkNotNullParameter(doodle, "nextEntity");
        // Equal ids give 0; otherwise ids 3 and 7 give -1 and ids 7 and 3 give 1, an ascending
        // order by doodleId.
        if (this.equals(doodle)) {
            ANRTrace.a(24554);
            return 0;
        }

        int i = this.doodleId < doodle.doodleId ? -1 : 1;
        ANRTrace.a(24554);
        return i;
    }

    @Override
    @NonNull
    public Object clone() {
        try {
            ANRTrace.e(24560);
            // Returns whatever super.clone produces; any Throwable, checked ones included, is
            // rethrown unchanged through sneakyThrow without being declared.
            Object object = super.clone();
            ANRTrace.a(24560);
            return object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves as is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(24559);
        StringBuilder sb = new StringBuilder();

        // Id and paid state joined by an arrow: id 12 with paid state 1 gives "12-->1".
        sb.append(String.valueOf(this.doodleId));
        sb.append("-->");
        sb.append(this.paidState);
        String str = sb.toString();
        ANRTrace.a(24559);
        return str;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        ANRTrace.e(24558);
        boolean z = false;
        // Only doodleId is compared; any other field may differ, and null or a non-Doodle argument
        // gives false.
        if (object instanceof Doodle) {
            if (((Doodle) object).doodleId == this.doodleId) {
                z = true;
            } else {
                z = false;
            }
        }
        ANRTrace.a(24558);
        return z;
    }

    @Override
    public int hashCode() {
        // Equality is by doodleId and this hash comes from doodleId too, so two equal doodles
        // always share the same hash in hash-based collections.
        ANRTrace.e(24557);
        int i = this.doodleId;
        ANRTrace.a(24557);
        return i;
    }

    @NonNull
    public final String getDoodlePath() {
        ANRTrace.e(24561);
        StringBuilder sb = null;
        // Internal state 1 gives a relative path built from category and id: category 3 and id 12
        // give "doodle/3/12". Any other state gives the material directory followed by the id,
        // with no trailing separator.
        if (this.getInternalState() == 1) {
            sb = new StringBuilder();
            sb.append("doodle/");
            sb.append(this.categoryId);
            sb.append('/');
            sb.append(this.doodleId);
            String str1 = sb.toString();
            ANRTrace.a(24561);
            return str1;
        } else {
            String str = DoodleConfig.INSTANCE.getMaterialDirectory();
            sb = new StringBuilder();
            sb.append(str);
            sb.append(this.doodleId);
            String str2 = sb.toString();
            ANRTrace.a(24561);
            return str2;
        }
    }

    @Override
    @NonNull
    public Integer getMaterialId() {
        ANRTrace.e(24564);
        // Autoboxed to Integer to match the inherited return type.
        int i = this.doodleId;
        ANRTrace.a(24564);
        return i;
    }

    public final int getRandomBgColor() {
        ANRTrace.e(24569);
        // 0 means no color yet, so one of the first five entries of the StickerGroup palette is
        // picked at random and cached; that palette must hold at least five colors, and a picked
        // entry of 0 is picked again on the next call.
        if (this.placeHolderColor == 0) {
            int index = new Random().nextInt(5);
            this.placeHolderColor = StickerGroup.Companion.getBgColor()[index];
        }

        int i = this.placeHolderColor;
        ANRTrace.a(24569);
        return i;
    }

    /**
     * The only constructor, so Room and Gson both create objects through it and then fill fields;
     * available is set to 1 here as well as by its initializer.
     */
    public Doodle() {
        this.available = 1;
    }
}
