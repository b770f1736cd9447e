/*
 * Implements GameLogService by handing all work to GameWinCashAction, which runs only when the
 * returned CompletableFromAction is subscribed. EventTypes holds the single event name that action
 * logs.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.game

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class GameLogServiceImpl(analyticsManagerEngine: AnalyticsManagerEngine, myTrueTime: MyTrueTime,promoDAO: PromoDAO) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO),
    GameLogService {


    enum class EventTypes(override val eventName: String) : EventTrackable {
        GAME_WIN_CASH("Win_Cash"),
    }

    /**
     * Passes this service so the action can call trackValue and logEventWithDefaults, and url
     * becomes the action's tileSheetUrl.
     */
    override fun logGameWin(source : GameLogService.Source, amount : Int, cbl : BaseLogService.CentralBusinessLocationType, url: String?): CompletableFromAction = CompletableFromAction(GameWinCashAction(this, source, amount, cbl, url))

}
