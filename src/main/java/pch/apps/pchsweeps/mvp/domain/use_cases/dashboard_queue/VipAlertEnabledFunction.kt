/*
 * Decides from a VIP alert whether to queue the VIP drop down. An enabled alert is queued with two
 * execute flags; a disabled one yields false without touching the queue.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.os.Bundle

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import timber.log.Timber

class VipAlertEnabledFunction(
        private val realPathName: String,
        private val queueKey: String,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<VipService.Alert, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(alert: VipService.Alert): Single<Boolean> {
        // Only isEnabled picks the branch. isAutoDismissible is read only to fill NOTIFY_REQUIRED,
        // so a disabled alert is dropped whatever its dismiss setting.
        return if (alert.isEnabled) {
            Timber.tag("QUEUE_MANAGER").d("showVipDropDown added to queue!!")
            // AUTOMATIC_CLOSE is always true, and NOTIFY_REQUIRED follows whether the alert is
            // auto-dismissible, so each queued drop down carries how the alert stood when read.
            val executeParams = Bundle().also {
                it.putBoolean("AUTOMATIC_CLOSE", true)
                    it.putBoolean("NOTIFY_REQUIRED", alert.isAutoDismissible)
            }

            // The Single from addToQueue is the result handed back through VipAlertFunction's
            // flatMapSingle.
            useCase.addToQueue(
                realPathName,
                    executeParams,
                appLoadManager, queueKey
            )

        } else {
            Timber.tag("QUEUE_MANAGER").d("showVipDropDown NOT added to queue!!")
            Single.just(false)
        }
    }
}
