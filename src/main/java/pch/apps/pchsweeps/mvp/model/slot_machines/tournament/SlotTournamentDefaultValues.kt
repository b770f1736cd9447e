/*
 * Groups the cash and drawing prize amounts for today and yesterday as four Long values.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament

data class SlotTournamentDefaultValues (
        val todayCashPrize: Long,
        val todayDrawingPrize: Long,
        val yesterdayCashPrize: Long,
        val yesterdayDrawingPrize: Long
)
