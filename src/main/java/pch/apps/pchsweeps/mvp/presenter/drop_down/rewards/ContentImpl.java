/*
 * Snapshot of one reward and the user's state for the rewards drop-down; every field is final and
 * set once in the constructor from the Reward and UserDetails getters.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.rewards;

import pch.apps.pchsweeps.mvp.domain.services.rewards.Reward;
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;
import pch.apps.pchsweeps.mvp.view.drop_down.RewardsDropDownView;

public class ContentImpl implements RewardsDropDownView.Content {
  public final String rewardId;
  public final String title;
  public final String description;
  public final String category;
  public final long tokenBalance;
  public final String displayName;
  public final String imageUrl;

  /**
   * A null reward, user, token balance or level throws NullPointerException here.
   */
  public ContentImpl(Reward reward, UserDetails user) {
    rewardId = reward.getPrizeDrawingText();
    title = reward.getTitle();
    description = reward.getDescription();
    category = reward.getTokens();
    tokenBalance = user.getTokenBalance().getBalance();
    displayName = user.getLevel().hexColor;
    imageUrl = reward.getImageUrl();
  }
}
