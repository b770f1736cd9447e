/*
 * Tracks, per gmt key, whether today is the user's first visit, keeping a JSON map of keys to
 * expiring entries in preferences. Type 0 reads the entry and, when it is missing or no longer
 * valid, stores a false entry built with the MIDNIGHT policy and returns true, so while that entry
 * stays valid later checks return false. Type 1 overwrites the map with one false entry.
 */
package app.userdetails

import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAOImpl

/**
 * [Callable] implementation that operates on [UserDetailsDAOImpl].
 */
internal class FirstVisitCacheCallable private constructor(
    private val dao: UserDetailsDAOImpl,
    private val gmt: String,
    private val type: Int
) : Callable<Boolean?> {

    /**
     * The two constructors differ only in argument order, which picks the type: dao first gives
     * the read path (0), gmt first gives the reset path (1).
     */
    constructor(dao: UserDetailsDAOImpl, gmt: String) : this(dao, gmt, 0)
    constructor(gmt: String, dao: UserDetailsDAOImpl) : this(dao, gmt, 1)

    override fun call(): Boolean? = when (type) {
        // Reads the cached entry for gmt; a missing or expired entry is reset to false and reported as true
        0 -> dao.preferences.getUserFirstVisitOfTheDayCache()
            .run {
                // The anonymous TypeToken subclass keeps the generic map type for Gson at runtime.
                val type = object : TypeToken<MutableMap<String, ExpiryGmtData<Boolean>>>() {}.type
                // A null result from Gson falls back to an empty map, so the first write starts
                // from nothing.
                dao.gson.fromJson<MutableMap<String, Any?>>(this, type) ?: HashMap()
            }.let {
                if (it[gmt] != null) {
                    val expiryGmtData =
                        it[gmt] as ExpiryGmtData<*>?
                    if (expiryGmtData != null) {
                        if (expiryGmtData.isValid(
                                dao.mMyTrueTime.currentTime.time,
                                gmt
                            )
                        ) {
                            // The stored Boolean is returned as is; the cast throws if the entry
                            // holds anything else.
                            return@let expiryGmtData.data as Boolean
                        } else {
                            // The stale entry is replaced inside the existing map, so entries
                            // under other gmt keys survive the rewrite.
                            it[gmt] = ExpiryGmtDataBuilder.create(
                                ExpirationPolicy.MIDNIGHT,
                                gmt,
                                false
                            )
                            // The whole map is saved before returning, so the next call finds the
                            // false entry.
                            dao.preferences.setUserFirstVisitOfTheDayCache(dao.gson.toJson(it))
                            return@let true
                        }
                    } else {
                        return@let null
                    }
                } else {
                    // Missing key takes the same write: the first call for a new gmt stores false
                    // and returns true.
                    it[gmt] = ExpiryGmtDataBuilder.create(
                        ExpirationPolicy.MIDNIGHT,
                        gmt,
                        false
                    )
                    dao.preferences.setUserFirstVisitOfTheDayCache(dao.gson.toJson(it))
                    return@let true
                }
            }
        // Replaces the whole cache with a single false entry for gmt
        else -> HashMap<String, Any>().also {
            it[gmt] = ExpiryGmtDataBuilder.create(
                ExpirationPolicy.MIDNIGHT,
                gmt,
                false
            )
        }.also {
            // The reset path returns true after the save, whatever was cached before.
            dao.preferences.setUserFirstVisitOfTheDayCache(dao.gson.toJson(it))
        }.let { true }
    }
}
