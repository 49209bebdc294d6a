/*
 * Holds one subscription-page configuration parsed from JSON by Gson. Each property reads the key
 * named in its @SerializedName rather than its own name, so a property can be renamed without
 * affecting parsing, but changing a key breaks it. Countdown, item list and yearly and monthly
 * period settings are held in their own nested types.
 */
package com.elrovio.billing.bean.subsconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson calls, and
 * any key missing from the JSON leaves that property null. Java serialization of a Config also
 * requires each non-null nested object to be Serializable.
 */
data class Config(
    /**
     * 按钮文案
     */
    @SerializedName("name") var name: String? = null,
    /**
     * 倒计时
     */
    @SerializedName("countdown") var countdown: Countdown? = null,
    /**
     * 主标题颜色，如：#FFFFFF
     */
    @SerializedName("titleo_color") var titleColor: String? = null,
    /**
     * 主标题内容
     */
    @SerializedName("titleo_cont") var title: String? = null,
    /**
     * 副标题内容
     */
    @SerializedName("titlet_cont") var title2: String? = null,
    /**
     * 副标题颜色，如：#FFFFFF
     */
    @SerializedName("titlet_color") var title2Color: String? = null,
    /**
     * 背景图片，可能没有
     */
    @SerializedName("img_background") var bgPic: String? = null,
    /**
     * 文案描述
     */
    @SerializedName("describe_copy") var copywritingDescription: String? = null,
    /**
     * 文案描述颜色，如：#FFFFFF
     */
    @SerializedName("describe_color") var copywritingDescriptionColor: String? = null,
    /**
     * 条目内容
     */
    @SerializedName("content") var contents: MutableList<ContentConfig>? = null,
    /**
     * 条目文字颜色
     */
    @SerializedName("cont_color") var contentColor: String? = null,
    /**
     * 年订阅配置
     */
    @SerializedName("year") var year: SubsPeriodConfig? = null,
    /**
     * 月订阅配置
     */
    @SerializedName("month") var month: SubsPeriodConfig? = null,
    /**
     * 订阅按钮文案颜色，如：#FFFFFF
     */
    @SerializedName("sub_color") var subColor: String? = null,
    /**
     * 订阅按钮颜色，如：#FFFFFF
     */
    @SerializedName("sub_blacolor") var subBackgroundColor: String? = null,
    /**
     * 首页Banner
     */
    @SerializedName("home_ent") var homepageBannerBottom: String? = null,
    /**
     * 营销计划id
     */
    @SerializedName("mtg_id") var id: String? = null,


    /**
     * 顶部主图，可能没有
     */
    @SerializedName("bac_pic") var mainTitlePic: String? = null,


    ) : Serializable {

}
