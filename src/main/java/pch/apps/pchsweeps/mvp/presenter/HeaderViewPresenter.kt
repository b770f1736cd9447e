/*
 * Declares the header presenter's two duties: loading the header texts through init and handling a
 * selected header link option.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.HeaderView

interface HeaderViewPresenter : Presenter<HeaderView> {
    fun init()
    fun handleHeaderLink(option: NavigationLogService.HeaderLinkOption)
}
