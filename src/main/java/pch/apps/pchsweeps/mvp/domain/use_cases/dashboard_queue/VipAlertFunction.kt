/*
 * Entry step of the VIP alert check. For a non-empty path it loads the VIP alert for the queue
 * key, turns it into an Observable with toV2Observable, and lets VipAlertEnabledFunction decide
 * whether to queue. An empty path gives false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.text.TextUtils

import io.reactivex.Single
import io.reactivex.functions.Function

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV2Observable

import timber.log.Timber

class VipAlertFunction(
        private val queueKey: String,
        private val useCase: EnqueueAllUseCaseImpl,
        private val appLoadManager: AppLoadManager
) : Function<String, Single<Boolean>> {

    @Throws(Exception::class)
    override fun apply(realPathName: String): Single<Boolean> {

        Timber.d("checkVipAlert realPathName %s", realPathName)

        return if (!TextUtils.isEmpty(realPathName)) {
            // singleOrError makes the Single emit only once the alert stream completes after
            // exactly one item; more than one item, or none, ends it with an error instead.
            useCase.vipService.getVipAlert(queueKey).toV2Observable().flatMapSingle(
                VipAlertEnabledFunction(
                    realPathName,
                    queueKey,
                    useCase,
                    appLoadManager
                )
            ).singleOrError()
        } else {
            Timber.tag("QUEUE_MANAGER").d("Not Adding checkVipAlert to the queue(Already added)")
            Single.just(false)
        }

    }

}
