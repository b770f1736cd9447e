/*
 * Holds one version string per bundled SDK; putSdkProperties copies them into the user and super
 * property maps.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.session.model

/**
 * Only appnexusVersion has a default, so callers may leave it out.
 */
data class SdkProperties(
    val adcolonyVersion: String,
    val amazonVersion: String,
    val applovinVersion: String,
    val criteoVersion: String,
    val fyberVersion: String,
    val facebookVersion: String,
    val googleAdManagerVersion: String,
    val admobVersion: String,
    val draratixVersion: String,
    val inmobiVersion: String,
    val ironSourceVersion: String,
    val vungleVersion: String,
    val mintegralVersion: String,
    val unityAdsVersion: String,
    val appnexusVersion: String = "7.8"
)
