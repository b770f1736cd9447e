/*
 * Turns slots game, tournament and auto-spin actions into analytics events built on
 * BaseLogService. Each public method wraps its work in a CompletableFromAction, so the event map
 * is built and logged only when the returned Completable is subscribed, and again on every further
 * subscription. The two companion helpers turn property objects into key-value maps shared by the
 * start and complete events. Each EventTypes constant supplies the event name passed to
 * logEventWithDefaults. Start and complete calls also pass a counter name with 1.0 to trackValue.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.slots

import io.reactivex.internal.operators.completable.CompletableFromAction
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.services.log.slots.model.SlotsGameEventProperties
import pch.apps.pchsweeps.mvp.domain.services.log.slots.model.SlotsTournamentEventProperties
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class SlotsLogServiceImpl(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO), SlotsLogService {

    companion object {

        /**
         * Builds the map for game start and complete events; a null tokens or score leaves its key
         * out instead of storing null, since the map's values are non-null Any. For example,
         * tokens set and score null gives GameName, GameNumber, GameTokens and CBL.
         */
        private fun gameEventMap(properties: SlotsGameEventProperties): HashMap<String, Any> {
            val eventMap = HashMap<String, Any>()

            eventMap["GameName"] = properties.name
            eventMap["GameNumber"] = properties.number
            properties.tokens?.let { eventMap["GameTokens"] = it.toInt() }
            properties.score?.let { eventMap["GameScore"] = it.toInt() }
            eventMap["CBL"] = CentralBusinessLocationType.SLOTS_APP.value

            return eventMap
        }

        /**
         * Follows the same rules as gameEventMap but has no name field: TournamentTokens and
         * TournamentScore appear only when set.
         */
        private fun tournamentEventMap(properties: SlotsTournamentEventProperties): HashMap<String, Any> {

            val eventMap = HashMap<String, Any>()
            eventMap["TournamentNumber"] = properties.number
            properties.tokens?.let { eventMap["TournamentTokens"] = it.toInt() }
            properties.score?.let { eventMap["TournamentScore"] = it.toInt() }
            eventMap["CBL"] = CentralBusinessLocationType.SLOTS_APP.value

            return eventMap
        }

    }

    override fun logGameStart(gameEventProperties: SlotsGameEventProperties): CompletableFromAction {

        return CompletableFromAction {

            logEventWithDefaults(EventTypes.SLOTS_GAME_START, gameEventMap(gameEventProperties))
            // The counter runs after the event is logged, so if logEventWithDefaults throws, the
            // Completable errors and the counter is not incremented.
            trackValue("SlotGamesStarted", 1.0)
        }
    }

    override fun logTournamentComplete(tournamentEventProperties: SlotsTournamentEventProperties): CompletableFromAction {

        return CompletableFromAction {

            logEventWithDefaults(
                EventTypes.SLOTS_TOURNAMENT_COMPLETE,
                tournamentEventMap(tournamentEventProperties)
            )
            trackValue("TournamentsCompleted", 1.0)
        }
    }

    override fun logAutoSpin(autoSpinOption: SlotsLogService.AutoSpinOption, gameNumber: Int): CompletableFromAction {

        return CompletableFromAction {

            // Auto-spin taps only log the event and increment no counter; Type holds the option's
            // optionName.
            val eventMap = mapOf(
                "Type" to autoSpinOption.optionName,
                "GameNumber" to gameNumber,
                "CBL" to CentralBusinessLocationType.SLOTS_APP.value
            )

            logEventWithDefaults(EventTypes.SLOTS_AUTO_SPIN_TAP, eventMap)
        }
    }

    override fun logTournamentStart(tournamentEventProperties: SlotsTournamentEventProperties): CompletableFromAction {

        return CompletableFromAction {

            logEventWithDefaults(
                EventTypes.SLOTS_TOURNAMENT_START,
                tournamentEventMap(tournamentEventProperties)
            )
            trackValue("TournamentsStarted", 1.0)
        }
    }

    override fun logGameComplete(gameEventProperties: SlotsGameEventProperties): CompletableFromAction {

        return CompletableFromAction {

            logEventWithDefaults(EventTypes.SLOTS_GAME_COMPLETE, gameEventMap(gameEventProperties))
            trackValue("SlotGamesCompleted", 1.0)
        }
    }


    /**
     * eventName fulfils the EventTrackable contract; SLOTS_AUTO_SPIN_TAP's name has no Slots_
     * prefix, unlike the others.
     */
    enum class EventTypes(override val eventName: String) : EventTrackable {

        SLOTS_GAME_START("Slots_Game_Start"),
        SLOTS_GAME_COMPLETE("Slots_Game_Complete"),
        SLOTS_TOURNAMENT_START("Slots_Tournament_Start"),
        SLOTS_TOURNAMENT_COMPLETE("Slots_Tournament_Complete"),
        SLOTS_AUTO_SPIN_TAP("Autospin_Tap"),

    }
}
