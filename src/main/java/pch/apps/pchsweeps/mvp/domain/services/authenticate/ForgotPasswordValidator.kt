/*
 * Accepts a forgot-password response only when details.validationResponses.isValid is exactly
 * true; null details, null responses, or a null or false isValid all throw
 * RxInvalidForgotPasswordRequest.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidForgotPasswordRequest
import pch.apps.pchsweeps.mvp.model.authentication.UserSessionResponse

internal object ForgotPasswordValidator : (UserSessionResponse) -> Unit {
    override fun invoke(userSession: UserSessionResponse) {
        if (userSession.details?.validationResponses?.isValid != true) {
            throw RxInvalidForgotPasswordRequest("InvalidForgotPasswordRequest")
        }
    }
}
