/*
 * Declares how an optional spin result and the after-spin data turn into an observable after-spin
 * outcome, with a nullable result type.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine

import io.reactivex.Observable
import pch.apps.pchsweeps.mvp.domain.services.tournament.model.SpinResult
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinData
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinResult

interface GetAfterSpinActionUseCase {
    public fun getAfterSpinAction(spinResult : SpinResult?, afterSpinData : AfterSpinData) : Observable<AfterSpinResult?>

}
