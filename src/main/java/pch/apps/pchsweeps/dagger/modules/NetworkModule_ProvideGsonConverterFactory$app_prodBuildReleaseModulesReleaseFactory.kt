/*
 * Wraps the injected Gson instance in a Retrofit GsonConverterFactory, so every Retrofit built
 * with it converts bodies using that Gson configuration.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.converter.gson.GsonConverterFactory

class `NetworkModule_ProvideGsonConverterFactory$app_prodBuildReleaseModulesReleaseFactory`(
    val module: NetworkModule,
    val gsonProvider: Provider<Gson>
) : Provider<GsonConverterFactory> {

    override fun get(): GsonConverterFactory {
        val gson = gsonProvider.get()
        // A new factory is created on each get() call; only the Gson it wraps can be shared,
        // depending on how the Gson provider is bound.
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        Preconditions.checkNotNullFromProvides(gsonConverterFactory)
        return gsonConverterFactory
    }
}
