/*
 * Decides whether a promo deep link's content path may be opened by the current user, and gathers
 * the matching mission card, carousel number, progress text, content type and screen name.
 * Permission level and the app load manager are fetched in parallel on the io scheduler.
 * Credentials then feed a parallel load of every carousel config and the current carousel's
 * missions. The final map joins content eligibility, carousel progress and content status into one
 * validity flag.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.CarouselService
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.exception.RxInvalidPromoLinkForGuestUser
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Single
import rx.functions.Func2
import rx.schedulers.Schedulers
import timber.log.Timber

class ValidatePromoActivityUseCaseImpl(
   private val appDataService: AppDataService,
   private val sessionService: SessionService,
   private val carouselService: CarouselService,
) : ValidatePromoActivityUseCase, AppLoadManagerUtil {

   override fun validatePromoActivity(contentPathToValidate: String, promoKey: String, regionCode: String?): Single<ValidatePromoActivityUseCase.PromoActivityValidation> {
      // Create a Single for the initial data to validate the promo key.
      return Single.zip(
         sessionService.permissionLevel.subscribeOn(Schedulers.io()),
         getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = regionCode).toV1Observable2().toSingle().subscribeOn(Schedulers.io()),
         Func2<UserTypePermission, AppLoadManager, SessionHolder> { permission, manager -> SessionHolder(manager, permission) }
      ).flatMap { it ->
         val userType = it.userType
         val appLoadManager = it.appLoadManager

         // The prefix check ignores case. A throw inside flatMap becomes an error of the returned
         // Single, so no later step runs.
         if (userType == UserTypePermission.GUEST && !contentPathToValidate.startsWith("PATH_SUBSCREEN_HOME", ignoreCase = true)) {
            throw RxInvalidPromoLinkForGuestUser()
         }

         // EMH credentials are needed before missions can be observed, so the carousel load is
         // chained after them.
         return@flatMap sessionService.getCredentials(SessionService.CredentialsType.EMH).flatMap { credentials ->
            Single.zip(
               carouselService.loadCarouselConfig(userType, appLoadManager),
               carouselService.observeMissions(credentials, userType, appLoadManager).toSingle(),
               Func2<List<CarouselMissions>, CarouselMissions, CarouselsHolder> { allCarousels, missions ->
                  CarouselsHolder(missions, allCarousels)
               }
            )
         }.map { carouselsHolder ->
            val content = appLoadManager.mapContent?.get(contentPathToValidate)
            // Content that needs no eligibility check passes; otherwise its entryEligibility must
            // equal the user type's actionDesc. A path missing from mapContent is never eligible.
            val isEligible = content != null && (
                  !content.checkEligibility()
                        || content.entryEligibility == userType.actionDesc
                  )

            var targetMission: MissionCard? = null

            // The first carousel holding a matching card; the card itself counts only on the current carousel.
            val targetCarousel: CarouselMissions? = carouselsHolder.allCarousels.find {
               val targetMissionFromCarousel =
                  it.carouselCards.find { it.name == contentPathToValidate }
               if (targetMissionFromCarousel != null && it.id == carouselsHolder.currentCarousel.id) {
                  targetMission = targetMissionFromCarousel
               }
               targetMissionFromCarousel != null
            }

            // Evaluate carousel progress.
            val isCarouselCheck = if (targetCarousel != null) {
               // If the first carousel matching the path is the current one, the card's status
               // must be neither 100 nor 102. A first match on another carousel fails, and a path
               // on no carousel passes.
               if (targetCarousel.id == carouselsHolder.currentCarousel.id) {
                  targetMission?.status != 100
                        && targetMission?.status != 102
               } else  {
                  false
               }
            } else {
               true;
            }

            Timber.d("Promo validation result:\nEligibility: $isEligible\nCarousel Check: $isCarouselCheck\nCard Index: ${targetMission?.missionIndex ?: "No match"}")

            val progressText: String = run {
               if (targetMission != null) {
                  // MISSION1 cards read progress text from mission1Info, all others from
                  // mission2Info; missing info or no matched card gives an empty string, sent on
                  // as globalMissionID.
                  if (targetMission?.relativeMissionByCarousel == CarouselMissions.MissionNumber.MISSION1) {
                     targetCarousel?.mission1Info?.progressText ?: ""
                  } else {
                     targetCarousel?.mission2Info?.progressText ?: ""
                  }
               } else {
                  ""
               }
            }

            // Evaluate content status
            val isContentEligibleForLoading = content?._status != 3

            // Combine Eligibility and Carousel Check
            val isValid =  isEligible && isCarouselCheck && isContentEligibleForLoading
            // -1 marks that no carousel holds the path.
            val carouselNumber = targetCarousel?.carouselOrder ?: -1

            val type = content?._pch_app_content_path_type ?: ""
            val miniRegScreen = appLoadManager.miniRegScreensMap
            val fullRegScreen = appLoadManager.fullRegScreensMap
            // When canAccess(userType) holds, the full registration screens map is searched,
            // otherwise the mini one.
            val screen = if(canAccess(userType)) fullRegScreen else miniRegScreen
            val header = run {
               // Subscreen paths get no header. Otherwise the name of the first screen holding an
               // item whose action path equals the path is returned, or null if none; the chosen
               // map must be non-null.
               if (contentPathToValidate.contains("PATH_SUBSCREEN_")) {
                  return@run null
               }
               screen!!.forEach infoScreen@{
                  it.value?._content?._items?.forEach contentItems@{ key ->
                     if (key._actionPath == contentPathToValidate) {
                        return@run it.value?._name
                     }
                  }
               }
               return@run null
            }
            ValidatePromoActivityUseCase.PromoActivityValidation(
               isValid = isValid,
               missionCard = targetMission,
               carouselNumber = carouselNumber,
               globalMissionID = progressText,
               contentType = type,
               screenKey =  header
            )

         }
      }
   }

   /**
    * Pairs the current carousel's missions with all loaded carousel configs so the final map can
    * search both.
    */
   data class CarouselsHolder(val currentCarousel: CarouselMissions, val allCarousels: List<CarouselMissions>)
   data class SessionHolder(val appLoadManager: AppLoadManager, val userType: UserTypePermission)
}
