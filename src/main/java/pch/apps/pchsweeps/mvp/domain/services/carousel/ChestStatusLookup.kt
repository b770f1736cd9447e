/*
 * Fetches the stored status of the chest named by the incoming string through the service's
 * treasure chest DAO, passing the captured credentials. That status is then mapped to a bonus
 * check for the same chest.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials

class ChestStatusLookup(
        private val service: CarouselServiceImpl,
        private val credentials: UserCredentials): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        val chestName = p1 as String

        return service.mTreasureChestDao.getChestStatus(chestName, credentials)
                .map(ChestStatusBonusMapper(chestName))
    }
}
