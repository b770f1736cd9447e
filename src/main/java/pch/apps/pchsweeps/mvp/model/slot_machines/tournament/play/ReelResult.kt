/*
 * Gson fills where one reel stopped from camelCase keys, and toString gives a readable form for
 * logs.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play

import com.google.gson.annotations.SerializedName

class ReelResult {
    @SerializedName("reelPosition")
    var reelPosition: Int? = null
    @SerializedName("symbolPosition")
    var symbolPosition: Int? = null

    /**
     * Missing values print as null, for example ReelResult{reelPosition=0, symbolPosition=null}.
     */
    override fun toString(): String {
        return "ReelResult{" +
                "reelPosition=" + reelPosition +
                ", symbolPosition=" + symbolPosition +
                '}'
    }
}
