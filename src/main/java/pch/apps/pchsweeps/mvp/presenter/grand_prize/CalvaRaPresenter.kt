package pch.apps.pchsweeps.mvp.presenter.grand_prize

import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaPopUpView

/**
 * Presenter of the grand prize pop up: handles its links and requests, and supplies its title and
 * descriptions.
 */
interface CalvaRaPresenter : Presenter<CalvaRaPopUpView> {
    fun onLinkClicked(url: String)

    fun onPopUpShown()
    fun onPopUpClosed()
    fun onHeaderLinkClicked(linkOption: NavigationLogService.HeaderLinkOption)

    fun onRulesRequest()
    fun onTermsRequest()
    fun onClaimRequest()

    fun onDismiss()
    fun onPrizeInfoRequest()

    fun onPrizeDetailsRequest()

    /**
     * The description getters may return null when no content is there to show.
     */
    fun getTitle() : String?
    fun isEntryFunctional() : Boolean
    fun isPrizeAvailable() : Boolean
    fun getDescription() : ContainerData.PrizeDescription?
    fun getSecondaryDescription() : ContainerData.PrizeDescription?
}
