/*
 * Defines the fields that every advert kind shares: id, weights, version fields, picture and image
 * path, link url and channel data. The fields are protected, so subclasses such as HomeAdvert
 * assign them directly in their constructors. Each public accessor reads or writes one field
 * between two ANRTrace calls with matching numbers, and makes the second call in finally. No
 * accessor validates or converts its value.
 */
package com.elrovio.beautyplus.advert;

import com.res.ANRTrace;

import java.io.Serializable;

/**
 * Function:基类，里面定义几个在所有广告中都通用的属性
 */
public class BaseAdvert implements Serializable {
    /**
     * A fixed advert type number that nothing in this class compares against.
     */
    public static final int COMIC_ADVERT_TYPE = 6;
    /**
     * Java checks this value during deserialization, so stored instances stay readable only while
     * it still matches. HomeAdvert declares its own value.
     */
    private static final long serialVersionUID = 1L;

    protected int id;
    /**
     * Starts at 0 and has no getter or setter in this class, so only subclass code or
     * deserialization can change it.
     */
    protected int ad_type = 0;//免费广告类型
    /**
     * Both weights start at 0, so an advert whose data never sets them carries a weight of zero.
     */
    protected int ad_weight = 0;
    protected int ad_weight_after = 0;
    protected int after_action;
    /**
     * ad_version_type and ad_version are stored as raw values, and this class makes no comparison
     * between them.
     */
    protected int ad_version_type;//版本号对比方
    protected int ad_version;//广告版本
    protected String picture;
    /**
     * imgPath is kept separate from picture, and nothing in this class derives one from the other.
     */
    protected String imgPath;
    protected String url;

    /**
     * The channel list is kept as one String, and this class neither splits nor parses it.
     */
    protected String channel_list;
    protected int channel_type;//渠道类型标记

    public int getId() {
        try {
            ANRTrace.e(661);
            return id;
        } finally {
            ANRTrace.a(661);
        }
    }

    public int getAdWeight() {
        try {
            ANRTrace.e(663);
            return ad_weight;
        } finally {
            ANRTrace.a(663);
        }
    }

    public int getAdWeightAfter() {
        try {
            ANRTrace.e(665);
            return ad_weight_after;
        } finally {
            ANRTrace.a(665);
        }
    }

    public int getAfterAction() {
        try {
            ANRTrace.e(667);
            return after_action;
        } finally {
            ANRTrace.a(667);
        }
    }

    public int getAdVersionType() {
        try {
            ANRTrace.e(669);
            return ad_version_type;
        } finally {
            ANRTrace.a(669);
        }
    }

    public int getAdVersion() {
        try {
            ANRTrace.e(671);
            return ad_version;
        } finally {
            ANRTrace.a(671);
        }
    }

    public String getChannelList() {
        try {
            ANRTrace.e(675);
            return channel_list;
        } finally {
            ANRTrace.a(675);
        }
    }

    public int getChannelType() {
        try {
            ANRTrace.e(673);
            return channel_type;
        } finally {
            ANRTrace.a(673);
        }
    }

    public String getPicture() {
        try {
            ANRTrace.e(677);
            return picture;
        } finally {
            ANRTrace.a(677);
        }
    }

    public String getImgPath() {
        try {
            ANRTrace.e(679);
            return imgPath;
        } finally {
            ANRTrace.a(679);
        }
    }

    public String getUrl() {
        try {
            ANRTrace.e(681);
            return url;
        } finally {
            ANRTrace.a(681);
        }
    }

    /**
     * Accepts any int, including 0 and negative values, and does not enforce uniqueness.
     */
    public void setId(int id) {
        try {
            ANRTrace.e(662);
            this.id = id;
        } finally {
            ANRTrace.a(662);
        }
    }

    /**
     * Accepts any int, negative values included; nothing in this class normalizes weights.
     */
    public void setAdWeight(int ad_weight) {
        try {
            ANRTrace.e(664);
            this.ad_weight = ad_weight;
        } finally {
            ANRTrace.a(664);
        }
    }

    public void setAdWeightAfter(int ad_weight_after) {
        try {
            ANRTrace.e(666);
            this.ad_weight_after = ad_weight_after;
        } finally {
            ANRTrace.a(666);
        }
    }

    public void setAfterAction(int after_action) {
        try {
            ANRTrace.e(668);
            this.after_action = after_action;
        } finally {
            ANRTrace.a(668);
        }
    }

    public void setAdVersionType(int ad_version_type) {
        try {
            ANRTrace.e(670);
            this.ad_version_type = ad_version_type;
        } finally {
            ANRTrace.a(670);
        }
    }

    public void setAdVersion(int ad_version) {
        try {
            ANRTrace.e(672);
            this.ad_version = ad_version;
        } finally {
            ANRTrace.a(672);
        }
    }

    public void setChannelType(int channel_type) {
        try {
            ANRTrace.e(674);
            this.channel_type = channel_type;
        } finally {
            ANRTrace.a(674);
        }
    }

    public void setChannelList(String channel_list) {
        try {
            ANRTrace.e(676);
            this.channel_list = channel_list;
        } finally {
            ANRTrace.a(676);
        }
    }

    public void setPicture(String picture) {
        try {
            ANRTrace.e(678);
            this.picture = picture;
        } finally {
            ANRTrace.a(678);
        }
    }

    public void setImgPath(String imgPath) {
        try {
            ANRTrace.e(680);
            this.imgPath = imgPath;
        } finally {
            ANRTrace.a(680);
        }
    }

    public void setUrl(String url) {
        try {
            ANRTrace.e(682);
            this.url = url;
        } finally {
            ANRTrace.a(682);
        }
    }
}
