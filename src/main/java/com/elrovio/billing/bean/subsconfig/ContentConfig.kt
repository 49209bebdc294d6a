package com.elrovio.billing.bean.subsconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Desc : 订阅配置 文案信息
 */
data class ContentConfig(
        @SerializedName("picture")
        var picture: String? = null, //文案或理由图片
        @SerializedName("cont_text")
        var title: String? = null,//文案
        var titleColor: String? = null,//文字颜色配置，同一个tag下，颜色相同
        var resId: Int = -1
) : Serializable
