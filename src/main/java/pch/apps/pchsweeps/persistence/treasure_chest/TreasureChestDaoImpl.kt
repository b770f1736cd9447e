/*
 * Serves chest statuses from one in-memory map keyed by chest name, bound to a user id under the
 * MIDNIGHT expiration policy, and calls the server only on a miss. Both public methods consult
 * getCachedChestStatus first. Server replies pass through parseChestStatus, whose exceptions fail
 * the returned Single, and updateCache merges the results into the map.
 */
package pch.apps.pchsweeps.persistence.treasure_chest

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import java.io.IOException
import okhttp3.ResponseBody
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.model.treasure_chest.ChestStatus
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchsweeps.persistence.treasure_chest.exception.RxInvalidChestStatusException
import retrofit2.Response

class TreasureChestDaoImpl(
    private val treasureChestAPI: TreasureChestAPI,
    private val gson: Gson,
    val myTrueTime: MyTrueTime
) : TreasureChestDao {
    /**
     * Null until the first updateCache; it holds every cached chest for one user and is replaced
     * as a whole by updateCache.
     */
    var cache: ExpiryGmtData<MutableMap<String, ChestStatus>?>? = null

    override fun getChestStatus(chestName: String, userCredentials: UserCredentials): Single<ChestStatus> {
        return getCachedChestStatus(chestName, userCredentials)
            .flatMap { cachedChestStatus ->
                if (cachedChestStatus.isCacheNotSet) {
                    // The welcome chest is requested with an empty path segment, and this
                    // shadowing name is used for the rest of this branch.
                    val chestName = if (chestName == "WELCOME_CHEST") "" else chestName
                    // Parsing may throw and fail the Single; the status is cached before it is
                    // emitted.
                    treasureChestAPI.getChestStatus(chestName).map {
                        val chestStatus = parseChestStatus(it)
                        updateCache(chestName, userCredentials, chestStatus)
                        return@map chestStatus
                    }
                } else {
                    Single.just(cachedChestStatus)
                }
            }
    }

    override fun openChest(chestName: String?, credentials: UserCredentials): Single<ChestStatus> {
        return treasureChestAPI.patchOpenChest(
            HashMap<String, String>().also {
                if (chestName != null) {
                    it.put("chest_name", chestName)
                }
            }
        )
            .map {
                parseChestStatus(it)
            }
            .flatMap { newChestStatus ->
                val chestName = chestName ?: "WELCOME_CHEST"
                // Re-reads the cache after the server answers. With no valid entry, the map is
                // rebuilt through updateCache; otherwise the existing map is changed in place and
                // keeps its wrapper.
                getCachedChestStatus(chestName, credentials)
                    .map { cachedChestStatus ->
                        if (cachedChestStatus.isCacheNotSet) {
                            updateCache(chestName, credentials, newChestStatus)
                        } else {
                            cache?.data?.let {
                                //Updating cache with new ChestStatus for given Chest's key (e.g. "WELCOME_CHEST")
                                it.set(chestName, newChestStatus)
                            }
                        }

                        newChestStatus
                    }
            }
    }

    // Cached status of the chest, or a status marked as not set when nothing valid is cached.
    private fun getCachedChestStatus(chestName: String, userCredentials: UserCredentials): Single<ChestStatus> {
        // fromCallable runs the lookup at subscription, so validity is judged against myTrueTime
        // and the user id at that moment.
        return Single.fromCallable {
            val cached = cache
            if (cached != null && cached.isValid(myTrueTime.getCurrentTime().time, userCredentials.userId)) {
                cached.data?.get(chestName)
            } else {
                // An invalid cache, another user's cache or a missing key all give the sentinel,
                // so callers never see null.
                null
            } ?: ChestStatus(isCacheNotSet = true)
        }
    }

    companion object {
        fun TreasureChestDaoImpl.parseChestStatus(response: Response<ResponseBody>): ChestStatus {
            // Only 200 is parsed: the body is read whole as UTF-8 and handed to Gson, with read
            // and syntax errors wrapped. Any other code, such as 404, throws with the code in its
            // message.
            if (response.code() == 200) {
                return try {
                    gson.fromJson(response.body()!!.bytes().toString(Charsets.UTF_8), ChestStatus::class.java)
                } catch (e: IOException) {
                    throw RxInvalidChestStatusException(e)
                } catch (e: JsonSyntaxException) {
                    throw RxInvalidChestStatusException(e)
                }
            } else {
                throw RxInvalidChestStatusException("Server returned with a non successful response. Status code: ${response.code()}")
            }
        }

        fun TreasureChestDaoImpl.updateCache(chestName: String, userCredentials: UserCredentials, chestStatus: ChestStatus) {
            // Reuses the current map when the cache is valid for this user, else starts empty. For
            // example, valid {A} plus B gives {A, B}, while expired {A} plus B gives {B}. The
            // wrapper is rebuilt either way.
            val dataMap: MutableMap<String, ChestStatus> =
                if (cache != null && (cache!!.isValid(myTrueTime.getCurrentTime().time, userCredentials.userId))) {
                    cache?.data ?: mutableMapOf()
                } else {
                    mutableMapOf()
                }
            dataMap.set(chestName, chestStatus)
            cache = ExpiryGmtDataBuilder.create(
                ExpirationPolicy.MIDNIGHT,
                userCredentials.userId,
                dataMap
            )
        }
    }
}
