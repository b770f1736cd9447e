/*
 * Bundles a user name with contest, winner, entry and carousel chest data into one value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio.model

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.ContestInfo
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.WinnersInfo

/**
 * Because this is a data class, equality, hashCode and copy use all five properties.
 */
data class DailyCashContest(
    val userName: String,
    val contestInfo: ContestInfo,
    val winnersInfo: WinnersInfo,
    val entriesData: EntriesData,
    val chestData: NextCarouselChestData
)
