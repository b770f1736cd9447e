/*
 * Holds one loot entry; value is typed Any, so its runtime type follows the parsed JSON.
 */
package pch.apps.pchsweeps.mvp.model.treasure_chest

import com.google.gson.annotations.SerializedName

data class LootItem(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: Any,
    @SerializedName("earned") val earned: Boolean
)
