/*
 * Runnable that calls the rewarded helper's handleAdTimeout, passing false when taskType is 0 and
 * true for any other value.
 */
package app.ads.retry

import pch.apps.pchsweeps.utils.ad.AdAppLovinMAXRewardedVideoHelperImpl

class RewardedVideoStateTask(
    val helper: AdAppLovinMAXRewardedVideoHelperImpl,
    val taskType: Int // 0 = handleAdTimeout(false), otherwise handleAdTimeout(true)
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> helper.handleAdTimeout(false)
            else -> helper.handleAdTimeout(true)
        }
    }
}
