/*
 * Chooses the permission level for the pending-chest lookup. Each permission is then passed to
 * PendingChestCredentialsLambda, together with the credentials received here and the stored
 * AppLoadManager.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase
import rx.Observable

internal class PendingChestPermissionLambda(
	private val useCase: EnqueueAllUseCaseImpl,
	private val userTypePermission: UserTypePermission?,
	private val appLoadManager: AppLoadManager?
) : (UserCredentials?) -> Observable<PendingTreasureChestUseCase.ChestBundle> {

	override fun invoke(credentials: UserCredentials?): Observable<PendingTreasureChestUseCase.ChestBundle> {
		// A null stored permission falls back to the session service's permissionLevel. A non-null
		// one is emitted directly, without consulting the session.
		val observable = if (userTypePermission == null) {
			useCase.mSessionService.permissionLevel.toObservable()
		} else {
			Observable.just(userTypePermission)
		}
		return observable.flatMapSingle(PendingChestCredentialsLambda(useCase, credentials, appLoadManager))
	}

}
