/*
 * Declares the grand prize pop-up presenter contract, with callbacks for showing, closing, links,
 * help, terms, claims and prize info, plus read-only prize state the view can query.
 */
package pch.apps.pchsweeps.mvp.presenter.grand_prize

import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaPopUpView

/**
 * Bound to CalvaRaPopUpView through the Presenter type parameter, the same base contract the
 * bottom bar presenter uses with its own view.
 */
interface CalvaRaPresenter : Presenter<CalvaRaPopUpView> {
    fun onCalvaRaSwivelMoreInfo(prizeTitle: String)

    fun onPopUpShown()
    fun onPopUpClosed()
    fun onHeaderLinkClicked(linkOption: NavigationLogService.HeaderLinkOption)

    fun onCalvaRaSwivelHelp()
    fun onTermsRequest()
    fun onClaimRequest()

    fun onDismiss()
    fun onPrizeInfoRequest()

    fun onPrizeDetailsRequest()

    /**
     * The descriptions may be null when no content is there to show.
     */
    val prizeTitle : String?
    val isEntryEnabled : Boolean
    val isPrizeAvailable : Boolean
    val prizeDescription : ContainerData.PrizeDescription?
    val secondaryPrizeDescription : ContainerData.PrizeDescription?
}
