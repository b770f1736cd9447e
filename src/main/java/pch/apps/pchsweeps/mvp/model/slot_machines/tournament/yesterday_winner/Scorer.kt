/*
 * One winner row from JSON, with location fields, a raw integer score, and an amount given both as
 * a raw integer and as a string. Every field is nullable, so missing keys stay null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.yesterday_winner

import com.google.gson.annotations.SerializedName

class Scorer(
        @SerializedName("name") var name: String?,
        @SerializedName("city") var city: String?,
        @SerializedName("state") var state: String?,
        @SerializedName("oat") var oat: String?,
        @SerializedName("gmt") var gmt: String?,
        @SerializedName("scoreRaw") var scoreRaw: Int?,
        @SerializedName("amountRaw") var amountRaw: Int?,
        @SerializedName("amount") var amount: String?
)
