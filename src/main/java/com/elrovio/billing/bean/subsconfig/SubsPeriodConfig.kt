package com.elrovio.billing.bean.subsconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *产品配置
 */
data class SubsPeriodConfig(
    @SerializedName("mark")
    var badge: String? = null,

    @SerializedName("describe")
    var desc: String? = null,

    @SerializedName("discount")
    var discount: Float = -1f,

    @SerializedName("product_id")
    var productId: String? = null,

    var status: Int = 0,

    @SerializedName("free_days")
    var freeDays: Int = 0,

    @SerializedName("button_copy")
    var buttonCopy: String? = null

) : Serializable
