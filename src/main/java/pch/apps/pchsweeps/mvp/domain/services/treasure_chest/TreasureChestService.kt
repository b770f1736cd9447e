package pch.apps.pchsweeps.mvp.domain.services.treasure_chest

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus

/**
 * Performs requests to services for reading and opening treasure chests
 *
 * See [TreasureChestServiceImpl]
 */
interface TreasureChestService {
    /**
     * Method to fetch chest details from desired service
     *
     * @param chestID  ID of chest to return information for
     * @param userCredentials the credentials necessary to determine the user details
     */
    fun getChestStatus(chestID: String, userCredentials: UserCredentials): Single<ChestStatus>

    /**
     * Method to open a chest through the desired service and build its loot
     *
     * @param chestName name of chest to open
     * @param chestID ID of chest used to determine the multiplier
     * @param credentials the credentials necessary to determine the user details
     * @param userType the type of user (Full Reg, Mini Reg, etc.) that determines which type of loot will be awarded
     * @param appLoadManager the AppLoad map containing all values
     */
    fun openChest(chestName: String?, chestID: String?, credentials: UserCredentials, userType: UserTypePermission, appLoadManager: AppLoadManager): Single<ChestLoot>
}
