/*
 * Six string fields that AdDisplayedAction copies into its event under fixed keys.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.ad.model

data class AdSecondaryData(
    val adFormat: String,
    val networkPlacement: String,
    val placement: String,
    val creativeIdentifier: String,
    val revenuePrecision: String,
    val dspName: String
)
