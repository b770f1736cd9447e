/*
 * Packs three unrelated deferred jobs into one Runnable. Each constructor fixes kind and stores
 * its arguments in the untyped index, first, second and third slots. run then dispatches on kind
 * to a private method that casts those slots back to the types that constructor stored. The slot
 * layout differs per kind, so changing one constructor's argument order must be matched in its run
 * method. The upload job runs its completion runnable in a finally block, the log job holds the
 * lock on adapter.e, and the reel job hands straight off to ReelContainerView.
 */
package app.runnables

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.view.inputmethod.a_2
import com.applovin.exoplayer2.callbacks.k
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.moengage.core.internal.logger.LogManagerKt
import com.moengage.core.internal.logger.LogUtilKt
import com.moengage.core.internal.logger.RemoteLogAdapter
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.logging.RemoteMessage
import com.moengage.core.internal.utils.TimeUtilsKt
import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView
import pch.apps.pchsweeps.utils.ktx.privateField

class MultiTaskRunnable : Runnable {
    // 0: upload attempt, 1: remote log entry, 2: reel update
    val kind: Int
    /**
     * Its meaning depends on kind: the attempt number for uploads, the key looked up in
     * LogManagerKt.b for logs, and the reel number for reel updates.
     */
    val index: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(uploader: Uploader?, transportContext: TransportContext?, attempt: Int, runnable: Runnable?) {
        kind = 0
        index = attempt
        first = uploader
        second = transportContext
        third = runnable
    }

    constructor(remoteLogAdapter: RemoteLogAdapter?, tagPosition: Int, message: String?, throwable: Throwable?) {
        kind = 1
        index = tagPosition
        first = remoteLogAdapter
        second = message
        third = throwable
    }

    /**
     * Positions go into third, not second, which holds the view; run2 reads them back in that order.
     */
    constructor(reelIndex: Int, symbols: List<*>?, positions: List<*>?, reelContainerView: ReelContainerView?) {
        kind = 2
        index = reelIndex
        first = symbols
        second = reelContainerView
        third = positions
    }

    override fun run() {
        // The constructors only ever set 0, 1 or 2, and kind is a val, so this when needs no else;
        // any other value would simply do nothing.
        when (kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
        }
    }

    /**
     * Attempts an upload for one context; index is the attempt number handed on to the state
     * update or rescheduling. The served Uploader keeps its context, guard, store and scheduler
     * private: they are read by their field names.
     */
    private fun run0() {
        val uploader = first as Uploader
        val transportContext = second as TransportContext?
        val runnable = third as Runnable
        val synchronizationGuard = Uploader::class.java.privateField(uploader, "guard") as SynchronizationGuard
        // The first critical section must finish before the connectivity check runs. If it, or the
        // offline section, throws SynchronizationException, the job is rescheduled with the
        // attempt number raised by one, so attempt 2 is rescheduled as 3.
        try {
            synchronizationGuard.runCriticalSection(a_2(Uploader::class.java.privateField(uploader, "eventStore")!!, 7))
            val activeNetworkInfo =
                ((Uploader::class.java.privateField(uploader, "context") as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
            // A null activeNetworkInfo means there is no active network, so that case takes the
            // offline branch just as a disconnected network does.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                uploader.logAndUpdateState(transportContext, index)
            } else {
                synchronizationGuard.runCriticalSection(k(uploader, transportContext, index, 1))
            }
        } catch (e: SynchronizationException) {
            (Uploader::class.java.privateField(uploader, "workScheduler") as WorkScheduler).schedule(transportContext, index + 1)
        } finally {
            // The callback fires here whether the upload went ahead, took the offline path or was
            // rescheduled; any other exception still propagates after it runs.
            runnable.run()
        }
    }

    private fun run1() {
        val adapter = first as RemoteLogAdapter
        val message = second as String
        val throwable = third as Throwable?
        synchronized(adapter.e) {
            // Blank messages, whether empty or whitespace only, are dropped without adding to
            // adapter.c or touching the counter.
            if (!message.isBlank()) {
                try {
                    // An index with no entry in LogManagerKt.b falls back to "verbose".
                    val orDefault = LogManagerKt.b[index] ?: "verbose"
                    adapter.c.add(
                        RemoteLog(
                            orDefault,
                            TimeUtilsKt.a(),
                            RemoteMessage(message,
                                LogUtilKt.a(
                                    throwable
                                )
                            )
                        )
                    )
                    // The increment and the == 30 check both happen under the same lock, so
                    // adapter.c() is invoked only on the step where the count equals exactly 30.
                    adapter.d++
                    if (adapter.d == 30) {
                        adapter.c()
                    }
                } catch (unused: Exception) {
                }
            }
        }
    }

    private fun run2() {
        // Called through the class rather than on the stored view, which is passed in last; it
        // runs on whichever thread executes this runnable.
        ReelContainerView.updateReel(
            this.index,
            this.first as List<*>,
            this.third as List<*>,
            second as ReelContainerView
        )
    }
}
