/*
 * Declares the screens of a winners popup: processing, a countdown, congratulations, yesterday's
 * winners, a winner list and prize details. It also declares loading and empty states,
 * notifications, and two ways to close. Each notification is tagged with one of three screen types
 * from the nested enum.
 */
package pch.apps.pchsweeps.mvp.view.grand_prize

import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaWinner
import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData
import pch.apps.pchsweeps.mvp.view.View

interface CalvaRaPopUpView : View {
    fun showProcessing()
    fun showCountdown(numberOfWinners: Long, cutOffDateTime: Long)
    fun showLoading()
    fun showEmptyState()
    fun dismiss()
    fun showPrizeDetailsDialog(prizeDescription: ContainerData.PrizeDescription?)
    fun showPrizeInfo(title: String?, description: String?, prizeName: String?)
    fun showWinnerScreen()
    fun showPrizeDetails(prizeDescription: ContainerData.PrizeDescription?)
    fun showCongratulations()
    fun showYesterdayWinners()
    fun showWinners(calvaRaWinnerList: List<CalvaRaWinner>)
    fun hideScreen()
    fun hideLoading()
    /**
     * The notification and its type may both be null, and a flag tells the view whether the device
     * is a tablet.
     */
    fun showNotification(notification : ContainerData.Notification?, notificationType: NotificationTypes?, isTablet: Boolean)
    /**
     * There is one value for each screen that can carry a notification: processing,
     * congratulations and yesterday's winners.
     */
    enum class NotificationTypes { SCREEN_PROCESSING, SCREEN_CONGRATULATIONS, SCREEN_YESTERDAY }
}
