/*
 * Provides a Retrofit for Constants.URLS.BASE_APPSERVICES_URL, built by
 * NetworkModule.createRetrofit from the injected OkHttpClient and GsonConverterFactory. It is
 * typed as Retrofit, so callers can create service interfaces from it directly.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import pch.apps.pchsweeps.utils.cons.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideRetrofitAppServiceFactory(
    val module: NetworkModule,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val gsonConverterFactoryProvider: Provider<GsonConverterFactory>
) : Provider<Retrofit> {

    /**
     * Each call reads both providers again and asks createRetrofit for an instance; a null result
     * throws before it can be injected.
     */
    override fun get(): Retrofit {
        val okHttpClient = okHttpClientProvider.get()
        val gsonConverterFactory = gsonConverterFactoryProvider.get()
        val clientUrl = Constants.URLS.BASE_APPSERVICES_URL
        val retrofit = NetworkModule.createRetrofit(okHttpClient, gsonConverterFactory, clientUrl)
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}
