/*
 * Extends BaseAdvert with a promotion type, a second picture, a flag for showing the after weight,
 * and a device type. The full constructor fills the inherited fields directly, while the
 * no-argument constructor sets defaults.
 */
package com.elrovio.beautyplus.advert;

import com.res.ANRTrace;

public class HomeAdvert extends BaseAdvert {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_NETWORK = 1;
    public static final int TYPE_FUNCTION = 2;

    private static final long serialVersionUID = 1L;

    /**
     * The TYPE constants above name the three values, but setType accepts any int.
     */
    private int type;//0:默认，1:网络促销，2:功能促销

    private int is_coml;

    private String picture_new;

    private boolean isAfterShowWeight;//是否展示下线权重

    // 设备类型
    private int equipment_type;

    /**
     * Writes the fields directly, so the setters and their ANRTrace calls are skipped. id, the
     * channel fields, ad_version_type, isAfterShowWeight and equipment_type keep Java's defaults
     * of 0, null or false.
     */
    public HomeAdvert(int type, int ad_version, int after_action, String picture, String imgPath, String url,
                      int ad_weight, int ad_weight_after, String picture_new, int is_coml) {
        this.type = type;
        this.ad_version = ad_version;
        this.after_action = after_action;
        this.picture = picture;
        this.imgPath = imgPath;
        this.url = url;
        this.ad_weight = ad_weight;
        this.ad_weight_after = ad_weight_after;
        this.picture_new = picture_new;
        this.is_coml = is_coml;
    }

    public HomeAdvert() {
        // 1 equals TYPE_NETWORK, so an instance built without arguments counts as a network
        // promotion until setType changes it. The other two assignments repeat Java's defaults.
        this.type = 1;
        this.isAfterShowWeight = false;
        this.equipment_type = 0;
    }

    public boolean isAfterShowWeight() {
        try {
            ANRTrace.e(23511);
            return isAfterShowWeight;
        } finally {
            ANRTrace.a(23511);
        }
    }

    public void setIsAfterShowWeight(boolean isAfterShowWeight) {
        try {
            ANRTrace.e(23512);
            this.isAfterShowWeight = isAfterShowWeight;
        } finally {
            ANRTrace.a(23512);
        }
    }

    public String getPictureNew() {
        try {
            ANRTrace.e(23506);
            return picture_new;
        } finally {
            ANRTrace.a(23506);
        }
    }

    /**
     * picture_new, is_coml and equipment_type have getters but no setters, so within this class
     * only the constructors set them.
     */
    public int getEquipmentType() {
        try {
            ANRTrace.e(23507);
            return equipment_type;
        } finally {
            ANRTrace.a(23507);
        }
    }

    public int getIsComl() {
        try {
            ANRTrace.e(23508);
            return is_coml;
        } finally {
            ANRTrace.a(23508);
        }
    }

    public int getType() {
        try {
            ANRTrace.e(23509);
            return type;
        } finally {
            ANRTrace.a(23509);
        }
    }

    public void setType(int type) {
        try {
            ANRTrace.e(23510);
            this.type = type;
        } finally {
            ANRTrace.a(23510);
        }
    }
}
