/*
 * Winner record read from JSON by Gson, where @SerializedName maps each snake_case key onto its
 * camelCase property.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key the JSON omits or sends as
 * null, including the Int and Boolean fields.
 */
data class Winner(
    @SerializedName("cash_amount")
    val cashAmount: Int?,

    val city: String?,

    @SerializedName("date_entered")
    val dateEntered: String?,

    @SerializedName("date_selected")
    val dateSelected: String?,

    @SerializedName("experience_device_type")
    val experienceDeviceType: String?,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("give_away")
    val giveAway: String?,

    val gmt: String?,

    @SerializedName("is_prize_shared")
    val isPrizeShared: Boolean?,

    @SerializedName("iwe_device_name")
    val iweDeviceName: String?,

    @SerializedName("last_name")
    val lastName: String?,

    val pending: Boolean?,

    @SerializedName("prize_type")
    val prizeType: String?,

    val state: String?
)
