/*
 * Builds AppNexus ad parameters for an ad unit as a lazy Single that does no work until it is
 * subscribed. It first pairs the app load manager with the plain credentials. It then reads a
 * remote config flag to choose one of two service calls: a token fetch after loading EMH
 * credentials, or a liquid sweeps check that uses the plain credentials. Either branch ends in
 * exactly one AppNexusParamsResult.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import android.util.Pair
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.ads.AppNexusParamsService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService.CredentialsType
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AppNexusParamsResult
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV2Single
import timber.log.Timber

class AppNexusParamsUseCaseImpl(private val appDataService: AppDataService,
private val sessionService: SessionService,
private val appNexusParamsService: AppNexusParamsService
): AppNexusParamsUseCase, AppLoadManagerUtil {
    override fun getAppNexusParams(adUnit: String?): SingleFlatMap<*, AppNexusParamsResult> {
        // Zip waits for both sources and fails if either one fails. Single.fromObservable also
        // fails when the app load observable completes with no item or emits more than one.
        return SingleFlatMap(Single.zip(Single.fromObservable(getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = adUnit)), sessionService.getCredentials(CredentialsType.PLAIN).toV2Single(),
            BiFunction<AppLoadManager,UserCredentials,Pair<AppLoadManager,UserCredentials>>{appLoadManager,credentials-> Pair(appLoadManager,credentials)}),
            Function<Pair<AppLoadManager,UserCredentials>, Single<AppNexusParamsResult>>{
                val appLoadManager = it.first
                val credentials = it.second
                // A null anywhere along the config chain counts as false, so a missing v26Config
                // sends the request down the liquid sweeps branch.
                val useNewConfig = appLoadManager.v26Config?.adsConfig?.general?.newAppNexusEnabled ?: false
                if(useNewConfig){
                    // The token request starts only after the EMH credentials Single succeeds, so
                    // an error there ends the chain before any token call is made.
                    return@Function sessionService.getCredentials(CredentialsType.EMH).toV2Single().flatMap {
                        appNexusParamsService.getAppNexusToken().map { token->
                            Timber.d("AppNexus - Token: $token")
                            // Success depends only on the token being non-empty; incentAllowed is
                            // always true on this path.
                            AppNexusParamsResult(incentAllowed = true, token = token, success = token.isNotEmpty())
                        }
                    }
                }else{
                    // Uses the plain credentials token from the zip; incentAllowed and success
                    // come straight from the response.
                    return@Function appNexusParamsService.getLiquidSweepsCheck(credentials.gmt).map {liquidSweepsCheckResponse->
                        Timber.d("AppNexus - Allowed Incent: ${liquidSweepsCheckResponse.incentAllowed}")
                        Timber.d("AppNexus - Liquid Sweeps Response: $liquidSweepsCheckResponse")
                        // Both Timber lines run for each response before the result is built. A
                        // failed check call skips them and makes the whole Single fail.
                        AppNexusParamsResult(incentAllowed = liquidSweepsCheckResponse.incentAllowed, success = liquidSweepsCheckResponse.success)
                    }
                }
            })
    }
}
