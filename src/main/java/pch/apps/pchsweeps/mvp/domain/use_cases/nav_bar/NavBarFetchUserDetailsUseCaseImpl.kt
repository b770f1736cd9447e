/*
 * Streams rewards user details for the navigation bar and stores each user's level as it arrives.
 * The location from getCentralBusinessLocation and the EMH credentials are resolved once. Every
 * item from the rewards details stream then passes through.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService.CredentialsType
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable
import rx.Single
import java.util.Locale

class NavBarFetchUserDetailsUseCaseImpl(
    private val sessionService: SessionService,
    private val rewardsService: RewardsService,
    private val userDetailsService: UserDetailsService
) : NavBarFetchUserDetailsUseCase, CBLUtil {

    /**
     * Unlike the level-icon click, this takes every emitted UserDetails, not only the first, and
     * each one triggers its own setUserLevel call with the level name lowercased under
     * Locale.ROOT. Each item is re-emitted only after that call completes, and an error in any
     * step ends the stream.
     */
    override fun userDetailsCached(navigationSource: String?): Observable<UserDetails>
        = getCentralBusinessLocation(sessionService, navigationSource)
            .toV1Single2()
            .flatMapObservable { centralBusinessLocationType ->
                sessionService.getCredentials(CredentialsType.EMH)
                    .flatMapObservable { credentials ->
                        rewardsService.getUserDetails(
                            userCredentials = credentials,
                            locationType = centralBusinessLocationType
                        )
                    }
            }.flatMapSingle { userDetails ->
                userDetailsService.setUserLevel(userDetails.level.levelName.lowercase(Locale.ROOT))
                    .andThen(Single.just(userDetails))
            }
}
