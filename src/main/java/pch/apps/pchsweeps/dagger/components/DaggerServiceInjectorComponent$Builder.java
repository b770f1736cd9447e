package pch.apps.pchsweeps.dagger.components;

import dagger.internal.Preconditions;

import pch.apps.pchsweeps.dagger.modules.ServiceUseCaseModule;

/**
 * The base component is required; the use case module defaults when not set.
 */
public final class DaggerServiceInjectorComponent$Builder {
  public ServiceUseCaseModule serviceUseCaseModule;

  public BaseApplicationComponent baseApplicationComponent;

  public ServiceInjectorComponent build() {
    if (serviceUseCaseModule == null) {
      this.serviceUseCaseModule = new ServiceUseCaseModule();
    }
    // Throws if baseApplicationComponent was never set.
    Preconditions.checkBuilderRequirement(baseApplicationComponent, BaseApplicationComponent.class);
    return new DaggerServiceInjectorComponent$ServiceInjectorComponentImpl(serviceUseCaseModule, baseApplicationComponent);
  }
}
