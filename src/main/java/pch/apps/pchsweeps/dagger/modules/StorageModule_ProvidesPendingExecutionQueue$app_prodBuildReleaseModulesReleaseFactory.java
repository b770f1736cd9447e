/*
 * Supplies a PendingExecutionQueueImpl, constructed anew on every get() call; this class keeps no
 * reference to it, so separate calls yield separate queue objects returned as a raw Object.
 */
package pch.apps.pchsweeps.dagger.modules;

import javax.inject.Provider;

import pch.apps.pchsweeps.utils.pending_execution_queue.PendingExecutionQueueImpl;

public final class StorageModule_ProvidesPendingExecutionQueue$app_prodBuildReleaseModulesReleaseFactory implements Provider {
    public final StorageModule module;

    public StorageModule_ProvidesPendingExecutionQueue$app_prodBuildReleaseModulesReleaseFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new PendingExecutionQueueImpl();
    }
}
