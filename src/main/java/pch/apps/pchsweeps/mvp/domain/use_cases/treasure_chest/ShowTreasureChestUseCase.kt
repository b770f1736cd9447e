/*
 * Declares the contract for deciding how a treasure chest is shown, given a panel location,
 * credentials, permission and app load state. TreasureChestBundle holds the chest state as a
 * Parcelable, so Android can pass it between components.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import android.os.Parcelable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

interface ShowTreasureChestUseCase {

    /**
     * Every input can be null and the result is Single<*>, so callers must check or cast the value
     * it emits.
     */
    fun showTreasureChest(
        panelLocation: String?,
        userCredentials: UserCredentials?,
        userTypePermission: UserTypePermission?,
        appLoadManager: AppLoadManager?
    ): Single<*>

    @Parcelize
    data class TreasureChestBundle(
        val noChestLabel: String?,
        val userTypePermission: UserTypePermission,
        val userLevel: String,
        val treasureChestCase: TreasureChestCase,
        val visit: Int,
        val globalMissionId: String? = null,
        val chestToOpenName: String? = null
    ) : Parcelable

}
