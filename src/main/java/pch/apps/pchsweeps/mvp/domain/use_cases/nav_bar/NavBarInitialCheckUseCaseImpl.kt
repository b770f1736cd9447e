/*
 * Exposes the session service's isSessionActive check as an Observable for the navigation bar's
 * initial check.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import rx.Observable

class NavBarInitialCheckUseCaseImpl(private val sessionService: SessionService) : NavBarInitialCheckUseCase {
    override fun observeSessionActive()
        : Observable<Boolean> = sessionService.isSessionActive().toObservable()
}
