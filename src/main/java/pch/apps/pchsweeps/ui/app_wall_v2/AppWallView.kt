/*
 * Declares the calls the presenter uses to drive the app wall screen: binding the header, badge,
 * offers and scoreboard, showing progress and dialogs, opening the store and closing the screen.
 */
package pch.apps.pchsweeps.ui.app_wall_v2

import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer
import pch.apps.pchsweeps.mvp.view.View

interface AppWallView : View {
	fun dismiss()

	fun showInAppMessage()

	fun setHeaderLinks(officialRulesUrl: String, sweepFactsUrl: String)

	fun showAppOffers(appsList: List<AppOffer>)

	fun loadBadge(badgeUrl: String)

	fun showProgress(isShown: Boolean)

	/**
	 * A tabPosition of 0 applies the default setup instead of setting check marks.
	 */
	fun updateScoreboard(tabPosition: Int, clearScoreboard: Boolean)

	fun openAppStore(appStoreUrl: String)

	/**
	 * Reveals the wall once links, badge, offers and scoreboard are bound.
	 */
	fun showContent()
}
