/*
 * Stand-in for MoEngage's MoEInAppHelper (not served by Maven Central): the game, daily-cash,
 * app-wall, slots and web screens ask it, through its one instance, to show any in-app message
 * that is due on the current screen. It logs each request with the screen that made it; no
 * campaigns are fetched, so no message is due and none is shown.
 */
package com.moengage.inapp

import android.content.Context
import android.util.Log

class MoEInAppHelper private constructor() {

    /** Shows the in-app message due on this screen, if any. */
    fun showInApp(context: Context) {
        Log.d("MoEInAppHelper", "in-app requested on " + context.javaClass.name)
    }

    companion object {
        private val helper: MoEInAppHelper by lazy { MoEInAppHelper() }

        fun getInstance(): MoEInAppHelper = helper
    }
}
