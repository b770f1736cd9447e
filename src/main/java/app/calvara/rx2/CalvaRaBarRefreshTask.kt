/*
 * Callable that, when run, turns the bonus on through the fetch use case's calvaRaService and
 * returns Unit.
 */
package app.calvara.rx2

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.CalvaRaBarFetchContentUseCaseImpl

class CalvaRaBarRefreshTask(val fetchUseCase: CalvaRaBarFetchContentUseCaseImpl) :
    Callable<Unit> {

    @Throws(Exception::class)
    public override fun call() {
        fetchUseCase.calvaRaService.setBonusEnabled(true)
    }
}
