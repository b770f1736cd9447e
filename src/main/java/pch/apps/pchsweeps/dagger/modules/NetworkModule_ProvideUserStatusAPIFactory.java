package pch.apps.pchsweeps.dagger.modules;

import com.unity3d.services.core.request.a_2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.user_status.UserStatusAPI;

import retrofit2.Retrofit;

/**
 * Dagger factory for UserStatusAPI, built from whatever Retrofit the provider returns at call
 * time.
 */
public final class NetworkModule_ProvideUserStatusAPIFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideUserStatusAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // Creates the UserStatusAPI service through Retrofit
        UserStatusAPI api = (UserStatusAPI) a_2.f(module, retrofit, "retrofit", UserStatusAPI.class,
                "retrofit.create(UserStatusAPI::class.java)");
        // Null results are rejected before the service is handed to Dagger.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
