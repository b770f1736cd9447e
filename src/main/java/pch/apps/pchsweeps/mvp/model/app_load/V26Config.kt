/*
 * Root of the app load configuration, with each section bound to a JSON key through Gson's
 * SerializedName. Beside the parsed sections it offers a lookup of live feed entries by
 * upper-cased event name, built on first read and cached in a mutable field.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName
import pch.apps.pchsweeps.mvp.model.app_load.ads_config.AdsConfig
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.SlotTournamentDefaultValues
import java.util.Locale

/**
 * As a data class, its equals, hashCode and toString cover only the constructor properties, so the
 * cached map never affects them.
 */
data class V26Config(
    @field:SerializedName("General") val _general: General,
    @field:SerializedName("CoachingLayer") val coachingLayer: CoachingLayerConfiguration,
    @field:SerializedName("HomeScreenConfig") val homeScreenConfig: HomeScreenConfig,
    @field:SerializedName("LiveFeed") val lifeFeedConfigs: List<LifeFeedConfig>,
    @field:SerializedName("VipConfiguration") val vipConfiguration: VipConfiguration,
    @field:SerializedName("UpdateLogic") val upgradeLogic: UpgradeLogic,
    @field:SerializedName("DailyCash") val dailyCashConfiguration: DailyCashConfiguration,
    @field:SerializedName("DashboardQueueConfiguration") val dashboardQueueConfiguration: DashboardQueueConfiguration,
    @field:SerializedName("PCHRewardsConfiguration") val pchRewardsConfiguration: PCHRewardsConfiguration,
    @field:SerializedName("AppWall") val appWallConfiguration: AppWallConfiguration,
    @field:SerializedName("TrackingMediaSourcesConfiguration") val trackingMediaConfig: TrackingMediaSourcesConfiguration,
    @field:SerializedName("RegistrationErrorMessages") val registrationErrorMessages: Map<Int, RegistrationError>,
    @field:SerializedName("AdsConfig") val adsConfig: AdsConfig,
    @field:SerializedName("ChestTrackerConfig") val chestTrackerConfig: ChestTrackerConfig,
    @field:SerializedName("SlotTournamentDefaultValues") val slotTournamentDefaultValues: SlotTournamentDefaultValues,
    @field:SerializedName("EmailEvents") val emailEvents: EmailEvents
) {

    /**
     * Stays null until lifeFeedConfigMap is first read; setting it back to null makes the next
     * read rebuild the map.
     */
    var _lifeFeedConfigMap: Map<String, LifeFeedConfig>? = null

    // Lazily builds a lookup of live feed configs keyed by upper-cased event name
    private fun processLifeFeed(): Map<String, LifeFeedConfig>? {
        if (_lifeFeedConfigMap == null) {

            // Later entries overwrite earlier ones with the same upper-cased name, so "win" then
            // "WIN" leaves only the second under "WIN"; an empty list yields an empty map.
            _lifeFeedConfigMap = HashMap<String, LifeFeedConfig>().also { map ->
                lifeFeedConfigs.forEach { config ->
                    map[config.eventName.uppercase(Locale.getDefault())] = config
                }
            }
        }

        return _lifeFeedConfigMap
    }

    /**
     * Callers should upper-case lookup keys with the device's default locale so they match the
     * stored keys.
     */
    val lifeFeedConfigMap: Map<String, LifeFeedConfig>?
        get() = processLifeFeed()
}
