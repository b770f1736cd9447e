package pch.apps.pchsweeps.services.timer

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.EnumMap
import java.util.UUID

import javax.inject.Inject

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.dagger.components.DaggerServiceInjectorComponent
import pch.apps.pchsweeps.dagger.components.ServiceInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEventAlarms
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetPendingAlarmsStoredUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetTimeToAppLoadExpirationUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.ResetAlarmsStoredUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.SavePendingAlarmsUseCase
import pch.apps.pchsweeps.services.timer.EventsTimerManager.TimeEventObserver
import pch.apps.pchsweeps.services.timer.exception.TimerServiceNotInitException

import timber.log.Timber

/**
 * Bound Android service that keeps one sorted queue of alarm times per TimeEvent, persists the
 * queues, and notifies registered observers when an alarm fires.
 */
class TimerService : Service(), EventsTimerManager {
    // This is the object that receives interactions from clients.
    private val binder: LocalBinder = LocalBinder()

    @Inject
    lateinit var savePendingAlarmsUseCase: SavePendingAlarmsUseCase

    @Inject
    lateinit var getPendingAlarmsStoredUseCase: GetPendingAlarmsStoredUseCase

    @Inject
    lateinit var resetAlarmsStoredUseCase: ResetAlarmsStoredUseCase

    @Inject
    lateinit var mGetTimeToAppLoadExpirationUseCase: GetTimeToAppLoadExpirationUseCase

    @Inject
    lateinit var trueTime: MyTrueTime

    var componentKey: String? = null
    var disposables: CompositeDisposable? = null

    private var initialized: Boolean = false


    /* Scheduling */
    private val alarmSchedulers: MutableMap<TimeEvent, AlarmScheduler> =
        EnumMap<TimeEvent, AlarmScheduler>(TimeEvent::class.java)

    /* Pending alarms */
    private val pendingAlarms: MutableMap<TimeEvent, MutableList<Long>> =
        EnumMap<TimeEvent, MutableList<Long>>(TimeEvent::class.java)

    /* Observers of time events */
    private val observers: MutableList<TimeEventObserver> = ArrayList()


    /**
     * Subscribe an observer to listen for [TimeEvent] notifications.
     */
    override fun registerObserver(observer: TimeEventObserver) {
        // The observer methods and schedule require initialize() after onCreate and before
        // onDestroy; otherwise they throw.
        if (!initialized) throw TimerServiceNotInitException()
        // Duplicates are rejected, so each observer is notified at most once per event.
        if (observers.contains(observer)) {
            Timber.w(
                "Trying to subscribe observer: " + observer.description + ", " +
                        "already subscribed to: " + observer.event
            )
        } else {
            Timber.d("Observer: " + observer.description + " subscribed to: " + observer.event)
            observers.add(observer)
        }
    }


    /**
     * Schedule to run an event after the indicated delay.
     */
    override fun schedule(event: TimeEvent, delay: Long) {
        if (!initialized) throw TimerServiceNotInitException()
        scheduleAlarm(event, delay)
    }


    /**
     * Unregister a [TimeEvent] observer (It won't receive time notifications anymore).
     */
    override fun unregisterObserver(observer: TimeEventObserver) {
        if (!initialized) throw TimerServiceNotInitException()
        if (!observers.contains(observer)) {
            Timber.w(
                "Trying to unsubscribe observer: " + observer.description + ", " +
                        "which is NOT subscribed to: " + observer.event
            )
        } else {
            Timber.d("Observer: " + observer.description + " unsubscribed to: " + observer.event)
            observers.remove(observer)
        }
    }


    /**
     * Idempotent: only the first call does anything. Passing true replays the stored alarms, with
     * past ones notified immediately; passing false clears storage. Both paths then schedule the
     * daily automatic events.
     */
    fun initialize(recoverPreviousEventsPending: Boolean) {
        // The flag is set before the async work finishes, so observers can register before the
        // recovery runs. Alarms recovered as already due are then delivered to those observers.
        if (!initialized) {
            Timber.d("Initialization. Recover previous events process: " + (if (recoverPreviousEventsPending) "enable" else "disable"))
            initialized = true

            if (recoverPreviousEventsPending) {
                Timber.d("Recover alarms pending from previous run")

                val disposable = getPendingAlarmsStoredUseCase.getPendingAlarms()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { recoverPendingAlarm(it) },
                        {
                            Timber.tag(TIMER_SERVICE_TAG).e(it, "Something went wrong while trying to recover pending alarms")
                            scheduleAutomaticEvents()
                        }
                    )
                disposables?.add(disposable)
            } else {
                Timber.d("Reset alarms pending from previous run")

                val disposable = resetAlarmsStoredUseCase.reset()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { scheduleAutomaticEvents() },
                        {
                            Timber.tag(TIMER_SERVICE_TAG).e(it, "Something went wrong while trying to reset pending alarms")
                            scheduleAutomaticEvents()
                        }
                    )
                disposables?.add(disposable)
            }
        } else {
            Timber.d("Already initialized, ignoring \"init\" call")
        }
    }


    /**
     * Notify a [TimeEvent] to all subscribed listeners.
     */
    private fun notifyObservers(event: TimeEvent) {
        // We need to make a copy of the observers list because any included
        // observer could unsubscribe during the loop.
        val currentObservers: MutableList<TimeEventObserver> = ArrayList()
        // Only observers of this event are copied, so an observer that unsubscribes during onEvent
        // does not break iteration over the live list.
        for (item in observers) {
            if (item.event == event) currentObservers.add(item)
        }

        for (observer in currentObservers) observer.onEvent()
    }


    private fun savePendingAlarms() {
        val pendingAlarmsList = pendingAlarms.map {
            TimeEventAlarms(timeEvent = it.key, alarms = it.value)
        }

        val disposable = savePendingAlarmsUseCase.savePendingAlarms(pendingAlarmsList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                {
                    Timber.tag(TIMER_SERVICE_TAG)
                        .e(it, "Something went wrong while trying to save pending alarms")
                }
            )
        disposables?.add(disposable)
    }


    /**
     * Function called to execute an event after an specific delay.
     *
     * **NOTE:** If the specified event can be scheduled several times, the respective
     * alarms will be stored in a queue, so alarms are fired sequentially, one after other,
     * avoiding that alarms associated to a same event that are scheduled to run at
     * similar times could be executed immediately during the current instant.
     *
     * In the case of those events which can be run only once, if there is a current
     * alarm, it will be overwritten with the new one.
     */
    fun scheduleAlarm(event: TimeEvent, delay: Long) {
        Timber.tag(TIMER_SERVICE_TAG).d("Scheduling ${event} event")

        // The per-event lists are created in onCreate for every TimeEvent, so a missing entry
        // means onCreate has not run, and the call is then a no-op.
        val eventTimingsList = pendingAlarms[event] ?: return

        val currentTime = trueTime.currentTime.time
        val alarmTime = currentTime + delay

        // For events that allow a single execution, clean current pending alarms scheduled
        if (event.allowOnlyOnce) eventTimingsList.clear()

        eventTimingsList.add(alarmTime)
        // Only the earliest time is armed. Adding 5000 ms when 2000 ms is queued re-arms at 2000
        // ms, and the 5000 entry waits for the firing callback to arm it next.
        eventTimingsList.sort() // Ensure alarms are scheduled in time order
        // Taking element 0 after sorting can re-arm an earlier alarm that is already pending, with
        // its remaining delay measured from the same current time.
        val actualDelay = eventTimingsList[0] - currentTime

        alarmSchedulers[event]?.schedule(this, actualDelay)

        // Every change to the queues is written out, so initialize(true) can replay the alarms
        // after the process restarts.
        savePendingAlarms()
    }


    /**
     * Function to schedule automatic events that should run every day
     */
    private fun scheduleAutomaticEvents() {
        scheduleAppIdExpirationAlarm()

        // Schedule next alarm for mid night
        val millisUntilMidnight = trueTime.millisUntilMidnight
        scheduleAlarm(TimeEvent.MIDNIGHT, millisUntilMidnight)
    }


    /**
     * Iterate alarms and notify events to subscribers if required or re-schedule them
     */
    private fun recoverPendingAlarm(alarms: List<TimeEventAlarms>) {
        for (timeEventAlarms in alarms) {
            val event = timeEventAlarms.timeEvent
            for (alarmTime in timeEventAlarms.alarms) {
                val currentTime = trueTime.currentTime.time

                // An alarm that came due while the process was not running is notified now instead
                // of being re-armed.
                if (alarmTime <= currentTime) {
                    Timber.tag(TIMER_SERVICE_TAG)
                        .d("Alarm Recover | Notify observers about ${event} event")

                    notifyObservers(event)
                } else {
                    Timber.tag(TIMER_SERVICE_TAG)
                        .d("Alarm Recover | Re-schedule ${event} event")
                    // Re-adding through scheduleAlarm queues the alarm again and persists it.
                    scheduleAlarm(event, alarmTime - currentTime)
                }
            }
        }

        Timber.tag(TIMER_SERVICE_TAG).d("Recover alarms | Completed. Schedule automatic alarms")

        // Runs after the replay, so MIDNIGHT and APP_ID_EXPIRED are re-armed even if stored alarms
        // already held them. For allowOnlyOnce events this replaces the stored alarm.
        scheduleAutomaticEvents()
    }


    fun scheduleAppIdExpirationAlarm(forceRefresh: Boolean = false) {
        val disposable = mGetTimeToAppLoadExpirationUseCase.getTimeToAppLoadExpiration(forceRefresh)
            .subscribeOn(Schedulers.io())
            .retry(AppIdRetryPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { timeToAppIdExpiration ->
                if (timeToAppIdExpiration >= 0) {
                    scheduleAlarm(TimeEvent.APP_ID_EXPIRED, timeToAppIdExpiration)
                }
            }, {
                Timber.e(it, "Something went wrong while scheduling App Id expiration alarm. Retry Count: $TIME_TO_EXPIRATION_FLOWABLE_RETRY")
            })
        disposables?.add(disposable)
    }


    /* Service lifecycle */
    /** Allows clients to bind to this service and call its public methods */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        Timber.d("Timer Service created")

        // Manually inject the component
        val app = PCHApp.getInstance(this)

        // Reuses a cached injector component keyed by componentKey, or creates one and stores it
        // under a fresh random key. When the key is set but the cache misses, a new key is
        // generated while the component is stored under the old key.
        val component: BaseComponent? = when {
            componentKey.isNullOrEmpty().not() -> {
                componentKey?.let { key ->
                    app.getComponent(key) ?: run {
                        // Looks like the component was not properly stored or the process was killed,
                        // anyway, we'll have to re-create dependency injection
                        Timber.tag(DAGGER_CACHE_TAG)
                            .i("Component was not properly stored in cache or process was killed")
                        Timber.tag(DAGGER_CACHE_TAG).i("recreating component...")

                        componentKey = UUID.randomUUID().toString()
                        createComponent(app).also {
                            app.putComponent(key, it)
                        }
                    }
                }
            }

            else -> {
                componentKey = UUID.randomUUID().toString()
                componentKey?.let { key ->
                    createComponent(app).also {
                        app.putComponent(key, it)
                    }
                }
            }
        }

        // Inject dependencies
        (component!! as ServiceInjectorComponent).injectTimerService(this)

        // Created before initialize can be called; any disposable added while this is null, before
        // onCreate or after onDestroy, is dropped and never disposed.
        disposables = CompositeDisposable()

        // Initialize schedulers and pending alarms storage for all available events
        for (timeEvent in TimeEvent.values()) {
            // Firing callback: pop the alarm that just fired, arm the next queued one if any,
            // persist, notify, then re-arm the recurring events.
            val alarmScheduler = AlarmScheduler(this, timeEvent.toString(), trueTime) {
                Timber.d("Alarm event: ${timeEvent.name}")

                // Check for another pending alarm scheduled
                pendingAlarms[timeEvent]?.let {
                    // A single entry is the alarm that just fired, so removing it leaves the queue
                    // empty and nothing is re-armed.
                    if (it.size == 1) {
                        // If there is a pending one already executing, remove it from the
                        // queue without schedule any alarm
                        it.removeAt(0)
                    } else if (it.size > 1) {
                        Timber.d("There is a pending alarm for event: ${timeEvent.name}. Scheduling it")

                        // If there are more than one pending alarm, remove the oldest one, and
                        // schedule the next one
                        it.removeAt(0)

                        // The next entry may already be in the past, which gives a zero or
                        // negative delay; how that is handled is up to AlarmScheduler.
                        val actualDelay = it[0] - trueTime.currentTime.time

                        alarmSchedulers[timeEvent]?.schedule(this, actualDelay)
                    }
                }

                savePendingAlarms()

                notifyObservers(timeEvent)

                // APP_ID_EXPIRED and MIDNIGHT recur. Each firing computes its next occurrence,
                // while other events run only as explicitly scheduled.
                when (timeEvent) {
                    TimeEvent.APP_ID_EXPIRED -> {
                        // From the next hour's app load: the cached one (the observers' reload is
                        // still on its way) holds the app id that just expired.
                        scheduleAppIdExpirationAlarm(true)
                    }
                    TimeEvent.MIDNIGHT -> {
                        val millisUntilMidnight = trueTime.millisUntilMidnight
                        scheduleAlarm(TimeEvent.MIDNIGHT, millisUntilMidnight)
                    }
                    else -> {}
                }
            }

            alarmSchedulers[timeEvent] = alarmScheduler

            // Create a list to store alarms pending to execute for current timed event
            pendingAlarms[timeEvent] = ArrayList<Long>()
        }
    }

    override fun onDestroy() {
        Timber.d("Timer Service destroyed")

        disposables?.dispose()
        disposables = null

        // Cancels every pending alarm and unregisters each scheduler's receiver. Stored alarms are
        // kept for the next initialize(true).
        for (scheduler in alarmSchedulers.values) {
            scheduler.cancel(this)
            // don't forget to unregister the registered receiver
            scheduler.receiver.appContext?.unregisterReceiver(scheduler.receiver)
        }

        // Reset so that a later initialize call does the full setup again.
        initialized = false

        super.onDestroy()
    }

    /**
     * Binder returned to clients of this service.
     */
    inner class LocalBinder : Binder() {
        fun getTimerService(): TimerService = this@TimerService
    }

    private fun createComponent(app: PCHApp) : ServiceInjectorComponent {
        return DaggerServiceInjectorComponent
            .builder()
            .baseApplicationComponent(app.appComponent)
            .build()
    }

    companion object {
        internal const val TIME_TO_EXPIRATION_FLOWABLE_RETRY : Int = 50
        private const val TIMER_SERVICE_TAG = "TimerService"
        private const val DAGGER_CACHE_TAG = "dagger_cache"
    }
}
