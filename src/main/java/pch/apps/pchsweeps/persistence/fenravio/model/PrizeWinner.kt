/*
 * Gson model of one winner record: time, first name, last name, city, state and a float cash
 * amount.
 */
package pch.apps.pchsweeps.persistence.fenravio.model

import com.google.gson.annotations.SerializedName

data class PrizeWinner(
    @SerializedName("gmt")
    val gmt: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastNameInitial: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("cash_amount")
    val cashAmount: Float,
)
