/*
 * Tracks one pending one-shot alarm for a given id and runs a callback when it fires. The
 * constructor registers a receiver for an action string derived from the id. schedule posts a
 * broadcast PendingIntent to AlarmManager at trueTime plus a delay, and cancel removes it. When
 * the alarm fires, the receiver callback clears the stored intent and time before calling onAlarm.
 */
package pch.apps.pchsweeps.services.timer

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import pch.apps.libraries.utils.time.MyTrueTime

import timber.log.Timber

class AlarmScheduler(
    context: Context,
    private val alarmId: String,
    private val trueTime: MyTrueTime,
    private val onAlarm: () -> Unit
) {
    companion object {
        /**
         * The same string is used by the receiver's IntentFilter, the broadcast Intent and the
         * check in onReceive, so all three must use the same id.
         */
        fun buildAction(alarmId: String): String {
            return "pch.apps.pchsweeps.services.timer.AlarmScheduler.$alarmId"
        }
    }

    private var alarmIntent: PendingIntent? = null
    /**
     * Absolute alarm time in milliseconds, or 0 when no alarm is pending.
     */
    private var scheduledTime: Long = 0

    /**
     * Both fields are reset before onAlarm runs, so the alarm counts as no longer pending and
     * onAlarm can schedule a new one.
     */
    val receiver: AlarmsBroadcastReceiver = AlarmsBroadcastReceiver(alarmId) {
        alarmIntent = null
        scheduledTime = 0
        onAlarm()
    }

    init {
        context.registerReceiver(receiver, IntentFilter(buildAction(receiver.alarmId)))
        receiver.appContext = context
    }

    fun cancel(context: Context) {
        Timber.d("$alarmId Alarm CANCEL request...")

        if (this.alarmIntent != null) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            this.alarmIntent?.let {
                it.cancel()

                alarmManager.cancel(it)
            }

            this.alarmIntent = null

            this.scheduledTime = 0

            Timber.d("$alarmId Alarm CANCELED")
        } else {
            Timber.d("No pending $alarmId alarm was set up previously...doing nothing")
        }
    }

    fun schedule(context: Context, millis: Long) {
        // Example: a trueTime of 1,000,000 plus a millis of 60,000 gives a target of 1,060,000.
        val newScheduledTime = trueTime.currentTime.time + millis

        Timber.d("$alarmId Alarm SCHEDULE request (${millis / android.text.format.DateUtils.MINUTE_IN_MILLIS} minutes)")

        // If alarm already scheduled but in a shorter period of time, keep with that one
        if ((this.alarmIntent != null) and (this.scheduledTime <= newScheduledTime)) {
            Timber.d("$alarmId Alarm already SCHEDULED but in a shorter period of time (${(this.scheduledTime - trueTime.currentTime.time) / android.text.format.DateUtils.MINUTE_IN_MILLIS} minutes). Keeping with previous schedule")
            // Example: with a 5-minute alarm pending, a 10-minute request keeps the existing
            // alarm. A 2-minute request falls through and replaces it. An equal time also keeps
            // the existing alarm.
            return
        }

        // Otherwise cancel previous schedule if needed
        if (this.alarmIntent != null) {
            Timber.d("$alarmId Alarm already SCHEDULED but in a longer period of time (${(this.scheduledTime - trueTime.currentTime.time) / android.text.format.DateUtils.MINUTE_IN_MILLIS} minutes) ... cancelling existing one")
            this.cancel(context)
        }

        Timber.d("$alarmId Alarm SCHEDULED")

        // Request code 0 with an action-only Intent gives every alarm of this id the same
        // PendingIntent identity. FLAG_IMMUTABLE is passed only above API 22, because it exists
        // from API 23.
        this.alarmIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(buildAction(alarmId)),
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) 0 else PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The RTC type does not wake the device, and on API 19 and later set is inexact, so
        // delivery can be deferred.
        alarmManager.set(AlarmManager.RTC, newScheduledTime, alarmIntent!!)

        // The time is stored only after posting, and the next schedule call compares against it.
        this.scheduledTime = newScheduledTime
    }
}
