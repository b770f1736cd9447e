/*
 * Runs handler work on a Context as a Runnable, with type choosing which calls are made.
 */
package app.reports

import android.content.Context
import com.moengage.core.internal.data.reports.ReportsHandler

/**
 * [Runnable] implementation that runs [ReportsHandler] work for a [Context].
 */
internal class ReportsRunnable(
    private val reportsHandler: ReportsHandler,
    private val context: Context,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // Type 0 calls b and then d, in that order; any other type calls only c.
            0 -> {
                reportsHandler.b(context)
                reportsHandler.d(context)
            }
            else -> reportsHandler.c(context)
        }
    }
}
