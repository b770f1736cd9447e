/*
 * Wraps one optional ID string whose JSON key may be absent or null.
 */
package pch.apps.pchsweeps.mvp.model.app_load.ads_config

import com.google.gson.annotations.SerializedName

data class UnifiedIDs(@SerializedName("InmobiLiveRamp") val inmobiLiveRamp: String?)
