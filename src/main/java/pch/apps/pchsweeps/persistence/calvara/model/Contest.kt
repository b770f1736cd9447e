/*
 * Gson model of one contest: the snake_case keys drawing_time and end_time map to drawingTime and
 * endTime, and prize and winner default to null.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import com.google.gson.annotations.SerializedName

data class Contest(

        val active: Boolean,

        val date: String,

        @SerializedName("drawing_time")
        val drawingTime: String,

        @SerializedName("end_time")
        val endTime: String,

        val prize: Prize? = null,

        val winner: Winner? = null

)
