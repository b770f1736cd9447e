/*
 * Declares the token bank operations, mixing RxJava versions: the balance read returns an RxJava 1
 * Observable, while the count, withdrawal and reset return RxJava 2 Single and Completable.
 */
package pch.apps.pchsweeps.mvp.domain.services.token_bank

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance

import rx.Observable

interface TokenBankService {
    fun getTokenBalance(
        credentials: UserCredentials?,
        location: BaseLogService.CentralBusinessLocationType
    ): Observable<TokenBalance>

    fun getBankedTokenCount(): Single<Long>

    fun withdrawTokens(tokenAmount: Long): Completable

    fun resetTokenBank(): Completable
}
