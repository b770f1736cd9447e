/*
 * Declares the contract for checking a reference code during email verification.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import rx.Observable

interface InitVerifyEmailUseCase {
  fun initVerifyEmail(refCode: String, path: String?): Observable<Boolean>
}
