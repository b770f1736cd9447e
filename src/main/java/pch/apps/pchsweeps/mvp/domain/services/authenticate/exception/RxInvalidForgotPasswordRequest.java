/*
 * Session exception subtype built bare or with a message forwarded to the base session exception.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxInvalidForgotPasswordRequest extends RxSessionException {

    public RxInvalidForgotPasswordRequest() {
    }

    public RxInvalidForgotPasswordRequest(String message) {
        super(message);
    }
}
