package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.TreasureChestService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus
import pch.apps.pchsweeps.utils.ktx.toV2Single

/**
 * Decides which treasure chest case to show for the current user.
 */
class ShowTreasureChestUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val rewardsService: RewardsService,
    private val treasureChestService: TreasureChestService
) : ShowTreasureChestUseCase, GetRewardsUserLevel, AppLoadManagerUtil {

    /**
     * Each null argument is fetched on demand and each non-null one is used as is, so callers
     * holding a manager, permission or credentials skip those lookups.
     */
    override fun showTreasureChest(
        contentPath: String?,
        credentials: UserCredentials?,
        permission: UserTypePermission?,
        manager: AppLoadManager?
    ): Single<ShowTreasureChestUseCase.TreasureChestBundle> {
        // get label text
        val labelSingle = if (manager == null) {
            // Built with isPollRun and isInternal both false; singleOrError fails if the
            // observable emits no item or more than one.
            getAppLoadManagerObservable(
                sessionService = sessionService,
                appDataService = appDataService,
                isPollRun = false,
                isInternal = false,
                currentContentPath = contentPath
            ).singleOrError()
        } else {
            Single.just(manager)
        }.map {
            // fall back to an empty label when the config is missing
            val v26Props = it.gameData?._appData?._v26_Config
            v26Props?._general?.splashLoaderText ?: ""
        }

        // get user permission
        val userPermissionObs: Single<UserTypePermission> = when (permission) {
            null -> sessionService.permissionLevel.toV2Single()
            else -> Single.just(permission)
        }

        // transform user permission to chest status depending on permission
        val singleChestInfo = userPermissionObs.flatMap { userType ->
            when (userType) {
                // full-reg silver users skip the chest request
                UserTypePermission.FULL_REG_SILVER -> {
                    // This empty placeholder never drives the case choice, because the zip checks
                    // FULL_REG_SILVER before reading status or type.
                    Single.just(ChestStatus("", "", 0, emptyList()))
                }
                else -> {
                    when (credentials) {
                        null -> sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
                        else -> Single.just(credentials)
                    }.flatMap { credentials ->
                        // network call, get the treasure chest
                        treasureChestService
                            .getChestStatus("WELCOME_CHEST", credentials)
                            .onErrorResumeNext { Single.just(ChestStatus()) }
                    }
                }
            }.map { AuxHolder(it, userType) }
        }

        // now get the user level
        val rewardsObs = getCurrentUserLevel(
            sessionService = sessionService,
            rewardsService = rewardsService,
            path = contentPath
        )

        // now we zip everything and compute the value at the end.
        return Single.zip(labelSingle, singleChestInfo, rewardsObs, { label, auxHolder, userLevel ->

            val tcc = when {
                // The user-type check comes first so FULL_REG_SILVER always gets the returning
                // animation whatever the chest fields hold.
                auxHolder.userType == UserTypePermission.FULL_REG_SILVER || auxHolder.chestStatus.status == "open" -> {
                    // full-reg silver users and already opened chests get the returning user animation.
                    TreasureChestCase.RETURNING_USER_ANIMATION
                }
                // Only reached for a chest that is not "open", so an opened ftue chest still gets
                // the returning animation.
                auxHolder.chestStatus.type == "ftue" -> {
                    TreasureChestCase.FIRST_TIME_EVER_CHEST_ANIMATION
                }
                else -> {
                    // this guy has a closed chest delivered in a non-ftue state.
                    TreasureChestCase.CHEST_ANIMATION
                }
            }

            // visit is passed through from the chest status, so it comes from the
            // default ChestStatus when the request failed and is 0 for FULL_REG_SILVER.
            ShowTreasureChestUseCase.TreasureChestBundle(
                noChestLabel = label,
                userTypePermission = auxHolder.userType,
                userLevel = userLevel,
                treasureChestCase = tcc,
                visit = auxHolder.chestStatus.visit,
            )
        })
    }

    /**
     * Pairs the chest status with the permission it was resolved under, so the zip can use both
     * without a second permission lookup.
     */
    data class AuxHolder(val chestStatus: ChestStatus, val userType: UserTypePermission)
}
