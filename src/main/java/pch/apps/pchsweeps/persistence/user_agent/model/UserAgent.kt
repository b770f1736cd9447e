/*
 * Gson model of the device analyzer details response, where each field maps to the JSON key named
 * in its SerializedName.
 */
package pch.apps.pchsweeps.persistence.user_agent.model

import com.google.gson.annotations.SerializedName

/**
 * UserAgentDAOImpl reads only userAgentId and deviceType; the display sizes are held as strings,
 * and userAgentId as a Long.
 */
data class UserAgent(
    @SerializedName("UserAgentId")
    val userAgentId: Long,
    @SerializedName("DeviceType")
    val deviceType: String,
    @SerializedName("ScreenType")
    val screenType: String,
    @SerializedName("DeviceName")
    val deviceName: String,
    @SerializedName("OperatingSystemName")
    val operatingSystemName: String,
    @SerializedName("OperatingSystemVersion")
    val operatingSystemVersion: String,
    @SerializedName("BrowserName")
    val browserName: String,
    @SerializedName("BrowserVersion")
    val browserVersion: String,
    @SerializedName("DisplayWidthPixel")
    val displayWidthPixel: String,
    @SerializedName("DisplayHeightPixel")
    val displayHeightPixel: String
)
