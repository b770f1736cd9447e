/*
 * Pairs a bonus entry count with the user name it belongs to.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model

data class StoredBonusEntries(
    val bonusEntries: Int,
    val userName: String
)
