/*
 * Contract for logging sign-in, sign-up and upgrade events. The sign-in method and error default
 * to null, but the third-party value has no default, so every call passes it.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService

interface TrackUserSessionEventUseCase{
    fun track(trackType: TrackType, signMethod: SessionLogService.SignInMethod? = null, error: Throwable? = null,
              isThridParty: String?): Completable

    enum class TrackType{
        SIGN_IN, SIGN_UP, UPGRADE_FR, UPGRADE_MRPLUS, PRE_UPGRADE_ADDPASSWORD, UPGRADE_ADDPASSWORD
    }
}
