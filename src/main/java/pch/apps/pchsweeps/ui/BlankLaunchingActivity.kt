/*
 * Shows the splash layout under stable fullscreen layout flags, then starts MainActivity with this
 * activity's launch extras and data and fades between the two. Three seconds later a
 * SwitchRunnable built with this activity and 7 runs on the handler, unless onDestroy has emptied
 * the handler's queue first.
 */
package pch.apps.pchsweeps.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.safedk.android.utils.Logger
import pch.apps.pchsweeps.R
import timber.log.Timber
import app.dispatch2.SwitchRunnable

// Forwards the launching intent's extras and data to MainActivity.
class BlankLaunchingActivity : AppCompatActivity() {
    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        window.decorView.systemUiVisibility = DEFAULT_FLAGS
        // The no-argument Handler binds to the looper of the thread running onCreate, so the
        // delayed runnable posted below runs on that thread.
        handler = Handler()
        Timber.d("BlankLaunchingActivity  onCreate")
        val intent = Intent(this, MainActivity::class.java)
        val bundle = this.intent.extras
        val data = this.intent.data

        // Extras and data are copied only when present, so a launch with neither starts
        // MainActivity with a bare intent.
        bundle?.let {
            intent.putExtras(it)
        }
        // Setting the intent data
        data?.let {
            intent.data = data
        }
        startActivityWithLogging(this, intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        handler?.postDelayed( SwitchRunnable(this, 7), 3000)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, so if the activity is destroyed
        // within the 3000 ms delay, the posted runnable never runs.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("BlankLaunchingActivity  onNewIntent")
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_FLAGS = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        @JvmStatic
        fun startActivityWithLogging(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
