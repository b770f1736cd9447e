/*
 * Holds an entry-award result mapped from snake_case JSON keys through Gson; every field is
 * nullable, so absent keys arrive as null.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import com.google.gson.annotations.SerializedName

data class CalvaRaAwardedEntryResult(
	@SerializedName("bonus_eligible")
	val bonusEligible: Boolean?,
	@SerializedName("doubler_eligible")
	val doublerEligible: Boolean?,
	@SerializedName("entries_awarded")
	val entriesAwarded: Int?,
	@SerializedName("max_bonus")
	val maxBonus: Boolean?,
	@SerializedName("max_entries")
	val maxEntries: Boolean?,
	@SerializedName("max_game_play")
	val maxGamePlay: Boolean?,
	@SerializedName("total_entries")
	val totalEntries: Int?,
) {
	companion object {
			/**
			 * Builds a result with every flag false and both counts zero, so none of its fields is
			 * null.
			 */
			fun getEmptyInstance() = CalvaRaAwardedEntryResult(false, false, 0, false, false, false, 0)
	}
}
