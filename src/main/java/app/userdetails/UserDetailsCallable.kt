/*
 * Reads one user-detail preference behind a Callable so the read runs wherever the caller
 * schedules it. The result type varies with type, so callers must cast to match. Any type outside
 * 0 through 5, negative ones included, builds a UserSource.
 */
package app.userdetails

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAOImpl
import pch.apps.pchsweeps.persistence.user_details.model.UserSource
import timber.log.Timber

/**
 * [Callable] implementation that operates on [UserDetailsDAOImpl].
 */
internal class UserDetailsCallable(
    private val dao: UserDetailsDAOImpl,
    private val type: Int
) : Callable<Any?> {

    /**
     * Each type reads one preference; any type above 5 builds a UserSource from the media source and
     * campaign.
     */
    override fun call(): Any? = when (type) {
        0 -> dao.preferences.getUserId()
        1 -> dao.preferences.isInstallEventSent()
        2 -> dao.preferences.isInstallInformationReady()
        3 -> dao.preferences.isSendUserDataToAdvertisers()
        4 -> dao.preferences.getAppName()
        // The attribution result is stored as JSON and parsed with Gson; both the raw string and
        // the parsed object are logged at debug level.
        5 -> dao.preferences.getUserAttributionResult().also {
            Timber.d("getUserAttributionResult() result: $it")
        }.let { dao.gson.fromJson(it, UserAttributionResult::class.java) }
            .also { Timber.d("getUserAttributionResult() userAttributionResult: $it") }
        else -> dao.preferences
            .run { UserSource(getAfMediaSource(), getAfCampaign()) }
    }
}
