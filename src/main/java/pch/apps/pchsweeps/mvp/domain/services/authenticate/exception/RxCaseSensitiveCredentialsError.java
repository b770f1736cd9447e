/*
 * Unchecked exception built either bare or with a fixed credentials-mismatch message.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxCaseSensitiveCredentialsError extends RuntimeException {

    public RxCaseSensitiveCredentialsError() {
    }

    /**
     * The int argument is never read; it only picks the overload that sets the fixed message.
     */
    public RxCaseSensitiveCredentialsError(final int i) {
        super("Response from service: GMT and Email combination does not match");
    }
}
