/*
 * Immutable account values that the session actions copy into property maps; the two dates and
 * segments may be null.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session.model

data class PCHUserSessionProperties(
    val oat: String,
    val gmt: String,
    val pchLevel: String,
    val regLevel: String,
    val currentTokens: Long,
    val subscriptions: String,
    val vipLevel: String,
    val doNotSell: Boolean,
    val miniRegPlusDate: String?,
    val fullRegDate: String?,
    val segments: List<String>?
)
