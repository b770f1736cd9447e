package com.applovin.exoplayer2.callbacks

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.time.Clock
import io.reactivex.functions.Action
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl
import pch.apps.pchsweeps.utils.ktx.privateField

/**
 * limit serves as a delay added to the current time for the uploader and as the first
 * registration time stamp for the DAO role.
 */
class u_2(val target: Any?, val payload: Any?, val limit: Long)
    : com.applovin.exoplayer2.l.p.a_2<b>, SynchronizationGuard.CriticalSection<Any?>, Action {
    override fun invoke(listener: b) {
        a_2.z(target as b.a_2, payload, limit, listener)
    }

    override fun execute(): Any? {
        with(target as Uploader) {
            // The next upload is due at the current time plus limit. For example, at now 1000 and
            // limit 500, it is scheduled for 1500. The served Uploader keeps its event store and
            // clock private, so they are read by their field names.
            (Uploader::class.java.privateField(this, "eventStore") as EventStore)
                .recordNextCallTime(payload as TransportContext, (Uploader::class.java.privateField(this, "clock") as Clock).getTime() + limit)
            return null
        }
    }

    override fun run() {
        with((target as AuthenticateDAOImpl))
        {
            // A null payload is accepted and stored as a null user id; limit is the first
            // registration time stamp.
            mPreferences.setUserId(payload as String?)
            mPreferences.setFirstEverRegDate(limit.toString())
        }
    }
}
