package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.GetPendingAlarmsStoredUseCaseImpl

/**
 * Builds a GetPendingAlarmsStoredUseCaseImpl on the AlarmService, fetching that service again for
 * each new instance.
 */
class ServiceUseCaseModule_ProvideGetPendingAlarmsStoredUseCaseFactory(
        val serviceUseCaseModule: ServiceUseCaseModule,
        val alarmServiceProvider: Provider<AlarmService>) : Provider<Any> {
    override fun get(): Any {
        return GetPendingAlarmsStoredUseCaseImpl(alarmServiceProvider.get())
    }
}
