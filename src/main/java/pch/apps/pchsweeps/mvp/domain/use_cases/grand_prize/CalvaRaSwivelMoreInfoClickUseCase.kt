/*
 * Contract for tracking a more-info click on a named prize article, with errors suppressed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete

interface CalvaRaSwivelMoreInfoClickUseCase {

    fun onClick(prizeArticleName: String): CompletableOnErrorComplete
}
