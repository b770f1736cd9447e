/*
 * Session exception subtype built bare or with a message forwarded to the base class.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxPossibleInvalidUser extends RxSessionException {

    public RxPossibleInvalidUser() {
    }

    public RxPossibleInvalidUser(String message) {
        super(message);
    }
}
