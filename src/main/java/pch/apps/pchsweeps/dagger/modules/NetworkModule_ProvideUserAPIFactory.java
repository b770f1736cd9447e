package pch.apps.pchsweeps.dagger.modules;

import com.unity3d.services.core.request.a_2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.vip.UserAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory for UserAPI, which lives in the vip persistence package beside VipAPI but is a
 * separate service interface.
 */
public final class NetworkModule_ProvideUserAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideUserAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the UserAPI service through Retrofit
        UserAPI api = (UserAPI) a_2.f(module, retrofit, "retrofit", UserAPI.class,
                "retrofit.create(UserAPI::class.java)");
        // A null service fails here rather than at first use.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
