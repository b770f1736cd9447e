/*
 * Holds the data for a slot-machine home page: links, icon, header and banner images, header text,
 * and separate footer texts for new and returning users.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines

/**
 * Every field is fixed at construction except firstUnCompleteRound, which can be reassigned in
 * place.
 */
data class HomePageInfo(
        val actionPathName: String,
        val tournamentRulesUrl: String,
        val iconUrls: List<String>,
        val headerImageUrls: List<String>,
        val headerText: String,
        val newUserFooterText: String,
        val returningUserFooterText: String,
        var firstUnCompleteRound: Int,
        val slotHomeBanners: List<String>,
        val slotHome2MMBanner: String,
        val slotsEventBanner: String,
        val sweepsId: String,
        val baseUrl: String)
