/*
 * Holds a countdown's start and end times, color and status, read by Gson through the serialized
 * names.
 */
package com.elrovio.billing.bean.subsconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Countdown(
        @SerializedName("start_time")
        val startTime: Long,//开始时间
        @SerializedName("end_time")
        val endTime: Long,//结束时间
        @SerializedName("countdown_color")
        val countdownColor: String? = null,//颜色
        @SerializedName("status")
        val status: Int//状态
) : Serializable {

    /**
     * Only status 1 counts as enabled; any other value, 0 included, is disabled.
     */
    fun isEnable(): Boolean = status == 1
}
