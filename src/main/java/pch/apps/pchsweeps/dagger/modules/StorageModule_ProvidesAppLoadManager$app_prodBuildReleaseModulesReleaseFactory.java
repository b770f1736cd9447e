/*
 * Returns a newly constructed AppLoadManager from each get() call, with no caching and no
 * dependencies beyond the stored StorageModule; callers cast the raw Object result.
 */
package pch.apps.pchsweeps.dagger.modules;

import javax.inject.Provider;

import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager;

public final class StorageModule_ProvidesAppLoadManager$app_prodBuildReleaseModulesReleaseFactory implements Provider {
    public final StorageModule module;

    public StorageModule_ProvidesAppLoadManager$app_prodBuildReleaseModulesReleaseFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppLoadManager();
    }
}
