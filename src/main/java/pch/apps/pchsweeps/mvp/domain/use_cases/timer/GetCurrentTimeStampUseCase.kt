/*
 * Declares a use case whose get() returns a timestamp source.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.internal.operators.single.SingleFromCallable

/**
 * [GET] current timestamp
 *
 */
interface GetCurrentTimeStampUseCase {

    fun get(): SingleFromCallable<*>
}
