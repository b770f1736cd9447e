package pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up;

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;
import pch.apps.pchsweeps.mvp.view.drop_down.UserLevelUpDropDownView;

/**
 * Content for the level up drop down, built once from the user's level.
 */
public class ContentImpl implements UserLevelUpDropDownView.Content {

    public final String title;
    public final String message;
    public final String buttonText;
    public final String imageUrl;
    public final boolean levelUpAvailable;

    public ContentImpl(UserDetails user) {
        title = user.getLevel().withSpinMsgHeadline;
        // The _LEVEL_ placeholder becomes the upper cased level name, e.g. "Reach _LEVEL_"
        // with "gold" gives "Reach GOLD".
        message = user.getLevel().withSpinMsgBody.replace("_LEVEL_", user.getLevel().name.toUpperCase());
        // Button text takes the level hex colour and the image takes the level name; these cross
        // over by design of the source fields.
        buttonText = user.getLevel().hexColor;
        imageUrl = user.getLevel().levelName;
        // Level up counts as available when the user is marked as spun.
        levelUpAvailable = user.isSpun();
    }
}
