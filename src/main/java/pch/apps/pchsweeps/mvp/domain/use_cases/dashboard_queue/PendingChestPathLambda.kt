package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import android.text.TextUtils

import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV2Observable

import timber.log.Timber

/**
 * Builds the pending-chest queue step for one path. An empty realPathName means the chest is
 * already queued.
 */
internal class PendingChestPathLambda(
	private val useCase: EnqueueAllUseCaseImpl,
	private val locationType: BaseLogService.CentralBusinessLocationType,
	private val userCredentials: UserCredentials?,
	private val userTypePermission: UserTypePermission?,
	private val appLoadManager: AppLoadManager?,
	private val pathName: String
) : (String) -> Single<*> {

	override fun invoke(realPathName: String): Single<*> {
		Timber.d("Check For Pending Mission Chest realPathName %s", realPathName)
		return if (!TextUtils.isEmpty(realPathName)) {
			val managerLambda = PendingChestManagerLambda(useCase, userCredentials, userTypePermission)
			// App data is fetched with both flags false, then bridged into the older Observable
			// type so the chained manager step can run, and back for flatMapSingle.
			useCase.appDataService.loadAppLoad(false, false, locationType)
					.flatMap(managerLambda)
					.toV2Observable()
					.flatMapSingle(PendingChestQueueLambda(realPathName, pathName, useCase, appLoadManager))
					.singleOrError()
		} else {
			Timber.tag("QUEUE_MANAGER").d("Not Adding Mission chest to the queue(Already added)")
			Single.just(java.lang.Boolean.FALSE)
		}
	}

}
