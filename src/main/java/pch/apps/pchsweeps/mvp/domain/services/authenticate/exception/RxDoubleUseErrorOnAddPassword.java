/*
 * Session exception subtype whose int overload ignores its argument and sets a fixed message
 * repeating the class name.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxDoubleUseErrorOnAddPassword extends RxSessionException {

    public RxDoubleUseErrorOnAddPassword() {
    }

    public RxDoubleUseErrorOnAddPassword(final int i) {
        super("DoubleUseErrorOnAddPassword");
    }
}
