/*
 * Supplies a Retrofit instance for the base URL in Constants.URLS.BASE_BBE_URL.
 * NetworkModule.createRetrofit builds it from an injected OkHttpClient and Gson converter factory,
 * and callers receive it typed only as Any.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import pch.apps.pchsweeps.utils.cons.Constants
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideBostonBackendEndpointFactory(
    val module: NetworkModule,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val gsonConverterFactoryProvider: Provider<GsonConverterFactory>
) : Provider<Any> {

    override fun get(): Any {
        val okHttpClient = okHttpClientProvider.get()
        val gsonConverterFactory = gsonConverterFactoryProvider.get()
        val clientUrl = Constants.URLS.BASE_BBE_URL
        val retrofit = NetworkModule.createRetrofit(okHttpClient, gsonConverterFactory, clientUrl)
        // Throws if the built instance is null, so a null never reaches an injection site.
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}
