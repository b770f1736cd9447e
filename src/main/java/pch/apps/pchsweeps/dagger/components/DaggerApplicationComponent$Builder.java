package pch.apps.pchsweeps.dagger.components;

import dagger.internal.Preconditions;

import pch.apps.pchsweeps.dagger.modules.ApplicationModule;
import pch.apps.pchsweeps.dagger.modules.StorageModule;

/**
 * A missing ApplicationModule fails at build; a missing StorageModule is replaced with a default.
 */
public final class DaggerApplicationComponent$Builder {
  public ApplicationModule applicationModule;

  public StorageModule storageModule;

  public ApplicationComponent build() {
    // Throws if applicationModule was never set.
    Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
    if (storageModule == null) {
      this.storageModule = new StorageModule();
    }
    return new DaggerApplicationComponent$ApplicationComponentImpl(applicationModule, storageModule);
  }
}
