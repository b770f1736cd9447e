/*
 * Holds contest details mapped from snake_case JSON keys through Gson, keeping times, dates and
 * URLs as plain strings.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ContestDetails(
	val category: String = "",
	val contest: List<Contest> = emptyList(),
	@SerializedName("drawing_time")
	val drawingTime: String = "",
	@SerializedName("end_time")
	val endTime: String = "",
	@SerializedName("facts_url")
	val factsUrl: String = "",
	val name: String = "",
	@SerializedName("privacy_url")
	val privacyUrl: String = "",
	val promotional: Boolean = false,
	@SerializedName("promotional_end_date")
	val promotionalEndDate: String = "",
	@SerializedName("promotional_start_date")

	val promotionalStartDate: String = "",
	@SerializedName("rules_url")
	val rulesUrl: String = "",
	val updated: String = ""
) {
	companion object {
		/**
		 * Returns all defaults: empty strings, an empty contest list and promotional false.
		 */
		fun getEmptyInstance() = ContestDetails()
	}
}
