/*
 * Contract for checking whether a carousel mission chest is waiting to be opened, given the user's
 * credentials, permission level and app load manager.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import android.os.Bundle
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import rx.Single

interface PendingTreasureChestUseCase {

    fun getPendingChest(
        userCredentials: UserCredentials,
        userTypePermission: UserTypePermission,
        appLoadManager: AppLoadManager
    ): Single<ChestBundle>

    /**
     * Pairs a pending flag with an optional Bundle describing the chest to open.
     */
    data class ChestBundle(val pending: Boolean, val bundle: Bundle?)
}
