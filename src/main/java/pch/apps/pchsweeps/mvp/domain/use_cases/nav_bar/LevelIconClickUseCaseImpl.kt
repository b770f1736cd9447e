/*
 * Builds the navigation bar's result for a tap on the level icon. onClickEvent first resolves the
 * location, then reads the permission level and logs the tap. Guests get a fixed guest result at
 * once. For other users it fetches the EMH credentials, requests their user details for that
 * location, stores the lowercased level name through the user details service, and wraps the
 * details as a non-guest result. An error in any step ends the returned Single with that error.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService.CredentialsType
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService.NavigationBarOption
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Single
import java.util.Locale

class LevelIconClickUseCaseImpl(
    private val sessionService: SessionService,
    private val rewardsService: RewardsService,
    private val userDetailsService: UserDetailsService,
    private val navigationLogService: NavigationLogService
) : LevelIconClickUseCase, CBLUtil {

    /**
     * The location from getCentralBusinessLocation goes both to the navigation log and to the
     * rewards request, so both use the same value.
     */
    override fun onClickEvent(navigationSource: String?)
            : Single<NavBarLevelDetails> = getCentralBusinessLocation(sessionService, navigationSource)
        .toV1Single2().flatMap { centralBusinessLocationType ->
            sessionService.permissionLevel.flatMap { userType ->
                navigationLogService.logNavigationBar(
                    NavigationBarOption.LEVENLING,
                    centralBusinessLocationType
                )

                // Guests skip the credential and rewards calls, and their result carries a null
                // userDetails.
                if (userType == UserTypePermission.GUEST) {
                    Single.just(
                        NavBarLevelDetails(
                            isGuest = true,
                            userDetails = null
                        )
                    )
                } else {
                    // Only the first user details item is used, and first() fails the Single if
                    // that stream completes empty. The details are emitted only after setUserLevel
                    // completes, so a failed level write fails the whole click result.
                    sessionService.getCredentials(CredentialsType.EMH)
                        .flatMap { credentials ->
                            rewardsService.getUserDetails(
                                userCredentials = credentials,
                                locationType = centralBusinessLocationType
                            )
                                .first()
                                .toSingle()
                        }
                        .flatMap { userDetails ->
                            userDetailsService
                                .setUserLevel(userDetails.level.levelName.lowercase(Locale.getDefault()))
                                .andThen(Single.just(userDetails))
                        }
                        .map { userDetails ->
                            NavBarLevelDetails(
                                isGuest = false,
                                userDetails = userDetails
                            )
                        }
                }
            }
        }

}
