/*
 * Builds the hamburger menu's configuration by joining five session and app-data streams and
 * wrapping their latest values in a MenuConfigImpl. The user-id, decrypted-email and app-load
 * streams are subscribed on the io scheduler, while the session-restored and permission-level
 * streams run wherever the caller subscribes. The access token is passed to the shared app-load
 * helper as the current content path.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuConfig
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import rx.Observable
import rx.schedulers.Schedulers

class FillHamburgerMenuUseCaseImpl(
    internal val mAppDataService: AppDataService,
    private val mSessionService: SessionService
) : FillHamburgerMenuUseCase, AppLoadManagerUtil {

    override fun getMenuContent(accessToken: String?): Observable<MenuConfig> {
        val isUserActiveObservable = mSessionService.isSessionRestored.toObservable()

        // This stream's value fills the header's full-name slot.
        val userNameObservable = mSessionService
            .userId
            .toObservable()
            .subscribeOn(Schedulers.io())

        // The header shows the member's email, decrypted (the plain credentials hold only its SHA-256 hash).
        val emailObservable = mSessionService.getCredentials(SessionService.CredentialsType.TWO_FISH)
            .map { it.email }
            .toObservable()
            .subscribeOn(Schedulers.io())

        val appLoadManagerObservable =
            getAppLoadManagerObservable(
                sessionService = mSessionService,
                appDataService = mAppDataService,
                isPollRun = false,
                isInternal = false,
                currentContentPath = accessToken
            )
                .toV1Observable()
                .subscribeOn(Schedulers.io())

        val userPermissionObservable = mSessionService.permissionLevel.toObservable()


        // combineLatest emits nothing until every one of the five sources has emitted at least
        // once, then builds a fresh config each time any source emits; an error in any source ends
        // the returned stream.
        return Observable.combineLatest(
            isUserActiveObservable,
            userNameObservable,
            emailObservable,
            appLoadManagerObservable,
            userPermissionObservable
        ) { isSessionActive: Boolean,
            fullName: String,
            email: String,
            appLoadManager: AppLoadManager,
            userType: UserTypePermission ->

            val sessionVersion = mAppDataService.sessionId
            // menuLinks must be set on the loaded manager, because a null throws here and fails
            // the stream. The session id above is read anew on each combination rather than
            // observed, so a change to it alone triggers no new config.
            val menuLinkList = appLoadManager.menuLinks!!

            val menuConfig = MenuConfigImpl(
                isSessionActive,
                fullName,
                email,
                sessionVersion,
                menuLinkList,
                userType
            )

            return@combineLatest menuConfig

        }
    }

}
