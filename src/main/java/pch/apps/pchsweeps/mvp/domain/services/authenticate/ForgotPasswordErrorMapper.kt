/*
 * Never returns normally. An RxRequestFailedException is rethrown as
 * RxInvalidForgotPasswordRequest carrying only its message, and every other error is rethrown
 * unchanged.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidForgotPasswordRequest
import pch.apps.pchsweeps.persistence.exception.RxRequestFailedException

internal object ForgotPasswordErrorMapper : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (error) {
            is RxRequestFailedException -> {
                throw RxInvalidForgotPasswordRequest(error.message)
            }
            else -> throw error
        }
    }
}
