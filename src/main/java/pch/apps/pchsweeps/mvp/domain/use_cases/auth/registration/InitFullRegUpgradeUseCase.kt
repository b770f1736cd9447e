/*
 * Declares the contract for loading the data that starts a full-registration upgrade form.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.InitFullRegUpgradeData
import rx.Observable

interface InitFullRegUpgradeUseCase {
    fun getInitData(): Observable<InitFullRegUpgradeData>
}
