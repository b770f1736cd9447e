/*
 * Declares a call that flips carousel testing mode and emits the new state.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import rx.Single

interface ToggleTestingModeUseCase {
    fun toggle(): Single<Boolean>
}
