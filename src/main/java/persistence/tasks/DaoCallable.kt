/*
 * Packs several unrelated persistence tasks into one Callable. The kind field picks the task, and
 * owner, arg1 and arg2 are cast to whatever that task expects. Kinds 0 to 3 cover a per-placement
 * ad counter, a stored credential read, a visit-flag write and a user-details lookup. Every other
 * kind, including the 4 set by the three-argument constructor, reads a treasure chest status from
 * cache. A kind paired with arguments of the wrong types fails with ClassCastException inside
 * call().
 */
package persistence.tasks

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.rewards.UserDetails
import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus
import pch.apps.pchsweeps.persistence.ads.AdsCacheCounterDAOImpl
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.persistence.authentication.CredentialDAOImpl
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaVisitFlag
import pch.apps.pchsweeps.persistence.rewards.RewardsDAOImpl
import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestDaoImpl
import java.util.concurrent.Callable

class DaoCallable : Callable<Any?> {
    /**
     * The meaning of owner, arg1 and arg2 depends on kind, so read the casts in call() before
     * passing values.
     */
    val owner: Any
    val arg1: Any
    val arg2: Any
    // Selects which of the bundled DAO tasks call() runs
    val kind: Int

    /**
     * Fixes kind 4, so call() takes the else branch, with arg1 as the chest name and arg2 as the
     * credentials.
     */
    constructor(arg1: String, arg2: UserCredentials, owner: TreasureChestDaoImpl) {
        this.arg1 = arg1
        this.arg2 = arg2
        this.owner = owner
        this.kind = 4
    }

    /**
     * General form, where the caller must supply objects whose types match the casts for the
     * chosen kind.
     */
    constructor(owner: Any, arg1: Any, arg2: Any, kind: Int) {
        this.owner = owner
        this.arg1 = arg1
        this.arg2 = arg2
        this.kind = kind
    }

    /**
     * Depending on kind, returns an Int counter, a credential String, the flag, a Single of user
     * details or a ChestStatus, so callers must cast the result.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val dao = owner as AdsCacheCounterDAOImpl
                val gmt = arg1 as String
                val placementId = arg2 as String
                val cache = dao.expiryCache
                var count = 1
                // The existing cache is reused only while isValid accepts the current true time
                // and this GMT; otherwise the code below replaces it.
                if (cache != null && cache.isValid(dao.mMyTrueTime.currentTime.time, gmt)) {
                    // Locking the cache makes the read, increment and write for one placement
                    // atomic against other holders of the same lock; for example, a stored 2
                    // becomes 3 and 3 is returned.
                    synchronized(cache) {
                        val existing = cache.data[placementId]
                        count = if (existing != null) existing + 1 else 1
                        (cache.data as MutableMap<String, Int>)[placementId] = count
                    }
                    return count
                }

                // Cache missing or expired: start a fresh counter map that expires at midnight
                val expiryGmtData = ExpiryGmtDataBuilder.create(
                    ExpirationPolicy.MIDNIGHT,
                    gmt,
                    HashMap<String, Int>()
                )
                // The new map is published before it holds the entry, and count is still 1 here,
                // so the first hit after expiry returns 1.
                dao.expiryCache = expiryGmtData
                synchronized(expiryGmtData) {
                    expiryGmtData.data.put(placementId, count)
                }
                return count
            }

            1 -> {
                val credential = owner as AuthenticateDAO.Credential
                val encryptionMethod = arg1 as AuthenticateDAO.EncryptionMethod
                val dao = arg2 as CredentialDAOImpl
                // Credentials other than EMAIL and GMT yield an empty string.
                return when (credential) {
                    AuthenticateDAO.Credential.EMAIL -> {
                        val appPref = dao.appPref
                        when (encryptionMethod) {
                            // Reading an email with no encryption is not supported and throws.
                            AuthenticateDAO.EncryptionMethod.NONE -> throw RuntimeException()
                            AuthenticateDAO.EncryptionMethod.SHA_256 -> appPref.getUserEmailSha256()
                            AuthenticateDAO.EncryptionMethod.TWO_FISH -> appPref.getUserEmail()
                        }
                    }

                    AuthenticateDAO.Credential.GMT -> {
                        val appPref2 = dao.appPref
                        when (encryptionMethod) {
                            AuthenticateDAO.EncryptionMethod.SHA_256 -> ""
                            AuthenticateDAO.EncryptionMethod.NONE -> appPref2.getPlainGmt()
                            AuthenticateDAO.EncryptionMethod.TWO_FISH -> appPref2.getTwoFishGmt()
                        }
                    }

                    else -> ""
                }
            }

            2 -> {
                val dao = owner as CalvaRaDAOImpl
                val verifierHash = arg1 as String
                val flag = arg2 as CalvaRaVisitFlag
                // The hash is stored before the status value, and the same flag object is returned
                // unchanged.
                dao.appPref.setCalvaRaFlagStatusHash(verifierHash)
                dao.appPref.setCalvaRaFlagStatus(flag.getValue())
                return flag
            }

            3 -> {
                val credentials = owner as UserCredentials
                val dao = arg1 as RewardsDAOImpl
                val centralBusinessLocationType =
                    arg2 as BaseLogService.CentralBusinessLocationType
                val cache = RewardsDAOImpl.userDetailsCache
                // Serve the cached user details only while they belong to the same GMT
                return if (cache == null || cache.gmt != credentials.gmt) {
                    // Goes to the DAO when nothing is cached or the cached entry belongs to
                    // another GMT.
                    dao.getUserDetails(credentials, centralBusinessLocationType)
                } else {
                    val existing = RewardsDAOImpl.userDetailsCache
                    // Wraps the cached value in Single so both branches return the same type.
                    Single.just(if (existing != null) existing.data as UserDetails? else null)
                }
            }

            else -> {
                val dao = owner as TreasureChestDaoImpl
                val chestName = arg1 as String
                val credentials = arg2 as UserCredentials
                val cache = dao.cache
                // An absent cache, or one that is expired for the true time and the credentials'
                // GMT, yields a status marked isCacheNotSet instead of null.
                return if (cache == null || !cache.isValid(dao.myTrueTime.currentTime.time, credentials.gmt)) {
                    ChestStatus(isCacheNotSet = true)
                } else {
                    val data = cache.data
                    val existing = if (data != null) data[chestName] else null
                    // A valid cache without this chest name also yields the not-set marker.
                    existing ?: ChestStatus(isCacheNotSet = true)
                }
            }
        }
    }
}
