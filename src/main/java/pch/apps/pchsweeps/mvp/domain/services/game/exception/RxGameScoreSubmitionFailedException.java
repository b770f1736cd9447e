/*
 * Unchecked exception built bare or with a message forwarded to RuntimeException.
 */
package pch.apps.pchsweeps.mvp.domain.services.game.exception;

public class RxGameScoreSubmitionFailedException extends RuntimeException {

    public RxGameScoreSubmitionFailedException() {
    }

    public RxGameScoreSubmitionFailedException(String message) {
        super(message);
    }
}
