/*
 * Stand-in for the ad SDK's CalendarEvent (its package holds no such file): the calendar event that
 * an ad's createCalendarEvent message carries, read from its JSON (CalendarEventParser turns it into
 * the calendar insert's fields). The JSON keys are the field names below.
 */
package com.draratix.android.sdk.api.data

import com.draratix.android.sdk.utility.Result
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CalendarEvent(
    val title: String?,
    val start: String?,
    val end: String?,
    val location: String?,
    val description: String?,
    val transparency: String?,
    val recurrence: Recurrence?
) {
    class Recurrence(
        val frequency: String?,
        val interval: Short,
        val daysInWeek: List<Short>,
        val daysInMonth: List<Short>,
        val daysInYear: List<Short>,
        val monthsOfYear: List<Short>,
        val until: String?
    )

    companion object {
        fun parse(json: String): Result<CalendarEvent> = try {
            val obj = JSONObject(json)
            val rule = obj.optJSONObject("recurrence")
            Result.ResultSuccess(
                CalendarEvent(
                    obj.str("title"), obj.str("start"), obj.str("end"), obj.str("location"),
                    obj.str("description"), obj.str("transparency"),
                    rule?.let {
                        Recurrence(
                            it.str("frequency"), it.optInt("interval", 0).toShort(),
                            it.shorts("daysInWeek"), it.shorts("daysInMonth"), it.shorts("daysInYear"),
                            it.shorts("monthsOfYear"), it.str("until")
                        )
                    }
                )
            )
        } catch (e: JSONException) {
            Result.ResultError(e.localizedMessage ?: "invalid calendar event", e)
        }

        private fun JSONObject.str(name: String): String? = if (has(name) && !isNull(name)) getString(name) else null

        private fun JSONObject.shorts(name: String): List<Short> {
            val array: JSONArray = optJSONArray(name) ?: return emptyList()
            return (0 until array.length()).map { array.getInt(it).toShort() }
        }
    }
}
