/*
 * Wraps a single opt-in log call as an RxJava Action, so that it only runs when the Completable
 * holding it is subscribed.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in

import io.reactivex.functions.Action

// index 0 logs the PCH.com opt-in event, any other index the Blingo opt-in event
class MailOptInAction(private val service: TrackMailOptInsLogServiceImpl,
                      private val eventProperties: HashMap<String, String>,
                      private val index: Int) : Action {
    /**
     * Each branch hands the same property map and the flag true to logEventWithDefaults; only the
     * event type differs.
     */
    override fun run() {
        return when (index) {
            0 -> {
                service.logEventWithDefaults(TrackMailOptInsLogServiceImpl.EventTypes.PCH_COM_EMAIL_OPT_IN, eventProperties, true)
            }
            else -> {
                service.logEventWithDefaults(TrackMailOptInsLogServiceImpl.EventTypes.BLINGO_EMAIL_OPT_IN, eventProperties, true)
            }
        }
    }
}
