/*
 * Creates a Retrofit instance pointed at Constants.URLS.BASE_LIQUID_URL from the injected
 * OkHttpClient and Gson converter factory, exposing it only as Any.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import pch.apps.pchsweeps.utils.cons.Constants
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger factory for the Liquid Retrofit instance.
 */
class NetworkModule_ProvideLiquidRetrofitFactory(
    val module: NetworkModule,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val gsonConverterFactoryProvider: Provider<GsonConverterFactory>
) : Provider<Any> {

    /**
     * Both dependencies are fetched from their providers on every call and passed with the base
     * URL to NetworkModule.createRetrofit. A null result fails the Dagger not-null check instead
     * of being returned.
     */
    override fun get(): Any {
        val okHttpClient = okHttpClientProvider.get()
        val gsonConverterFactory = gsonConverterFactoryProvider.get()
        val clientUrl = Constants.URLS.BASE_LIQUID_URL
        val retrofit = NetworkModule.createRetrofit(okHttpClient, gsonConverterFactory, clientUrl)
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}
