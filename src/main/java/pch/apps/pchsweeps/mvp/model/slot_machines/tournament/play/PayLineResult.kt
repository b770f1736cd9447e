/*
 * Gson fills this pay line outcome from camelCase JSON keys, and any absent key leaves its field
 * null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play

import com.google.gson.annotations.SerializedName

class PayLineResult {
    @SerializedName("payLineId")
    var payLineId: Int? = null
    @SerializedName("payoutTotal")
    var payoutTotal: Int? = null

    /**
     * Nulls print literally, for example PayLineResult{payLineId=2, payoutTotal=null}.
     */
    override fun toString(): String {
        return "PayLineResult{" +
                "payLineId=" + payLineId +
                ", payoutTotal=" + payoutTotal +
                '}'
    }
}
