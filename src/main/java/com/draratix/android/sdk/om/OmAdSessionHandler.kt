package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.tracking.VideoEventListener
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.l
import java.util.Collections

/**
 * Handler interface used to provide a common interface between standalone Omsdk calls
 * and within the event classes themselves
 */
interface OmAdSessionHandler {

    /**
     * Get the current ad session
     */
    fun getAdSession(): AdSession?

    /**
     * Cleans an ad session of its associated reference. Set to null to not leak the instance
     */
    fun clearAdSession()

    /**
     * Finishes the ad session and clears its reference
     */
    fun finishSession()

    /**
     * Adds a friendly obstruction to an adSession
     */
    fun addFriendlyObstruction(
        friendlyObstruction: View,
        purpose: FriendlyObstructionPurpose
    )

    /**
     * Removes a friendly obstruction to an adSession
     * @param friendlyObstruction the associated view to remove
     */
    fun removeFriendlyObstruction(friendlyObstruction: View)

    /**
     * Clears all obstructions published in the view
     */
    fun clearObstructions()

    /**
     * Any methods shared by all implementations of this interface
     */
    object OmSessionDefaults {

        // The finishing steps run at most once per session, because g_3 is checked first and set
        // true below.
        fun finishSession(handler: OmAdSessionHandler) {
            handler.getAdSession()?.run {
                val session = this as l
                if (!session.g_3) {
                    session.d.clear()
                    if (!session.g_3) {
                        session.c.clear()
                    }
                    session.g_3 = true
                    val statePublisher = session.e
                    com.iab.omid.library.jungroup.b.f_2.a.a(statePublisher.c(), "finishSession")
                    val sessionRegistry = com.iab.omid.library.jungroup.b.a_2.c
                    // The registry is read before the two removals, so the global teardown below
                    // runs only when this removal flips b() from true to false.
                    val hadActiveSessions = sessionRegistry.b()
                    sessionRegistry.a.remove(session)
                    sessionRegistry.b.remove(session)
                    if (hadActiveSessions && !sessionRegistry.b()) {
                        // No active session is left: stop the tree walker and unregister the observer
                        val omidInstance = com.iab.omid.library.jungroup.b.g.a()
                        val treeWalker = com.iab.omid.library.jungroup.walking.b.g
                        val walkerHandler = com.iab.omid.library.jungroup.walking.b.i
                        if (walkerHandler != null) {
                            walkerHandler.removeCallbacks(com.iab.omid.library.jungroup.walking.b.k)
                            com.iab.omid.library.jungroup.walking.b.i = null
                        }
                        treeWalker.a.clear()
                        com.iab.omid.library.jungroup.walking.b.h.post(
                            com.iab.omid.library.jungroup.walking.a_2(treeWalker)
                        )
                        val globalState = com.iab.omid.library.jungroup.b.b.d
                        globalState.a = false
                        globalState.b_3 = false
                        globalState.c = null
                        val contentObserver = omidInstance.d
                        contentObserver.a.contentResolver.unregisterContentObserver(contentObserver)
                    }
                    // e is read earlier in this block, so it is nulled only after every step that
                    // uses it.
                    session.e.b()
                    session.e = null
                }
            }
            // This runs even when there is no session, so the handler never keeps a finished
            // reference.
            handler.clearAdSession()
        }

        // Without a session this does nothing. A rejected view is logged, not thrown.
        fun addFriendlyObstruction(handler: OmAdSessionHandler, friendlyObstruction: View, purpose: FriendlyObstructionPurpose) {
            try {
                handler.getAdSession()?.addFriendlyObstruction(friendlyObstruction, purpose, null)
            } catch (e: IllegalArgumentException) {
                DraraTixLog.e("Error registering obstruction with error msg - ${e.localizedMessage}")
            }
        }

        fun removeFriendlyObstruction(handler: OmAdSessionHandler, friendlyObstruction: View) {
            try {
                (handler.getAdSession() as l?)?.run {
                    // Removal is skipped once g_3 is set, and a view that a() does not find is
                    // ignored.
                    if (!g_3) {
                        val obstruction = a(friendlyObstruction)
                        if (obstruction != null) {
                            c.remove(obstruction)
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {
                DraraTixLog.e("Error removing registered obstruction with error msg - ${e.localizedMessage}")
            }
        }

        fun registerAdView(handler: OmAdSessionHandler, adView: View) {
            // Without a session there is nothing to register.
            val session = handler.getAdSession() as l? ?: return
            if (!session.g_3) {
                com.iab.omid.library.jungroup.d.c_2.a(adView, "AdView is null")
                // This is an identity comparison, so registering the view the session already
                // holds changes nothing.
                if (session.b() !== adView) {
                    session.d = com.iab.omid.library.jungroup.e.a_2(adView)
                    val statePublisher = session.e
                    statePublisher.e = System.nanoTime()
                    statePublisher.d_3 = com.iab.omid.library.jungroup.publisher.a_2.a_3.AD_STATE_IDLE
                    val sessions = Collections.unmodifiableCollection(com.iab.omid.library.jungroup.b.a_2.c.a)
                    if (sessions != null && !sessions.isEmpty()) {
                        // Another session must no longer track the same ad view
                        for (other in sessions) {
                            // The current session is skipped, so only other sessions lose this
                            // view.
                            if (other !== session && other.b() === adView) {
                                other.d.clear()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates an open measurement handler for tracking and displaying video events
     */
    fun createTrackingEvents(duration: Float): VideoEventListener
}
