/*
 * Session exception subtype built bare or with a message, passed straight to the base class.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxInvalidAuthentication extends RxSessionException {

    public RxInvalidAuthentication() {
    }

    public RxInvalidAuthentication(String message) {
        super(message);
    }
}
