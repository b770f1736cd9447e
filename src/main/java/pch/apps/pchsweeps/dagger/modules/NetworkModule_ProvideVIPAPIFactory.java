package pch.apps.pchsweeps.dagger.modules;

import com.unity3d.services.core.request.a_2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.vip.VipAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory for VipAPI; every call repeats the Retrofit lookup, so no instance is cached
 * here.
 */
public final class NetworkModule_ProvideVIPAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideVIPAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the VipAPI service through Retrofit
        VipAPI api = (VipAPI) a_2.f(module, retrofit, "retrofit", VipAPI.class,
                "retrofit.create(VipAPI::class.java)");
        // A null VipAPI fails here instead of being injected.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
