/*
 * Fills a missing prize drawing text on a reward from the loaded rewards configuration and returns
 * the same reward object.
 */
package app.rewards.updates

import java.util.concurrent.Callable

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.rewards.Reward

/**
 * Defaults prize text to the configuration text if null
 */
class PrizeTextDefaulter(val reward: Reward, val appLoadManager: AppLoadManager) : Callable<Reward> {

    override fun call(): Reward {
        if (reward.prizeDrawingText == null) {
            // A missing configuration throws NullPointerException here, reached only when the text
            // is null.
            val pchRewardsConfiguration = appLoadManager.pchRewardsConfiguration!!
            reward.prizeDrawingText = pchRewardsConfiguration.prizeDrawingText
        }
        return reward
    }
}
