/*
 * Contract for token bank access: a remote balance lookup by credentials and location code, plus
 * local storage of a guest token count.
 */
package pch.apps.pchsweeps.persistence.token_bank

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance

interface TokenBankDAO {
    fun getTokenBalance(userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Single<TokenBalance>

    /**
     * In the implementation shown, this reads the stored guest count, which unlinkGuestTokens
     * later resets.
     */
    fun linkGuestTokens(): Single<Long>

    fun unlinkGuestTokens(): Completable

    fun saveTokens(entries: Long): Completable
}
