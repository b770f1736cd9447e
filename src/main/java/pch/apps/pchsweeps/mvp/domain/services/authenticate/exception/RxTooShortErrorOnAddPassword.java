/*
 * Session exception subtype whose int overload ignores its argument and sets a fixed message
 * repeating the class name.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxTooShortErrorOnAddPassword extends RxSessionException {

    public RxTooShortErrorOnAddPassword() {
    }

    public RxTooShortErrorOnAddPassword(final int i) {
        super("TooShortErrorOnAddPassword");
    }
}
