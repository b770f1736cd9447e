/*
 * Builds a MissionCard from constructor arguments plus text copied once from a Content. Images,
 * mission number, both indexes and status come straight from the arguments. Name, button texts and
 * colours, sweep rules, token multipliers and content type start empty and are filled by the init
 * block.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel.model

import pch.apps.pchsweeps.mvp.model.app_load.Content

class MissionCardImpl(
    mission1CardContent: Content?,
    override val primaryImage: String?,
    override val secondaryImage: String?,
    override val tertiaryImage: String?,
    override val relativeMissionByCarousel: CarouselMissions.MissionNumber,
    override val cardIndex: Int,
    override var status: Int?,
    override val missionIndex: Int
) : MissionCard {

    /**
     * These defaults keep every text field non-null, even when mission1CardContent is null and the
     * init block copies nothing.
     */
    override var name: String = ""
    override var buttonText: String = ""
    override var buttonTextColor: String = ""
    override var buttonBorderColor: String = ""
    override var buttonBackgroundColor: String = ""
    override var lockedButtonText: String = ""
    override var lockedButtonTextColor: String = ""
    override var lockedButtonBorderColor: String = ""
    override var lockedButtonBackgroundColor: String = ""
    override var sweepRules: String = ""
    override var tokenMultiplierInitial: String = ""
    override var tokenMultiplierFinal: String = ""
    override var contentType: String = ""

    init {
        mission1CardContent?.let {
            name = it._name
            buttonText = it._pch_app_button_button_text
            buttonTextColor = it._pch_app_button_button_text_color
            buttonBorderColor = it._pch_app_button_button_border_color
            buttonBackgroundColor = it._pch_app_button_button_background_color
            it.entryEligibility
            lockedButtonText = it._pch_app_locked_button__button_text
            lockedButtonTextColor = it._pch_app_locked_button__button_text_color
            lockedButtonBorderColor = it._pch_app_locked_button__button_border_color
            lockedButtonBackgroundColor = it._pch_app_locked_button__button_background_color
            sweepRules = it.sweepRules
            // Null multipliers are stored as empty strings so the non-null fields stay valid.
            tokenMultiplierInitial = it.tokenMultiplierInitial ?: ""
            tokenMultiplierFinal = it.tokenMultiplierFinal ?: ""
            // A null path type leaves contentType at its empty default instead of overwriting it.
            it._pch_app_content_path_type?.let { type ->
                contentType = type
            }
        }
    }
}
