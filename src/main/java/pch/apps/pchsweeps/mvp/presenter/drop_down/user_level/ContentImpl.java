/*
 * Snapshots a UserDetails level into six final fields at construction. points and nextLevelPoints
 * take the level's minTokens and maxTokens. levelDescription takes the level's levelName, while
 * levelName takes its name.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.user_level;

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;

public class ContentImpl {

    public final String levelName;
    public final String levelLabel;
    public final long points;
    public final Long nextLevelPoints;
    public final String levelColor;
    public final String levelDescription;

    public ContentImpl(UserDetails user) {
        levelName = user.getLevel().name;
        // The no-spin headline and body joined by one space.
        levelLabel = user.getLevel().noSpinMsgHeadline + " " + user.getLevel().noSpinMsgBody;
        points = user.getLevel().minTokens;
        nextLevelPoints = user.getLevel().maxTokens;
        levelColor = user.getLevel().hexColor;
        levelDescription = user.getLevel().levelName;
    }
}
