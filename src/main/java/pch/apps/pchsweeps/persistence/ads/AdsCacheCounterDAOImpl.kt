/*
 * Counts uses of each ad placement in memory and emits the new count as a lazy Single. Each call
 * takes the instance's lock and keeps the cached map only while it is still valid for the current
 * true time and the given gmt. It then writes back a fresh copy with the updated count.
 */
package pch.apps.pchsweeps.persistence.ads

import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder

class AdsCacheCounterDAOImpl(val mMyTrueTime: MyTrueTime) : AdsCacheCounterDAO {
    /**
     * Replaced on every increment and never changed in place, so an old map is never changed while
     * it is being read.
     */
    var expiryCache: ExpiryGmtData<Map<String, Int>>? = null

    override fun incrementCounter(gmt: String, placementId: String): SingleFromCallable<Int> {
        return SingleFromCallable(Callable {
            synchronized(this) {
                // Counters only apply to the GMT period they were stored for
                val cache = expiryCache?.takeIf { it.isValid(mMyTrueTime.currentTime.time, gmt) }
                val counters = cache?.data?.toMutableMap() ?: mutableMapOf()
                // A placement missing from the map counts from 0, so its first call returns 1 and
                // a second call with the same still-valid gmt returns 2.
                val newValue = (counters[placementId] ?: 0) + 1
                counters[placementId] = newValue
                expiryCache = ExpiryGmtDataBuilder.create(ExpirationPolicy.MIDNIGHT, gmt, counters)
                newValue
            }
        })
    }
}
