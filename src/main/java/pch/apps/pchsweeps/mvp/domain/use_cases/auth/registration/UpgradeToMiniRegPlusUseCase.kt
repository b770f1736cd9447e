/*
 * Declares upgrading an account to MiniRegPlus from names and email only, with an optional ioc.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.UpgradeAccountResult
import rx.Observable

interface UpgradeToMiniRegPlusUseCase {
    fun upgradeToMiniRegPlus(
        firstName:  String,
        lastName:   String,
        email:      String,
        ioc: String?
    ): Observable<UpgradeAccountResult>
}
