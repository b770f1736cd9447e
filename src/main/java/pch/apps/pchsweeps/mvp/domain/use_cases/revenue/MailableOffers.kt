/*
 * Holds two flags saying whether each of two offers can be mailed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.revenue

data class MailableOffers(
    val pchcomMailable: Boolean,
    val blingoMailable: Boolean
)
