/*
 * Copies the token balance and the level's hex colour out of a UserDetails into final fields at
 * construction. The user, its token balance and its level must all be non-null.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status;

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;
import pch.apps.pchsweeps.mvp.view.drop_down.PrineZoDropDownView;

public class ContentImpl implements PrineZoDropDownView.Content {

    public final long tokens;
    public final String statusText;

    public ContentImpl(UserDetails user) {

        this.tokens = user.getTokenBalance().getBalance();
        // statusText holds the level's hex colour, not display text.
        this.statusText = user.getLevel().hexColor;
    }
}
