package pch.apps.pchsweeps.dagger.modules

import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger factory for the Liquid Retrofit instance. Unlike its siblings, the base URL is a literal
 * here and not taken from Constants.
 */
class NetworkModule_ProvideLiquidRetrofitFactory(
    val module: NetworkModule,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val gsonConverterFactoryProvider: Provider<GsonConverterFactory>
) : Provider<Any> {

    override fun get(): Any {
        val okHttpClient = okHttpClientProvider.get()
        val gsonConverterFactory = gsonConverterFactoryProvider.get()
        val clientUrl = "https://liquid.app.example/"
        val retrofit = NetworkModule.createRetrofit(okHttpClient, gsonConverterFactory, clientUrl)
        // Fails fast on a null Retrofit instead of failing at the first call.
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}
