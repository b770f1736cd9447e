/*
 * Binds the GetPendingAlarmsStoredUseCase interface to GetPendingAlarmsStoredUseCaseImpl, built on
 * the AlarmService from the injected provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetPendingAlarmsStoredUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetPendingAlarmsStoredUseCase

class ServiceUseCaseModule_ProvideGetPendingAlarmsStoredUseCaseFactory(
        val serviceUseCaseModule: ServiceUseCaseModule,
        val alarmServiceProvider: Provider<AlarmService>) : Provider<GetPendingAlarmsStoredUseCase> {
    override fun get(): GetPendingAlarmsStoredUseCase {
        // A new implementation object is created on every call; callers see only the interface
        // type.
        return GetPendingAlarmsStoredUseCaseImpl(alarmServiceProvider.get())
    }
}
