package pch.apps.pchsweeps.dagger.modules;

import com.unity3d.services.core.request.a_2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.tournament.TournamentAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a TournamentAPI from the injected Retrofit instance; the module field
 * is only passed through to the helper call.
 */
public final class NetworkModule_ProvideTournamentAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideTournamentAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // A fresh Retrofit is pulled on every get(), so scoping is decided by the provider passed
        // in.
        Retrofit retrofit = retrofitProvider.get();
        // Creates the TournamentAPI service through Retrofit
        TournamentAPI api = (TournamentAPI) a_2.f(module, retrofit, "retrofit", TournamentAPI.class,
                "retrofit.create(TournamentAPI::class.java)");
        // A null service fails here instead of reaching the injection site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
