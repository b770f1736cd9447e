package pch.apps.pchsweeps.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.tournament.LiveFeedAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a LiveFeedAPI from the injected Retrofit instance; each get() asks the
 * Retrofit provider again, so sharing is decided by that provider's scope.
 */
public final class NetworkModule_ProvideLiveFeedAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideLiveFeedAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the LiveFeedAPI service through Retrofit
        LiveFeedAPI api = retrofit.create(LiveFeedAPI.class);
        // A null service fails here instead of reaching the injection site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
