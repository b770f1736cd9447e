package pch.apps.pchsweeps.mvp.presenter.drop_down.user_level;

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;

/**
 * Flattened level fields for the level drop down, copied once from the user's level.
 */
public class ContentImpl {

    public final String levelName;
    public final String levelLabel;
    public final long points;
    /**
     * Boxed so that no next level can be represented as null.
     */
    public final Long nextLevelPoints;
    public final String levelIconUrl;
    public final String levelDescription;

    public ContentImpl(UserDetails user) {
        levelName = user.getLevel().enumLabel;
        // Label and detail joined by one space, e.g. "Gold" and "Tier 2" give "Gold Tier 2".
        levelLabel = user.getLevel().label + " " + user.getLevel().detail;
        points = user.getLevel().points;
        nextLevelPoints = user.getLevel().nextLevelPoints;
        levelIconUrl = user.getLevel().imageUrl;
        levelDescription = user.getLevel().description;
    }
}
