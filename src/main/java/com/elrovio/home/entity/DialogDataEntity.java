/*
 * Describes one server-configured popup dialog. The same object is the Gson shape of the server
 * JSON and a Room row in ONLINE_DIALOG_ENTITY, with PopupConfig stored through
 * PopupConfigConverter. Identity is the rid alone: equals, hashCode and onSortCompare all depend
 * only on it. When a fresh server copy meets the stored copy, onCompareLocal moves the locally
 * tracked state onto the fresh object. That state is the show counters and the downloaded media
 * path and ratio. The SortableEntity overrides cast their argument, so any entity passed in must
 * be a DialogDataEntity.
 */
package com.elrovio.home.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.elrovio.home.PopupConfigConverter;
import com.elrovio.util.common.SortableEntity;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@Entity(tableName = "ONLINE_DIALOG_ENTITY")
@TypeConverters({PopupConfigConverter.class})
public final class DialogDataEntity implements Serializable, SortableEntity {

    // Primary key and sole identity field. Two entities with the same rid are equal even if every
    // other field differs.
    @PrimaryKey
    @ColumnInfo(name = "Rid")
    @NonNull
    @SerializedName("rid")
    private String rid = "";

    @ColumnInfo(name = "SubStatus")
    @SerializedName("sub_status")
    private int subStatus = 1;

    @ColumnInfo(name = "UserStatus")
    @SerializedName("user_status")
    private int userStatus = 1;

    @ColumnInfo(name = "DeviceLevel")
    @SerializedName("device_level")
    private int deviceLevel = 1;

    @ColumnInfo(name = "Weight")
    @SerializedName("weight")
    private int weight = 1;

    // Has no SerializedName, so Gson matches the JSON key "bout". onCompareLocal overwrites it
    // from the stored row, or resets it to 0 when updateAt differs.
    @ColumnInfo(name = "Bout")
    private int bout;

    // Keeps the server value unless onCompareLocal finds an equal updateAt, in which case the
    // stored row's value replaces it.
    @ColumnInfo(name = "Number")
    @SerializedName("number")
    private int number = 1;

    @ColumnInfo(name = "TriggerType")
    @SerializedName("trigger_type")
    private int triggerType = 1;

    @ColumnInfo(name = "PopupType")
    @SerializedName("popup_type")
    private int popupType = 1;

    // Nullable. Every read of its media in onCompareLocal is guarded, so a missing config or
    // missing media skips or nulls the copy instead of throwing.
    @Nullable
    @ColumnInfo(name = "PopupConfig")
    @SerializedName("popup_config")
    private PopupConfig popupConfig;

    @SerializedName("created_at")
    private long createdAt;

    // Server revision stamp. An exact match with the stored row's value means onCompareLocal
    // treats the dialog as unchanged.
    @SerializedName("updated_at")
    private long updateAt;

    public DialogDataEntity() {
    }

    @NonNull
    public final String getRid() {
        ANRTrace.begin(21133);
        String rid = this.rid;
        ANRTrace.end(21133);
        return rid;
    }

    // Kotlin's parameter check throws a NullPointerException on null, which keeps the non-null
    // primary key invariant.
    public final void setRid(@NonNull String rid) {
        ANRTrace.begin(21134);
        Intrinsics.checkNotNullParameter(rid, "<set-?>");
        this.rid = rid;
        ANRTrace.end(21134);
    }

    public final int getSubStatus() {
        ANRTrace.begin(21135);
        int subStatus = this.subStatus;
        ANRTrace.end(21135);
        return subStatus;
    }

    public final void setSubStatus(int subStatus) {
        ANRTrace.begin(21136);
        this.subStatus = subStatus;
        ANRTrace.end(21136);
    }

    public final int getUserStatus() {
        ANRTrace.begin(21137);
        int userStatus = this.userStatus;
        ANRTrace.end(21137);
        return userStatus;
    }

    public final void setUserStatus(int userStatus) {
        ANRTrace.begin(21138);
        this.userStatus = userStatus;
        ANRTrace.end(21138);
    }

    public final int getDeviceLevel() {
        ANRTrace.begin(21139);
        int deviceLevel = this.deviceLevel;
        ANRTrace.end(21139);
        return deviceLevel;
    }

    public final void setDeviceLevel(int deviceLevel) {
        ANRTrace.begin(21140);
        this.deviceLevel = deviceLevel;
        ANRTrace.end(21140);
    }

    public final int getWeight() {
        ANRTrace.begin(21141);
        int weight = this.weight;
        ANRTrace.end(21141);
        return weight;
    }

    public final void setWeight(int weight) {
        ANRTrace.begin(21142);
        this.weight = weight;
        ANRTrace.end(21142);
    }

    public final int getBout() {
        ANRTrace.begin(21143);
        int bout = this.bout;
        ANRTrace.end(21143);
        return bout;
    }

    public final void setBout(int bout) {
        ANRTrace.begin(21144);
        this.bout = bout;
        ANRTrace.end(21144);
    }

    public final int getNumber() {
        ANRTrace.begin(21145);
        int number = this.number;
        ANRTrace.end(21145);
        return number;
    }

    public final void setNumber(int number) {
        ANRTrace.begin(21146);
        this.number = number;
        ANRTrace.end(21146);
    }

    public final int getTriggerType() {
        ANRTrace.begin(21147);
        int triggerType = this.triggerType;
        ANRTrace.end(21147);
        return triggerType;
    }

    public final void setTriggerType(int triggerType) {
        ANRTrace.begin(21148);
        this.triggerType = triggerType;
        ANRTrace.end(21148);
    }

    public final int getPopupType() {
        ANRTrace.begin(21149);
        int popupType = this.popupType;
        ANRTrace.end(21149);
        return popupType;
    }

    public final void setPopupType(int popupType) {
        ANRTrace.begin(21150);
        this.popupType = popupType;
        ANRTrace.end(21150);
    }

    @Nullable
    public final PopupConfig getPopupConfig() {
        ANRTrace.begin(21151);
        PopupConfig popupConfig = this.popupConfig;
        ANRTrace.end(21151);
        return popupConfig;
    }

    public final void setPopupConfig(@Nullable PopupConfig popupConfig) {
        ANRTrace.begin(21152);
        this.popupConfig = popupConfig;
        ANRTrace.end(21152);
    }

    public final long getCreatedAt() {
        ANRTrace.begin(21153);
        long createdAt = this.createdAt;
        ANRTrace.end(21153);
        return createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        ANRTrace.begin(21154);
        this.createdAt = createdAt;
        ANRTrace.end(21154);
    }

    public final long getUpdateAt() {
        ANRTrace.begin(21155);
        long updateAt = this.updateAt;
        ANRTrace.end(21155);
        return updateAt;
    }

    public final void setUpdateAt(long updateAt) {
        ANRTrace.begin(21156);
        this.updateAt = updateAt;
        ANRTrace.end(21156);
    }

    // Merges the stored copy into this freshly fetched copy and returns whether the server
    // revision is unchanged. For example, stored updateAt 5 with bout 3 and fresh updateAt 5 gives
    // bout 3 and returns true. Fresh updateAt 6 instead gives bout 0, keeps the server number, and
    // returns false. Media state moves over whenever the URLs match, whatever updateAt is.
    public boolean onCompareLocal(@NonNull DialogDataEntity localEntity) {
        PopupConfig ratioSourceConfig;
        PopupConfig.Media localMedia;
        PopupConfig.Media currentMedia;
        PopupConfig.Media pathTarget;
        PopupConfig.Media pathSource;
        PopupConfig.Media ratioTarget;
        PopupConfig.Media ratioSource;
        String ratio = null;
        ANRTrace.begin(21157);
        Intrinsics.checkNotNullParameter(localEntity, "localEntity");
        boolean sameUpdate = localEntity.updateAt == this.updateAt;
        if (sameUpdate) {
            this.bout = localEntity.bout;
            this.number = localEntity.number;
        } else {
            // Only bout is reset on a new revision; number keeps the value that arrived from the
            // server.
            this.bout = 0;
        }
        PopupConfig localConfig = localEntity.popupConfig;
        String url = (localConfig == null || (localMedia = localConfig.getMedia()) == null) ? null : localMedia.getUrl();
        PopupConfig currentConfig = this.popupConfig;
        // areEqual treats two null URLs as equal, so two configs that both lack media still enter
        // this branch; the inner null checks then skip the copy.
        if (Intrinsics.areEqual(url, (currentConfig == null || (currentMedia = currentConfig.getMedia()) == null) ? null : currentMedia.getUrl())) {
            PopupConfig pathTargetConfig = this.popupConfig;
            if (!(pathTargetConfig == null || (pathTarget = pathTargetConfig.getMedia()) == null)) {
                PopupConfig pathSourceConfig = localEntity.popupConfig;
                // Reuses the file already downloaded for the same URL. If the stored copy has no
                // media, this sets the path to null.
                pathTarget.setLocalPath((pathSourceConfig == null || (pathSource = pathSourceConfig.getMedia()) == null) ? null : pathSource.getLocalPath());
            }
            PopupConfig ratioTargetConfig = this.popupConfig;
            if (!(ratioTargetConfig == null || (ratioTarget = ratioTargetConfig.getMedia()) == null)) {
                if (!((ratioSourceConfig = localEntity.popupConfig) == null || (ratioSource = ratioSourceConfig.getMedia()) == null)) {
                    ratio = ratioSource.getRatio();
                }
                // ratio stays null unless the stored media exists, so the fresh media's ratio is
                // cleared rather than kept in that case.
                ratioTarget.setRatio(ratio);
            }
        }
        ANRTrace.end(21157);
        return sameUpdate;
    }

    @Override
    public boolean onCompareLocal(SortableEntity entity) {
        ANRTrace.begin(21158);
        boolean result = onCompareLocal((DialogDataEntity) entity);
        ANRTrace.end(21158);
        return result;
    }

    // Returns true for every instance.
    @Override
    public boolean isNeedRemove() {
        ANRTrace.begin(21161);
        ANRTrace.end(21161);
        return true;
    }

    // Orders by rid using String.compareTo and returns only -1, 0 or 1. It gives 0 only when
    // equals holds, meaning the rids match. For example, rid "a" against "b" gives -1 and "b"
    // against "a" gives 1.
    public int onSortCompare(@NonNull DialogDataEntity nextEntity) {
        ANRTrace.begin(21159);
        Intrinsics.checkNotNullParameter(nextEntity, "nextEntity");
        if (equals(nextEntity)) {
            ANRTrace.end(21159);
            return 0;
        }
        int result = this.rid.compareTo(nextEntity.rid) < 0 ? -1 : 1;
        ANRTrace.end(21159);
        return result;
    }

    @Override
    public int onSortCompare(SortableEntity entity) {
        ANRTrace.begin(21160);
        int result = onSortCompare((DialogDataEntity) entity);
        ANRTrace.end(21160);
        return result;
    }

    // Consistent with equals, because both use only rid.
    @Override
    public int hashCode() {
        ANRTrace.begin(21162);
        int hashCode = this.rid.hashCode();
        ANRTrace.end(21162);
        return hashCode;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.begin(21163);
        boolean result = (obj instanceof DialogDataEntity) && Intrinsics.areEqual(((DialogDataEntity) obj).rid, this.rid);
        ANRTrace.end(21163);
        return result;
    }
}
