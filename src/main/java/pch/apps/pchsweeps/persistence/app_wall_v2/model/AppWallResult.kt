/*
 * Pairs a scoreboard with a list of offers, which defaults to empty when none is given.
 */
package pch.apps.pchsweeps.persistence.app_wall_v2.model

import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer

data class AppWallResult(
        val scoreBoard: AppWallScoreboard,
        val offers: List<AppOffer> = emptyList()
)
