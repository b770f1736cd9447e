/*
 * Bundles a retry decision with its count, limit and base delay.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.ads.model

data class AdRetryData(
    val shouldRetry: Boolean,
    val retryCount: Int,
    val retryLimit: Int,
    val baseDelay: Long
)
