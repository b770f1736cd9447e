package pch.apps.pchsweeps.dagger.components;

import dagger.internal.Preconditions;

import pch.apps.pchsweeps.dagger.modules.DomainModule;
import pch.apps.pchsweeps.dagger.modules.NetworkModule;
import pch.apps.pchsweeps.dagger.modules.PersistenceModule;

public final class DaggerBaseApplicationComponent$Builder {
  public NetworkModule networkModule;

  public PersistenceModule persistenceModule;

  public DomainModule domainModule;

  public ApplicationComponent applicationComponent;

  /**
   * Modules left unset default to new instances. The parent component has no default and must be
   * set before build is called.
   */
  public final BaseApplicationComponent build() {
    if (networkModule == null) {
      this.networkModule = new NetworkModule();
    }
    if (persistenceModule == null) {
      this.persistenceModule = new PersistenceModule();
    }
    if (domainModule == null) {
      this.domainModule = new DomainModule();
    }
    // Rejects a missing parent component here, before the implementation dereferences it.
    Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
    return new DaggerBaseApplicationComponent$BaseApplicationComponentImpl(networkModule, persistenceModule, domainModule, applicationComponent);
  }
}
