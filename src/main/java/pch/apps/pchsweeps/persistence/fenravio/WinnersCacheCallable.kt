/*
 * Supplies the cached Daily Cash winners when called, using DailyCashDAOImpl's shared Cache and
 * the DAO's clock. A missing entry, or one that isValid rejects, throws MissingCacheException
 * instead.
 */
package pch.apps.pchsweeps.persistence.fenravio

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo
import pch.apps.pchsweeps.persistence.exception.MissingCacheException

class WinnersCacheCallable(private val dao: DailyCashDAOImpl) : Callable<WinnersInfo> {
    override fun call(): WinnersInfo {
        dao.apply {
            return DailyCashDAOImpl.Cache.winnersInfoCache
                ?.let {
                    // Checked with "", the gmt that putWinnersInCache stores winners under.
                    if (it.isValid(myTrueTime.getCurrentTime().time, "")) {
                        it.data
                    }
                    else {
                        throw MissingCacheException("Daily Cash winners info cache has expired")
                    }
                }
                ?: throw MissingCacheException("Daily Cash winners info cache is missing")
        }
    }

}
