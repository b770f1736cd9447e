package pch.apps.pchsweeps.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.appwall.BostonAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a BostonAPI from the injected Retrofit instance; each get() asks the
 * Retrofit provider again, so sharing is decided by that provider's scope.
 */
public final class NetworkModule_ProvideBostonAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideBostonAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the BostonAPI service through Retrofit
        BostonAPI api = retrofit.create(BostonAPI.class);
        // A null service fails here instead of reaching the injection site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
