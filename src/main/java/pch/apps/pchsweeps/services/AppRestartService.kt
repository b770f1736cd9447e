package pch.apps.pchsweeps.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

/**
 * Starts the app again after the developer screen closes it. It runs in its own process (see the
 * manifest), so it outlives the app's process, which ends right after starting it: once that one
 * is gone it opens the app's launch screen in a new task and stops.
 */
class AppRestartService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Handler(Looper.getMainLooper()).postDelayed({
            packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(launch)
            }
            stopSelf(startId)
        }, RESTART_DELAY_MS)
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Time given to the app's process to finish before the launch screen is opened.
         */
        private const val RESTART_DELAY_MS = 1000L
    }
}
