/*
 * Contract for looking up one hamburger menu item by its link id.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.menu

import rx.Observable

interface GetHamburgerMenuItemUseCase {
    fun getMenuItemById(itemId: Int, accessToken: String?): Observable<HamburgerMenuItem>
}
