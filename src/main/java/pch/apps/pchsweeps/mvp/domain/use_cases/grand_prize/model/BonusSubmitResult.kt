/*
 * Three outcomes of a bonus submission: granted, failed or expired.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model

enum class BonusSubmitResult {
    GRANTED,
    FAILED,
    EXPIRED
}
