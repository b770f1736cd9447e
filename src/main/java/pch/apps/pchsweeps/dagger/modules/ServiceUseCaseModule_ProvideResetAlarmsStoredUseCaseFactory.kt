/*
 * Binds ResetAlarmsStoredUseCase to ResetAlarmsStoredUseCaseImpl, which is constructed around the
 * AlarmService supplied by the provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.ResetAlarmsStoredUseCaseImpl
import pch.apps.pchsweeps.mvp.domain.use_cases.timer.ResetAlarmsStoredUseCase

class ServiceUseCaseModule_ProvideResetAlarmsStoredUseCaseFactory(
        val serviceUseCaseModule: ServiceUseCaseModule,
        val alarmServiceProvider: Provider<AlarmService>) : Provider<ResetAlarmsStoredUseCase> {
    override fun get(): ResetAlarmsStoredUseCase {
        // Creates a separate use case object each time get() is called.
        return ResetAlarmsStoredUseCaseImpl(alarmServiceProvider.get())
    }
}
