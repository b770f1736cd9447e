/*
 * Serves rewards data by calling RewardsAPI, decoding JSON bodies with Gson, and keeping three
 * in-memory caches in the companion object. getRewardFeatured fills the featured reward cache,
 * which getCachedRewardFeatured and hasRewardCache read. The user details and user level caches
 * are tagged with a gmt and are served only when the caller's credentials carry that same gmt. The
 * user details and welcome token requests choose between two API overloads based on
 * appPref.isRated(). Their failures go through ServerErrorMapper, which decides the final result
 * or error. The welcome rewards hash lives in AppPref instead of memory.
 */
package pch.apps.pchsweeps.persistence.rewards

import app.rewards.ServerErrorMapper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.rewards.Reward
import pch.apps.pchsweeps.mvp.model.rewards.UserDetails
import pch.apps.pchsweeps.mvp.model.rewards.WelcomeRewards
import pch.apps.pchsweeps.persistence.base.exception.RxInvalidResponseException
import pch.apps.pchsweeps.persistence.base.exception.RxServerErrorException
import pch.apps.pchsweeps.persistence.cache.GmtData
import pch.apps.pchsweeps.persistence.rewards.exception.RxInvalidRewardFeaturedException
import pch.apps.pchsweeps.persistence.rewards.exception.RxMissingUserLevelException
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.utils.AppPref
import java.io.IOException
import java.net.HttpURLConnection

class RewardsDAOImpl(private val rewardsAPI: RewardsAPI, private val gson: Gson, val appPref: AppPref): RewardsDAO {
    /**
     * Runs at subscription and succeeds only when a level was stored with the same gmt. For
     * example, a level set with gmt "A" and then read with gmt "B" fails with
     * RxMissingUserLevelException. So does a read before any set.
     */
    override fun getUserLevel(userCredentials: UserCredentials): Single<String> = Single.fromCallable {
        if (userLevelCache != null && userLevelCache!!.gmt == userCredentials.gmt) userLevelCache!!.data else throw RxMissingUserLevelException()
    }

    /**
     * Replaces any earlier level whatever its gmt, but only once the Completable is subscribed.
     */
    override fun setUserLevel(level: String, userCredentials: UserCredentials): Completable = Completable.fromAction {
        userLevelCache = GmtData(userCredentials.gmt, level)
    }

    /**
     * Only reports whether the featured reward cache is filled and never triggers a fetch.
     */
    override fun hasRewardCache(): Single<Boolean> = Single.fromCallable { rewardCache != null }

    /**
     * defer moves the cache check to subscription time, so a reward cached after this Single was
     * built is still used. On a miss the fetch also fills the cache, and cbl matters only then.
     */
    override fun getCachedRewardFeatured(cbl: BaseLogService.CentralBusinessLocationType): Single<Reward> = Single.defer {
        if (rewardCache != null) Single.just(rewardCache!!) else getRewardFeatured(cbl = cbl)
    }

    /**
     * Errors raised by the API Single itself pass through unchanged. Only non-200 statuses and
     * body read or JSON failures become RxInvalidRewardFeaturedException.
     */
    override fun getRewardFeatured(cbl: BaseLogService.CentralBusinessLocationType): Single<Reward> =
            rewardsAPI.getFeatured(cbl.value).map { response ->
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    throw RxInvalidRewardFeaturedException("Server returned with a non successful response. Status code: ${response.code()}")
                } else {
                    return@map try {
                        val json = String(response.body()!!.bytes())
                        val reward = gson.fromJson(json, Reward::class.java)
                        // Written only after a successful parse, so a failed fetch leaves an
                        // earlier cached reward in place.
                        rewardCache = reward
                        reward
                    } catch (exception: IOException) {
                        throw RxInvalidRewardFeaturedException(exception)
                    } catch (exception: JsonSyntaxException) {
                        throw RxInvalidRewardFeaturedException(exception)
                    }
                }
            }

    override fun submitWelcomeTokens(userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Single<WelcomeRewards> {
        val requestBody = hashMapOf(
                "Emh" to userCredentials.emh,
                "Gmt" to userCredentials.gmt
        )
        // When appPref.isRated() is true, the overload that also sends PARAM_NAME set to
        // WELCOME_TOKENS is used. Both send the same Emh/Gmt body and Cblcode header.
        val submission = if (appPref.isRated()) rewardsAPI.postUserWelcomeTokens(requestBody, "WELCOME_TOKENS", cbl.value) else rewardsAPI.postUserWelcomeTokens(requestBody, cbl.value)
        // Every error in this chain, including network errors and the exceptions thrown below, is
        // handed to handleErrorForWelcomeTokens. The subscriber therefore sees whatever
        // ServerErrorMapper produces for it.
        return submission.map { response ->
            if (response.code() != HttpURLConnection.HTTP_OK) {
                // The server's error body is folded into the message so the mapper and logs can
                // inspect it.
                throw RxServerErrorException("Server returned with a non successful response. ${ServiceUtils.getErrorBody(response)}")
            } else {
                return@map try {
                    val json = String(response.body()!!.bytes())
                    gson.fromJson(json, WelcomeRewards::class.java)
                } catch (exception: IOException) {
                    // Parse failures are logged through ServiceUtils, using the Tags names, before
                    // being rethrown.
                    ServiceUtils.handleError(appPref, "${Tags.daoTag}: Error parsing submitWelcomeTokens response to ${Tags.welcomeRewardsTag}", exception)
                    throw RxInvalidResponseException(exception, 0)
                } catch (exception: JsonSyntaxException) {
                    ServiceUtils.handleError(appPref, "${Tags.daoTag}: Error parsing submitWelcomeTokens response to ${Tags.welcomeRewardsTag}", exception)
                    throw RxInvalidResponseException(exception, 0)
                }
            }
        }.onErrorResumeNext { exception: Throwable ->
            handleErrorForWelcomeTokens(exception)
        }
    }

    override fun getUserDetails(userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Single<UserDetails> {
        val requestBody = hashMapOf(
                "Emh" to userCredentials.emh,
                "Gmt" to userCredentials.gmt
        )
        // Same selection as for welcome tokens, but the extra PARAM_NAME header value is
        // REWARDS_USER_DETAILS.
        val request = if (appPref.isRated()) rewardsAPI.postUserDetails(requestBody, "REWARDS_USER_DETAILS", cbl.value) else rewardsAPI.postUserDetails(requestBody, cbl.value)
        return request.map { response ->
            if (response.code() != HttpURLConnection.HTTP_OK) {
                throw RxServerErrorException("Server returned with a non successful response. ${ServiceUtils.getErrorBody(response)}")
            } else {
                return@map try {
                    val json = String(response.body()!!.bytes())
                    gson.fromJson(json, UserDetails::class.java).also {
                        // Cached under the request's gmt so getCachedUserDetails reuses it only
                        // for that gmt. A recovery produced by handleErrorForUserDetails skips
                        // this block and is not cached.
                        userDetailsCache = GmtData(userCredentials.gmt, it)
                    }
                } catch (exception: IOException) {
                    throw RxInvalidResponseException(exception)
                } catch (exception: JsonSyntaxException) {
                    throw RxInvalidResponseException(exception)
                }
            }
        }.onErrorResumeNext { exception: Throwable ->
            handleErrorForUserDetails(exception)
        }
    }

    /**
     * A cached entry for a different gmt is ignored. A fresh request is made instead, and on
     * success it replaces the cache.
     */
    override fun getCachedUserDetails(userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType): Single<UserDetails> = Single.defer {
        if (userDetailsCache != null && userDetailsCache!!.gmt == userCredentials.gmt) Single.just(userDetailsCache!!.data) else getUserDetails(userCredentials = userCredentials, cbl = cbl)
    }

    /**
     * Returns the gmt of the given credentials and consults no cache.
     */
    override fun getCachedUserGmt(userCredentials: UserCredentials): Single<String> = Single.fromCallable {
        userCredentials.gmt
    }

    /**
     * Read and written through AppPref rather than the in-memory companion caches.
     */
    override fun getWelcomeRewardsHash(): Single<String?> = Single.fromCallable { appPref.getWelcomeRewardsHash() }

    override fun setWelcomeRewardsHash(hash: String): Completable = Completable.fromAction { appPref.setWelcomeRewardsHash(hash) }

    /**
     * Maps the error through ServerErrorMapper: a server error whose text holds 1151 becomes
     * RxMissingWelcomeTokensException, any other an RxServerErrorException.
     */
    private fun handleErrorForWelcomeTokens(throwable: Throwable): Single<WelcomeRewards> = Single.fromCallable<WelcomeRewards> {
        ServerErrorMapper(throwable, 0).call() as WelcomeRewards
    }

    /**
     * A server error whose text holds 1150 or 1152 recovers with Bronze user details; any other
     * error fails as an RxServerErrorException.
     */
    private fun handleErrorForUserDetails(throwable: Throwable): Single<UserDetails> = Single.fromCallable<UserDetails> {
        ServerErrorMapper(throwable, 1).call() as UserDetails
    }

    /**
     * Class simple names used in the log messages written when parsing welcome tokens fails.
     */
    object Tags {
        val daoTag: String = RewardsDAOImpl::class.java.simpleName
        val welcomeRewardsTag: String = WelcomeRewards::class.java.simpleName
    }

    /**
     * Kept in the companion object, so all RewardsDAOImpl instances share these caches; no code
     * here clears them.
     */
    companion object {
        var rewardCache: Reward? = null
        var userDetailsCache: GmtData<UserDetails>? = null
        var userLevelCache: GmtData<String>? = null
    }
}
