/*
 * Reads the local sell-data flag and the stored SourcePoint flag in parallel on the io scheduler.
 * Both are paired into a SellUserDataResult, taking the sellUserData field of the SourcePoint
 * value. Any failure is replaced by a fixed default.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SellUserDataResult
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag
import timber.log.Timber

class GetSellUserDataFlagUseCaseImpl(
    val userComplianceService: UserComplianceService,
) : GetSellUserDataFlagUseCase {

    override fun get(): SingleResumeNext<SellUserDataResult> {
        val zipped = Single.zip(
            userComplianceService.getSellDataFlag().subscribeOn(Schedulers.io()),
            userComplianceService.getSellUserDataFlag().subscribeOn(Schedulers.io()),
            { sellUserData: Boolean, sellUserDataSourcePointValue: SourcePointSellUserDataFlag ->
                SellUserDataResult(sellUserData, sellUserDataSourcePointValue.sellUserData)
            }
        )
        // An error from either read is logged and swapped for a result with both flags true, so
        // subscribers receive a value rather than an error.
        return SingleResumeNext<SellUserDataResult>(zipped) {
            Timber.e(it, "There was an error while retrieving the DO NOT SELL FLAG, returning default data")
            Single.just(SellUserDataResult(
                sellUserInfo = true,
                sellUserInfoSourcePoint = true)
            )
        }
    }
}
