/*
 * Declares a stream reporting whether the user's session is active.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar

import rx.Observable

interface NavBarInitialCheckUseCase {
    fun observeSessionActive(): Observable<Boolean>
}
