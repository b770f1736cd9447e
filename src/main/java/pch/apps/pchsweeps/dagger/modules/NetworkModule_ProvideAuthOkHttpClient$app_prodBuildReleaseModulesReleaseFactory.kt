/*
 * Builds a second OkHttpClient that, unlike the app-services client, has no authenticator and no
 * TokenService header interceptor; only the shared builder and applyInterceptors shape it.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient

import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache

class `NetworkModule_ProvideAuthOkHttpClient$app_prodBuildReleaseModulesReleaseFactory`(
    val networkModule: NetworkModule,
    val appPrefProvider: Provider<AppPref>,
    val responseCacheProvider: Provider<ResponseCache>) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        val appPref = appPrefProvider.get()
        val responseCache = responseCacheProvider.get()
        val builder = NetworkModule.createOkHttpClientBuilder()
        // When isRated() is false, this client carries only the appPref header interceptor.
        networkModule.applyInterceptors(appPref, responseCache, builder)
        val client = builder.build()
        Preconditions.checkNotNullFromProvides(client)
        return client
    }
}
