/*
 * Gson request body pairing a nullable accept flag with a nullable reward name.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import com.google.gson.annotations.SerializedName

data class CalvaRaBonusRequest(
	val accept: Boolean?,
	@SerializedName("reward_name")
	val rewardName: String?
)
