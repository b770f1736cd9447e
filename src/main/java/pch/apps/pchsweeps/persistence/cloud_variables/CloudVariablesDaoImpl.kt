/*
 * Reads and writes per-user key/value variables through UserAPI, keeping one in-memory map tagged
 * with the gmt of the credentials it was loaded for. getCloudVariables and refreshCloudVariables
 * both go through getVariables, which requests every property, parses the "properties" object with
 * Gson and replaces the cache; only getCloudVariables may answer from a cache whose gmt matches.
 * getCloudVariable and setCloudVariable merge into the cache only when it already belongs to the
 * same gmt, so only a full fetch fills it. clearCloudVariables drops it, and every write to it is
 * synchronized on this instance.
 */
package pch.apps.pchsweeps.persistence.cloud_variables

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import org.json.JSONObject
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.persistence.cache.GmtData
import pch.apps.pchsweeps.persistence.cloud_variables.exception.RxCloudVariableException
import pch.apps.pchsweeps.persistence.cloud_variables.exception.RxMissingCloudVariableException
import pch.apps.pchsweeps.persistence.vip.UserAPI
import timber.log.Timber

class CloudVariablesDaoImpl(
        private val api: UserAPI,
        private val gson: Gson
) : CloudVariablesDao {

    /**
     * Holds the last full variable map and the gmt it was fetched for. It is null until
     * getVariables succeeds and again after clearCloudVariables, and readers compare its gmt with
     * the caller's to decide whether it applies.
     */
    var cache: GmtData<HashMap<String, Any>>? = null

    /**
     * Nothing happens until the returned Completable is subscribed. Then the cache is dropped, so
     * the next getCloudVariables call goes to the server.
     */
    override fun clearCloudVariables(): CompletableFromAction = CompletableFromAction {
        synchronized(this) {
            cache = null
        }
    }

    /**
     * Posts one key/value pair, and the request map carries TimeToLive only when duration is
     * non-null.
     */
    override fun setCloudVariable(
            userCredentials: UserCredentials,
            key: String,
            value: String,
            duration: String?,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Completable {
        val strValue = value.toString()

        return api
                .postPropertySet(hashMapOf<String, String>().also { map ->
                    map["Emh"] = userCredentials.emh
                    map["Gmt"] = userCredentials.gmt
                    map["Key"] = key
                    map["Value"] = strValue
                    duration?.let { map["TimeToLive"] = duration }
                }, cbl.value)
                .flatMapCompletable {
                    if (it.isSuccessful) {
                        // Updates the cache only if it already holds data for the credentials'
                        // gmt, and the value is stored as a String whatever type the server
                        // returned before.
                        synchronized(this) {
                            if (cache?.gmt == userCredentials.gmt) cache?.data?.set(key, strValue)
                        }
                        Completable.complete()
                    } else {
                        // A non-successful HTTP response is delivered as an error on the
                        // Completable, not thrown to the caller.
                        Completable.error(RxCloudVariableException("Failed to set cloud variable $key."))
                    }
                }
    }

    /**
     * Cache-first read: it goes to the server only when the cache is empty or holds another gmt.
     */
    override fun getCloudVariables(
            userCredentials: UserCredentials,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Single<HashMap<String, Any>> = getVariables(userCredentials, true, cbl)

    @Suppress("UNCHECKED_CAST")
    override fun <T> getCloudVariable(
            userCredentials: UserCredentials,
            key: String,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Single<T> {
        Timber.d("Fetching Cloud Variable for key: $key...")

        // With a matching cache the server is not contacted. A key absent from the cache throws
        // inside fromCallable, so the subscriber receives RxMissingCloudVariableException as an
        // error.
        return if (userCredentials.gmt == cache?.gmt) {
            Single.fromCallable {
                cache?.data?.get(key) as? T
                        ?: throw RxMissingCloudVariableException("variable associated to $key is missing")
            }
        } else {
            api.postPropertyGet(hashMapOf<String, String>().also { map ->
                map["Emh"] = userCredentials.emh
                map["Gmt"] = userCredentials.gmt
                map["Key"] = key
            }, cbl.value).map {
                (if (it.isSuccessful) {
                    JSONObject(it.body()!!.bytes().toString(Charsets.UTF_8)).let { json ->
                        if (json.has(key)) {
                            // The runtime type of the JSON value picks the getter. For example,
                            // {"k":true} yields Boolean true, while a nested object or array is
                            // rejected with RxMissingCloudVariableException.
                            when (json[key]) {
                                is Int -> json.getInt(key)
                                is Long -> json.getLong(key)
                                is Float -> json.getDouble(key).toFloat()
                                is Double -> json.getDouble(key)
                                is Boolean -> json.getBoolean(key)
                                is String -> json.getString(key)
                                else -> throw RxMissingCloudVariableException("For the getVariable method we only support Int, Long, Float, Double, Boolean, String types.")
                            }
                        } else {
                            null // Reported below as a missing variable.
                        }
                    }
                } else {
                    null // Reported below as a missing variable.
                }) ?: run {
                    Timber.e("Failed to get cloud variable $key .")
                    throw RxMissingCloudVariableException("variable associated to $key is missing")
                }
            }.map {
                // A value fetched here is merged only into a cache that already belongs to this
                // gmt, and it keeps the type parsed above.
                synchronized(this) { if (cache?.gmt == userCredentials.gmt) cache?.data?.set(key, it) }
                it as T
            }
        }
    }

    /**
     * Always hits the server and replaces the cache, even when the cache already holds this gmt.
     */
    override fun refreshCloudVariables(
            userCredentials: UserCredentials,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Single<HashMap<String, Any>> = getVariables(userCredentials, false, cbl)

    private fun getVariables(
            credentials: UserCredentials,
            useCache: Boolean,
            cbl: BaseLogService.CentralBusinessLocationType
    ): Single<HashMap<String, Any>> {
        Timber.d("Fetching Cloud Variables...")

        return if (useCache && credentials.gmt == cache?.gmt) {
            Single.just(cache?.data)
        } else {
            api.postPropertyGet(
                    hashMapOf<String, String>().also { map ->
                        map["Emh"] = credentials.emh
                        map["Gmt"] = credentials.gmt
                        map["All"] = "1"
                    }, cbl.value)
                    .map {
                        if (it.isSuccessful) {
                            // The body must be a JSON object containing a "properties" object. Its
                            // entries become the map, and Gson picks the value types for Any, so
                            // numbers come back as Double.
                            JSONObject(it.body()!!.bytes().toString(Charsets.UTF_8)).let {
                                gson.fromJson<HashMap<String, Any>>(
                                        it.getJSONObject("properties").toString(),
                                        object : TypeToken<HashMap<String, Any>>() {}.type)
                            }
                        } else {
                            // A failed response yields an empty map, which is not cached.
                            throw RxCloudVariableException("Failed to get cloud variables.")
                        }
                    }
                    .map {
                        synchronized(this) {
                            // Only a successful parse reaches this step, so the whole cache is
                            // replaced with the new gmt and map.
                            cache = GmtData(credentials.gmt, it)
                        }
                        it
                    }
                    .onErrorResumeNext { t: Throwable ->
                        if (t is RxCloudVariableException) Single.just(HashMap<String, Any>()) else Single.error(t)
                    }
        }
    }
}
