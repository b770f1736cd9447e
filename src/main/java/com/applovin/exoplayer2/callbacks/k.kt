package com.applovin.exoplayer2.callbacks

import com.applovin.exoplayer2.ab
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.slots.SlotsLogService
import pch.apps.pchsweeps.mvp.domain.services.log.slots.SlotsLogServiceImpl
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAOImpl
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchsweeps.persistence.fenravio.DailyCashDAOImpl
import pch.apps.pchsweeps.utils.ktx.privateField

/**
 * One object serves listener, critical-section and Action roles. Each method casts target and
 * payload for its own role, and run() also dispatches on kind.
 */
class k(
    val target: Any?,
    val count :Int,
    val payload: Any?,
    val kind : Int) : com.applovin.exoplayer2.l.p.a_2<b>, SynchronizationGuard.CriticalSection<Any?>, Action {
    /**
     * This overload takes payload before count and reorders them, so both argument orders build
     * the same instance.
     */
    constructor(target: Any?, payload: Any?, count: Int, kind: Int)
            : this(target, count, payload, kind)

    override fun invoke(listener: b) {
        a_2.e0(target as b.a_2, payload as ab, count, listener)
    }

    override fun execute(): Any? {
        with(target as Uploader) {
            // The attempt count passed on is one more than the captured count, so a captured 0
            // becomes attempt 1. The served Uploader keeps its work scheduler private, so it is
            // read by its field name.
            (Uploader::class.java.privateField(this, "workScheduler") as WorkScheduler)
                .schedule(payload as TransportContext, count + 1)
            return null
        }
    }

    override fun run() {
        // Kinds 2, 3 and 4 are matched explicitly. Any other kind is handled as the daily-cash
        // case, and then target must be UserCredentials and payload DailyCashDAOImpl.
        when(kind) {
            2 -> CalvaRaLogServiceImpl.logEntryEarnedEvent(
                count, payload as BaseLogService.CentralBusinessLocationType, target as CalvaRaLogServiceImpl
            )
            3 -> (target as SlotsLogServiceImpl).logAutoSpin(
                payload as SlotsLogService.AutoSpinOption, count
            ).blockingAwait()
            4 -> (target as UserCredentials).let {
                // The stored entry expires at midnight and is keyed to the user's gmt, so a
                // different user or the next day does not match it.
                val provider = ExpiryGmtDataBuilder.create(ExpirationPolicy.MIDNIGHT, it.gmt, count)
                (payload as NewAppWallDAOImpl).let { dao -> dao.mPreferences.setAppWallOptOutCounter(dao.mGson.toJson(provider)) }
            }
            else -> (target as UserCredentials).let {
                val daily = ExpiryGmtDataBuilder.create(ExpirationPolicy.MIDNIGHT, it.gmt, count)
                (payload as DailyCashDAOImpl).let { dao -> dao.preferences.setDailyCashPreviousEntries(dao.gson.toJson(daily)) }
            }
        }
    }
}
