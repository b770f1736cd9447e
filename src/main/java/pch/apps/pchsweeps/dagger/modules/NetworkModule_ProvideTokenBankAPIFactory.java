package pch.apps.pchsweeps.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.token_bank.TokenBankAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a TokenBankAPI from the injected Retrofit instance; each get() asks the
 * Retrofit provider again, so sharing is decided by that provider's scope.
 */
public final class NetworkModule_ProvideTokenBankAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideTokenBankAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the TokenBankAPI service through Retrofit
        TokenBankAPI api = retrofit.create(TokenBankAPI.class);
        // A null service fails here instead of reaching the injection site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
