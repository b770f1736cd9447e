/*
 * Session exception subtype built from a message, a wrapped exception, or nothing at all.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxErrorOnAddPassword extends RxSessionException {

    public RxErrorOnAddPassword(String e) {
        super(e);
    }

    public RxErrorOnAddPassword(Exception e) {
        super(e);
    }

    public RxErrorOnAddPassword() {
    }
}
