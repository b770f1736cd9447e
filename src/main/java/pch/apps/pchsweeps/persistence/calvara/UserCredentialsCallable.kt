/*
 * Reads per-user caches kept as shared static state on CalvaRaDAOImpl and RewardsDAOImpl, using a
 * cache only when its gmt equals the caller's userId.
 */
package pch.apps.pchsweeps.persistence.calvara

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.rewards.RewardsDAOImpl
import pch.apps.pchsweeps.persistence.rewards.exception.RxMissingUserLevelException

class UserCredentialsCallable(val mode: Int, val credentials: UserCredentials): Callable<Any?> {
    override fun call(): Any? {
        // Mode 0 returns the cached status, or null for another user; mode 1 returns false when no
        // user details are cached; any other mode throws RxMissingUserLevelException when the
        // level cache's gmt differs from userId.
        when (mode) {

            0 -> {
                return if (credentials.userId == CalvaRaDAOImpl.statusCache.gmt) CalvaRaDAOImpl.statusCache.cache else null
            }

            1 -> {
                return RewardsDAOImpl.userDetailsCache?.let {
                    credentials.userId == it.gmt
                } ?: false
            }

            else -> {
                if (RewardsDAOImpl.userLevelCache?.gmt != credentials.userId) throw RxMissingUserLevelException()
                else return RewardsDAOImpl.userLevelCache?.data
            }

        }
    }
}
