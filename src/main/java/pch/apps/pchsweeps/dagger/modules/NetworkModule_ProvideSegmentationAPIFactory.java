package pch.apps.pchsweeps.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.user_details.SegmentationAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a SegmentationAPI from the injected Retrofit instance; each get() asks the
 * Retrofit provider again, so sharing is decided by that provider's scope.
 */
public final class NetworkModule_ProvideSegmentationAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideSegmentationAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the SegmentationAPI service through Retrofit
        SegmentationAPI api = retrofit.create(SegmentationAPI.class);
        // A null service fails here instead of reaching the injection site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
