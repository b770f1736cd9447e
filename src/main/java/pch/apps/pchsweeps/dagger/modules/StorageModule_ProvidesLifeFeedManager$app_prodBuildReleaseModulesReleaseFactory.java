/*
 * Each get() call creates a separate LifeFeedManager through its no-argument constructor, so two
 * requests through this factory alone receive two distinct managers; the result comes back as a
 * raw Object.
 */
package pch.apps.pchsweeps.dagger.modules;

import javax.inject.Provider;

import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager;

public final class StorageModule_ProvidesLifeFeedManager$app_prodBuildReleaseModulesReleaseFactory implements Provider {
    public final StorageModule module;

    public StorageModule_ProvidesLifeFeedManager$app_prodBuildReleaseModulesReleaseFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new LifeFeedManager();
    }
}
