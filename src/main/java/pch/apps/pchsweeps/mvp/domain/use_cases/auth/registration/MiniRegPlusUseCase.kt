/*
 * Declares a registration call, returning its outcome; the reference code is optional.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import rx.Observable

interface MiniRegPlusUseCase {
  fun register(firstName: String, lastName: String, email: String, password: String, refCode: String?): Observable<MiniRegPlusResult>
}
