package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.utils.ktx.toV2Observable
import pch.apps.pchsweeps.utils.ktx.toV2Single
import java.util.Locale

interface GetRewardsUserLevel : CBLUtil {
    /**
     * Emits the rewards level id in lower case using the device's default locale. The final cast
     * throws if flatMap returns another Single type.
     */
    fun getCurrentUserLevel(sessionService: SessionService, rewardsService: RewardsService, path: String?): SingleFlatMap<BaseLogService.CentralBusinessLocationType, String> {
        // The central business location is fetched first so that it can be passed to the
        // user-details calls.
        return getCentralBusinessLocation(sessionService, path).flatMap { cbl ->
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single().flatMap { userCredentials ->
                when {
                    // A missing user id or EMH yields an empty level rather than an error, so
                    // callers must treat "" as "no level".
                    userCredentials.userId.isEmpty() || userCredentials.emh.isEmpty() -> Single.just("")
                    else -> rewardsService.hasWelcomeTokensAvailable(userCredentials).toV2Observable().singleOrError()
                        .flatMap { hasWelcomeTokens ->
                            (if (hasWelcomeTokens) {
                                // While today's welcome tokens are unclaimed the stored details
                                // are read (fetched when none are stored for this member).
                                // Otherwise they are refreshed and the stored level updated.
                                rewardsService.getUserDetails(userCredentials, cbl)
                            } else {
                                rewardsService.refreshUserDetails(userCredentials, cache = true, locationType = cbl)
                            }).toV2Observable().singleOrError().map { userDetails ->
                                userDetails.level.levelName.lowercase(Locale.getDefault())
                            }
                        }
                }
            }
        } as SingleFlatMap<BaseLogService.CentralBusinessLocationType, String>
    }
}
