/*
 * Builds the OkHttpClient for app-services calls: it starts from the shared builder, attaches an
 * AppServicesAuthenticator and a RequestHeaderInterceptor that takes the TokenService, then adds
 * the common interceptors.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions

import javax.inject.Provider

import app.network.interceptors.RequestHeaderInterceptor

import okhttp3.OkHttpClient

import pch.apps.pchsweeps.mvp.domain.services.authenticate.TokenService
import pch.apps.pchsweeps.persistence.app_services.AppServicesAuthenticator
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache

class `NetworkModule_ProvideAppServicesOkHttpClient$app_prodBuildReleaseModulesReleaseFactory`(
    val networkModule: NetworkModule,
    val appPrefProvider: Provider<AppPref>,
    val responseCacheProvider: Provider<ResponseCache>,
    val tokenServiceProvider: Provider<TokenService>) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        val appPref = appPrefProvider.get()
        val responseCache = responseCacheProvider.get()
        val tokenService = tokenServiceProvider.get()
        val builder = NetworkModule.createOkHttpClientBuilder()
        // OkHttp consults the authenticator when a response comes back 401; the authenticator uses
        // the same TokenService as the header interceptor added next.
        builder.authenticator(AppServicesAuthenticator(tokenService))
        builder.addInterceptor(RequestHeaderInterceptor(networkModule, tokenService, 2))
        // This call comes after the TokenService interceptor was added, so that interceptor runs
        // before the appPref header interceptor and before any cache interceptor.
        networkModule.applyInterceptors(appPref, responseCache, builder)
        val client = builder.build()
        Preconditions.checkNotNullFromProvides(client)
        return client
    }
}
