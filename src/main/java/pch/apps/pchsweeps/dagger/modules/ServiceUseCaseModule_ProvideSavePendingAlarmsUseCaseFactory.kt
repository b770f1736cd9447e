/*
 * Supplies SavePendingAlarmsUseCase by wrapping the provider's AlarmService in
 * SavePendingAlarmsUseCaseImpl.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.SavePendingAlarmsUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.SavePendingAlarmsUseCase

class ServiceUseCaseModule_ProvideSavePendingAlarmsUseCaseFactory(
        val serviceUseCaseModule: ServiceUseCaseModule,
        val alarmServiceProvider: Provider<AlarmService>) : Provider<SavePendingAlarmsUseCase> {
    override fun get(): SavePendingAlarmsUseCase {
        // Each call fetches the service again and returns a new implementation object behind the
        // interface type.
        return SavePendingAlarmsUseCaseImpl(alarmServiceProvider.get())
    }
}
