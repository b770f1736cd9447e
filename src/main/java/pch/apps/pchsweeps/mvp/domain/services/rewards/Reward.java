package pch.apps.pchsweeps.mvp.domain.services.rewards;

/**
 * Read-only view of a reward's display texts, image URL and token amount, all as strings.
 */
public interface Reward {

    String getPrizeDrawingText();

    String getTokens();

    String getDescription();

    String getImageUrl();

    String getTitle();
}
