/*
 * Holds the EventsEnabled flag that Gson reads from JSON.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName

data class EmailEvents(
    @SerializedName("EventsEnabled")
    val eventsEnabled: Boolean
)
