package pch.apps.pchsweeps.ui.fenravio

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.view.View

/**
 * Screen contract for daily cash. showError accepts a null message, while every other text
 * argument is non-null.
 */
interface DailyCashView : View {
  fun showEntriesScreen(
    title: String,
    shouldAnimate: Boolean,
    subtitle: String,
    msg: String,
    entriesData: EntriesData,
    nextCarouselChestData: NextCarouselChestData
  )

  fun showProcessing()
  fun showDrawResult(title: String, msg: String, subTitle: String, result: String)
  fun showWinnersList(pastWinnersBtnTitle: String, pastWinnersList: ArrayList<PastWinnersRowData>)
  fun showPopUp(title: String, message: String)
  fun dismiss()
  fun setButtonEnabled(title: String, enabled: Boolean)
  fun setLoading(isLoading: Boolean)
  fun showError(title: String, message: String?)
  fun setVisible(isVisible: Boolean)
  fun showTitle(title: String)
  fun hideLoading()
}
