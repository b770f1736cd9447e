/*
 * Declares a check for whether the PSTSUP try limit is reached.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import rx.Observable

interface VerificationPstsupTriesUseCase {

    fun hasReachedNumberOfTries(locationId: String? = null): Observable<Boolean>
}
