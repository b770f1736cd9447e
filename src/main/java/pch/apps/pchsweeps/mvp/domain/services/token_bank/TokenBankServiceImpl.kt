/*
 * Implements the token bank by passing each call to a TokenBankDAO. getBankedTokenCount,
 * withdrawTokens and resetTokenBank return the DAO's linkGuestTokens, saveTokens and
 * unlinkGuestTokens results unchanged. Only the balance read adds behaviour: it converts the DAO's
 * RxJava 2 result to an RxJava 1 Observable and turns a missing-balance error into a zero balance.
 */
package pch.apps.pchsweeps.mvp.domain.services.token_bank

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance
import pch.apps.pchsweeps.persistence.token_bank.TokenBankDAO
import pch.apps.pchsweeps.persistence.token_bank.exception.RxMissingTokenBalanceException

import rx.Observable

class TokenBankServiceImpl(val mTokenBankDAO: TokenBankDAO) : TokenBankService {
    override fun getTokenBalance(
        credentials: UserCredentials?,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Observable<TokenBalance> {
        // A null credentials throws NullPointerException here, before the DAO is called; otherwise
        // the single-item result becomes a one-item Observable.
        return RxJavaInterop.toV1Single(mTokenBankDAO.getTokenBalance(credentials!!, cbl))
            .toObservable()
            .onErrorReturn { e ->
                // A missing balance counts as an empty one; any other error is rethrown
                if (e is RxMissingTokenBalanceException) {
                    TokenBalance(0, "0")
                } else {
                    // Any other error still ends the stream with an error instead of a value, with
                    // the original error as its cause.
                    throw RuntimeException(e)
                }
            }
    }

    override fun getBankedTokenCount(): Single<Long> {
        return mTokenBankDAO.linkGuestTokens()
    }

    override fun withdrawTokens(tokenAmount: Long): Completable {
        return mTokenBankDAO.saveTokens(tokenAmount)

    }

    override fun resetTokenBank(): Completable {
        return mTokenBankDAO.unlinkGuestTokens()
    }
}
