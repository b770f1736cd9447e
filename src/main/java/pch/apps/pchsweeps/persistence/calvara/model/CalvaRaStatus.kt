/*
 * Describes the contest status read from JSON. It holds bonus eligibility, drawing and end times,
 * entry totals, max-limit flags and rewards. Every field defaults to null, so a partial response
 * still builds.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import com.google.gson.annotations.SerializedName

data class CalvaRaStatus (
    @SerializedName("bonus_amount") val bonusAmount: Int? = null,
    @SerializedName("bonus_eligible") val bonusEligible: Boolean? = null,
    @SerializedName("bonus_type") val bonusType: String? = null,
    @SerializedName("doubler_eligible") val doublerEligible: Boolean? = null,
    @SerializedName("drawing_time") val drawingTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("entries_from_prev_drawing") val entriesFromPrevDrawing: Int? = null,
    val manifest: String? = null,
    @SerializedName("max_bonus") val maxBonus: Boolean? = null,
    @SerializedName("max_entries" )val maxEntries: Boolean? = null,
    @SerializedName("max_game_play" )val maxGamePlay: Boolean? = null,
    val rewards: List<Reward>? = null,
    @SerializedName("total_entries" )val totalEntries: Int? = null
    ) {

    companion object {
        /**
         * Every parameter defaults to null, so this returns a new status with all fields null,
         * usable as a placeholder.
         */
        fun getEmptyInstance(): CalvaRaStatus {
            return CalvaRaStatus()
        }
    }
}
