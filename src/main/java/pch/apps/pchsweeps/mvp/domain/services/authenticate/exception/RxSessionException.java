/*
 * Unchecked base class that every session exception subtype in this package extends, offering
 * bare, cause-only and message-only forms.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxSessionException extends RuntimeException {

    public RxSessionException() {
    }

    public RxSessionException(Exception e) {
        super(e);
    }

    public RxSessionException(String message) {
        super(message);
    }

    /**
     * The int argument is never read; it selects a fixed token balance parsing message while still
     * keeping the given exception as cause.
     */
    public RxSessionException(Exception exception, final int i) {
        super("Error while parsing a 200 response for TokenBalance!", exception);
    }
}
