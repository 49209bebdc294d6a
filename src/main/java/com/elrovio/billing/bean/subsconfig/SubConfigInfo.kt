/*
 * Holds the promotion and activity config lists parsed by Gson. setConfigContentColor copies each
 * config's contentColor onto its contents, so call it after parsing and before reading titleColor.
 */
package com.elrovio.billing.bean.subsconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubConfigInfo(
        @SerializedName("promotion")
        @JvmField
        var promotionConfig: List<Config>? = null,//限时策划配置
        @SerializedName("activity")
        @JvmField
        var activityConfigs: List<Config>? = null//活动配置
) : Serializable {
    fun getPromotionConfig(): Config? {
        // Returns the first promotion config, or null when the list is null or empty.
        return promotionConfig?.takeIf { it.isNotEmpty() }?.get(0)
    }

    fun setConfigContentColor() {
        promotionConfig?.takeIf { it.isNotEmpty() }?.forEach { config ->
            config.contents?.forEach {
                // Overwrites any existing titleColor, so all contents of one config share its
                // color.
                it.titleColor = config.contentColor
            }
        }
        activityConfigs?.takeIf { it.isNotEmpty() }?.forEach { config ->
            config.contents?.forEach {
                it.titleColor = config.contentColor
            }
        }
    }
}
