/*
 * Calls the callback only when the intent action is non-empty and equals the action built from
 * this receiver's alarm id. Any other action is logged and ignored. appContext is lateinit, so its
 * owner must assign it before anything reads it.
 */
package pch.apps.pchsweeps.services.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import timber.log.Timber

class AlarmsBroadcastReceiver(
    val alarmId: String,
    private val onAlarmCallback: () -> Unit
) : BroadcastReceiver() {

    lateinit var appContext: Context

    override fun onReceive(context: Context, intent: Intent) {
        // Take action depending on the intent
        Timber.d("Intent Received - Action: " + intent.action)

        //START THE BUSINESS LOGIC BASED ON BROADCAST ACTION
        val action = intent.action
        if (!TextUtils.isEmpty(action)) {
            if (action == AlarmScheduler.buildAction(this.alarmId)) {
                this.onAlarmCallback()
            }
        }
    }

}
