/*
 * Immutable bonus snapshot: entry count, prize text and image, user name, date and amount,
 * compared field by field.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model

data class BonusInfo(val currentEntries: Int,
                     val currentPrizeDescription :String,
                     val currentPrizeImage: String,
                     val userName: String,
                     val bonusDate: String,
                     val bonusAmount: Int)
