package pch.apps.pchsweeps.mvp.model.slot_machines.paytable

import com.google.gson.annotations.SerializedName

/**
 * A symbol's place in the pay table's sprite sheet; x is its horizontal offset in pixels.
 */
data class Position(
        @SerializedName("x")
        val x: Int)
