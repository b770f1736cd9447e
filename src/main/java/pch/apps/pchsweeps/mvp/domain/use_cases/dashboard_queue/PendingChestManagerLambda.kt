/*
 * Receives the AppLoadManager emitted by the app-data stream and resolves credentials through
 * credentialsOrDefault. It then hands each credential emission to PendingChestPermissionLambda,
 * along with the stored permission and that manager.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase
import rx.Observable

internal class PendingChestManagerLambda(
	private val useCase: EnqueueAllUseCaseImpl,
	private val userCredentials: UserCredentials?,
	private val userTypePermission: UserTypePermission?
) : (AppLoadManager?) -> Observable<PendingTreasureChestUseCase.ChestBundle> {

	override fun invoke(manager: AppLoadManager?): Observable<PendingTreasureChestUseCase.ChestBundle> {
		// The manager from this call, not one captured at construction, is the one that later
		// reaches getPendingChest.
		return useCase.credentialsOrDefault(userCredentials)
				.flatMap(PendingChestPermissionLambda(useCase, userTypePermission, manager))
	}

}
