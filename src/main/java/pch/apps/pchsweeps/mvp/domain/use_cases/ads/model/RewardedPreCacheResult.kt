/*
 * Pairs a cache decision with a list of placement ids and a keywords string.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads.model

data class RewardedPreCacheResult(
    val shouldCache: Boolean,
    val placementIdList: List<String>,
    val keyWords: String
)
