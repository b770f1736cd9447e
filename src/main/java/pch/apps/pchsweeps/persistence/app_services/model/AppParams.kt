package pch.apps.pchsweeps.persistence.app_services.model

import com.google.gson.annotations.SerializedName

/**
 *
 * Holds the app params
 *
 */
data class AppParams(
    @SerializedName("general_rules_url")
    val generalRulesURL: String = "",
    @SerializedName("grand_prize_properties")
    val calvaRaProperties: CalvaRaProperties? = null
)
