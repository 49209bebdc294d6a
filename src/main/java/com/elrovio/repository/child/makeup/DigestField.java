/*
 * Holds one makeup material record as Gson fills it from JSON keys such as m_id and paid_type, and
 * turns it into a stored DigestTarget through toEntity. The getters and setters only read and
 * write the fields. toEntity is the one place that links this record to the entity: it copies each
 * field across under the entity's own names and makes sure the online id is not null.
 */
package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public class DigestField {
    /**
     * Gson leaves this null when the JSON omits m_id or sends null, and toEntity turns that null
     * into an empty string.
     */
    @SerializedName("m_id")
    @Nullable
    private String mId;
    @SerializedName("icon")
    @Nullable
    private String icon;
    @SerializedName("name")
    @Nullable
    private String name;
    /**
     * The primitive fields stay 0 when their key is missing from the JSON, because Gson leaves
     * unmatched fields at their initial value.
     */
    @SerializedName("alpha")
    private int alpha;
    @SerializedName("is_new")
    private int isNew;
    @SerializedName("is_new_time")
    private long isNewTime;
    @SerializedName("ended_at")
    private long endedAt;
    @SerializedName("paid_type")
    private int paidType;

    public final int getAlpha() {
        ANRTrace.e(38023);
        int i = this.alpha;
        ANRTrace.a(38023);
        return i;
    }

    public final void setAlpha(int i) {
        ANRTrace.e(38024);
        this.alpha = i;
        ANRTrace.a(38024);
    }

    public final long getEndedAt() {
        ANRTrace.e(38025);
        long j = this.endedAt;
        ANRTrace.a(38025);
        return j;
    }

    public final void setEndedAt(long j) {
        ANRTrace.e(38026);
        this.endedAt = j;
        ANRTrace.a(38026);
    }

    @Nullable
    public final String getIcon() {
        ANRTrace.e(38019);
        String str = this.icon;
        ANRTrace.a(38019);
        return str;
    }

    public final void setIcon(@Nullable String str) {
        ANRTrace.e(38020);
        this.icon = str;
        ANRTrace.a(38020);
    }

    @Nullable
    public final String getName() {
        ANRTrace.e(38021);
        String str = this.name;
        ANRTrace.a(38021);
        return str;
    }

    public final void setName(@Nullable String str) {
        ANRTrace.e(38022);
        this.name = str;
        ANRTrace.a(38022);
    }

    public final int getIsNew() {
        ANRTrace.e(38027);
        int i = this.isNew;
        ANRTrace.a(38027);
        return i;
    }

    public final void setIsNew(int i) {
        ANRTrace.e(38028);
        this.isNew = i;
        ANRTrace.a(38028);
    }

    public final long getIsNewTime() {
        ANRTrace.e(38029);
        long j = this.isNewTime;
        ANRTrace.a(38029);
        return j;
    }

    public final void setIsNewTime(long j) {
        ANRTrace.e(38030);
        this.isNewTime = j;
        ANRTrace.a(38030);
    }

    @Nullable
    public final String getMId() {
        ANRTrace.e(38017);
        String str = this.mId;
        ANRTrace.a(38017);
        return str;
    }

    public final void setMId(@Nullable String str) {
        ANRTrace.e(38018);
        this.mId = str;
        ANRTrace.a(38018);
    }

    public final int getPaidType() {
        ANRTrace.e(38031);
        int i = this.paidType;
        ANRTrace.a(38031);
        return i;
    }

    public final void setPaidType(int i) {
        ANRTrace.e(38032);
        this.paidType = i;
        ANRTrace.a(38032);
    }

    @NonNull
    public DigestTarget toEntity() {
        ANRTrace.e(38033);
        // The new entity starts from the no-argument constructor's defaults. Fields not set below
        // keep those values, such as configType 2, downloadType 1 and maxValue 100, and localId
        // and downloaded stay 0.
        DigestTarget digestTarget = new DigestTarget();
        String str = this.mId;
        // setOnlineId rejects null through checkNotNullParameter, so a missing id is replaced by
        // an empty string first. For example, a record without m_id yields an entity whose online
        // id is empty.
        if (str == null) {
            str = "";
        }
        digestTarget.setOnlineId(str);
        digestTarget.setIcon(this.icon);
        // Some names differ between the two types: name goes to materialName, alpha to
        // defaultAlpha and isNew to newFlag, while the other fields keep their names.
        digestTarget.setMaterialName(this.name);
        digestTarget.setDefaultAlpha(this.alpha);
        digestTarget.setPaidType(this.paidType);
        digestTarget.setNewFlag(this.isNew);
        digestTarget.setNewTime(this.isNewTime);
        digestTarget.setEndedAt(this.endedAt);
        ANRTrace.a(38033);
        return digestTarget;
    }
}
