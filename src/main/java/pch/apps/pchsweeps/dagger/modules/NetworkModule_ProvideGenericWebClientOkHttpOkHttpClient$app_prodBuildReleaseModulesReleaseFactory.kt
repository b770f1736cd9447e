/*
 * Provides an OkHttpClient: a builder from NetworkModule.createOkHttpClientBuilder is passed with
 * AppPref and ResponseCache to module.applyInterceptors, then built.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ResponseCache

class `NetworkModule_ProvideGenericWebClientOkHttpOkHttpClient$app_prodBuildReleaseModulesReleaseFactory`(
    val module: NetworkModule,
    val appPrefProvider: Provider<AppPref>,
    val responseCacheProvider: Provider<ResponseCache>
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        val appPref = appPrefProvider.get()
        val responseCache = responseCacheProvider.get()
        val okHttpClient = NetworkModule.createOkHttpClientBuilder()
        // This must run before build(), because a built OkHttpClient's interceptor list cannot
        // change afterward.
        module.applyInterceptors(appPref, responseCache, okHttpClient)
        okHttpClient.build().let {
            Preconditions.checkNotNullFromProvides(it)
            return it
        }
    }
}
