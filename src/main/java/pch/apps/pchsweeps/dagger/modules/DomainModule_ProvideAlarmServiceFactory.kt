/*
 * Exposes provideAlarmService as a Provider backed by an alarm DAO provider.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider

import pch.apps.pchsweeps.mvp.domain.services.timer.AlarmService
import pch.apps.pchsweeps.persistence.timer.AlarmDao

class DomainModule_ProvideAlarmServiceFactory (
    val module: DomainModule,
    val alarmDaoProvider: Provider<AlarmDao>
) : Provider<AlarmService> {

    override fun get(): AlarmService {
        // Each call fetches a DAO and builds a new alarm service.
        return module.provideAlarmService(alarmDaoProvider.get())
    }

}
