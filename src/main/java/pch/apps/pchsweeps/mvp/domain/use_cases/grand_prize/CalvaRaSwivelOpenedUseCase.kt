/*
 * Contract for logging the swivel modal opening for a given scenario, completing after the log
 * call.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.OpenCalvaRaSwivelScenario

interface CalvaRaSwivelOpenedUseCase {

    fun onSwivelModalOpened(scenario: OpenCalvaRaSwivelScenario): CompletableAndThenCompletable
}
