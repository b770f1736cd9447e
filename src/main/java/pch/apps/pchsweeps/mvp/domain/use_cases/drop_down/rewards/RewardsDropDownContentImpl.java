/*
 * Pairs a Reward with a UserDetails, both fixed at construction, and hands them back unchanged
 * through final getters. No argument is checked, so null inputs come back as null.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards;

import pch.apps.pchsweeps.mvp.domain.services.rewards.Reward;
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;

public class RewardsDropDownContentImpl implements RewardsDropDownContent {

  public final Reward reward;
  public final UserDetails userDetails;

  public RewardsDropDownContentImpl(Reward reward, UserDetails userDetails) {
    this.reward = reward;
    this.userDetails = userDetails;
  }

  @Override
  public final UserDetails getUserDetails() {
    return userDetails;
  }

  @Override
  public final Reward getReward() { return reward; }
}
