package pch.apps.pchsweeps.persistence.treasure_chest

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus

interface TreasureChestDao {
    /**
     * The cached status is returned when valid for this user; otherwise it is fetched from the
     * server.
     */
    fun getChestStatus(chestName: String, userCredentials: UserCredentials): Single<ChestStatus>

    // Opens the chest and stores the status returned by the server in the cache.
    fun openChest(chestName: String?, credentials: UserCredentials): Single<ChestStatus>
}
