/*
 * Declares one operation that records the sell-user-data choice from a US privacy string.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Completable

interface StoreSellUserDataFlagUseCase {
    fun storeSellUserDataFlag(usPrivacyString: String, storeFlagOnly: Boolean): Completable
}
