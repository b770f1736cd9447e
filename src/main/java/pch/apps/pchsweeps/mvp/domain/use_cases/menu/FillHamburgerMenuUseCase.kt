/*
 * Contract for streaming the hamburger menu's configuration, given an optional access token.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuConfig
import rx.Observable

interface FillHamburgerMenuUseCase{
    fun getMenuContent(accessToken: String?): Observable<MenuConfig>
}
