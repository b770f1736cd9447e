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
        title = user.getLevel().title;
        // The _LEVEL_ placeholder becomes the upper cased level enum label, e.g. "Reach _LEVEL_"
        // with "gold" gives "Reach GOLD".
        message = user.getLevel().message.replace("_LEVEL_", user.getLevel().enumLabel.toUpperCase());
        // Button text takes the level image URL and the image takes the description; these cross
        // over by design of the source fields.
        buttonText = user.getLevel().imageUrl;
        imageUrl = user.getLevel().description;
        // Level up counts as available when the user is marked as spun.
        levelUpAvailable = user.isSpun();
    }
}
