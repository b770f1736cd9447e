package pch.apps.pchsweeps.mvp.domain.services.rewards;

/**
 * Adapts a model reward to the Reward interface by copying its five string values into final
 * fields in the constructor and returning them from the getters. Because the values are captured
 * once, later reassignments on the model object are not reflected here. Tokens stays a String
 * exactly as the model supplies it, with no parsing.
 */
public class RewardImpl implements Reward {

    public final String title, prizeDrawingText, description, imageUrl, tokens;

    /**
     * A null reward throws NullPointerException on the first getter call, before any field is set.
     */
    public RewardImpl(pch.apps.pchsweeps.mvp.model.rewards.Reward reward) {
        this.title = reward.getTitle();
        this.prizeDrawingText = reward.getPrizeDrawingText();
        this.description = reward.getDescription();
        this.imageUrl = reward.getImageUrl();
        this.tokens = reward.getTokens();
    }

    @Override
    public final String getPrizeDrawingText() {
        return prizeDrawingText;
    }

    @Override
    public final String getTokens() {
        return tokens;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public final String getTitle() {
        return title;
    }
}
