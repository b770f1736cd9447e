package pch.apps.pchsweeps.persistence.app_services.model

import com.google.gson.annotations.SerializedName

/**
 * The app config response data class for the Gson object
 *
 * @property appWinnersUrlList list of urls
 */
data class ConfigResponse(
    @SerializedName("app_winners")
    val appWinnersUrlList: List<String>?,
    @SerializedName("app_wall")
    val app_wall: AppWallURL?,
    @SerializedName("tc_experiences")
    val tcExperiences: TCExperiences?,
    @SerializedName("app_params")
    val appParams: AppParams,
    @SerializedName("featured_prize")
    val featuredPrize: String = ""
)
