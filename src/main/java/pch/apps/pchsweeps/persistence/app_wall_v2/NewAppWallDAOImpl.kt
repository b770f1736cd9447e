/*
 * Implements the app-wall data access layer as lazy RxJava sources: each method wraps its work in
 * a Single or Completable that runs only when subscribed, and again on every subscription. A
 * single process-wide in-memory slot holds the app-wall result; saveResult fills it and
 * getCachedAppWall empties it. Several reads and writes are handed to task objects that receive
 * this DAO, the credentials and sometimes values read from AppPref. Offers and scoreboard data
 * come from HTTP responses parsed with Gson, and parse failures go through
 * ServiceUtils.handleError before the error is thrown downstream.
 */
package pch.apps.pchsweeps.persistence.app_wall_v2

import app.wall.cache.CacheTask
import com.applovin.exoplayer2.callbacks.k
import com.applovin.exoplayer2.callbacks.m
import com.applovin.exoplayer2.callbacks.t
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import app.dispatch.DaoCallable
import io.reactivex.Single
import java.util.concurrent.Callable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.util.ServiceUtils
import pch.apps.pchsweeps.persistence.app_wall_v2.exception.ScheduleAwardEntryException
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallResult
import pch.apps.pchsweeps.persistence.app_wall_v2.model.AppWallScoreboard
import pch.apps.pchsweeps.persistence.app_wall_v2.model.CachedAppWallResult
import pch.apps.pchsweeps.persistence.app_wall_v2.model.Offer
import pch.apps.pchsweeps.persistence.app_wall_v2.model.Offers
import pch.apps.pchsweeps.persistence.appwall.NewAppWallAPI
import pch.apps.pchsweeps.persistence.exception.RxParseException
import pch.apps.pchsweeps.persistence.network.GenericWebClient
import pch.apps.pchsweeps.utils.AppPref
import retrofit2.Response
import timber.log.Timber
import app.cache.writers.CredentialCacheSaveAction

class NewAppWallDAOImpl internal constructor(
    private val genericWebClient: GenericWebClient,
    private val newAppWallAPI: NewAppWallAPI,
    val mGson: Gson,
    val mPreferences: AppPref,
    val mTrueTime: MyTrueTime
) : NewAppWallDAO {

    /**
     * Because this is an object, the slot is shared by every instance of this DAO, so a result
     * saved through one instance is seen, and consumed, through any other.
     */
    object MemCache {
        var cachedConfig: CachedAppWallResult? = null
    }

    /**
     * The timestamp comes from mTrueTime at the moment of saving, not when the value is later
     * read.
     */
    private fun cacheAppWallResult(appWallConfig: AppWallResult) {
        MemCache.cachedConfig = CachedAppWallResult(appWallConfig, mTrueTime.getCurrentTime().time)
    }

    /**
     * Nothing is cached when saveResult is called; the write happens on subscription, and each
     * subscription replaces any value getCachedAppWall has not yet taken.
     */
    override fun saveResult(appWallConfig: AppWallResult) = CompletableFromAction { cacheAppWallResult(appWallConfig) }

    /**
     * The callable's result is cast to Int; any other type fails the Single with a
     * ClassCastException instead of being converted.
     */
    override fun loadAppWallResult(credentials: UserCredentials) =
        SingleFromCallable(CacheTask(this, mPreferences.getAppWallDownloadedAppsCounter(), credentials, 0)).map { it as Int }

    override fun fetchAppWall(credentials: UserCredentials) =
        SingleFromCallable(CacheTask(this, mPreferences.getAppWallOptOutCounter(), credentials, -1)).map { it as Int }

    override fun getCachedAppWall(): Single<CachedAppWallResult> = SingleFromCallable(Callable {
        // Read before clearing so the caller gets the last cached value exactly once; later calls
        // see the empty placeholder.
        val cached = MemCache.cachedConfig ?: CachedAppWallResult()
        MemCache.cachedConfig = null
        cached
    })

    override fun setOfferFavorite(id: Int, credentials: UserCredentials, isFavorite: Boolean) =
        CompletableFromAction(CredentialCacheSaveAction(this, isFavorite, credentials, id, 1))

    override fun setOfferStatus(id: Int, credentials: UserCredentials) =
        CompletableFromAction(k(credentials, id, this, 4))

    override fun setOfferHidden(id: Int, credentials: UserCredentials, isHidden: Boolean) =
        CompletableFromAction(CredentialCacheSaveAction(this, isHidden, credentials, id, 0))

    override fun clearAppWall(): Single<List<String>> = SingleFromCallable(Callable {
        // Gson returns null for a null or empty stored string, so a missing preference yields an
        // empty list instead of an error.
        mGson.fromJson<List<String>>(mPreferences.getAppWallInstalledAppsList(), InstalledAppsListTypeToken().type) ?: ArrayList()
    })

    override fun getOfferCount(credentials: UserCredentials) =
        SingleFromCallable(CacheTask(this, mPreferences.getAppWallCurrentScoreCache(), credentials, 0)).map { it as Int }

    override fun getCompletedOffers(credentials: UserCredentials) =
        SingleFromCallable(DaoCallable(2, this, credentials)).map {
            // The cast checks only that the value is a List; element types are not verified, so a
            // non-String element fails later, where it is read.
            @Suppress("UNCHECKED_CAST")
            it as List<String>
        }

    override fun updateOffers(credentials: UserCredentials, offers: List<String>) =
        CompletableFromAction(t(this, credentials, offers, 20))

    /**
     * An empty URL short-circuits to an empty Offers without any network call.
     */
    override fun getDirectSoldOffers(directSoldURL: String): Single<Offers> = if (directSoldURL.isEmpty()) {
        Single.just(Offers(ArrayList()))
    } else {
        SingleMap(genericWebClient.get(directSoldURL), Function<Response<ResponseBody>, Offers> { response ->
            if (response.code() == 200) {
                try {
                    // A null body makes the !! throw inside the try, so it is reported and
                    // rethrown as RxParseException just like malformed JSON.
                    mGson.fromJson(String(response.body()!!.bytes()), Offers::class.java)
                } catch (e: Exception) {
                    ServiceUtils.handleError(
                        mPreferences,
                        "NewAppWallDAOImpl: Error parsing Direct Sold offers to Offers",
                        e
                    )
                    throw RxParseException(e)
                }
            } else {
                // Any other status, for example 404 or 500, becomes an empty offer list rather
                // than an error.
                Offers(ArrayList())
            }
        })
    }

    override fun saveOffers(apps: List<String>) = CompletableFromAction(m<Any?>(23, this, apps))

    override fun getScoreboard() =
        SingleMap(newAppWallAPI.getStats(), Function<Response<ResponseBody>, AppWallScoreboard> { response ->
            if (response.code() != 200) {
                // This is thrown outside the try, so HTTP failures skip handleError and reach the
                // subscriber as a plain RuntimeException.
                throw RuntimeException("Server request failed. method: appServicesAPI.getStats()")
            }

            try {
                // A missing body is parsed as an empty string instead of throwing.
                val scoreboardStr = String(response.body()?.bytes() ?: byteArrayOf())
                mGson.fromJson(scoreboardStr, AppWallScoreboard::class.java)
            } catch (e: Exception) {
                ServiceUtils.handleError(
                    mPreferences,
                    "NewAppWallDAOImpl: Error parsing getScoreboard to AppWallScoreboard",
                    e
                )
                throw RuntimeExecutionException(e)
            }
        })

    override fun scheduleAwardEntry() =
        SingleMap(newAppWallAPI.putAwardEntries(), Function<Response<*>, Boolean> { response ->
            when (response.code()) {
                // 202 is the only success; 429 emits false instead of failing, so the Single still
                // succeeds when the request was refused.
                202 -> true
                429 -> false
                else -> {
                    // The error body is read only for the log line; the thrown exception carries
                    // none of it.
                    val errorMessage = String(response.errorBody()?.bytes() ?: byteArrayOf())
                    Timber.e("There was an error while scheduling appWall award entry $errorMessage")
                    throw ScheduleAwardEntryException()
                }
            }
        })
}
