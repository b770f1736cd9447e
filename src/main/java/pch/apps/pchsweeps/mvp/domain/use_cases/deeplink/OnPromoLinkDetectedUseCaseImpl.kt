/*
 * Turns a promo deep-link URI into a PromoDeepLinkResult, and signs the user in first when the
 * link carries credentials. detectPromoLink extracts the promo data once and builds one RxJava 1
 * Single. That Single settles the session, resolves an optional base URL, reads the permission
 * level and email, records the link's tracking token for attribution, and then builds the result.
 * Any error in that chain is turned into an unsuccessful result instead of being emitted.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink

import android.net.Uri

import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV1Single

import rx.Single

import timber.log.Timber

/**
 * The helpers extractPromoData, getCentralBusinessLocationSingle and getAppLoadManagerObservable
 * come from the AppLoadManagerUtil and PromoUtils interfaces, not from this class.
 */
class OnPromoLinkDetectedUseCaseImpl(
    private val sessionService: SessionService,
    private val appDataService: AppDataService,
    private val userAttributionService: UserAttributionService
) : OnPromoLinkDetectedUseCase,
    AppLoadManagerUtil, PromoUtils

{
    override fun detectPromoLink(
        uri: Uri,
        includeBaseUrl: Boolean,
        source: String?
    ): Single<OnPromoLinkDetectedUseCase.PromoDeepLinkResult> {
        val promoData = extractPromoData(uri)

        val setupSessionSingle = if (promoData.isAutoLoginRequired) {
            Timber.d("Credentials included as part of the deep link, auto-logging the user in")
            // Assumes that isAutoLoginRequired means both emh and gmt are present. They are used
            // as the password and username of the promo credentials.
            val promoPassword = promoData.emh!!
            val gmt = promoData.gmt!!
            val promoCredentials = UserCredentials(gmt, promoPassword)

            // Turns on remember-session before logging in with the promo credentials, so the
            // session set up by the link is kept.
            fun signIn(cbl: BaseLogService.CentralBusinessLocationType) = sessionService.setRememberSession(true).toV1Completable()
                .andThen(sessionService.loginWithCredentials(promoCredentials, false, locationType = cbl))

            // The business location is resolved first so that each sign-in below can pass it as
            // locationType.
            getCentralBusinessLocationSingle(sessionService, source).toV1Single().flatMap { cbl ->
                sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                    .flatMap {
                        val credUsername = it.gmt

                        when {
                            //if the user tries to log in with credentials of the user
                            credUsername.equals(gmt, ignoreCase = true) -> {
                                Timber.d("promo credentials detected for the same user which is already signed it")
                                Single.just("AlreadySignedIn")
                            }

                            //if there is no session, signing in the user
                            credUsername.isEmpty() -> {
                                Timber.d("promo credentials detected, no session found, signing in the user")
                                signIn(cbl)
                            }

                            //if credentials are not matching promo credentials
                            // signing out the current user, and then signing in the user promo credentials
                            else -> {
                                Timber.d("promo credentials detected for a different user, proceeding to sign out")
                                // The current user's data is cleared before the promo sign-in, so
                                // the old account's data does not stay under the new login.
                                sessionService.clearUserData()
                                    .andThen(signIn(cbl))
                            }
                        }
                    }
                    .flatMap {
                        // The sign-in value is discarded. The base URL is only fetched after the
                        // session is settled.
                        when {
                            includeBaseUrl -> getBaseUrl(source)
                            else -> Single.just("")
                        }
                    }
            }
        } else {
            // Without auto-login the session is left untouched, and only the optional base URL is
            // resolved.
            when {
                includeBaseUrl -> getBaseUrl(source)
                else -> Single.just("")
            }
        }

        // The attribution update runs after the result is built. A failure there still leads to
        // the failed result from onErrorReturn.
        return setupSessionSingle
            .flatMap { baseURL ->
                sessionService.permissionLevel
                    .flatMap { userType ->

                        val resultSingle = if (promoData.isAutoLoginRequired) Single.just(promoData.gmt)
                        else sessionService.getCredentials(SessionService.CredentialsType.PLAIN).map { it.gmt }

                        // With auto-login the email comes from the link. Otherwise it is read from
                        // the stored session, which may be empty if no one is signed in.
                        resultSingle.map { email ->
                            OnPromoLinkDetectedUseCase.PromoDeepLinkResult(
                                isSuccessful = true,
                                isAutoLoginRequired = promoData.isAutoLoginRequired,
                                holder = OnPromoLinkDetectedUseCase.PromoDeepLinkDetectedHolder(
                                    deepLink = promoData.deepLink,
                                    promoKey = promoData.promoKey,
                                    gmt = email,
                                    baseUrl = baseURL,
                                    token = promoData.token,
                                    userType = userType,
                                    promoOptionalData = promoData.promoOptionalData),
                                null,
                                gmt = email
                            )
                        }
                    }
            }
            .flatMap { result ->
                userAttributionService.updateAttributionSource(promoData.trackingToken).toV1Completable()
                    .andThen(Single.just(result))
            }
            // fall back to a failed result that carries the error
            .onErrorReturn {
                // isAutoLoginRequired is reported as false whatever the link contained, while gmt
                // keeps the link's value, which can be null.
                OnPromoLinkDetectedUseCase.PromoDeepLinkResult(
                    isSuccessful = false,
                    isAutoLoginRequired = false,
                    holder = null,
                    it,
                    gmt = promoData.gmt
                )
            }
    }

    // Takes only the first emission of the app-load observable and maps it to its baseUrl. In
    // RxJava 1, first() errors if the observable completes without emitting, and that error
    // reaches detectPromoLink's fallback.
    private fun getBaseUrl(source: String?): Single<String> = getAppLoadManagerObservable(
        sessionService,
        appDataService,
        isPollRun = true,
        isInternal = false,
        currentContentPath = source
    ).toV1Observable()
        .first()
        .toSingle()
        .map { it.baseUrl }
}
