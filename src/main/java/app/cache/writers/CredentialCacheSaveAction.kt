/*
 * Builds an expiry record for the user's id, serializes it with the DAO's Gson and stores the JSON
 * in one of two preference entries chosen by mode; as an RxJava Action it does nothing until run()
 * is called.
 */
package app.cache.writers

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAOImpl
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder

/**
 * Mode 0 writes the app wall's current score cache and any other value its downloaded apps counter.
 */
class CredentialCacheSaveAction(
    val dao: NewAppWallDAOImpl,
    val midnight: Boolean,
    val credentials: UserCredentials,
    val expiryDays: Int,
    val mode: Int
) : Action {
    override fun run() {
        // midnight true picks the MIDNIGHT policy and false picks NEVER; expiryDays is passed
        // through unchanged.
        val gmtData: ExpiryGmtData<Int> = ExpiryGmtDataBuilder.create(
            if (midnight) ExpirationPolicy.MIDNIGHT else ExpirationPolicy.NEVER,
            credentials.userId,
            expiryDays
        )

        val json = dao.mGson.toJson(gmtData)

        when (mode) {
            0 -> dao.mPreferences.setAppWallCurrentScoreCache(json)
            else -> dao.mPreferences.setAppWallDownloadedAppsCounter(json)
        }
    }
}
