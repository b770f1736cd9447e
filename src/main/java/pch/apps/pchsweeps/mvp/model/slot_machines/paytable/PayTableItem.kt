/*
 * Holds one pay-table entry: its match rules from "payTables", its sprite sheet, and symbol
 * positions from "spriteSheetSymbols".
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.paytable

import com.google.gson.annotations.SerializedName

data class PayTableItem(
        @SerializedName("payTables")
        val matches: List<PayTableMatch>?,
        @SerializedName("spriteSheet")
        val spriteSheet: SpriteSheet?,
        @SerializedName("spriteSheetSymbols")
        val symbolPositions: List<Position>?)
