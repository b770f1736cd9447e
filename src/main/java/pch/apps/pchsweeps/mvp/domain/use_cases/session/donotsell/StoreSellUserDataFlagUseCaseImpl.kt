/*
 * Turns a US privacy string into sell-user-data writes on UserComplianceService and returns them
 * as one Completable. The SourcePoint flag is always written. The sync flag and the do-not-sell
 * toggle are added only when storeFlagOnly is false.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.util.SellUserDataUtil
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag

import timber.log.Timber

class StoreSellUserDataFlagUseCaseImpl(
        private val userComplianceService: UserComplianceService
) : StoreSellUserDataFlagUseCase, SellUserDataUtil {
    override fun storeSellUserDataFlag(usPrivacyString: String, storeFlagOnly: Boolean): Completable {
        val sellUserData = isDoNotSell(usPrivacyString)
        // A true result from isDoNotSell maps to SELL_USER_DATA, and false maps to
        // DO_NOT_SELL_USER_DATA.
        val sourcePointFlag = if (isDoNotSell(usPrivacyString)) {
            SourcePointSellUserDataFlag.SELL_USER_DATA
        } else {
            SourcePointSellUserDataFlag.DO_NOT_SELL_USER_DATA
        }

        Timber.d("SourcePoint's usPrivacyString: $usPrivacyString sellUserData: $sellUserData")


        val completableArray = mutableListOf<Completable>()

        // When storeFlagOnly is true, the list ends up holding only the setSellUserDataFlag write.
        if (!storeFlagOnly) {

            userComplianceService.updateSellUserDataFlag(sellUserData)
                    .subscribeOn(Schedulers.io())
                    .also {
                        completableArray.add(it)
                    }


            userComplianceService.toggleDoNotSell(sellUserData).subscribeOn(Schedulers.io())
                    .also {
                        completableArray.add(it)
                    }
        }

        userComplianceService.setSellUserDataFlag(sourcePointFlag).subscribeOn(Schedulers.io()).also {
            completableArray.add(it)
        }

        // merge subscribes to every write at once, so the writes have no fixed order. It completes
        // when all of them complete and fails on the first error. The list is never empty, because
        // the SourcePoint flag write is always added.
        return Completable.merge(completableArray)
    }
}
