/*
 * Builds the component that fills a TimerService's fields with four timer use cases and the app
 * clock. The Builder takes an optional ServiceUseCaseModule and a required
 * BaseApplicationComponent, and build() hands both to ServiceInjectorComponentImpl, whose
 * constructor wires every provider once. The use cases are cached per component, while their
 * services come from the base component through small adapter providers that reject null.
 * injectTimerService reads those providers, so every TimerService injected by one component shares
 * the same use case instances.
 */
package pch.apps.pchsweeps.dagger.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pch.apps.libraries.utils.time.MyTrueTime;
import pch.apps.pchsweeps.dagger.modules.ServiceUseCaseModule;
import pch.apps.pchsweeps.dagger.modules.ServiceUseCaseModule_ProvideGetPendingAlarmsStoredUseCaseFactory;
import pch.apps.pchsweeps.dagger.modules.ServiceUseCaseModule_ProvideGetTimeToAppLoadExpirationUseCaseFactory;
import pch.apps.pchsweeps.dagger.modules.ServiceUseCaseModule_ProvideResetAlarmsStoredUseCaseFactory;
import pch.apps.pchsweeps.dagger.modules.ServiceUseCaseModule_ProvideSavePendingAlarmsUseCaseFactory;
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService;
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService;
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetPendingAlarmsStoredUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetTimeToAppLoadExpirationUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.ResetAlarmsStoredUseCase;
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.SavePendingAlarmsUseCase;
import pch.apps.pchsweeps.services.timer.TimerService;

/**
 * Dagger component for [ServiceInjectorComponent]: injects the timer service from the use case
 * module and the BaseApplicationComponent.
 */
public final class DaggerServiceInjectorComponent {
  /**
   * Instances come only through builder().
   */
  private DaggerServiceInjectorComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ServiceUseCaseModule serviceUseCaseModule;

    public BaseApplicationComponent baseApplicationComponent;

    /**
     * A null argument fails here at once, not later in build().
     */
    public Builder serviceUseCaseModule(ServiceUseCaseModule serviceUseCaseModule) {
      this.serviceUseCaseModule = Preconditions.checkNotNull(serviceUseCaseModule);
      return this;
    }

    public Builder baseApplicationComponent(BaseApplicationComponent baseApplicationComponent) {
      this.baseApplicationComponent = Preconditions.checkNotNull(baseApplicationComponent);
      return this;
    }

    public ServiceInjectorComponent build() {
      // The module is optional: when none was set, a default one is made.
      if (serviceUseCaseModule == null) {
        this.serviceUseCaseModule = new ServiceUseCaseModule();
      }
      // The base component is required; build() throws if its setter was never called.
      Preconditions.checkBuilderRequirement(baseApplicationComponent, BaseApplicationComponent.class);
      return new ServiceInjectorComponentImpl(serviceUseCaseModule, baseApplicationComponent);
    }
  }

  private static final class ServiceInjectorComponentImpl implements ServiceInjectorComponent {
    public final BaseApplicationComponent baseComponent;

    public Provider<GetTimeToAppLoadExpirationUseCase> timeToAppLoadExpirationProvider;

    public Provider<AlarmService> alarmServiceProvider;

    public Provider<GetPendingAlarmsStoredUseCase> pendingAlarmsStoredProvider;

    public Provider<ResetAlarmsStoredUseCase> resetAlarmsStoredProvider;

    public Provider<SavePendingAlarmsUseCase> savePendingAlarmsProvider;

    public ServiceInjectorComponentImpl(ServiceUseCaseModule serviceUseCaseModule, BaseApplicationComponent baseApplicationComponent) {
      this.baseComponent = baseApplicationComponent;

      // DoubleCheck calls the factory only on the first get() and returns that same use case
      // afterwards. The three adapter providers passed in delay each base component lookup until
      // that first call.
      this.timeToAppLoadExpirationProvider = DoubleCheck.provider(new ServiceUseCaseModule_ProvideGetTimeToAppLoadExpirationUseCaseFactory(serviceUseCaseModule, new AppDataServiceProvider(baseApplicationComponent), new SessionServiceProvider(baseApplicationComponent), new MyTrueTimeProvider(baseApplicationComponent)));

      // Left uncached, so each get() asks the base component again. The three use case providers
      // below share this one adapter.
      this.alarmServiceProvider = new AlarmServiceProvider(baseApplicationComponent);

      // Each of these use cases takes its AlarmService once, when its DoubleCheck first builds it.
      this.pendingAlarmsStoredProvider = DoubleCheck.provider(new ServiceUseCaseModule_ProvideGetPendingAlarmsStoredUseCaseFactory(serviceUseCaseModule, alarmServiceProvider));

      this.resetAlarmsStoredProvider = DoubleCheck.provider(new ServiceUseCaseModule_ProvideResetAlarmsStoredUseCaseFactory(serviceUseCaseModule, alarmServiceProvider));

      this.savePendingAlarmsProvider = DoubleCheck.provider(new ServiceUseCaseModule_ProvideSavePendingAlarmsUseCaseFactory(serviceUseCaseModule, alarmServiceProvider));

    }

    @Override
    public void injectTimerService(TimerService timerService) {
      // Because the providers are cached, a second injection from this component gets the same
      // four use case instances as the first.
      timerService.mGetTimeToAppLoadExpirationUseCase = timeToAppLoadExpirationProvider.get();
      timerService.getPendingAlarmsStoredUseCase = pendingAlarmsStoredProvider.get();
      timerService.resetAlarmsStoredUseCase = resetAlarmsStoredProvider.get();
      timerService.savePendingAlarmsUseCase = savePendingAlarmsProvider.get();
      // The clock is fetched from the base component on every injection rather than through a
      // cached provider.
      MyTrueTime trueTime = this.baseComponent.getTrueTime();
      // A null from the base component throws here, before the field is set.
      Preconditions.checkNotNullFromComponent(trueTime);
      timerService.trueTime = trueTime;
    }

    /**
     * Each adapter provider forwards get() to one getter of the base component and throws if that
     * getter returns null.
     */
    public static final class AlarmServiceProvider implements Provider<AlarmService> {
      public final BaseApplicationComponent baseComponent;

      public AlarmServiceProvider(BaseApplicationComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AlarmService get() {
        AlarmService instance = baseComponent.getAlarmService();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class AppDataServiceProvider implements Provider<AppDataService> {
      public final BaseApplicationComponent baseComponent;

      public AppDataServiceProvider(BaseApplicationComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppDataService get() {
        AppDataService instance = baseComponent.getAppDataService();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class MyTrueTimeProvider implements Provider<MyTrueTime> {
      public final BaseApplicationComponent baseComponent;

      public MyTrueTimeProvider(BaseApplicationComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public MyTrueTime get() {
        MyTrueTime instance = baseComponent.getTrueTime();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class SessionServiceProvider implements Provider<SessionService> {
      public final BaseApplicationComponent baseComponent;

      public SessionServiceProvider(BaseApplicationComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SessionService get() {
        SessionService instance = baseComponent.getSessionService();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }
  }
}
