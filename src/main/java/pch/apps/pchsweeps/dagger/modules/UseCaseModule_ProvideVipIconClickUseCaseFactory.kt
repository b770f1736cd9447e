/*
 * Supplies VipIconClickUseCaseImpl instances built from VIP, session, user details and
 * navigation-log services. get() resolves the four providers into locals in one order and passes
 * them to the constructor in another. The class is internal, so only code in the same module can
 * create it.
 */
package pch.apps.pchsweeps.dagger.modules

import javax.inject.Provider
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.user_details.UserDetailsService
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService
import pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.VipIconClickUseCaseImpl

internal class UseCaseModule_ProvideVipIconClickUseCaseFactory(
    val instance: UseCaseModule,
    val vipServiceProvider: Provider<VipService>,
    val sessionServiceProvider: Provider<SessionService>,
    val userDetailsServiceProvider: Provider<UserDetailsService>,
    val navigationLogServiceProvider: Provider<NavigationLogService>
) : Provider<VipIconClickUseCaseImpl> {

    /**
     * Returns the concrete Impl type, so injection sites receive VipIconClickUseCaseImpl directly,
     * a new one per call.
     */
    override fun get(): VipIconClickUseCaseImpl {
        // Resolution order is VIP, session, user details, navigation log.
        val vipService = vipServiceProvider.get()
        val sessionService = sessionServiceProvider.get()
        val userDetailsService = userDetailsServiceProvider.get()
        val navigationLogService = navigationLogServiceProvider.get()
        // Constructor order is session, navigation log, user details, VIP; keep it aligned with
        // the Impl parameters when editing either list.
        return VipIconClickUseCaseImpl(
            sessionService,
            navigationLogService,
            userDetailsService,
            vipService
        )
    }

}
