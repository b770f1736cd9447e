/*
 * Unchecked exception built from a message, a wrapped exception, or nothing.
 */
package pch.apps.pchsweeps.mvp.domain.services.game.exception;

public class RxGameCompleteFailedException extends RuntimeException {

    public RxGameCompleteFailedException(String message) {
        super(message);
    }

    public RxGameCompleteFailedException() {
    }

    public RxGameCompleteFailedException(Exception e) {
        super(e);
    }
}
