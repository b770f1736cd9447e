/*
 * Holds one feed entry that Gson fills from the capitalized JSON keys in the annotations;
 * LifeFeedManager turns its non-null amount into display text.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.life_feed

import com.google.gson.annotations.SerializedName

data class LifeFeedItem (
        @SerializedName("EventName")
        val eventName: String?,
        @SerializedName("UserName")
        val userName: String?,
        @SerializedName("Amount")
        val amount: Int,
        @SerializedName("Timestamp")
        val timestamp: Int?
)
