/*
 * Acts on the result of a user permission check for a content path action. The emitted holder
 * gives whether permissions were granted and the current user type, and the first matching branch
 * wins. A granted check continues to navigation index 3. The exception is a user who was in the
 * lite experience and is now FULL_REG_GOLD: the content path is cancelled on the dashboard bus and
 * the splash is shown. Without permission, the required permission is saved as the presenter's
 * pendingPermission. Guests are then sent to login, and signed-in users to the registration
 * upgrade form.
 */
package app.presenter.callbacks

import pch.apps.pchsweeps.eventbus.dashboard.DashboardEvent
import pch.apps.pchsweeps.eventbus.dashboard.DashboardEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl.CheckUserPermissionsActionHolder
import rx.functions.Action1
import timber.log.Timber

class PermissionCheckAction(private val wasLiteExperience: Boolean, private val presenter: MainActivityPresenterImpl, private val requiredPermission: UserTypePermission) : Action1<Any?> {

    override fun call(value: Any?) {
        // value must be a CheckUserPermissionsActionHolder; its first two components are read.
        val (permissionsGranted, currentUserType) = value as CheckUserPermissionsActionHolder
        // Order matters here: the lite-to-gold check must come before the plain permissionsGranted
        // branch, which would otherwise catch that case.
        when {
            permissionsGranted && currentUserType == UserTypePermission.FULL_REG_GOLD && wasLiteExperience -> {
                Timber.d("Permissions granted, but user changed from Lite to Full Reg experience. Abort content path execution, Lite experience cancelled")
                DashboardEventBus.getInstance().dispatchEvent(
                    DashboardEvent(
                        DashboardEvent.Type.CANCEL_CONTENT_PATH_EXECUTION,
                        null
                    ), "MainActivityPresenterImpl"
                )
                presenter.view?.showSplash()
            }
            permissionsGranted -> {
                Timber.d("Permissions has already been granted. Continue with the next action of the content path")
                presenter.navigateToIndex(3)
            }
            currentUserType == UserTypePermission.GUEST -> {
                Timber.d("Permissions has not been granted yet. Show registration dialog. Sign in and Sign up enabled")
                presenter.pendingPermission = requiredPermission
                presenter.view?.navigateToLogin(
                    entryTypeSilver = currentUserType,
                    entryTypeGold = requiredPermission,
                    animateTransition = false,
                    triggerSource = RegistrationEventsUseCase.EventSource.ACTION
                )
            }
            else -> {
                Timber.d("Permissions has not been granted yet, although user is already signed. Show upgrade form")
                presenter.pendingPermission = requiredPermission
                // The transition animates when MINI_REG_PLUS is required, or when a MINI_REG user
                // needs FULL_REG_GOLD. For example, MINI_REG needing FULL_REG_GOLD animates, while
                // another signed-in type needing FULL_REG_GOLD does not.
                presenter.view?.navigateToRegistration(
                    entryTypeSilver = currentUserType,
                    entryTypeGold = requiredPermission,
                    isSilverPromoCard = false,
                    animateTransition = requiredPermission == UserTypePermission.MINI_REG_PLUS || (currentUserType == UserTypePermission.MINI_REG && requiredPermission == UserTypePermission.FULL_REG_GOLD),
                    triggerSource = RegistrationEventsUseCase.EventSource.ACTION
                )
            }
        }
    }
}
