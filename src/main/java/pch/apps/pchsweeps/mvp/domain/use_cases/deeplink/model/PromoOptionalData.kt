/*
 * Holds optional strings that Gson maps to and from JSON by each @SerializedName key. Every field
 * is nullable and defaults to null, so an instance can be built with any subset of them set.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model

import com.google.gson.annotations.SerializedName

/**
 * The keys "tp" and "fs" map onto promoTP and foreignSource, so renaming those properties leaves
 * the JSON keys unchanged.
 */
data class PromoOptionalData(

        @SerializedName("edID")
        val edID: String? = null,

        @SerializedName("modID")
        val modID: String? = null,

        @SerializedName("pkgID")
        val pkgID: String? = null,

        @SerializedName("messageID")
        val messageID: String? = null,

        @SerializedName("campaignID")
        val campaignID: String? = null,

        @SerializedName("tp")
        val promoTP: String? = null,

        @SerializedName("fs")
        val foreignSource: String? = null
)
