/*
 * Contract for logging an ad fail-over event for an ad unit, content path and action.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.Completable

interface LogAdFailOverEventUseCase{

    fun logFailOverEvent(adUnit: String, contentPath: String, action: String): Completable
}
