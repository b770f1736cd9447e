/*
 * Declares read-only access to a paired UserDetails and Reward, with no setters.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards;

import pch.apps.pchsweeps.mvp.domain.services.rewards.Reward;
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;

public interface RewardsDropDownContent {

  UserDetails getUserDetails();

  Reward getReward();

}
