/*
 * Signs the user in at splash time and turns the outcome into a VisitEventInfo for the visit
 * event. It first resolves the business location, then asks UserAttributionService for attribution
 * data. It then takes one of three sign-in routes: a session found through attribution, a promo
 * deep link, or the cached session. Each route ends in an AuthenticateResult, converted from an
 * RxJava 1 Single to RxJava 2 with toV2Single2. A second stage may fetch and cache the promo,
 * build the VisitEventInfo, and update the attribution source before emitting it. Sign-in failures
 * become results with an error, but failures in the location lookup, attribution request, auth
 * token read, promo fetch or attribution update still fail the returned Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import android.net.Uri
import io.reactivex.Single as SingleV2
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserPermissionsUtil
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.PromoUtils
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.AutoSignInUserUseCase.SignInAttemptType
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.model.VisitEventInfo
import pch.apps.pchsweeps.utils.ktx.toV2Single2
import rx.Single
import timber.log.Timber

/**
 * Implements the sign-in use case and mixes in two helper interfaces: CBLUtil supplies
 * getCentralBusinessLocation, and PromoUtils supplies extractPromoData. The three services are the
 * only state, and every step reads through them.
 */
class AutoSignInUserUseCaseImpl(
    val userAttributionService: UserAttributionService,
    val sessionService: SessionService,
    val promoService: PromoService
): AutoSignInUserUseCase, CBLUtil, PromoUtils {
    /**
     * Branch priority is fixed: an SSO cookie or attribution credentials win even when a promo uri
     * is present. The promo route needs both a non-null uri and promoEnabled. For example, a uri
     * with promoEnabled false and no attribution session goes to the cached session. The location
     * value cbl is resolved once and passed to every login call.
     */
    override fun signIn(uri: Uri?, promoEnabled: Boolean, path: String?) =
        getCentralBusinessLocation(sessionService, path)
            .flatMap { cbl ->
                userAttributionService.requestUserInformation()
                    .flatMap { attributionResult: UserAttributionResult ->
                        when {
                            // check if we have a session and proceed immediately
                            attributionResult.wasSSOCookieFound || attributionResult.userCredentials != null -> {
                                // When credentials and a cookie are both present, the credentials
                                // take precedence and the cookie is not used.
                                val request =
                                    // if session attribution was found sign into the session
                                    if (attributionResult.userCredentials != null)
                                        // Attribution logins pass saveUser = false, while both
                                        // promo logins below pass saveUser = true.
                                        sessionService.loginWithCredentials(
                                            userCredentials = attributionResult.userCredentials,
                                            saveUser = false,
                                            locationType = cbl
                                        )
                                    // sign into the session using the attribution cookie
                                    else
                                        sessionService.getLocationCode(attributionResult.ssoCookie ?: "", businesslocation = cbl)
                                // The login's own output is discarded. Credentials are read back
                                // from the session service, so the result reflects whatever the
                                // service stored. If the login or the read fails, onErrorReturn
                                // yields a result with the error and no credentials, so the chain
                                // continues and the user is later treated as not logged in.
                                request.flatMap {
                                    sessionService.getCredentials(SessionService.CredentialsType.EMH)
                                        .map { credentials: UserCredentials ->
                                            AuthenticateResult(
                                                userCredentials = credentials,
                                                attemptType = SignInAttemptType.USER_ATTRIBUTION,
                                                wasSignInSSO = true,
                                                userAttributionResult = attributionResult)
                                        }
                                }
                                    .onErrorReturn { error ->
                                        AuthenticateResult(
                                            attemptType = SignInAttemptType.USER_ATTRIBUTION,
                                            error = error,
                                            userAttributionResult = attributionResult)
                                    }
                            }
                            // proceed to promo resolution
                            uri != null && promoEnabled -> {
                                // Promo parameters are taken from the deep link. The same
                                // extracted data travels with every promo outcome, so its promo
                                // key and tracking token are still available in the second stage.
                                val extractedPromoData = extractPromoData(uri)
                                when {
                                    // not all required params are present, fall back to checking the session if it exists
                                    !extractedPromoData.isAutoLoginRequired -> {
                                        // Without the parameters needed for auto-login, the cached
                                        // session is used, but attemptType stays PROMO so the
                                        // promo key can still be looked up later.
                                        signInCachedSession(promoData = extractedPromoData, type = SignInAttemptType.PROMO, cbl = cbl)
                                    }
                                    else -> {
                                        // Built before the current session is read, so the same
                                        // credentials are used whether the login is fresh or
                                        // follows a sign-out.
                                        val promoCredentials = UserCredentials(extractedPromoData.gmt!!, extractedPromoData.emh!!)
                                        sessionService.getCredentials(SessionService.CredentialsType.EMH)
                                            .flatMap { sessionCredentials: UserCredentials ->
                                                when {
                                                    // The comparison ignores case, so a session gmt of
                                                    // "ABC" and a promo gmt of "abc" count as the same
                                                    // user and no login happens.
                                                    sessionCredentials.gmt.equals(extractedPromoData.gmt, true) -> {
                                                        Timber.d("promo credentials detected for the same user which is already signed it");
                                                        return@flatMap Single.just(PromoSignInResult(type = PromoSignInType.ALREADY_SIGNED_IN, error = null))
                                                    }
                                                    // An empty session gmt means no one is signed in, so
                                                    // the promo credentials are logged in directly.
                                                    sessionCredentials.gmt.isEmpty() -> {
                                                        Timber.d("promo credentials detected, no session found, signing in the user");
                                                        return@flatMap sessionService.loginWithCredentials(
                                                            userCredentials = promoCredentials,
                                                            saveUser = true,
                                                            locationType = cbl
                                                        )
                                                            .map { PromoSignInResult(type = PromoSignInType.CLEAN, error = null) }
                                                            .onErrorReturn { error -> PromoSignInResult(type = PromoSignInType.ERROR, error = error) }
                                                    }
                                                    else -> {
                                                        Timber.d("promo credentials detected for a different user, proceeding to sign out");
                                                        // andThen subscribes to the login only after
                                                        // clearUserData completes, so the previous user's
                                                        // data is gone before the new user is signed in. If
                                                        // either step fails, the result becomes ERROR.
                                                        return@flatMap sessionService.clearUserData()
                                                            .andThen(
                                                                sessionService.loginWithCredentials(
                                                                    userCredentials = promoCredentials,
                                                                    saveUser = true,
                                                                    locationType = cbl
                                                                )
                                                            )
                                                            .map { PromoSignInResult(type = PromoSignInType.LOGOUT, error = null) }
                                                            .onErrorReturn { error -> PromoSignInResult(type = PromoSignInType.ERROR, error = error) }
                                                    }
                                                }
                                            }
                                            .flatMap {
                                                // can we even have i.e. different EMHs here, is it defined?
                                                when {
                                                    // get credentials stored in the session service if its different, was SSO
                                                    it.type == PromoSignInType.ERROR ||
                                                    it.type == PromoSignInType.ALREADY_SIGNED_IN ->
                                                        // fall back to cached session
                                                        signInCachedSession(error = it.error, promoData = extractedPromoData, type = SignInAttemptType.PROMO, cbl = cbl)
                                                    else -> {
                                                        // Only CLEAN and LOGOUT reach here. The result
                                                        // carries the promo credentials directly rather than
                                                        // rereading them from the session service, and it is
                                                        // marked wasSignInSSO. ERROR and ALREADY_SIGNED_IN
                                                        // instead fall back to the cached session, keeping
                                                        // the error (null for ALREADY_SIGNED_IN).
                                                        Single.just(AuthenticateResult(
                                                            userCredentials = UserCredentials(
                                                                extractedPromoData.gmt!!,
                                                                extractedPromoData.emh!!),
                                                            attemptType = SignInAttemptType.PROMO,
                                                            wasSignInSSO = true,
                                                            promoData = extractedPromoData))
                                                    }
                                                }
                                        }
                                    }
                                }
                            }

                            else -> signInCachedSession(attributionResult = attributionResult, cbl = cbl)
                        }.toV2Single2()
                    }
                    .flatMap {
                        val attemptType = it.attemptType
                        val attributionResult = it.userAttributionResult
                        val promoError = it.error
                        val credentials = it.userCredentials

                        // Recognition depends only on a non-empty gmt. Error results carry no
                        // credentials, and cached-session misses have none either, so both count
                        // as not logged in.
                        val isLoggedIn = !credentials?.gmt.isNullOrEmpty()
                        val originDate = attributionResult?.installTime
                        val originalSource = attributionResult?.originalSource
                        val originalSourceCampaign = attributionResult?.originalSourceCampaign
                        val promoData = it.promoData

                        // Only attempts typed CACHED_SESSION skip the promo lookup. The promo
                        // route's cached-session fallbacks keep type PROMO, so they still reach
                        // the lookup below.
                        val promoInfoSingle =
                            if (attemptType == SignInAttemptType.CACHED_SESSION)
                                SingleV2.just(VisitEventInfo(
                                    originalSource = originalSource,
                                    originalSourceCampaign = originalSourceCampaign,
                                    isRecognizedUser = isLoggedIn,
                                    installTime = originDate,
                                    errorDuringSSOSignIn = promoError,
                                    userCredentials = credentials
                                ))
                            else {
                                // The promo key comes from attribution for USER_ATTRIBUTION
                                // attempts and from the deep link data otherwise. If the chosen
                                // source is null, the key is null.
                                val promoKey = when {
                                    attemptType == SignInAttemptType.USER_ATTRIBUTION -> attributionResult?.ssoPromo
                                    else -> promoData?.promoKey
                                }

                                val promoOptionalData =
                                    if (attemptType == SignInAttemptType.USER_ATTRIBUTION)
                                        attributionResult?.promoOptionalData
                                    else
                                        promoData?.promoOptionalData

                                // The promo is fetched only with a key and no recorded error. For
                                // example, an ALREADY_SIGNED_IN fallback has a null error and
                                // still fetches. An ERROR fallback carries its error, so it skips
                                // the fetch and reports the error in errorDuringSSOSignIn instead.
                                if (promoKey != null && promoError == null)
                                    // For USER_ATTRIBUTION attempts promoData is null, so
                                    // sessionId and userId are passed as null and only the key and
                                    // gmt come from the attribution result.
                                    promoService
                                        .getAndCachePromo(
                                            cacheType = credentials?.gmt,
                                            promoKey = promoKey,
                                            sessionId = promoData?.deepLink,
                                            userId = promoData?.promoOptionalData?.promoTP
                                        ).toV2Single2().map { promoResponse ->
                                            val contentPath = promoResponse.activities.firstOrNull()?.contentPath ?: ""
                                            // contentPath above is empty when the response has no
                                            // activities. Media source and campaign code stay null
                                            // when the response has no promo data.
                                            val mediaSource = promoResponse.promoData?.mediaSource
                                            val campaignCode = promoResponse.promoData?.campaignCode
                                            // These two flags split wasSignInSSO by route. A PROMO
                                            // attempt that fell back to the cached session has
                                            // wasSignInSSO false, so promoSSO is false even if the
                                            // fetch succeeds.
                                            val isSSOLogin = attemptType == SignInAttemptType.USER_ATTRIBUTION && it.wasSignInSSO
                                            val isPromoLogin = attemptType == SignInAttemptType.PROMO && it.wasSignInSSO

                                            VisitEventInfo(
                                                originalSource = originalSource,
                                                originalSourceCampaign = originalSourceCampaign,
                                                promoKey = promoKey,
                                                userAttributionPromoFound = isSSOLogin,
                                                promoSSO = isPromoLogin,
                                                promoContent = contentPath,
                                                promoMediaSource = mediaSource,
                                                promoCampaignCode = campaignCode,
                                                isRecognizedUser = isLoggedIn,
                                                installTime = originDate,
                                                userCredentials = credentials,
                                                promoOptionalData = promoOptionalData)
                                        }
                                else
                                    SingleV2.just(VisitEventInfo(
                                        originalSource = originalSource,
                                        originalSourceCampaign = originalSourceCampaign,
                                        isRecognizedUser = isLoggedIn,
                                        installTime = originDate,
                                        errorDuringSSOSignIn = promoError,
                                        userCredentials = credentials))
                            }

                        // The attribution source is updated only after the visit info is ready,
                        // with the deep link's tracking token, or null when there is no promo
                        // data. The info is emitted after that Completable finishes, so a failed
                        // update fails the whole result.
                        promoInfoSingle
                            .flatMap { visitSessionEvent ->
                                userAttributionService
                                    .updateAttributionSource(promoData?.trackingToken)
                                    .andThen(SingleV2.just(visitSessionEvent))
                            }
                    }
            }

    /**
     * Outcome of the promo login branch. error is set only for the ERROR type.
     */
    data class PromoSignInResult(val type: PromoSignInType, val error: Throwable?)

    /**
     * Falls back to the session already held by the session service. The defaults give a
     * CACHED_SESSION attempt, while promo callers pass type PROMO together with their promo data
     * and any error.
     */
    private fun signInCachedSession(error: Throwable? = null,
                                    attributionResult: UserAttributionResult? = null,
                                    promoData: PromoUtils.ExtractedPromoData? = null,
                                    type: SignInAttemptType = SignInAttemptType.CACHED_SESSION,
                                    cbl: BaseLogService.CentralBusinessLocationType
    ) : Single<AuthenticateResult> =
        sessionService.getAuthToken(false, locationType = cbl)
            .flatMap {
                /**
                 * A non-empty auth token means stored credentials are read and returned. An empty
                 * token yields a result without credentials that carries the attribution result
                 * instead.
                 */
                if (it.isNotEmpty())
                // auth token exists, use the stored credentials
                    sessionService.getCredentials(SessionService.CredentialsType.EMH)
                        .map {
                            AuthenticateResult(
                                userCredentials = it,
                                attemptType = type,
                                error = error,
                                promoData = promoData)
                        }
                else
                // no cached credentials, fallback to user attribution
                    Single.just(AuthenticateResult(
                        attemptType = type,
                        userAttributionResult = attributionResult,
                        error = error,
                        promoData = promoData))
            }

    /**
     * Carries the first stage's outcome into the second stage. Which fields are filled depends on
     * the route: attribution sets userAttributionResult, promo sets promoData, and failures set
     * error with null credentials.
     */
    data class AuthenticateResult(
        val userCredentials: UserCredentials? = null,
        val attemptType: SignInAttemptType,
        val wasSignInSSO: Boolean = false,
        val error: Throwable? = null,
        val promoData: PromoUtils.ExtractedPromoData? = null,
        val userAttributionResult: UserAttributionResult? = null
    )

    /**
     * CLEAN and LOGOUT lead to a result built from the promo credentials. ERROR and
     * ALREADY_SIGNED_IN lead to the cached-session fallback.
     */
    enum class PromoSignInType {
        CLEAN,
        LOGOUT,
        ERROR,
        ALREADY_SIGNED_IN
    }

    /**
     * This override and the three below only delegate to the interface implementations via super.
     */
    override fun getCentralBusinessLocation(service: SessionService, path: String?) = super.getCentralBusinessLocation(service, path)

    override fun isPermitted(userTypePermission: UserTypePermission) = super.isPermitted(userTypePermission)

    override fun getBusinessLocationForUser(permission: UserTypePermission, refresh: Boolean) = super.getBusinessLocationForUser(permission, refresh)

    override fun getBusinessLocationForPath(path: String, permission: UserTypePermission) = super.getBusinessLocationForPath(path, permission)
}
