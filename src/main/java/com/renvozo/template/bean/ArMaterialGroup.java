/*
 * Holds one material group both as a Room row in AR_MATERIAL_GROUP and as an object Gson fills
 * from JSON; fields marked @Ignore (materials, adPlatforms, groupType and the two resource ids)
 * live only in memory. groupType starts at -2 and only the three-int constructor or setGroupType
 * change it, and getGroupName, getGroupAnalyPosition and isExtralGroup all branch on it. strikeBox
 * copies number into id, and toIPArAdData turns adSlotId plus the parsed adPlatforms into a fresh
 * IPArAdData offering only rewarded_video slots. Every accessor brackets its body between
 * ANRTrace.e and ANRTrace.a calls that share one number.
 */
package com.renvozo.template.bean;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elrovio.camera.ardata.IPArAdData;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材分组
 */
@Entity(tableName = "AR_MATERIAL_GROUP")
public class ArMaterialGroup extends BaseBean {

    /**
     * 分组id
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    @SerializedName(value = "id")
    public Long id;
    /**
     * 分组编号
     */
    @ColumnInfo(name = "NUMBER")
    @SerializedName(value = "number")
    public int number = 0;
    /**
     * 版本流程控制
     */
    @ColumnInfo(name = "VERSION_CONTROL")
    @SerializedName(value = "version_control")
    public int versionControl = 0;
    /**
     * 最低版本号
     */
    @ColumnInfo(name = "MIN_VERSION")
    @SerializedName(value = "min_version")
    public String minVersion;
    /**
     * 最高版本号
     */
    @ColumnInfo(name = "MAX_VERSION")
    @SerializedName(value = "max_version")
    public String maxVersion;
    /**
     * 到期时间
     */
    @ColumnInfo(name = "END_TIME")
    @SerializedName(value = "end_time")
    public long endTime = 0;
    /**
     * 分组图标
     */
    @ColumnInfo(name = "ICON")
    @SerializedName(value = "icon")
    public String icon;
    /**
     * Column IP_GROUP_SORT is filled from JSON key group_sort; with no initialiser it stays 0 when
     * the key is absent.
     */
    @ColumnInfo(name = "IP_GROUP_SORT")
    @SerializedName(value = "group_sort")
    public int ipGroupSort;
    /**
     * 分组标题
     */
    @ColumnInfo(name = "TITLE")
    @SerializedName(value = "title")
    public String title;
    /**
     * 分组序列
     */
    @ColumnInfo(name = "SORT")
    @SerializedName(value = "sort")
    public int sort = -1;

    /**
     * 分组的红点类型
     */
    @ColumnInfo(name = "GROUP_RED")
    @SerializedName(value = "group_red")
    public int groupRed = 0;
    @ColumnInfo(name = "ONLINE_AT")
    public int onlineAt = 0;
    @ColumnInfo(name = "IS_RED")
    public int isRed = 0;
    /**
     * Read from JSON key is_ip and stored in IS_IP; 0 when the key is missing.
     */
    @ColumnInfo(name = "IS_IP")
    @SerializedName(value = "is_ip")
    public int isIp = 0;
    /**
     * -2 is the marker for an ordinary group: isExtralGroup is false only while this is -2, and
     * getGroupName falls back to the number in that case. Room never touches it, so a row loaded
     * through the persisted constructor always comes back with -2.
     */
    @Ignore
    private int groupType = -2;
    @ColumnInfo(name = "SEQUENCE")
    public String sequence;
    /**
     * Starts as an empty list, so getMaterials returns a non-null list until setMaterials is given
     * null; the list is not stored in the table.
     */
    @Ignore
    private List<ArMaterial> materials = new ArrayList<>();
    /**
     * 分组的广告位id
     */
    @ColumnInfo(name = "AD_SLOT_ID")
    @SerializedName(value = "ad_slot_id")
    public String adSlotId;

    /**
     * Parsed from ad_platforms but never persisted, so a group reloaded from the table has null
     * here and toIPArAdData then adds no platforms.
     */
    @Ignore
    @SerializedName(value = "ad_platforms")
    private List<AdPlatformJsonBean> adPlatforms;

    /**
     * 0 counts as no text icon; isShowIcon tests for exactly that value.
     */
    @ColumnInfo(name = "LITERAL_ICON")
    @SerializedName(value = "literal_icon")
    public int literalIcon;

    /**
     * 文字描述
     */
    @ColumnInfo(name = "LITERAL")
    @SerializedName(value = "literal")
    public String literal;

    /**
     * IP分组图标
     */
    @ColumnInfo(name = "IP_LOGO")
    @SerializedName(value = "ip_logo")
    public String ipLogo;

    /**
     * 组名 + "_" + int，位置小于0时返回空串
     */
    public String getGroupAnalyPosition(int pos) {
        // Example: groupType 2 and pos 3 give "New_3"; groupType -2 with number 15 and pos 0 give
        // "15_0". The early return sits outside the try, so it calls ANRTrace.a itself to keep the
        // pair balanced.
        ANRTrace.e(4253);
        if (pos < 0) {
            ANRTrace.a(4253);
            return "";
        }
        try {
            return getGroupName() + "_" + pos;
        } finally {
            ANRTrace.a(4253);
        }
    }

    /**
     * In each accessor the ANRTrace.a call sits in finally, so it runs after the return value has
     * been read, even on an exception.
     */
    public int getIpGroupSort() {
        ANRTrace.e(4249);
        try {
            return ipGroupSort;
        } finally {
            ANRTrace.a(4249);
        }
    }

    public void setIpGroupSort(int ipGroupSort) {
        ANRTrace.e(4250);
        try {
            this.ipGroupSort = ipGroupSort;
        } finally {
            ANRTrace.a(4250);
        }
    }

    /**
     * Returns the held list itself, so callers that add or remove elements change this group's
     * materials directly.
     */
    public List<ArMaterial> getMaterials() {
        ANRTrace.e(4245);
        try {
            return materials;
        } finally {
            ANRTrace.a(4245);
        }
    }

    /**
     * Ignored by Room; leaves groupType at -2 and materials empty, and id stays null until set.
     */
    @Ignore
    public ArMaterialGroup() {
    }

    /**
     * Sets only id; every other field keeps its declared default, such as sort -1 and groupType
     * -2.
     */
    @Ignore
    public ArMaterialGroup(Long id) {
        this.id = id;
    }

    /**
     * number is copied into groupType, so the group counts as extra unless number is -2, and
     * numbers 1, 2, 3, 6 and 9 get fixed names in getGroupName. The first resource id becomes the
     * icon and the second the name, the reverse of the field order below.
     */
    @Ignore
    public ArMaterialGroup(int number, int resId1, int resId2) {
        this.number = number;
        this.groupType = number;
        this.groupIconResource = resId1;
        this.groupNameResource = resId2;
    }

    public ArMaterialGroup(Long id, int number, int versionControl, String minVersion,
            String maxVersion, long endTime, String icon, String title, int sort, int groupRed,
            int onlineAt, String sequence, int isRed, int isIp, String adSlotId, String ipLogo) {
        this.id = id;
        this.number = number;
        this.versionControl = versionControl;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.endTime = endTime;
        this.icon = icon;
        this.title = title;
        this.sort = sort;
        this.groupRed = groupRed;
        this.onlineAt = onlineAt;
        this.sequence = sequence;
        this.isRed = isRed;
        this.isIp = isIp;
        this.adSlotId = adSlotId;
        this.ipLogo = ipLogo;
    }

    public Long getId() {
        ANRTrace.e(4209);
        try {
            return id;
        } finally {
            ANRTrace.a(4209);
        }
    }

    public void setId(Long id) {
        ANRTrace.e(4210);
        try {
            this.id = id;
        } finally {
            ANRTrace.a(4210);
        }
    }

    public int getNumber() {
        ANRTrace.e(4211);
        try {
            return number;
        } finally {
            ANRTrace.a(4211);
        }
    }

    public void setNumber(int number) {
        ANRTrace.e(4212);
        try {
            this.number = number;
        } finally {
            ANRTrace.a(4212);
        }
    }

    public int getVersionControl() {
        ANRTrace.e(4213);
        try {
            return versionControl;
        } finally {
            ANRTrace.a(4213);
        }
    }

    public void setVersionControl(int versionControl) {
        ANRTrace.e(4214);
        try {
            this.versionControl = versionControl;
        } finally {
            ANRTrace.a(4214);
        }
    }

    public String getMinVersion() {
        ANRTrace.e(4215);
        try {
            return minVersion;
        } finally {
            ANRTrace.a(4215);
        }
    }

    public void setMinVersion(String minVersion) {
        ANRTrace.e(4216);
        try {
            this.minVersion = minVersion;
        } finally {
            ANRTrace.a(4216);
        }
    }

    public String getMaxVersion() {
        ANRTrace.e(4217);
        try {
            return maxVersion;
        } finally {
            ANRTrace.a(4217);
        }
    }

    public void setMaxVersion(String maxVersion) {
        ANRTrace.e(4218);
        try {
            this.maxVersion = maxVersion;
        } finally {
            ANRTrace.a(4218);
        }
    }

    public long getEndTime() {
        ANRTrace.e(4219);
        try {
            return endTime;
        } finally {
            ANRTrace.a(4219);
        }
    }

    public void setEndTime(long endTime) {
        ANRTrace.e(4220);
        try {
            this.endTime = endTime;
        } finally {
            ANRTrace.a(4220);
        }
    }

    public String getIcon() {
        ANRTrace.e(4221);
        try {
            return icon;
        } finally {
            ANRTrace.a(4221);
        }
    }

    public void setIcon(String icon) {
        ANRTrace.e(4222);
        try {
            this.icon = icon;
        } finally {
            ANRTrace.a(4222);
        }
    }

    public String getTitle() {
        ANRTrace.e(4223);
        try {
            return title;
        } finally {
            ANRTrace.a(4223);
        }
    }

    public void setTitle(String title) {
        ANRTrace.e(4224);
        try {
            this.title = title;
        } finally {
            ANRTrace.a(4224);
        }
    }

    public int getSort() {
        ANRTrace.e(4225);
        try {
            return sort;
        } finally {
            ANRTrace.a(4225);
        }
    }

    public void setSort(int sort) {
        ANRTrace.e(4226);
        try {
            this.sort = sort;
        } finally {
            ANRTrace.a(4226);
        }
    }

    public int getGroupRed() {
        ANRTrace.e(4227);
        try {
            return groupRed;
        } finally {
            ANRTrace.a(4227);
        }
    }

    public void setGroupRed(int groupRed) {
        ANRTrace.e(4228);
        try {
            this.groupRed = groupRed;
        } finally {
            ANRTrace.a(4228);
        }
    }

    public int getOnlineAt() {
        ANRTrace.e(4229);
        try {
            return onlineAt;
        } finally {
            ANRTrace.a(4229);
        }
    }

    public void setOnlineAt(int onlineAt) {
        ANRTrace.e(4230);
        try {
            this.onlineAt = onlineAt;
        } finally {
            ANRTrace.a(4230);
        }
    }

    public String getSequence() {
        ANRTrace.e(4231);
        try {
            return sequence;
        } finally {
            ANRTrace.a(4231);
        }
    }

    public void setSequence(String sequence) {
        ANRTrace.e(4232);
        try {
            this.sequence = sequence;
        } finally {
            ANRTrace.a(4232);
        }
    }

    public int getIsRed() {
        ANRTrace.e(4233);
        try {
            return isRed;
        } finally {
            ANRTrace.a(4233);
        }
    }

    public void setIsRed(int isRed) {
        ANRTrace.e(4234);
        try {
            this.isRed = isRed;
        } finally {
            ANRTrace.a(4234);
        }
    }

    public int getIsIp() {
        ANRTrace.e(4237);
        try {
            return isIp;
        } finally {
            ANRTrace.a(4237);
        }
    }

    public void setIsIp(int isIp) {
        ANRTrace.e(4238);
        try {
            this.isIp = isIp;
        } finally {
            ANRTrace.a(4238);
        }
    }

    /**
     * Memory-only resource ids set by the three-int constructor or the setters; both are 0 for
     * groups from JSON or the table.
     */
    @Ignore
    private int groupNameResource;
    @Ignore
    private int groupIconResource;

    public int getGroupNameResource() {
        ANRTrace.e(4235);
        try {
            return groupNameResource;
        } finally {
            ANRTrace.a(4235);
        }
    }

    public void setGroupNameResource(int groupNameResource) {
        ANRTrace.e(4236);
        try {
            this.groupNameResource = groupNameResource;
        } finally {
            ANRTrace.a(4236);
        }
    }

    public int getGroupIconResource() {
        ANRTrace.e(4247);
        try {
            return groupIconResource;
        } finally {
            ANRTrace.a(4247);
        }
    }

    public void setGroupIconResource(int groupIconResource) {
        ANRTrace.e(4248);
        try {
            this.groupIconResource = groupIconResource;
        } finally {
            ANRTrace.a(4248);
        }
    }

    /**
     * Returns -2 unless the three-int constructor or setGroupType changed it.
     */
    public int getGroupType() {
        ANRTrace.e(4243);
        try {
            return groupType;
        } finally {
            ANRTrace.a(4243);
        }
    }

    public void setGroupType(int groupType) {
        ANRTrace.e(4244);
        try {
            this.groupType = groupType;
        } finally {
            ANRTrace.a(4244);
        }
    }

    /**
     * Stores the reference as given; passing null makes later getMaterials calls return null.
     */
    public void setMaterials(List<ArMaterial> materials) {
        ANRTrace.e(4246);
        try {
            this.materials = materials;
        } finally {
            ANRTrace.a(4246);
        }
    }

    public String getAdSlotId() {
        ANRTrace.e(4239);
        try {
            return adSlotId;
        } finally {
            ANRTrace.a(4239);
        }
    }

    public void setAdSlotId(String adSlotId) {
        ANRTrace.e(4240);
        try {
            this.adSlotId = adSlotId;
        } finally {
            ANRTrace.a(4240);
        }
    }

    /**
     * Example: groupType 6 gives "Montage", 9 gives "IP_STORE_SUBS"; any other value, including
     * the default -2, yields the number in decimal, so number 12 gives "12".
     */
    public String getGroupName() {
        ANRTrace.e(4254);
        try {
            switch (groupType) {
                case 2:
                    return "New";
                case 6:
                    return "Montage";
                case 3:
                    return "My";
                case 1:
                    return "Hot";
                case 9:
                    return "IP_STORE_SUBS";
                default:
                    return String.valueOf(getNumber());
            }
        } finally {
            ANRTrace.a(4254);
        }
    }

    public String getIpLogo() {
        ANRTrace.e(4241);
        try {
            return ipLogo;
        } finally {
            ANRTrace.a(4241);
        }
    }

    public void setIpLogo(String ipLogo) {
        ANRTrace.e(4242);
        try {
            this.ipLogo = ipLogo;
        } finally {
            ANRTrace.a(4242);
        }
    }

    public int getLiteralIcon() {
        ANRTrace.e(4255);
        try {
            return literalIcon;
        } finally {
            ANRTrace.a(4255);
        }
    }

    public void setLiteralIcon(int literalIcon) {
        ANRTrace.e(4256);
        try {
            this.literalIcon = literalIcon;
        } finally {
            ANRTrace.a(4256);
        }
    }

    public String getLiteral() {
        ANRTrace.e(4257);
        try {
            return literal;
        } finally {
            ANRTrace.a(4257);
        }
    }

    public void setLiteral(String literal) {
        ANRTrace.e(4258);
        try {
            this.literal = literal;
        } finally {
            ANRTrace.a(4258);
        }
    }

    /**
     * True once groupType differs from -2; setting it back to -2 makes the group ordinary again.
     */
    public boolean isExtralGroup() {
        ANRTrace.e(4259);
        try {
            return groupType != -2;
        } finally {
            ANRTrace.a(4259);
        }
    }

    /**
     * 未配置文字图标或文字时显示图标
     */
    public boolean isShowIcon() {
        // Returns true when either part is missing: literalIcon 1 with an empty or null literal
        // gives true, and only a non-zero literalIcon together with non-empty text gives false.
        ANRTrace.e(4260);
        try {
            return literalIcon == 0 || TextUtils.isEmpty(literal);
        } finally {
            ANRTrace.a(4260);
        }
    }

    /**
     * Overwrites any id that came from JSON; number 37 gives id 37L. There is no try/finally here,
     * which the plain assignment does not need.
     */
    public void strikeBox() {
        ANRTrace.e(4251);
        //box的时候就是id=number
        id = (long) number;
        ANRTrace.a(4251);
    }

    /**
     * Builds a new object on each call with one fixed slot type, the ad switch on and mode 1; only
     * adSlotId and adPlatforms come from this group.
     */
    public IPArAdData toIPArAdData() {
        ANRTrace.e(4252);
        try {
            IPArAdData ipArAdData = new IPArAdData();
            ipArAdData.setAdSlotId(adSlotId);
            List<String> supportIds = new ArrayList<>();
            supportIds.add("rewarded_video");
            ipArAdData.setAdSlotTypes(supportIds);
            ipArAdData.setAdswitch(true);
            ipArAdData.setMode(1);
            // With null or empty adPlatforms, setPlatforms is never called and the result carries
            // only the slot settings.
            if (adPlatforms != null && !adPlatforms.isEmpty()) {
                List<IPArAdData.Platform> mPlatforms = new ArrayList<>();
                for (AdPlatformJsonBean platformJsonBean : adPlatforms) {
                    // Platform and AdId are inner classes of IPArAdData, so each instance is
                    // created through the ipArAdData object it belongs to.
                    IPArAdData.Platform platform = ipArAdData.new Platform();
                    platform.setPlatform(platformJsonBean.platform);

                    // The constant comes first, so a null platform name does not throw; the match
                    // is case-sensitive and only "admob" sets showimes to 1.
                    if ("admob".equals(platformJsonBean.getPlatform())) {
                        platform.setShowimes(1);
                    }

                    platform.setType("rewarded_video");
                    // The same adId serves as the test id and as the single entry in the
                    // platform's ad id list.
                    platform.setTestId(platformJsonBean.adId);
                    List<IPArAdData.AdId> adIds = new ArrayList<>();
                    IPArAdData.AdId adId = ipArAdData.new AdId();
                    adId.setAdId(platformJsonBean.adId);
                    adIds.add(adId);
                    platform.setAdIds(adIds);
                    mPlatforms.add(platform);
                }
                ipArAdData.setPlatforms(mPlatforms);
            }
            return ipArAdData;
        } finally {
            ANRTrace.a(4252);
        }
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing ArMaterialGroup; code
     * outside the group must create it as group.new AdPlatformJsonBean(...).
     */
    public final class AdPlatformJsonBean extends BaseBean {
        @SerializedName(value = "platform")
        private String platform;
        @SerializedName(value = "ad_id")
        private String adId;

        public AdPlatformJsonBean(String platform, String adId) {
            this.platform = platform;
            this.adId = adId;
        }

        public String getPlatform() {
            ANRTrace.e(37426);
            try {
                return platform;
            } finally {
                ANRTrace.a(37426);
            }
        }

        public void setPlatform(String platform) {
            ANRTrace.e(37427);
            try {
                this.platform = platform;
            } finally {
                ANRTrace.a(37427);
            }
        }

        public String getAdId() {
            ANRTrace.e(37428);
            try {
                return adId;
            } finally {
                ANRTrace.a(37428);
            }
        }

        public void setAdId(String adId) {
            ANRTrace.e(37429);
            try {
                this.adId = adId;
            } finally {
                ANRTrace.a(37429);
            }
        }
    }
}
