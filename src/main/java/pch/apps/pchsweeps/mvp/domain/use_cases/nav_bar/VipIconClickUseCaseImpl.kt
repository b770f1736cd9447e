/*
 * Builds the stream for a VIP icon click. It first emits either the user's email with a level tag
 * or a null pair, depending on VIP opt-in, and then logs the click with a permission-based
 * location. The two steps are joined in sequence.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import android.util.Pair
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService.NavigationBarOption
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.utils.ktx.toV1
import rx.Observable
import timber.log.Timber

internal class VipIconClickUseCaseImpl(
    private val mSessionService: SessionService,
    private val navigationLogService: NavigationLogService,
    private val mUserDetailsService: UserDetailsService,
    private val mVipService: VipService,
) : VipIconClickUseCase, CBLUtil {

    override fun onClickEvent(currentContentPath: String?): Observable<Pair<String, String>> {

        // Only a deferred Completable is built here, and it logs nothing until subscribed.
        val handleClick = mSessionService.permissionLevel
            .flatMapCompletable {
                navigationLogService.logNavigationBar(
                    NavigationBarOption.VIP,
                    getBusinessLocationForUser(it, false)
                ).toV1()
            }

        // The path goes to isVipOptedIn, and each flag it emits picks one branch below.
        val initials = mVipService.isVipOptedIn(currentContentPath)
            .flatMap { flag ->
                Timber.d("isVipEnabledFlag: %s", flag)
                if (flag) {
                    // Zip pairs the email and the cached level in order, so a level of 3 gives
                    // (email, "user_level_3"). It ends when either source ends.
                    Observable
                        .zip(mSessionService.userEmail.toObservable(),
                            mUserDetailsService.getCachedUserLevel(),
                            { email, level -> Pair(email, "user_level_$level") })
                } else {
                    // Subscribers must accept a null Pair when the user has not opted in.
                    Observable.just<Pair<String, String>>(null)
                }

            }

        // Concat subscribes to the log only after initials completes. If initials errors or never
        // completes, the click is not logged. The log adds no items, only completion.
        return Observable
            .concat(initials, handleClick.toObservable())
    }
}
