/*
 * Builds the app wall's offers, scoreboard and rule links as one reactive chain. It uses the
 * cached offer result unless its download counter is -1, in which case it fetches a fresh result.
 * When a content path is given, it logs the popup and any unseen offers, then marks those offers
 * as seen, before going on. Only then does it read the app load config to build the rules and
 * badge URLs and wrap everything in an AppWallConfig.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.AppWallConfig
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2.model.Scoreboard
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.utils.ktx.toV2Single

class GetAppWallUseCaseImpl(
        private val newAppWallService: NewAppWallService,
        private val sessionService: SessionService,
        private val appDataService: AppDataService,
        private val appWallLogService: AppWallLogService) : GetAppWallUseCase, AppLoadManagerUtil, GetAppsAndScoreBoard {

  /**
   * Each step waits on the one before it through flatMap or andThen, so an error at any stage
   * fails the returned Single and no config is emitted.
   */
  override fun get(isSplash: Boolean, contentPath: String?, checkIfAppIsInstalled: (String) -> Boolean): Single<AppWallConfig> {
    //We first look at the cached offers
    return newAppWallService
            .consumeAppWallCachedResult()
            .flatMap { cachedResult ->


              fun getServerResult(): Single<AppWallResult> {
                // A download counter of -1 marks the cached result as unusable, so only that value
                // triggers a fresh fetch. Any other value, 0 included, counts as a valid cached
                // result.
                if (cachedResult.scoreBoard.downloadCounter != -1) {
                  //There is a valid cached offer result
                  return Single.just(cachedResult)
                } else {
                  //we get a fresh result
                  return getAppsAndScoreBoard(newAppWallService, sessionService, isSplash, checkIfAppIsInstalled)
                }
              }


              //In case that there is no valid result (-1), we fetch a fresh result, else, we jump straight to the offer
              getServerResult().flatMap { result ->

                val submitOfferWallAppearance = if (contentPath != null) {
                  // The business location is worked out once from the permission level and shared
                  // by both the popup log and the offer log.
                  sessionService.permissionLevel.toV2Single().flatMapCompletable { permissions ->
                    val cbl = getBusinessLocationForUser(permissions, false)
                    val logTask = appWallLogService.logOfferPopupDisplayed(contentPath, cbl, AppWallLogService.OfferWallType.DIRECT_SOLD)

                    //the unseen offers are logged and submitted, this way we have tracking of the displayed offers
                    val offers = result.offers
                    // Offers count as unseen per user, so the EMH credentials are fetched first
                    // and passed to both the unseen lookup and the seen update.
                    val notificationIfNeeded = sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
                            .flatMapCompletable { credentials ->
                              newAppWallService.getUnseenOffers(credentials, offers)
                                      .flatMapCompletable { unSeenOffers ->
                                        if (unSeenOffers.isNotEmpty()) {
                                          // andThen marks offers as seen only after logging them
                                          // succeeds, so if the log fails they stay unseen and can
                                          // be logged again later.
                                          appWallLogService.logDisplayedOffers(contentPath, unSeenOffers, cbl, AppWallLogService.OfferWallType.DIRECT_SOLD).andThen(newAppWallService.updateSeenOffers(credentials, unSeenOffers)
                                          )
                                        } else {
                                          // With no unseen offers, nothing is logged or updated,
                                          // and this completes at once.
                                          Completable.fromAction { }
                                        }
                                      }
                            }
                    // merge runs the popup log and the unseen-offer work at the same time, and
                    // fails if either one fails.
                    Completable.merge(listOf(logTask, notificationIfNeeded))
                  }
                } else {
                  // Without a content path, nothing is logged or marked as seen.
                  Completable.complete()
                }

                // The app load config is only requested after the logging above has completed.
                submitOfferWallAppearance.andThen(
                        Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, isPollRun = false, isInternal = false, currentContentPath = contentPath))
                                .map { appLoad ->
                                  val hasNewOffers = result.scoreBoard.previousDownloadCounter < result.scoreBoard.downloadCounter
                                  // A missing config or field turns into an empty string, which
                                  // the check below treats as absent.
                                  val rulesBaseUrl = appLoad.v26Config?._general?.rulesBaseUrl ?: ""
                                  val rulesPath = appLoad.v26Config?.appWallConfiguration?.rules ?: ""
                                  var rulesURL = ""
                                  var rulesDeepLink = ""
                                  // Both parts are needed: base "B" and path "P" give the deep
                                  // link "BP" and the rules URL "BP#facts". If either part is
                                  // empty, both stay "".
                                  if (rulesBaseUrl.isNotEmpty() && rulesPath.isNotEmpty()) {
                                    rulesDeepLink = rulesBaseUrl + rulesPath
                                    rulesURL = rulesDeepLink + "#facts"
                                  }
                                  // With no badgeURL the URL is left empty rather than
                                  // built from baseUrl alone.
                                  val moneyBagURL = appLoad.v26Config?.appWallConfiguration?.badgeURL?.let { appLoad.baseUrl + it } ?: ""
                                  // hasNewOffers is true only when the counter went up, for
                                  // example from a previous 3 to a current 5. Equal counters give
                                  // false.
                                  AppWallConfig(Scoreboard(result.scoreBoard.downloadCounter, result.scoreBoard.completed, hasNewOffers), result.offers, rulesURL, rulesDeepLink, moneyBagURL)
                                }
                )
              }
            }
  }

}
