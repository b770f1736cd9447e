/*
 * Assembles an OkHttpClient that authenticates through TokenService. The builder first gets a
 * MidTierTwoAuthenticator, then a RequestHeaderInterceptor, and then module.applyInterceptors runs
 * on it before build() freezes the configuration. Because OkHttp runs application interceptors in
 * the order they are added, moving these calls changes what each interceptor sees.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions
import javax.inject.Provider
import app.network.interceptors.RequestHeaderInterceptor
import okhttp3.OkHttpClient
import pch.apps.pchsweeps.mvp.domain.services.authenticate.TokenService
import pch.apps.pchsweeps.persistence.mid_tier_two.MidTierTwoAuthenticator
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache

class `NetworkModule_ProvideMidTier2OKHttpClient$app_prodBuildReleaseModulesReleaseFactory`(
    val module: NetworkModule,
    val appPrefProvider: Provider<AppPref>,
    val responseCacheProvider: Provider<ResponseCache>,
    val tokenServiceProvider: Provider<TokenService>
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        val appPref = appPrefProvider.get()
        val responseCache = responseCacheProvider.get()
        val tokenService = tokenServiceProvider.get()
        val okHttpClient = NetworkModule.createOkHttpClientBuilder()
        // OkHttp asks the authenticator for a retried request when a response comes back 401; this
        // authenticator is given the TokenService.
        okHttpClient.authenticator(MidTierTwoAuthenticator(tokenService))
        // Added ahead of applyInterceptors, so this interceptor sees each request before any
        // application interceptor added there.
        okHttpClient.addInterceptor(RequestHeaderInterceptor(module, appPref, 0))
        module.applyInterceptors(appPref, responseCache, okHttpClient)
        okHttpClient.build().let {
            Preconditions.checkNotNullFromProvides(it)
            return it
        }
    }
}
