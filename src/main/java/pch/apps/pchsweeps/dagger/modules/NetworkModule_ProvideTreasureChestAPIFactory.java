package pch.apps.pchsweeps.dagger.modules;

import com.unity3d.services.core.request.a_2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.treasure_chest.TreasureChestAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory for TreasureChestAPI; each get() asks the Retrofit provider again, so whether
 * instances are shared depends on that provider's scope.
 */
public final class NetworkModule_ProvideTreasureChestAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideTreasureChestAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the TreasureChestAPI service through Retrofit
        TreasureChestAPI api = (TreasureChestAPI) a_2.f(module, retrofit, "retrofit", TreasureChestAPI.class,
                "retrofit.create(TreasureChestAPI::class.java)");
        // Rejects a null result so consumers never receive a missing TreasureChestAPI.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
