/*
 * Carries the result of a bonus award as Gson reads it from snake_case JSON keys; every mapped
 * field is nullable, so a missing key leaves null.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import com.google.gson.annotations.SerializedName

data class CalvaRaBonusResponse (
    @SerializedName("entries_awarded") val entriesAwarded: Int?,
    @SerializedName("max_bonus") val maxBonus: Boolean?,
    @SerializedName("max_entries" )val maxEntries: Boolean?,
    @SerializedName("max_game_play" )val maxGamePlay: Boolean?,
    @SerializedName("total_entries" )val totalEntries: Int?,
    @Transient val expiredOrInvalid: Boolean = false) {
}
