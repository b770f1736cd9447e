/*
 * Final step of the pending-chest lookup. Given a permission level, it asks
 * pendingTreasureChestUseCase for the pending chest, using the credentials and AppLoadManager
 * captured at construction.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.dashboard_queue

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager

import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.PendingTreasureChestUseCase
import rx.Single

internal class PendingChestCredentialsLambda(
	private val useCase: EnqueueAllUseCaseImpl,
	private val userCredentials: UserCredentials?,
	private val appLoadManager: AppLoadManager?
) : (UserTypePermission?) -> Single<PendingTreasureChestUseCase.ChestBundle> {

	/**
	 * Each of the three !! operators throws NullPointerException on null, so every value must be
	 * supplied.
	 */
	override fun invoke(userType: UserTypePermission?): Single<PendingTreasureChestUseCase.ChestBundle> =
		useCase.pendingTreasureChestUseCase.getPendingChest(userCredentials!!, userType!!, appLoadManager!!)

}
