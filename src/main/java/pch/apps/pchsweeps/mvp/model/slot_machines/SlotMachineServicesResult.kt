/*
 * Groups the results of several slot machine service calls into one immutable value, so the
 * machine, pay table, frames, user stats and content travel together.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines

import pch.apps.pchsweeps.mvp.domain.services.tournament.model.UserGameStats
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FramesResponse
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.MachineResponse
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem

/**
 * Every field defaults to null except topTokenEntryTokenScore, which defaults to 0, so a result
 * can hold only the parts that were loaded.
 */
data class SlotMachineServicesResult(
    val slotMachineBundle: SlotMachineBundle? = null,
    val machineResponse: MachineResponse? = null,
    val payTable: List<PayTableBaseItem>? = null,
    val framesResponse: FramesResponse? = null,
    val userStats: UserGameStats? = null,
    val content: Content? = null,
    val baseUrl: String? = null,
    val lifeFeedManager: LifeFeedManager? = null,
    val tokenMultiplier: Int? = null,
    val topTokenEntryTokenScore: Int = 0
)
