/*
 * Declares a setup step whose completion depends on a String value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface SetUpAppNexusSDKUseCase {
    fun execute(): SingleFlatMapCompletable<String>
}
