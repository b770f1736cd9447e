package pch.apps.pchsweeps.mvp.domain.services.treasure_chest

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus
import pch.apps.pchsweeps.persistence.app_services.AppDataConfigDAO
import pch.apps.pchsweeps.persistence.app_services.model.ConfigResponse
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDao

/**
 * Default implementation of the service to perform requests for reading information about treasure chests, as well as opening them
 *
 * @param treasureChestDao the dao for sharing treasure chest data
 * @param appDataConfigDAO the dao for reading the app data config holding the featured prize
 *
 */
class TreasureChestServiceImpl(private val treasureChestDao: TreasureChestDao,
                               private val appDataConfigDAO: AppDataConfigDAO) : TreasureChestService {

    /**
     * The value passed to the service as chestID is forwarded to the dao as a chest name.
     */
    override fun getChestStatus(chestName: String, userCredentials: UserCredentials): Single<ChestStatus> {
        return treasureChestDao.getChestStatus(chestName, userCredentials)
    }

    /**
     * Both requests run together and the loot is built only when both succeed; if either fails,
     * the returned Single fails and no ChestLoot is built.
     */
    override fun openChest(chestName: String?, chestID: String?, credentials: UserCredentials, userType: UserTypePermission, appLoadManager: AppLoadManager): Single<ChestLoot> {
        return Single.zip(
                treasureChestDao.openChest(chestName, credentials),
                appDataConfigDAO.getAppDataConfig(),
                (BiFunction { openChestResult: ChestStatus, appDataConfig: ConfigResponse -> ChestLoot(openChestResult, appLoadManager, userType, chestID, appDataConfig.featuredPrize) }))

    }
}
