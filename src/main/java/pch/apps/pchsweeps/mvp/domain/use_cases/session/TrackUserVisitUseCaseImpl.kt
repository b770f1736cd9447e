/*
 * Builds and sends one visit log for the current session as a Completable that does nothing until
 * subscribed. It first resolves a business location and EMH credentials. A full session then zips
 * eight lookups into a ResultWrapper, while a guest session zips only a guest resumeLogin and the
 * library versions. The wrapper then drives promo logging, promo data application and either a
 * full or a guest visit log. When a promo key is present, a promo origin property is also stored.
 * The code bridges rx.Single and io.reactivex types with the toV1 and toV2 helpers, since the
 * services return a mix of both.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.PCHApp
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.model.PromoProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.SdkProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.model.VisitEventProperties
import pch.apps.pchsweeps.mvp.domain.services.rewards.RewardsService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.TokenBankService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDao
import pch.apps.pchsweeps.utils.TimeUtils
import pch.apps.pchsweeps.utils.ktx.toV1Single
import pch.apps.pchsweeps.utils.ktx.toV2Completable
import pch.apps.pchsweeps.utils.ktx.toV2Single
import rx.functions.Func2
import rx.functions.Func8
import rx.schedulers.Schedulers

/**
 * Every collaborator is injected and held read-only, and no mutable state is kept between calls.
 * Each trackVisit subscription therefore rebuilds its whole chain from the services.
 */
class TrackUserVisitUseCaseImpl(
    private val sessionService: SessionService,
    private val tokenBankService: TokenBankService,
    private val vipService: VipService,
    private val sessionLogService: SessionLogService,
    private val myTrueTime: MyTrueTime,
    private val rewardsService: RewardsService,
    private val cloudVariablesDao: CloudVariablesDao,
    private val appDataService: AppDataService,
    private val userAttributionService: UserAttributionService,
    private val context: PCHApp
) : TrackUserVisitUseCase, CBLUtil, GetLibraryVersionsUtil {

    /**
     * isFullSession picks both which data is fetched and which visit log is written. An override
     * name only takes effect when it is non-null and non-empty: overrideFirstName "" falls back to
     * basicUserData.originalMediaSource, while "Ann" replaces it. The guest branch ignores both
     * overrides.
     */
    override fun trackVisit(
        overrideFirstName: String?,
        overrideLastName: String?,
        promoKey: String?,
        overrideKey: String?,
        promoMediaSource: String?,
        promoCampaignCode: String?,
        promoFlag: Boolean?,
        isFullSession: Boolean,
        promoOptionalData: PromoOptionalData?,
        path: String?
    ): Completable {
        // The resolved cbl is passed to every full-session lookup and to logVisit. Credentials are
        // fetched only after cbl resolves, and an error from either step fails the returned
        // Completable before any logging starts.
        return getCentralBusinessLocation(sessionService, path)
            .flatMapCompletable { cbl ->
                sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single().flatMapCompletable { credentials ->
                    val getSessionLogSingle: Single<ResultWrapper> = if (isFullSession) {
                        // Each source is given subscribeOn(Schedulers.io()), so all eight can run
                        // concurrently. zip emits once after every one has produced a value, and
                        // an error from any source fails the visit. The exceptions are the two
                        // cloud variable reads, which fall back to "" on error. Func8 receives
                        // results in source order, so persistUserProperties is the value from
                        // isInstallInfoReady.
                        rx.Single.zip(
                            sessionService.getUserSessionData(cbl)
                                .subscribeOn(Schedulers.io()),
                            tokenBankService.getTokenBalance(credentials, cbl)
                                .toSingle().subscribeOn(Schedulers.io()),
                            vipService.getVipBadgeStatusByLocation(cbl)
                                .toSingle().subscribeOn(Schedulers.io()),
                            sessionService.resumeLogin(credentials.userId)
                                .toV1Single().subscribeOn(Schedulers.io()),
                            rewardsService.getUserDetails(credentials, cbl)
                                .toSingle().subscribeOn(Schedulers.io()),
                            fetchLibraryVersions(context).subscribeOn(Schedulers.io()),
                            Single.zip(
                                cloudVariablesDao.getCloudVariable<String>(credentials, "pchApp.firstTimeUser.UMiniRegPlus_Date", cbl)
                                        .onErrorResumeNext { Single.just("") },
                                cloudVariablesDao.getCloudVariable<String>(credentials,"pchApp.firstTimeUser.UFullReg_Date", cbl)
                                        .onErrorResumeNext { Single.just("") },
                                { miniRegPlusDate, fullRegDate -> RegDates(miniRegPlusDate, fullRegDate) }
                            ).toV1Single().subscribeOn(Schedulers.io()),
                            userAttributionService.isInstallInfoReady()
                                .toV1Single().subscribeOn(Schedulers.io()),
                            Func8 { basicUserData, tokenBalance, vipBadgeStatus, isFirstOpen, userDetails, sdksVersions, regDates, persistUserProperties ->
                                val currentTime = TimeUtils.formatDate(
                                    "yyyy-MM-dd'T'HH:mm:ssZ",
                                    myTrueTime.currentTime
                                )
                                // Arguments are positional. The same formatted currentTime fills
                                // both time slots, and 1.0 is passed where the guest branch passes
                                // 0.0. tokenBalance.balance is widened with toLong for
                                // currentTokens.
                                val properties = VisitEventProperties(
                                    if (overrideFirstName.isNullOrEmpty()) basicUserData.originalMediaSource else overrideFirstName,
                                    if (overrideLastName.isNullOrEmpty()) basicUserData.originalCampaign else overrideLastName,
                                    PromoProperties(
                                        promoMediaSource,
                                        promoCampaignCode,
                                        promoKey,
                                        overrideKey,
                                        promoOptionalData
                                    ),
                                    isFirstOpen,
                                    currentTime,
                                    currentTime,
                                    1.0,
                                    promoFlag
                                )

                                // The doNotSell field is the negation of sellUserData. This inversion
                                // has to stay in step with however sellUserData is produced.
                                ResultWrapper(
                                    properties,
                                    PCHUserSessionProperties(
                                        oat = basicUserData.oat,
                                        gmt = basicUserData.gmt,
                                        pchLevel = userDetails.level.levelName,
                                        regLevel = basicUserData.regLevel,
                                        currentTokens = tokenBalance.balance.toLong(),
                                        subscriptions = basicUserData.subscriptions,
                                        vipLevel = vipBadgeStatus.description,
                                        doNotSell = !basicUserData.sellUserData,
                                        miniRegPlusDate = regDates.miniRegPlusDate,
                                        fullRegDate = regDates.fullRegDate,
                                        segments = basicUserData.segments
                                    ),
                                    basicUserData.personalUserData,
                                    sdksVersions,
                                    persistUserProperties
                                )
                            }
                        ).toV2Single()
                    } else {
                        // No subscribeOn is applied here, so both sources run wherever the chain
                        // is subscribed rather than on the io scheduler. resumeLogin receives the
                        // literal "GUEST" instead of a user id. The name and time slots are null.
                        rx.Single.zip(
                            sessionService.resumeLogin("GUEST").toV1Single(),
                            fetchLibraryVersions(context),
                            Func2 { isFirstOpen, sdksVersions ->
                                val properties = VisitEventProperties(
                                    null,
                                    null,
                                    PromoProperties(
                                        promoMediaSource,
                                        promoCampaignCode,
                                        promoKey,
                                        overrideKey,
                                        promoOptionalData
                                    ),
                                    isFirstOpen,
                                    null,
                                    null,
                                    0.0,
                                    promoFlag
                                )

                                // Guest results leave both session property objects null and set
                                // persistUserProperties to false. Only the full-session logging
                                // path dereferences those fields, so both branches must stay keyed
                                // on the same isFullSession flag.
                                ResultWrapper(
                                    properties,
                                    null,
                                    null,
                                    sdksVersions,
                                    false
                                )
                            }
                        ).toV2Single()
                    }

                    // logPromo and applyPromoData run merged, and both must complete before
                    // andThen starts the visit log. If either one errors, no visit is logged. When
                    // promoProperties is null, the safe call passes null optional data to
                    // applyPromoData.
                    return@flatMapCompletable getSessionLogSingle.flatMapCompletable { result ->
                        sessionLogService.logPromo(result.visitEventProperties.promoProperties)
                            .mergeWith(sessionService.applyPromoData(result.visitEventProperties.promoProperties?.promoOptionalData))
                            .andThen(if (isFullSession) {
                                // The !! operators depend on the full-session branch always
                                // setting pchUserSessionProperties and
                                // personalUserSessionProperties. If either were null, a
                                // NullPointerException would fail the Completable. The promo
                                // origin write runs merged with logVisit rather than after it.
                                sessionLogService.logVisit(
                                    result.visitEventProperties,
                                    result.pchUserSessionProperties!!,
                                    result.personalUserSessionProperties!!,
                                    result.sdkProperties,
                                    cbl,
                                    result.persistUserProperties
                                )
                                    .mergeWith(buildPromoCompletable(result, promoKey, overrideKey))
                            } else {
                                // Guest visits use the GUEST permission instead of the cbl
                                // resolved at the start of trackVisit.
                                val permittedUserType = UserTypePermission.GUEST
                                // The business location is recomputed for the GUEST permission
                                // with a false flag, and only this value reaches logGuestVisit.
                                val permittedBusinessLocation = getBusinessLocationForUser(permittedUserType, false)
                                // actionDesc from the permission is passed alongside the visit
                                // properties and library versions. Guest visits carry no session
                                // or personal user properties.
                                sessionLogService.logGuestVisit(permittedUserType.actionDesc, result.visitEventProperties, result.sdkProperties, permittedBusinessLocation)
                                    .mergeWith(buildPromoCompletable(result, promoKey, overrideKey))
                            }
                            )
                    }
                }
            }
    }

    /**
     * The promo origin is written only when a promo key was supplied. Otherwise the caller
     * receives an already-completed Completable, and merging it changes nothing.
     */
    private fun buildPromoCompletable(wrapper: ResultWrapper, promoKey: String?, overrideKey: String?): Completable {
        // isNullOrEmpty treats null and "" alike. For example, promoKey null or "" skips the
        // write, while promoKey "abc" writes even when overrideKey is null.
        return if (!promoKey.isNullOrEmpty()) {
            // promoProperties is taken from the wrapper rather than rebuilt, so the stored value
            // matches what logPromo received.
            val promoProperties = wrapper.visitEventProperties.promoProperties
            // The PROMO_ORIGIN property is keyed by overrideKey, not promoKey.
            appDataService.setProperty(AppDataService.ContentPathProperties.PROMO_ORIGIN, overrideKey, promoProperties).toV2Completable()
        } else {
            // complete() emits onComplete at once, so the merged log Completable finishes as soon
            // as its other side does.
            Completable.complete()
        }
    }

    /**
     * Used to hold any data from every async call
     */
    data class ResultWrapper(
        val visitEventProperties: VisitEventProperties,
        val pchUserSessionProperties: PCHUserSessionProperties?,
        val personalUserSessionProperties: PersonalUserSessionProperties?,
        val sdkProperties: SdkProperties,
        val persistUserProperties: Boolean
    )

    /**
     * Holds the two cloud variable reads from the full-session zip. Because of the
     * onErrorResumeNext fallbacks, either field may be "" when its lookup failed rather than
     * failing the visit.
     */
    data class RegDates(
        val miniRegPlusDate: String,
        val fullRegDate: String
    )
}
