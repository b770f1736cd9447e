package pch.apps.pchsweeps.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.calvara.CalvaRaAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a CalvaRaAPI from the injected Retrofit instance; each get() asks the
 * Retrofit provider again, so sharing is decided by that provider's scope.
 */
public final class NetworkModule_ProvideCalvaRaAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideCalvaRaAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the CalvaRaAPI service through Retrofit
        CalvaRaAPI api = retrofit.create(CalvaRaAPI.class);
        // A null service fails here instead of reaching the injection site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
