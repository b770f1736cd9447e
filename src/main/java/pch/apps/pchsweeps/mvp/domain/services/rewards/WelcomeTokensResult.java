package pch.apps.pchsweeps.mvp.domain.services.rewards;

public class WelcomeTokensResult {

    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public Long bonus;
    public final String message;
    public final Integer tokens;

    /**
     * Either argument may be null; no check is made.
     */
    public WelcomeTokensResult(final Integer tokens, final String message) {
        this.tokens = tokens;
        this.message = message;
    }

    /**
     * The welcome popup is shown only when there are tokens to claim.
     */
    public boolean getShouldShowWelcomePopup() {
        return tokens != null && tokens > 0;
    }
}
