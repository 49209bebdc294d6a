/*
 * Describes one makeup material as a Room row in the MAKEUP_MATERIAL table, with integer flag
 * columns read through predicate methods and extra screen state held in fields Room ignores.
 * Instances built elsewhere, as DigestField.toEntity does, are matched against stored rows through
 * compareLocalEntity. That method takes the stored row's id and local state into this entity and
 * reports whether the content still matches. Ordering, equality and hashing all rest on onlineId,
 * while removal rests on the inside flag. The alpha map keeps a value per integer key and falls
 * back to defaultAlpha.
 */
package com.elrovio.repository.child.makeup;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.util.common.SortableEntity;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

@Entity(tableName = "MAKEUP_MATERIAL")
public final class DigestTarget implements SortableEntity {
    @Ignore
    public DigestTarget() {
        this.onlineId = "";
        this.configType = 2;
        this.downloadType = 1;
        this.originalAlpha = this.defaultAlpha;
        this.maxValue = 100;
        // The field is final, so the map is created here once and never replaced; clearAlphaMap
        // empties it instead.
        this.alphaMap = new SparseIntArray();
    }

    /**
     * styleConfig is not among these parameters, so a row rebuilt through this constructor gets
     * that value only after construction.
     */
    public DigestTarget(int localId, @NonNull String onlineId, int inside, int makeupType, @Nullable String materialName, @Nullable String icon, int configType, @Nullable String url, @Nullable String color, int paidType, int defaultAlpha, int downloadType, int downloaded, int sort, int supportGl3, int newFlag, long newTime, long endedAt, @Nullable List<String> recommends) {
        // Throws before any field is assigned if onlineId is null, which matches the column's
        // @NonNull.
        Intrinsics.checkNotNullParameter(onlineId, "onlineId");
        // The defaults are set first and then overwritten by the parameters, so only the ignored
        // fields keep them.
        this.onlineId = "";
        this.configType = 2;
        this.downloadType = 1;
        this.originalAlpha = this.defaultAlpha;
        this.maxValue = 100;
        this.alphaMap = new SparseIntArray();
        this.localId = localId;
        this.onlineId = onlineId;
        this.inside = inside;
        this.makeupType = makeupType;
        this.materialName = materialName;
        this.icon = icon;
        this.configType = configType;
        this.url = url;
        this.color = color;
        this.paidType = paidType;
        this.defaultAlpha = defaultAlpha;
        this.downloadType = downloadType;
        this.downloaded = downloaded;
        this.sort = sort;
        this.supportGl3 = supportGl3;
        this.newFlag = newFlag;
        this.newTime = newTime;
        this.endedAt = endedAt;
        this.recommends = recommends;
    }

    public static void noOp() {
        ANRTrace.e(14453);
        ANRTrace.a(14453);
    }

    /**
     * Room generates this key on insert when it is left at 0. compareLocalEntity copies it from
     * the stored row, so the merged entity carries the existing key.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int localId;
    /**
     * This is the material's identity: equals, hashCode and onSortCompare all use it, and both
     * constructors start it as an empty string.
     */
    @NonNull
    @ColumnInfo(name = "onlineId")
    private String onlineId;
    /**
     * isInside reads this as true only when it is exactly 1, and isNeedRemove treats every other
     * value as removable.
     */
    @ColumnInfo(name = "isInside")
    private int inside;
    @ColumnInfo(name = "makeupType")
    private int makeupType;
    @Nullable
    @ColumnInfo(name = "name")
    private String materialName;
    @Nullable
    @ColumnInfo(name = "icon")
    private String icon;
    /**
     * Defaults to 2. isPresetType is true only for 1, which also switches getDisplayLabel's suffix
     * and lets compareLocalEntity take the stored defaultAlpha.
     */
    @ColumnInfo(name = "configType")
    private int configType;
    /**
     * Second choice for getColorOrDefault when color is null.
     */
    @Nullable
    @ColumnInfo(name = "styleConfig")
    private String styleConfig;
    @Nullable
    @ColumnInfo(name = "url")
    private String url;
    @Nullable
    @ColumnInfo(name = "color")
    private String color;
    @ColumnInfo(name = "paidType")
    private int paidType;
    @ColumnInfo(name = "defaultAlpha")
    private int defaultAlpha;
    /**
     * Defaults to 1. isDownloadable accepts 2 or 3 and isDownloadOnly only 2, so the default
     * counts as neither.
     */
    @ColumnInfo(name = "downloadType")
    private int downloadType;
    /**
     * isDownloaded treats 1 as downloaded. compareLocalEntity takes this from the stored row when
     * the url is unchanged and forces it to 1 for inside rows.
     */
    @ColumnInfo(name = "isDownloaded")
    private int downloaded;
    @ColumnInfo(name = "sort")
    private int sort;
    @ColumnInfo(name = "isSupportGl3")
    private int supportGl3;
    /**
     * isNewActive needs this to be 1 and newTime to be a nonzero time still ahead of
     * System.currentTimeMillis.
     */
    @ColumnInfo(name = "isNew")
    private int newFlag;
    @ColumnInfo(name = "isNewTime")
    private long newTime;
    @ColumnInfo(name = "endedAt")
    private long endedAt;
    @Nullable
    @ColumnInfo(name = "recommends")
    private List<String> recommends;
    /**
     * This field and the ones after it are ignored by Room, so their values are lost whenever the
     * row is loaded again.
     */
    @Ignore
    private boolean checked;
    @Ignore
    private int extraValue;
    @Ignore
    private int originalAlpha;
    @Ignore
    private boolean enabled;
    /**
     * Starts at 100. setMaxValueAlt and setMaxValue both write this same field, and getMaxValueRaw
     * and getMaxValue both read it.
     */
    @Ignore
    private int maxValue;
    /**
     * Per-key alpha overrides read by getAlphaFor; a key without an entry falls back to
     * defaultAlpha.
     */
    @NonNull
    @Ignore
    private final SparseIntArray alphaMap;
    @Ignore
    private boolean favorite;

    public final int getLocalId() {
        ANRTrace.e(14447);
        int i = this.localId;
        ANRTrace.a(14447);
        return i;
    }

    public final void setLocalId(int i) {
        ANRTrace.e(14448);
        this.localId = i;
        ANRTrace.a(14448);
    }

    @NonNull
    public final String getOnlineId() {
        ANRTrace.e(14449);
        String str = this.onlineId;
        ANRTrace.a(14449);
        return str;
    }

    public final void setOnlineId(@NonNull String str) {
        ANRTrace.e(14450);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.onlineId = str;
        ANRTrace.a(14450);
    }

    public final int getInside() {
        ANRTrace.e(14451);
        int i = this.inside;
        ANRTrace.a(14451);
        return i;
    }

    public final void setInside(int i) {
        ANRTrace.e(14452);
        this.inside = i;
        ANRTrace.a(14452);
    }

    /**
     * Reads makeupType, the same field getMakeupType returns.
     */
    public final int getMakeupKind() {
        ANRTrace.e(14454);
        int i = this.makeupType;
        ANRTrace.a(14454);
        return i;
    }

    public final void setMakeupType(int i) {
        ANRTrace.e(14455);
        this.makeupType = i;
        ANRTrace.a(14455);
    }

    /**
     * Returns the same field as getMaterialName.
     */
    @Nullable
    public final String getNameOrNull() {
        ANRTrace.e(14456);
        String str = this.materialName;
        ANRTrace.a(14456);
        return str;
    }

    public final void setMaterialName(@Nullable String str) {
        ANRTrace.e(14457);
        this.materialName = str;
        ANRTrace.a(14457);
    }

    @Nullable
    public final String getIconValue() {
        ANRTrace.e(14458);
        String str = this.icon;
        ANRTrace.a(14458);
        return str;
    }

    public final void setIcon(@Nullable String str) {
        ANRTrace.e(14459);
        this.icon = str;
        ANRTrace.a(14459);
    }

    public final int getConfigType() {
        ANRTrace.e(14460);
        int i = this.configType;
        ANRTrace.a(14460);
        return i;
    }

    public final void setConfigType(int i) {
        ANRTrace.e(14461);
        this.configType = i;
        ANRTrace.a(14461);
    }

    @Nullable
    public final String getStyleConfig() {
        ANRTrace.e(14462);
        String str = this.styleConfig;
        ANRTrace.a(14462);
        return str;
    }

    public final void setStyleConfig(@Nullable String str) {
        ANRTrace.e(14463);
        this.styleConfig = str;
        ANRTrace.a(14463);
    }

    @Nullable
    public final String getUrl() {
        ANRTrace.e(14464);
        String str = this.url;
        ANRTrace.a(14464);
        return str;
    }

    public final void setUrl(@Nullable String str) {
        ANRTrace.e(14465);
        this.url = str;
        ANRTrace.a(14465);
    }

    @Nullable
    public final String getColor() {
        ANRTrace.e(14466);
        String str = this.color;
        ANRTrace.a(14466);
        return str;
    }

    public final void setColor(@Nullable String str) {
        ANRTrace.e(14467);
        this.color = str;
        ANRTrace.a(14467);
    }

    public final int getPaidType() {
        ANRTrace.e(14468);
        int i = this.paidType;
        ANRTrace.a(14468);
        return i;
    }

    public final void setPaidType(int i) {
        ANRTrace.e(14469);
        this.paidType = i;
        ANRTrace.a(14469);
    }

    public final int getDefaultAlpha() {
        ANRTrace.e(14470);
        int i = this.defaultAlpha;
        ANRTrace.a(14470);
        return i;
    }

    public final void setDefaultAlpha(int i) {
        ANRTrace.e(14471);
        this.defaultAlpha = i;
        ANRTrace.a(14471);
    }

    public final int getDownloadType() {
        ANRTrace.e(14472);
        int i = this.downloadType;
        ANRTrace.a(14472);
        return i;
    }

    public final void setDownloadType(int i) {
        ANRTrace.e(14473);
        this.downloadType = i;
        ANRTrace.a(14473);
    }

    public final int getDownloaded() {
        ANRTrace.e(14474);
        int i = this.downloaded;
        ANRTrace.a(14474);
        return i;
    }

    public final void setDownloaded(int i) {
        ANRTrace.e(14475);
        this.downloaded = i;
        ANRTrace.a(14475);
    }

    public final int getSortOrder() {
        ANRTrace.e(14476);
        int i = this.sort;
        ANRTrace.a(14476);
        return i;
    }

    public final void setSort(int i) {
        ANRTrace.e(14477);
        this.sort = i;
        ANRTrace.a(14477);
    }

    public final int getSupportGl3Value() {
        ANRTrace.e(14478);
        int i = this.supportGl3;
        ANRTrace.a(14478);
        return i;
    }

    public final void setSupportGl3(int i) {
        ANRTrace.e(14479);
        this.supportGl3 = i;
        ANRTrace.a(14479);
    }

    public final int getNewFlag() {
        ANRTrace.e(14480);
        int i = this.newFlag;
        ANRTrace.a(14480);
        return i;
    }

    public final void setNewFlag(int i) {
        ANRTrace.e(14481);
        this.newFlag = i;
        ANRTrace.a(14481);
    }

    public final long getNewTime() {
        ANRTrace.e(14482);
        long j = this.newTime;
        ANRTrace.a(14482);
        return j;
    }

    public final void setNewTime(long j) {
        ANRTrace.e(14483);
        this.newTime = j;
        ANRTrace.a(14483);
    }

    public final long getEndedAt() {
        ANRTrace.e(14484);
        long j = this.endedAt;
        ANRTrace.a(14484);
        return j;
    }

    public final void setEndedAt(long j) {
        ANRTrace.e(14485);
        this.endedAt = j;
        ANRTrace.a(14485);
    }

    @Nullable
    public final List<String> getRecommends() {
        ANRTrace.e(14486);
        List<String> list = this.recommends;
        ANRTrace.a(14486);
        return list;
    }

    public final void setRecommends(@Nullable List<String> list) {
        ANRTrace.e(14487);
        this.recommends = list;
        ANRTrace.a(14487);
    }

    /**
     * Reads the same field as getOriginalAlphaCopy; setOriginalAlpha and setOriginalAlphaAgain
     * also both write this one field.
     */
    public final int getOriginalAlpha() {
        ANRTrace.e(14488);
        int i = this.originalAlpha;
        ANRTrace.a(14488);
        return i;
    }

    public final void setOriginalAlpha(int i) {
        ANRTrace.e(14489);
        this.originalAlpha = i;
        ANRTrace.a(14489);
    }

    public final int getMaxValueRaw() {
        ANRTrace.e(14490);
        int i = this.maxValue;
        ANRTrace.a(14490);
        return i;
    }

    public final void setMaxValueAlt(int i) {
        ANRTrace.e(14491);
        this.maxValue = i;
        ANRTrace.a(14491);
    }

    public final boolean isChecked() {
        ANRTrace.e(14492);
        boolean z = this.checked;
        ANRTrace.a(14492);
        return z;
    }

    public final void setChecked(boolean z) {
        ANRTrace.e(14493);
        this.checked = z;
        ANRTrace.a(14493);
    }

    /**
     * Returns the same field as getExtraValue.
     */
    public final int getExtraValueRaw() {
        ANRTrace.e(14494);
        int i = this.extraValue;
        ANRTrace.a(14494);
        return i;
    }

    public final void setExtraValue(int i) {
        ANRTrace.e(14495);
        this.extraValue = i;
        ANRTrace.a(14495);
    }

    /**
     * Reads enabled, as isEnabledState does.
     */
    public final boolean isUsable() {
        ANRTrace.e(14496);
        boolean z = this.enabled;
        ANRTrace.a(14496);
        return z;
    }

    public final void setEnabled(boolean z) {
        ANRTrace.e(14497);
        this.enabled = z;
        ANRTrace.a(14497);
    }

    public final boolean isFavorite() {
        ANRTrace.e(14498);
        boolean z = this.favorite;
        ANRTrace.a(14498);
        return z;
    }

    public final void setFavorite(boolean z) {
        ANRTrace.e(14499);
        this.favorite = z;
        ANRTrace.a(14499);
    }

    /**
     * The cast is unchecked, so passing any other SortableEntity type throws ClassCastException.
     * The typed method does the work, and it also changes this entity.
     */
    @Override // com.elrovio.util.common.SortableEntity
    public boolean onCompareLocal(SortableEntity sortableEntity) {
        ANRTrace.e(14501);
        boolean result = compareLocalEntity((DigestTarget) sortableEntity);
        ANRTrace.a(14501);
        return result;
    }

    // Takes over the local id and local state, and tells whether the content still matches the local entity.
    public boolean compareLocalEntity(@NonNull DigestTarget materialEntity) {
        // Side effects come along with the result. localId is copied before any comparison, and
        // the inside, downloaded and defaultAlpha merges below run whether or not the contents
        // match, so a call changes this entity even when it returns false.
        ANRTrace.e(14500);
        Intrinsics.checkNotNullParameter(materialEntity, "localEntity");
        // Copied first, so this entity carries the stored row's key whatever the comparison
        // yields.
        this.localId = materialEntity.localId;
        // Every stored column takes part except localId, inside, downloaded and recommends, and
        // recommends is handled below. A change in any compared column, such as a new sort value,
        // makes the result false.
        boolean g = Intrinsics.areEqual(this.onlineId, materialEntity.onlineId) && Intrinsics.areEqual(this.materialName, materialEntity.materialName) && Intrinsics.areEqual(this.icon, materialEntity.icon) && Intrinsics.areEqual(this.url, materialEntity.url) && this.defaultAlpha == materialEntity.defaultAlpha && this.sort == materialEntity.sort && this.makeupType == materialEntity.makeupType && this.downloadType == materialEntity.downloadType && this.paidType == materialEntity.paidType && this.configType == materialEntity.configType && Intrinsics.areEqual(this.styleConfig, materialEntity.styleConfig) && Intrinsics.areEqual(this.color, materialEntity.color) && this.supportGl3 == materialEntity.supportGl3 && this.newFlag == materialEntity.newFlag && this.newTime == materialEntity.newTime && this.endedAt == materialEntity.endedAt;
        // The lists are compared only when both are non-null. If either is null, the result rests
        // on the fields above alone, so a list present on one side and missing on the other does
        // not count as a change.
        if (this.recommends != null && materialEntity.recommends != null) {
            if (g) {
                List<String> list = this.recommends;
                if (list == null) {
                    Intrinsics.throwNpe();
                }
                int size = list.size();
                List<String> list2 = materialEntity.recommends;
                if (list2 == null) {
                    Intrinsics.throwNpe();
                }
                // A size mismatch ends the check here. For example, three recommends against two
                // gives false without looking at any element.
                g = size == list2.size();
            }
            if (g) {
                List<String> list3 = this.recommends;
                if (list3 == null) {
                    Intrinsics.throwNpe();
                }
                boolean z = true;
                // Each element of this list is checked against the element at the same position in
                // the other, so two lists of equal size match only when they hold the same strings
                // in the same order.
                for (int idx = 0; idx < list3.size(); idx++) {
                    List<String> list4 = materialEntity.recommends;
                    if (list4 == null) {
                        Intrinsics.throwNpe();
                    }
                    if (!Intrinsics.areEqual(list3.get(idx), list4.get(idx))) {
                        z = false;
                        break;
                    }
                }
                g = g && z;
            } else {
                g = false;
            }
        }
        // When the stored row is both preset (configType 1) and inside, its defaultAlpha replaces
        // the incoming one. This happens after the comparison has already used the incoming value.
        if (materialEntity.isPresetType() && materialEntity.isInside()) {
            this.defaultAlpha = materialEntity.defaultAlpha;
        }
        // The download flag is taken over only when the url is unchanged. With a new url this
        // entity keeps its own downloaded value, which is 0 when it was built by
        // DigestField.toEntity.
        if (Intrinsics.areEqual(this.url, materialEntity.url)) {
            this.downloaded = materialEntity.downloaded;
        }
        // An inside stored row marks this entity inside and downloaded whatever the url. For
        // example, a stored row with inside 1 and a different url still leaves downloaded at 1.
        if (materialEntity.isInside()) {
            this.inside = 1;
            this.downloaded = 1;
        }
        ANRTrace.a(14500);
        return g;
    }

    /**
     * The cast is unchecked here too, as in onCompareLocal, and the call goes on to the typed
     * overload.
     */
    @Override // com.elrovio.util.common.SortableEntity
    public int onSortCompare(SortableEntity sortableEntity) {
        ANRTrace.e(14503);
        int result = onSortCompare((DigestTarget) sortableEntity);
        ANRTrace.a(14503);
        return result;
    }

    /**
     * Gives 0 for entities that are equal by onlineId, and otherwise orders by String.compareTo on
     * onlineId. For example, "a1" against "b2" gives a negative number, which places "a1" first.
     */
    public int onSortCompare(@NonNull DigestTarget materialEntity) {
        ANRTrace.e(14502);
        Intrinsics.checkNotNullParameter(materialEntity, "nextEntity");
        if (equals(materialEntity)) {
            ANRTrace.a(14502);
            return 0;
        } else if (this.onlineId == null || materialEntity.onlineId == null) {
            ANRTrace.a(14502);
            return 0;
        } else {
            String str = this.onlineId;
            if (str == null) {
                Intrinsics.throwNpe();
            }
            String str2 = materialEntity.onlineId;
            if (str2 == null) {
                Intrinsics.throwNpe();
            }
            int compareTo = str.compareTo(str2);
            ANRTrace.a(14502);
            return compareTo;
        }
    }

    /**
     * A row counts for removal exactly when it is not inside, so any inside value other than 1
     * marks it removable.
     */
    @Override // com.elrovio.util.common.SortableEntity
    public boolean isNeedRemove() {
        ANRTrace.e(14504);
        boolean z = !isInside();
        ANRTrace.a(14504);
        return z;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.e(14505);
        // Equality rests on onlineId alone, and hashCode below hashes onlineId too.
        if (obj == null) {
            ANRTrace.a(14505);
            return false;
        } else if (obj instanceof DigestTarget) {
            boolean g = Intrinsics.areEqual(this.onlineId, ((DigestTarget) obj).onlineId);
            ANRTrace.a(14505);
            return g;
        } else {
            // Any other non-null type falls to Object.equals, which compares identity and so gives
            // false for an object of another type.
            boolean equals = super.equals(obj);
            ANRTrace.a(14505);
            return equals;
        }
    }

    @Override
    public int hashCode() {
        ANRTrace.e(14506);
        // Hashing the same single field that equals compares lets hash-based sets treat two
        // entities with the same onlineId as one, whatever their other fields hold.
        int hashCode = this.onlineId == null ? 0 : this.onlineId.hashCode();
        ANRTrace.a(14506);
        return hashCode;
    }

    @NonNull
    public final String getSafeOnlineId() {
        ANRTrace.e(14507);
        String str = this.onlineId;
        // Returns onlineId, or an empty string in place of null.
        String str2 = str != null ? str : "";
        ANRTrace.a(14507);
        return str2;
    }

    public final int getMakeupType() {
        ANRTrace.e(14508);
        int i = this.makeupType;
        ANRTrace.a(14508);
        return i;
    }

    public final int getDefaultAlphaCopy() {
        ANRTrace.e(14509);
        int i = this.defaultAlpha;
        ANRTrace.a(14509);
        return i;
    }

    public final int getOriginalAlphaCopy() {
        ANRTrace.e(14510);
        int i = this.originalAlpha;
        ANRTrace.a(14510);
        return i;
    }

    public final void setOriginalAlphaAgain(int i) {
        ANRTrace.e(14511);
        this.originalAlpha = i;
        ANRTrace.a(14511);
    }

    public final int getMaxValue() {
        ANRTrace.e(14512);
        int i = this.maxValue;
        ANRTrace.a(14512);
        return i;
    }

    public final void setMaxValue(int i) {
        ANRTrace.e(14513);
        this.maxValue = i;
        ANRTrace.a(14513);
    }

    @Nullable
    public final String getMaterialName() {
        ANRTrace.e(14514);
        String str = this.materialName;
        ANRTrace.a(14514);
        return str;
    }

    /**
     * Only the value 1 counts; 0, 2 or any other value gives false.
     */
    public final boolean isInside() {
        ANRTrace.e(14524);
        if (this.inside == 1) {
            ANRTrace.a(14524);
            return true;
        }
        ANRTrace.a(14524);
        return false;
    }

    public final boolean isDownloaded() {
        ANRTrace.e(14515);
        if (this.downloaded == 1) {
            ANRTrace.a(14515);
            return true;
        }
        ANRTrace.a(14515);
        return false;
    }

    public final boolean isCheckedValue() {
        ANRTrace.e(14516);
        boolean z = this.checked;
        ANRTrace.a(14516);
        return z;
    }

    public final int getExtraValue() {
        ANRTrace.e(14517);
        int i = this.extraValue;
        ANRTrace.a(14517);
        return i;
    }

    public final boolean isEnabledState() {
        ANRTrace.e(14518);
        boolean z = this.enabled;
        ANRTrace.a(14518);
        return z;
    }

    /**
     * True for downloadType 2 or 3; the default of 1 gives false.
     */
    public final boolean isDownloadable() {
        ANRTrace.e(14519);
        int i = this.downloadType;
        if (i == 2 || i == 3) {
            ANRTrace.a(14519);
            return true;
        }
        ANRTrace.a(14519);
        return false;
    }

    public final boolean isDownloadOnly() {
        ANRTrace.e(14520);
        if (this.downloadType == 2) {
            ANRTrace.a(14520);
            return true;
        }
        ANRTrace.a(14520);
        return false;
    }

    public final void setUnused(boolean z) {
        ANRTrace.e(14521);
        ANRTrace.a(14521);
    }

    /**
     * Returns the fixed text "Preset" while enabled is true, and otherwise the onlineId.
     */
    @NonNull
    public final String getDisplayId() {
        ANRTrace.e(14522);
        if (isEnabledState()) {
            ANRTrace.a(14522);
            return "Preset";
        }
        String obj = this.onlineId.toString();
        ANRTrace.a(14522);
        return obj;
    }

    public final int getSort() {
        ANRTrace.e(14523);
        int i = this.sort;
        ANRTrace.a(14523);
        return i;
    }

    /**
     * Only paidType 1 counts as paid.
     */
    public final boolean isPaid() {
        ANRTrace.e(14529);
        if (this.paidType == 1) {
            ANRTrace.a(14529);
            return true;
        }
        ANRTrace.a(14529);
        return false;
    }

    public final boolean isDisabled() {
        ANRTrace.e(14530);
        ANRTrace.a(14530);
        return false;
    }

    public final boolean isNewActive() {
        ANRTrace.e(14531);
        // All three conditions must hold: newFlag is 1, newTime is nonzero, and newTime is later
        // than now. For example, newTime set to now plus 1000 ms stays active for about a second,
        // while 0 is never active.
        if (this.newFlag == 1 && this.newTime != 0 && this.newTime > System.currentTimeMillis()) {
            ANRTrace.a(14531);
            return true;
        }
        ANRTrace.a(14531);
        return false;
    }

    /**
     * Delegates to isPresetType, so both methods report configType 1.
     */
    public final boolean isPreset() {
        ANRTrace.e(14532);
        boolean isPresetType = isPresetType();
        ANRTrace.a(14532);
        return isPresetType;
    }

    public final boolean isPresetType() {
        ANRTrace.e(14536);
        if (this.configType == 1) {
            ANRTrace.a(14536);
            return true;
        }
        ANRTrace.a(14536);
        return false;
    }

    @NonNull
    public final String getColorOrDefault() {
        ANRTrace.e(14533);
        String str = this.color;
        // Falls back from color to styleConfig and then to white. For example, a null color with
        // styleConfig "#ff0000" returns "#ff0000", and when both are null the result is "#ffffff".
        String str2 = str != null ? str : this.styleConfig;
        String str3 = str2 != null ? str2 : "#ffffff";
        ANRTrace.a(14533);
        return str3;
    }

    @Nullable
    public final String getIcon() {
        ANRTrace.e(14535);
        String str = this.icon;
        ANRTrace.a(14535);
        return str;
    }

    @NonNull
    public final String getOnlineIdText() {
        ANRTrace.e(14534);
        // Gives the same value as getSafeOnlineId.
        String safeOnlineId = getSafeOnlineId();
        ANRTrace.a(14534);
        return safeOnlineId;
    }

    @NonNull
    public final String getDisplayLabel() {
        ANRTrace.e(14537);
        StringBuilder sb = new StringBuilder();
        // Joins the type name that MakeupMaterialHelper gives for makeupType with one of two fixed
        // suffixes, chosen by isPreset, with nothing between them.
        sb.append(MakeupMaterialHelper.Companion.getTypeName(this.makeupType));
        sb.append(isPreset() ? "颜色" : "素材ID");
        String sb2 = sb.toString();
        ANRTrace.a(14537);
        return sb2;
    }

    public final int getAlphaFor(int i) {
        ANRTrace.e(14526);
        // Looks up the key in alphaMap and falls back to defaultAlpha. With defaultAlpha 70 and
        // only key 3 mapped to 40, key 3 gives 40 and key 5 gives 70. The fallback is read at call
        // time, so a later setDefaultAlpha changes the result for every unmapped key.
        int i2 = this.alphaMap.get(i, this.defaultAlpha);
        ANRTrace.a(14526);
        return i2;
    }

    public final void putAlpha(int i, int i2) {
        ANRTrace.e(14527);
        // A put replaces any earlier value for the same key.
        this.alphaMap.put(i, i2);
        ANRTrace.a(14527);
    }

    @NonNull
    public final SparseIntArray getAlphaMap() {
        ANRTrace.e(14525);
        // Returns the map field itself, so changes made through it affect getAlphaFor.
        SparseIntArray sparseIntArray = this.alphaMap;
        ANRTrace.a(14525);
        return sparseIntArray;
    }

    public final void clearAlphaMap() {
        ANRTrace.e(14528);
        // After clearing, every key reads as defaultAlpha again.
        this.alphaMap.clear();
        ANRTrace.a(14528);
    }
}
