/*
 * A Room entity for table FORMULA_MATERIAL_DUFFLE, also filled from JSON through its Gson names,
 * describing one downloadable formula material and its ranking, paid, new and category data.
 * Identity rests on formulaId alone: equals, hashCode and onSortCompare all use it and ignore
 * every other field. Local files live under getFormulaPath, or a fixed bundled path for internal
 * items with internal state 1. isNeedRemove and onCompareLocal delete those files for non-internal
 * items. onCompareLocal merges local-only state into a freshly fetched copy and reports whether
 * any compared field changed. Derived values such as the width/height ratio and the placeholder
 * color are cached in fields Room ignores. Every method wraps its body in an ANRTrace begin/end
 * pair that uses one id per method.
 */
package com.elrovio.studio.formula;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.elrovio.repository.FileObjectConverter;
import com.elrovio.studio.doodle.DoodleConfig;
import com.elrovio.studio.formula.convert.FormulaProduct;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.SortableEntity;
import com.elrovio.util.NamedTask;
import com.google.gson.annotations.SerializedName;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.template.bean.BaseMaterial;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * template for duffle
 */
@TypeConverters(FileObjectConverter.class)
@Entity(tableName = "FORMULA_MATERIAL_DUFFLE")
public final class JsFormula extends BaseMaterial implements SortableEntity<JsFormula>, Serializable, Cloneable {

    /**
     * The primary key defaults to an empty string so it is non-null before Gson or Room fills it.
     * Because equals and hashCode use it, changing it while the object sits in a hash set or map
     * breaks lookups.
     */
    @NonNull
    @PrimaryKey
    @SerializedName(value = "m_id")
    @ColumnInfo(name = "FormulaId")
    private String formulaId = "";

    @Nullable
    @SerializedName(value = "icon")
    @ColumnInfo(name = "FormulaThumbnail")
    private String formulaThumbnail;

    /**
     * Holds "width:height" text, which getWHRatio parses.
     */
    @Nullable
    @SerializedName("icon_ratio")
    @ColumnInfo(name = "IconRatio")
    private String iconRatio;

    /**
     * Serves as the download source through getFileUrl. In onCompareLocal, a change here clears
     * local files for non-internal items.
     */
    @Nullable
    @SerializedName(value = "asset_url")
    @ColumnInfo(name = "FormulaConfig")
    private String formulaConfig;

    @SerializedName(value = "create_at")
    @ColumnInfo(name = "CreateTime")
    private long createTime;

    /**
     * 下架时间
     */
    @SerializedName(value = "ended_at")
    @ColumnInfo(name = "EndedAt")
    private long endAtTime;

    @SerializedName(value = "is_hot_sort")
    @ColumnInfo(name = "HotSort")
    private int hotSort;

    @SerializedName(value = "is_hot")
    @ColumnInfo(name = "HotState")
    private int hotState;

    /**
     * 排序
     */
    @SerializedName(value = "is_list_featured_sort")
    @ColumnInfo(name = "RecommendSort")
    private int recommendSort;

    /**
     * 推荐状态
     */
    @SerializedName(value = "list_recommend_sort")
    @ColumnInfo(name = "RecommendState")
    private long recommendState;

    /**
     * 是否是新品
     */
    @SerializedName(value = "is_new")
    @ColumnInfo(name = "NewState")
    private int newState;

    /**
     * 付费状态
     */
    @SerializedName(value = "paid_type")
    @ColumnInfo(name = "PaidState")
    private int paidState;

    /**
     * Compared by List.equals in onCompareLocal, so the result depends on FormulaProduct's equals.
     */
    @SerializedName(value = "sub")
    @Nullable
    @ColumnInfo(name = "ProductsInfo")
    private List<FormulaProduct> productsInfo;

    /**
     * This value is local only. onCompareLocal copies it from the stored entity instead of
     * comparing it.
     */
    @ColumnInfo(name = "RecentUseTime")
    private long recentUseTime;

    @ColumnInfo(name = "CategoryId")
    @Nullable
    private String categoryId;

    @ColumnInfo(name = "Sort")
    @Nullable
    private String sorts;

    /**
     * Room does not persist this map. getSortMap returns the live map itself, so callers' edits
     * change this object.
     */
    @Ignore
    @NonNull
    private final HashMap<String, Integer> sortMap = new HashMap<>();

    /**
     * Zero means no color has been chosen yet for getRandomBgColor. The field is skipped by Room
     * and by Java serialization.
     */
    @Ignore
    private transient int placeHolderColor;

    /**
     * Caches the parsed icon ratio. Null means it has not been computed yet.
     */
    @Nullable
    @Ignore
    private Float whRatio;

    /**
     * Any throwable from super.clone is rethrown unchecked through sneakyThrow, so callers need no
     * try block.
     */
    @Override
    @NonNull
    public Object clone() {
        try {
            ANRTrace.begin(39214);
            Object clone = super.clone();
            ANRTrace.end(39214);
            return clone;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only formulaId is compared, so a server copy and a local copy of the same formula are equal
     * even when their other fields differ.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.begin(39203);
        boolean result = other instanceof JsFormula && Intrinsics.areEqual(((JsFormula) other).formulaId, this.formulaId);
        ANRTrace.end(39203);
        return result;
    }

    @Nullable
    public final String getCategoryId() {
        ANRTrace.begin(39190);
        String str = this.categoryId;
        ANRTrace.end(39190);
        return str;
    }

    public final long getCreateTime() {
        ANRTrace.begin(39172);
        long j = this.createTime;
        ANRTrace.end(39172);
        return j;
    }

    /**
     * Built as DoodleConfig's material directory, then the id, then a separator. For id "123" the
     * result ends in "123/". getFormulaPath instead uses FormulaConfig's directory and adds no
     * trailing separator.
     */
    @Override
    @NonNull
    public String getDownloadPath() {
        ANRTrace.begin(39205);
        StringBuilder sb = new StringBuilder();
        sb.append(DoodleConfig.INSTANCE.getMaterialDirectory());
        sb.append(this.formulaId);
        sb.append(File.separator);
        String sb2 = sb.toString();
        ANRTrace.end(39205);
        return sb2;
    }

    public final long getEndAtTime() {
        ANRTrace.begin(39184);
        long j = this.endAtTime;
        ANRTrace.end(39184);
        return j;
    }

    /**
     * The download URL is the same value as formulaConfig.
     */
    @Override
    @Nullable
    public String getFileUrl() {
        ANRTrace.begin(39206);
        String str = this.formulaConfig;
        ANRTrace.end(39206);
        return str;
    }

    @Nullable
    public final String getFormulaConfig() {
        ANRTrace.begin(39164);
        String str = this.formulaConfig;
        ANRTrace.end(39164);
        return str;
    }

    @NonNull
    public final String getFormulaId() {
        ANRTrace.begin(39160);
        String str = this.formulaId;
        ANRTrace.end(39160);
        return str;
    }

    /**
     * Internal state 1 selects a fixed bundled path. Otherwise the path is FormulaConfig's
     * material directory followed directly by the id. isNeedRemove and onCompareLocal delete from
     * this path.
     */
    @NonNull
    public final String getFormulaPath() {
        ANRTrace.begin(39204);
        String str = getInternalState() == 1 ? "formula/BP_TEM_00000017/" : FormulaConfig.INSTANCE.getMaterialDir() + this.formulaId;
        ANRTrace.end(39204);
        return str;
    }

    @Nullable
    public final String getFormulaThumbnail() {
        ANRTrace.begin(39162);
        String str = this.formulaThumbnail;
        ANRTrace.end(39162);
        return str;
    }

    public final int getHotSort() {
        ANRTrace.begin(39176);
        int i = this.hotSort;
        ANRTrace.end(39176);
        return i;
    }

    public final int getHotState() {
        ANRTrace.begin(39174);
        int i = this.hotState;
        ANRTrace.end(39174);
        return i;
    }

    @Nullable
    public final String getIconRatio() {
        ANRTrace.begin(39170);
        String str = this.iconRatio;
        ANRTrace.end(39170);
        return str;
    }

    /**
     * Exposes the String id as the material identity that BaseMaterial expects.
     */
    @Override
    @NonNull
    public Object getMaterialId() {
        ANRTrace.begin(39207);
        String str = this.formulaId;
        ANRTrace.end(39207);
        return str;
    }

    public final int getNewState() {
        ANRTrace.begin(39182);
        int i = this.newState;
        ANRTrace.end(39182);
        return i;
    }

    public final int getPaidState() {
        ANRTrace.begin(39166);
        int i = this.paidState;
        ANRTrace.end(39166);
        return i;
    }

    public final int getPlaceHolderColor() {
        ANRTrace.begin(39195);
        int i = this.placeHolderColor;
        ANRTrace.end(39195);
        return i;
    }

    @Nullable
    public final List<FormulaProduct> getProductsInfo() {
        ANRTrace.begin(39168);
        List<FormulaProduct> list = this.productsInfo;
        ANRTrace.end(39168);
        return list;
    }

    /**
     * On the first call, picks one of the first five entries of StickerGroup's background colors
     * and keeps it. The array must hold at least five colors. Because zero marks "unset", a picked
     * color of 0 would be re-drawn on the next call.
     */
    public final int getRandomBgColor() {
        ANRTrace.begin(39213);
        if (this.placeHolderColor == 0) {
            this.placeHolderColor = StickerGroup.Companion.getBgColor()[new Random().nextInt(5)];
        }
        int i = this.placeHolderColor;
        ANRTrace.end(39213);
        return i;
    }

    public final long getRecentUseTime() {
        ANRTrace.begin(39188);
        long j = this.recentUseTime;
        ANRTrace.end(39188);
        return j;
    }

    public final int getRecommendSort() {
        ANRTrace.begin(39180);
        int i = this.recommendSort;
        ANRTrace.end(39180);
        return i;
    }

    public final long getRecommendState() {
        ANRTrace.begin(39178);
        long j = this.recommendState;
        ANRTrace.end(39178);
        return j;
    }

    @NonNull
    public final HashMap<String, Integer> getSortMap() {
        ANRTrace.begin(39192);
        HashMap<String, Integer> hashMap = this.sortMap;
        ANRTrace.end(39192);
        return hashMap;
    }

    @Nullable
    public final String getSorts() {
        ANRTrace.begin(39186);
        String str = this.sorts;
        ANRTrace.end(39186);
        return str;
    }

    /**
     * Parses iconRatio as width divided by height, so "3:4" gives 0.75. A null ratio gives 1.0,
     * and text without a colon or with a non-number falls into the catch and also gives 1.0. "4:0"
     * does not throw; float division yields Infinity, which is cached. Once cached, a later
     * setIconRatio has no effect until setWhRatio(null) is called.
     */
    public final float getWHRatio() {
        ANRTrace.begin(39212);
        try {
            if (this.whRatio == null) {
                String iconRatio = this.iconRatio;
                float f;
                if (iconRatio != null) {
                    // icon ratio is given as "width:height"
                    List list = StringsKt.split(iconRatio, new String[]{":"}, false, 0);
                    f = Float.parseFloat((String) list.get(0)) / Float.parseFloat((String) list.get(1));
                } else {
                    f = 1.0F;
                }
                this.whRatio = f;
            }
        } catch (Exception e) {
            this.whRatio = 1.0F;
        }
        // Both the try path and the catch path assign whRatio, so this null check does not fire.
        Float ratio = this.whRatio;
        if (ratio == null) {
            Intrinsics.throwNpe();
        }
        float floatValue = ratio;
        ANRTrace.end(39212);
        return floatValue;
    }

    /**
     * Returns the raw cache, which is null until getWHRatio or setWhRatio sets it.
     */
    @Nullable
    public final Float getWhRatio() {
        ANRTrace.begin(39193);
        Float f = this.whRatio;
        ANRTrace.end(39193);
        return f;
    }

    /**
     * Based on formulaId, matching equals, so equal formulas hash alike.
     */
    @Override
    public int hashCode() {
        ANRTrace.begin(39202);
        int hashCode = this.formulaId.hashCode();
        ANRTrace.end(39202);
        return hashCode;
    }

    public final boolean isInternal() {
        ANRTrace.begin(39208);
        boolean z = getInternalState() == 1;
        ANRTrace.end(39208);
        return z;
    }

    /**
     * Any non-zero paid state counts as paid, including values other than 1.
     */
    public final boolean isNeedPaid() {
        ANRTrace.begin(39210);
        boolean z = this.paidState != 0;
        ANRTrace.end(39210);
        return z;
    }

    /**
     * This query has a side effect. For a non-internal item it queues a "DELETE-FORMULA" task that
     * deletes the folder at getFormulaPath and returns true before that deletion runs. For an
     * internal item it deletes nothing and returns false.
     */
    @Override
    public boolean isNeedRemove() {
        ANRTrace.begin(39201);
        if (getInternalState() != 1) {
            final String str = "DELETE-FORMULA";
            TaskExecutor.submit(new NamedTask(str) {
                @Override
                public void execute() {
                    ANRTrace.begin(18846);
                    FileUtils.deleteFolder(new File(JsFormula.this.getFormulaPath()), true);
                    ANRTrace.end(18846);
                }
            });
        }
        boolean z = getInternalState() != 1;
        ANRTrace.end(39201);
        return z;
    }

    /**
     * Only the value 1 counts as new. Other non-zero values do not.
     */
    public final boolean isNew() {
        ANRTrace.begin(39211);
        boolean z = this.newState == 1;
        ANRTrace.end(39211);
        return z;
    }

    public final boolean isRecommend() {
        ANRTrace.begin(39209);
        boolean z = this.recommendState > 0;
        ANRTrace.end(39209);
        return z;
    }

    /**
     * Called on a freshly fetched copy with the stored local entity. It first copies download
     * state, progress, internal state, recent use time and placeholder color from the local
     * entity. The result is true only if every compared content field matches. createTime,
     * endAtTime and formulaId are not compared.
     */
    public boolean onCompareLocal(@NonNull JsFormula jsFormula) {
        ANRTrace.begin(39197);
        Intrinsics.checkNotNullParameter(jsFormula, "localEntity");
        setDownloadState(jsFormula.getDownloadState());
        setDownloadProgress(jsFormula.getDownloadProgress());
        setInternalState(jsFormula.getInternalState());
        this.recentUseTime = jsFormula.recentUseTime;
        this.placeHolderColor = jsFormula.placeHolderColor;
        // Non-short-circuit & evaluates every comparison. A single mismatch, such as a different
        // thumbnail, makes the whole result false.
        boolean z = ((((((Intrinsics.areEqual(this.iconRatio, jsFormula.iconRatio) & Intrinsics.areEqual(this.productsInfo, jsFormula.productsInfo)) & Intrinsics.areEqual(this.sorts, jsFormula.sorts)) & Intrinsics.areEqual(this.categoryId, jsFormula.categoryId)) & (this.paidState == jsFormula.paidState)) & (this.newState == jsFormula.newState)) & (this.recommendSort == jsFormula.recommendSort)) & (this.recommendState == jsFormula.recommendState) & (this.hotSort == jsFormula.hotSort) & (this.hotState == jsFormula.hotState) & Intrinsics.areEqual(this.formulaConfig, jsFormula.formulaConfig) & Intrinsics.areEqual(this.formulaThumbnail, jsFormula.formulaThumbnail);
        // This uses the internal state just copied from the local entity, not the server's value.
        if (getInternalState() != 1) {
            // When a non-internal item's config URL differs, its files are deleted right away on
            // this thread and its download state is reset to 0 so it downloads again. The result
            // is already false, because formulaConfig is part of z.
            boolean z2 = !Intrinsics.areEqual(this.formulaConfig, jsFormula.formulaConfig);
            if (z2) {
                FileUtils.deletePath(getFormulaPath());
                setDownloadState(0);
            }
            z = z & (z2 ^ true);
        } else {
            // An internal item keeps the local config URL, so a server value never replaces the
            // bundled one. The result can still be false if the two URLs differed.
            this.formulaConfig = jsFormula.formulaConfig;
        }
        ANRTrace.end(39197);
        return z;
    }


    /**
     * Returns 0 for equal ids, and otherwise -1 or 1 by String.compareTo. The order is
     * lexicographic, so "10" sorts before "9".
     */
    public int onSortCompare(@NonNull JsFormula jsFormula) {
        ANRTrace.begin(39199);
        Intrinsics.checkNotNullParameter(jsFormula, "nextEntity");
        int i;
        if (equals(jsFormula)) {
            i = 0;
        } else if (this.formulaId.compareTo(jsFormula.formulaId) < 0) {
            i = -1;
        } else {
            i = 1;
        }
        ANRTrace.end(39199);
        return i;
    }


    public final void setCategoryId(@Nullable String str) {
        ANRTrace.begin(39191);
        this.categoryId = str;
        ANRTrace.end(39191);
    }

    public final void setCreateTime(long j) {
        ANRTrace.begin(39173);
        this.createTime = j;
        ANRTrace.end(39173);
    }

    public final void setEndAtTime(long j) {
        ANRTrace.begin(39185);
        this.endAtTime = j;
        ANRTrace.end(39185);
    }

    public final void setFormulaConfig(@Nullable String str) {
        ANRTrace.begin(39165);
        this.formulaConfig = str;
        ANRTrace.end(39165);
    }

    public final void setFormulaId(@NonNull String str) {
        ANRTrace.begin(39161);
        // Fails on null, keeping the primary key non-null as Room requires.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.formulaId = str;
        ANRTrace.end(39161);
    }

    public final void setFormulaThumbnail(@Nullable String str) {
        ANRTrace.begin(39163);
        this.formulaThumbnail = str;
        ANRTrace.end(39163);
    }

    public final void setHotSort(int i) {
        ANRTrace.begin(39177);
        this.hotSort = i;
        ANRTrace.end(39177);
    }

    public final void setHotState(int i) {
        ANRTrace.begin(39175);
        this.hotState = i;
        ANRTrace.end(39175);
    }

    public final void setIconRatio(@Nullable String str) {
        ANRTrace.begin(39171);
        this.iconRatio = str;
        ANRTrace.end(39171);
    }

    public final void setNewState(int i) {
        ANRTrace.begin(39183);
        this.newState = i;
        ANRTrace.end(39183);
    }

    public final void setPaidState(int i) {
        ANRTrace.begin(39167);
        this.paidState = i;
        ANRTrace.end(39167);
    }

    public final void setPlaceHolderColor(int i) {
        ANRTrace.begin(39196);
        this.placeHolderColor = i;
        ANRTrace.end(39196);
    }

    public final void setProductsInfo(@Nullable List<FormulaProduct> list) {
        ANRTrace.begin(39169);
        this.productsInfo = list;
        ANRTrace.end(39169);
    }

    public final void setRecentUseTime(long j) {
        ANRTrace.begin(39189);
        this.recentUseTime = j;
        ANRTrace.end(39189);
    }

    public final void setRecommendSort(int i) {
        ANRTrace.begin(39181);
        this.recommendSort = i;
        ANRTrace.end(39181);
    }

    public final void setRecommendState(long j) {
        ANRTrace.begin(39179);
        this.recommendState = j;
        ANRTrace.end(39179);
    }

    public final void setSorts(@Nullable String str) {
        ANRTrace.begin(39187);
        this.sorts = str;
        ANRTrace.end(39187);
    }

    /**
     * Setting null makes the next getWHRatio call parse iconRatio again.
     */
    public final void setWhRatio(@Nullable Float f) {
        ANRTrace.begin(39194);
        this.whRatio = f;
        ANRTrace.end(39194);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The caller's T is inferred as RuntimeException, so the compiler demands no throws
        // clause. The declared return type lets call sites write "throw sneakyThrow(...)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
