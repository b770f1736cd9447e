/*
 * Result of a token reward with a fixed message and status, plus mutable token count and detail.
 */
package pch.apps.pchsweeps.mvp.domain.services.game;

public class TokenRewardResult {

    public enum Status {
        OK,
        EXCEED_DAILY_LIMIT
    }

    /**
     * Not set by the constructor, so they start at 0 and null until the caller assigns them.
     */
    public int tokens;
    public String detail;
    public final String message;
    public final Status status;

    public TokenRewardResult(String message, Status status) {
        this.message = message;
        this.status = status;
    }
}
