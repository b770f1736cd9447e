/*
 * Declares a one-shot check of whether carousel testing mode is on.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.carousel

import rx.Single

interface TestingModeCheckUseCase {
    fun check(): Single<Boolean>
}
