/*
 * Contract for a click action that completes without a value, signalling only success or error.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Completable

interface CalvaRaMoreWinnersClickUseCase {
    fun onMoreWinnersClick(): Completable
}
