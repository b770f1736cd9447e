package com.applovin.exoplayer2.callbacks

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import io.reactivex.functions.Action
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl

/**
 * limit serves as a delay added to the current time for the uploader and as the stored id for the
 * DAO role.
 */
class u_2(val target: Any?, val payload: Any?, val limit: Long)
    : com.applovin.exoplayer2.l.p.a_2<b>, SynchronizationGuard.CriticalSection<Any?>, Action {
    override fun invoke(listener: b) {
        a_2.z(target as b.a_2, payload, limit, listener)
    }

    override fun execute(): Any? {
        with(target as Uploader) {
            // The next upload is due at the current time plus limit. For example, at now 1000 and
            // limit 500, it is scheduled for 1500.
            c.y(g.a() + limit, payload as TransportContext)
            return null
        }
    }

    override fun run() {
        with((target as AuthenticateDAOImpl))
        {
            // A null payload is accepted and stored as a null analytics id.
            appPref.analyticsId = payload as String?
            appPref.lastSeenId = limit
        }
    }
}
