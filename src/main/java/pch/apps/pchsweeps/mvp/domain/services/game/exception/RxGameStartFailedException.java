/*
 * Unchecked exception built bare, with a message, or around a cause; unlike its sibling game
 * exceptions, the cause may be any Throwable.
 */
package pch.apps.pchsweeps.mvp.domain.services.game.exception;

public class RxGameStartFailedException extends RuntimeException {

    public RxGameStartFailedException() {
    }

    public RxGameStartFailedException(String detailMessage) {
        super(detailMessage);
    }

    public RxGameStartFailedException(Throwable throwable) {
        super(throwable);
    }
}
