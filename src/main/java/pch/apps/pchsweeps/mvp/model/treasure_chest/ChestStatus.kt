/*
 * Holds a treasure chest's status, type, visit count and loot as parsed from JSON, with empty or
 * zero defaults for anything absent.
 */
package pch.apps.pchsweeps.mvp.model.treasure_chest

import com.google.gson.annotations.SerializedName

data class ChestStatus(
    @SerializedName("status") val status: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("visit") val visit: Int = 0,
    @SerializedName("loot") val loot: List<LootItem> = emptyList(),
    val isCacheNotSet: Boolean = false
) {
    /**
     * Callers compare status and type against these strings.
     */
    companion object {
        const val CHEST_STATUS_OPEN: String = "open"
        const val CHEST_TYPE_FTUE: String = "ftue"
    }
}
