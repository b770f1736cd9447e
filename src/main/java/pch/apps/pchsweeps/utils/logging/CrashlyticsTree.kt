package pch.apps.pchsweeps.utils.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    /**
     * Sends reports to Crashlytics. The following rules are applied:
     * - **Debug**, **Verbose**, **Info** and **Warn** priorities are ignored.
     * - If the exception is passed and the priority is **Error**, the message is ignored and the
     * exception is sent instead.
     * - Otherwise, the message is sent as a log message. If tag is passed, a prefix containing the
     * tag is added.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only priorities above WARN reach Crashlytics, such as ERROR and ASSERT.
        when (priority) {
            Log.DEBUG, Log.VERBOSE, Log.INFO, Log.WARN -> {
            }
            else -> {
                FirebaseCrashlytics.getInstance().let { crashlytics ->
                    if (t != null && priority == Log.ERROR) {
                        crashlytics.recordException(t)
                    } else {
                        // A null tag gives an empty prefix, so the logged text then starts with a
                        // space.
                        val tagStr = tag?.let {
                            "[$it]"
                        } ?: ""
                        crashlytics.log("$tagStr $message")
                    }
                }
            }
        }
    }
}
