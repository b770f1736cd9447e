/*
 * Holds the grand-prize settings that Gson reads from JSON, filling each property from the
 * snake_case key in its SerializedName annotation rather than from the property's own name.
 */
package pch.apps.pchsweeps.persistence.app_services.model

import com.google.gson.annotations.SerializedName
import pch.apps.pchsweeps.persistence.calvara.model.Contest

/**
 * Every field except contest is nullable, so a key missing from the JSON leaves that field null;
 * contest holds the earlier contests from grand_prize_old_contest_info.
 */
data class CalvaRaProperties(
  @SerializedName("grand_prize_enable")
  val calvaRaEnable: Boolean?,
  @SerializedName("grand_prize_midtier_bonus_path")
  val calvaRaMidtierBonusPath: String?,
  @SerializedName("grand_prize_rules_id")
  val calvaRaRulesId: String?,
  @SerializedName("grand_prize_winner_pending_copy")
  val calvaRaWinnerPendingCopy: String?,
  @SerializedName("grand_prize_winner_prize_patrol_copy")
  val calvaRaWinnerPrizePatrolCopy: String?,
  @SerializedName("grand_prize_old_contest_info")
  val contest: List<Contest> = listOf(),
)
