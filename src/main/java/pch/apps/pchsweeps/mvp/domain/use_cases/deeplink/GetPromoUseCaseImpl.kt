/*
 * Fetches the promo for a deep link, passes it through PromoUrlCallable, and records it before
 * emitting it. The promo request depends on the user type. Next, the session is checked,
 * remembering is switched off, and the callable runs with the auto-login flag. Finally, the promo
 * origin is stored, the promo is logged and the optional data is applied to the session; the
 * response is emitted once all of these complete. RxJava 2 session calls are bridged to RxJava 1
 * with the toV1 helpers.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink

import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import app.promo.PromoUrlCallable
import rx.Completable
import rx.Single

class GetPromoUseCaseImpl(
    private val sessionService: SessionService,
    private val promoService: PromoService,
    private val sessionLogService: SessionLogService,
    private val appDataService: AppDataService,
) : GetPromoUseCase {

    override fun get(
        deepLink: String,
        promoKey: String,
        baseUrl: String,
        userType: UserTypePermission,
        promoOptionalData: PromoOptionalData?
    ): Single<CheckPromoResponse> {
        // Guests send a null promoType. Other users first fetch plain credentials and pass their
        // gmt as promoType. Both send the deep link as sessionId and promoTP, if present, as
        // userId.
        val promoResponse = if (userType == UserTypePermission.GUEST) {
            promoService.getPromoWithKey(
                promoType = null,
                promoKey = promoKey,
                sessionId = deepLink,
                userId = promoOptionalData?.promoTP
            )
        } else {
            sessionService.getCredentials(SessionService.CredentialsType.PLAIN).map { it.gmt }
                .flatMap {
                    promoService.getPromoWithKey(
                        promoType = it,
                        promoKey = promoKey,
                        sessionId = deepLink,
                        userId = promoOptionalData?.promoTP
                    )
                }
        }

        // setRememberSession(false) must complete before PromoUrlCallable runs, because andThen
        // subscribes to the Single only afterwards. An error at any step ends the chain.
        return promoResponse.flatMap { promoResponse ->
            sessionService.checkSession().toV1Single().flatMap { isAutoLoginRequired ->
                sessionService.setRememberSession(remember = false).toV1Completable()
                    .andThen(Single.fromCallable(
                        PromoUrlCallable(promoResponse, baseUrl, isAutoLoginRequired)
                    ))
            }
        }.flatMap { promoResponse ->
            val firstPromoActivity = promoResponse.activities.firstOrNull()
            // An empty activity list or a null contentPath yields an empty string, which is still
            // used as both the storage key and promoContent.
            val contentPath = firstPromoActivity?.contentPath.orEmpty()
            val promoData = promoResponse.promoData
            // Completable.merge runs all parts together, and toSingle re-emits the response only
            // after every part completes. Any single error fails the result.
            Completable.merge(
                appDataService.setProperty(
                    appDataProperties = AppDataService.ContentPathProperties.PROMO_ORIGIN,
                    key = contentPath,
                    value = PromoProperties(
                        promoMediaSource = promoData?.mediaSource,
                        promoCampaignCode = promoData?.campaignCode,
                        promoKey = promoKey,
                        promoContent = contentPath,
                    )
                ),
                sessionLogService.logPromo(
                    promoProperties = PromoProperties(
                        promoMediaSource = promoData?.mediaSource,
                        promoCampaignCode = promoData?.campaignCode,
                        promoKey = promoKey,
                        promoContent = contentPath,
                    )
                ).mergeWith(sessionService.applyPromoData(promoOptionalData)).toV1Completable()
            ).toSingle { promoResponse }
        }
    }
}
