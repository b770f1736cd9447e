/*
 * Resolves a rewards URL for a given type. The app-load manager is built from the session and app
 * data, then handed to RewardsService.getAuthToken to produce the URL. For the two types mapped to
 * navigation-bar options, the URL is held back until a navigation log entry is written. That entry
 * is tagged with the business location derived from the user's permission level. Any other type
 * returns the URL Single unchanged.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV2Single

class FetchRewardsUrlUseCaseImpl(
    private val sessionService: SessionService,
    private val appDataService: AppDataService,
    private val rewardsService: RewardsService,
    private val navigationLogService: NavigationLogService
) : FetchRewardsUrlUseCase, AppLoadManagerUtil {

    /**
     * The type string drives both the auth-token request and whether logging happens. For example,
     * "CONFIG_LEARN_MORE_CP" logs LEVEL_UP_GAME, while an unmapped type skips logging.
     */
    override fun getRewardsUrl(type: String, path: String?): Single<String> {
        val getRewardsUrlSingle = Single.fromObservable(
            getAppLoadManagerObservable(
                sessionService,
                appDataService,
                false,
                false,
                currentContentPath = path
            )
        ).flatMap { manager ->
            rewardsService.getAuthToken(
                type,
                manager
            ).toV2Single()
        }
        // only these types log a navigation bar event before the URL is emitted
        val navigationBarOption =
            when (type) {
                "CONFIG_REDEEM_CP" -> NavigationLogService.NavigationBarOption.REDEEM_TOKENS
                "CONFIG_LEARN_MORE_CP" -> NavigationLogService.NavigationBarOption.LEVEL_UP_GAME
                else -> null
            }
        return if (navigationBarOption != null) {
            // zip waits for both the URL and the permission level. Its function returns a Single,
            // and flatMap { it } then unwraps that nested Single.
            Single.zip<String, UserTypePermission, Single<String>>(
                getRewardsUrlSingle,
                sessionService.permissionLevel.toV2Single()
            ) { url: String, permission: UserTypePermission ->
                val businessLocationType = getBusinessLocationForUser(
                    permission,
                    isSlotsUser = false
                )
                // The outer Single emits the URL only after this logging call finishes, so an
                // error from logging fails the whole request.
                navigationLogService.logNavigationBar(
                    navigationBarOption,
                    businessLocationType
                ).toSingle { url }
            }.flatMap { it }
        } else {
            getRewardsUrlSingle
        }
    }
}
