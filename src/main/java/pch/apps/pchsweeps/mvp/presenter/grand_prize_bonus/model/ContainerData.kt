package pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus.model

/**
 * What the grand prize bonus pop-up shows, as CalvaRaBonusAnimation.showBonusPopUp builds it: the
 * title, the bonus, the amount needed to claim it, the text and the icon's address.
 */
data class ContainerData(
    val title: String?,
    val bonus: Int?,
    val claimRequurementAmount: Int?,
    val text: String?,
    val iconURL: String?
)
