/*
 * Top-level JSON wrapper whose capitalised "Winners" key holds the OldWinners lists.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.yesterday_winner

import com.google.gson.annotations.SerializedName

class YesterdayWinners {
    @SerializedName("Winners")
    var oldWinners: OldWinners? = null
}
