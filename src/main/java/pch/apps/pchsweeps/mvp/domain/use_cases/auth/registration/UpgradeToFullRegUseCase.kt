/*
 * Declares upgrading an account to full registration, emitting an UpgradeAccountResult.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import rx.Observable

interface UpgradeToFullRegUseCase {
    /**
     * formData and ioc may be null, but an authTicket is always required.
     */
    fun upgradeToFullReg(
        formData: FullRegFormData?,
        authTicket: String,
        ioc: String?
    ): Observable<UpgradeAccountResult>
}
