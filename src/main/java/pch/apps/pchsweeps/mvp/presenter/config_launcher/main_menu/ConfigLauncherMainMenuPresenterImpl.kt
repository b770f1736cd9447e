/*
 * Declares the config launcher's main-menu presenter on the RX1 base class, parameterised with the
 * plain View type. It passes the path helper to the base class and keeps four use-case objects as
 * private fields. The class body adds no methods, so none of these use cases is called in this
 * code.
 */
package pch.apps.pchsweeps.mvp.presenter.config_launcher.main_menu

import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetSaveResponsesUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.SetServerUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCase
import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.utils.ActionPathHelper

class ConfigLauncherMainMenuPresenterImpl(
    pathInterface: ActionPathHelper,
    private val mGetConfigLauncherMainMenuConfigUseCase: GetConfigLauncherMainMenuConfigUseCase,
    private val mSetServerUseCase: SetServerUseCase,
    private val mSetSaveResponsesUseCase: SetSaveResponsesUseCase,
    private val mGetLoggedExceptionsUseCase: GetLoggedExceptionsUseCase,
) : RX1PresenterImpl<View>(pathInterface) {
}
