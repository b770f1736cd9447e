/*
 * Contract for tracking the swivel help click, returned as an error-completing Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

interface CalvaRaSwivelHelpClickUseCase {

    fun onClick(): CompletableOnErrorComplete
}
