/*
 * Gathers a spin's whole outcome as Gson parses it: pay lines, payout, prize, reel definitions and
 * reel stops, plus sprite sheet paths. List and object fields become the typed classes, while the
 * Any fields keep the raw JSON shape.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play

import com.google.gson.annotations.SerializedName
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.ReelDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.prize.Prize

class Result {
    /**
     * Because the type is Any, Gson gives a list, map, string or Double here, depending on the
     * JSON.
     */
    @SerializedName("imageNames")
    var imageNames: Any? = null
    @SerializedName("payLineResults")
    var payLineResults: List<PayLineResult>? = null
    @SerializedName("payoutResult")
    var payoutResult: PayoutResult? = null
    @SerializedName("prize")
    var prize: Prize? = null
    @SerializedName("reelDefinitions")
    var reelDefinitions: List<ReelDefinition>? = null
    @SerializedName("reelResults")
    var reelResults: List<ReelResult>? = null
    @SerializedName("spriteSheetJsonPath")
    var spriteSheetJsonPath: Any? = null
    @SerializedName("spriteSheetPath")
    var spriteSheetPath: Any? = null
    @SerializedName("winningSpriteSheetJsonPath")
    var winningSpriteSheetJsonPath: String? = null
    @SerializedName("winningSpriteSheetPath")
    var winningSpriteSheetPath: String? = null

}
