package pch.apps.pchsweeps.mvp.domain.use_cases.auth.verify_email

import rx.Observable

/**
 * Verifies email and auto login on success switches context to current session in business location
 */
interface VerifyEmailUseCase {
    /**
     * Emits the verified email once login and app data loading both succeed; a failure anywhere in
     * the chain emits null.
     */
    fun verify(gmtPlain: String, accessCode: String,
                 overrideCBL: String? = null): Observable<String> //email on verification success
}
