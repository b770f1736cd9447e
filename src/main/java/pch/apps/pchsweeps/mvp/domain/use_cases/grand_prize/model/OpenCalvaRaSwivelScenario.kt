/*
 * Enumerates four opening scenarios: manual, automatic, automatic special, and promo link.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model

enum class OpenCalvaRaSwivelScenario {
    MANUALLY,
    AUTOMATIC,
    AUTOMATIC_SPECIAL,
    PROMO_LINK
}
