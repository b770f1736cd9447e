/*
 * Contract for a single setup step that starts attribution tracking.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

interface InitAppsFlyerUseCase {
    fun init()
}
