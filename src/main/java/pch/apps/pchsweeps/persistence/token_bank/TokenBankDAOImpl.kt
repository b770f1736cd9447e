/*
 * Fetches a user's token balance from the remote token bank and keeps a guest token count in
 * AppPref. getTokenBalance builds a request body from the credentials and posts it with the
 * location code. It then maps the HTTP status to either a parsed TokenBalance or a typed error.
 * The guest methods share one AppPref value: saveTokens sets it, linkGuestTokens reads it and
 * unlinkGuestTokens resets it to zero.
 */
package pch.apps.pchsweeps.persistence.token_bank

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.token_bank.exception.RxInvalidTokenBalance
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.mvp.model.token_balance.TokenBalance
import pch.apps.pchsweeps.persistence.token_bank.exception.RxMissingTokenBalanceException
import pch.apps.pchsweeps.utils.AppPref

class TokenBankDAOImpl(private val gson: Gson, private val tokenBankAPI: TokenBankAPI, val appPref: AppPref) : TokenBankDAO {

    /**
     * Names used in the log message when a balance response cannot be parsed.
     */
    object Tags {
        val classTag: String = TokenBankDAOImpl::class.java.simpleName
        val tokenBalanceTag: String = TokenBalance::class.java.simpleName
    }

    override fun getTokenBalance(
        userCredentials: UserCredentials,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Single<TokenBalance> {
        // The body carries only the two credential fields, under the keys Emh and Gmt.
        val bodyHashMap = HashMap<String, String>()
        bodyHashMap["Emh"] = userCredentials.emh
        bodyHashMap["Gmt"] = userCredentials.gmt
        return tokenBankAPI.postBalance(bodyHashMap, cbl.value).map {
            // Status 200 is parsed into a TokenBalance, 500 becomes
            // RxMissingTokenBalanceException, and any other code becomes RxInvalidTokenBalance
            // carrying the error body.
            when (it.code()) {
                200 -> {
                    try {
                        // A null body on a 200 throws inside the try, so it is logged and rethrown
                        // just like a parse error.
                        val json = String(it.body()!!.bytes(), Charsets.UTF_8)
                        gson.fromJson(json, TokenBalance::class.java)
                    } catch (e: Exception) {
                        // The failure is recorded through ServiceUtils before the Single emits its
                        // error.
                        ServiceUtils.handleError(appPref, "${Tags.classTag}: Error parsing parseTokenBalance response to ${Tags.tokenBalanceTag}", e)
                        throw RxInvalidTokenBalance(e)
                    }

                }
                500 -> {
                    throw RxMissingTokenBalanceException()
                }
                else -> {
                    throw RxInvalidTokenBalance(ServiceUtils.getErrorBody(it))
                }
            }

        }
    }

    override fun linkGuestTokens(): Single<Long> {
        return Single.fromCallable {
            // The read is deferred, so the value returned is the one stored at subscription time.
            appPref.getUserGuestPreBankTokens()
        }
    }

    override fun unlinkGuestTokens(): Completable {
        return Completable.fromAction {
            //clear guest tokens from app pref
            appPref.setUserGuestPreBankTokens(0)
        }
    }

    override fun saveTokens(entries: Long): Completable {
        // Overwrites the stored count instead of adding to it.
        return Completable.fromAction { appPref.setUserGuestPreBankTokens(entries)}

    }
}
