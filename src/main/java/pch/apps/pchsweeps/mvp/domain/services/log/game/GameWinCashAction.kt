/*
 * Runs one game-win log per subscription: it bumps "Cash Won", then sends GAME_WIN_CASH with
 * source, amount and CBL.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.game

import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

class GameWinCashAction(
        val service: GameLogServiceImpl,
        val source: GameLogService.Source,
        val amount: Int,
        val cbl: BaseLogService.CentralBusinessLocationType,
        val tileSheetUrl: String?
) : Action {
    override fun run() {

        service.trackValue("Cash Won", 1.0)

        hashMapOf<String, Any>().apply {
            put("Source", source.source)
            put("Amount", amount)
            put("CBL", cbl.value)
            // hashMapOf<String, Any> cannot hold null, so the URL key is added only when a URL
            // exists. With a null URL the event carries three keys.
            tileSheetUrl?.let { put("Tile Sheet URL", it) }
        }.also { service.logEventWithDefaults(GameLogServiceImpl.EventTypes.GAME_WIN_CASH, it) }
    }
}
