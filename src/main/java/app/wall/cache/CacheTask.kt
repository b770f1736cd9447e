/*
 * Callable whose job is chosen by the constructor that built it and recorded in kind. Kind 0
 * enqueues an entry through the queue manager service and returns that call's result. Kind 1 reads
 * a cached counter from a JSON string and returns it, or the supplied default when the entry is
 * absent or not valid.
 */
package app.wall.cache

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerServiceImpl
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAOImpl
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import java.lang.reflect.Type
import java.util.concurrent.Callable

class CacheTask : Callable<Any> {

    val kind: Int
    /**
     * Holds the QueueManagerServiceImpl for kind 0 or the NewAppWallDAOImpl for kind 1;
     * userCredentials2 likewise holds a Bundle or UserCredentials, and call casts both back by
     * kind.
     */
    val `object`: Any?
    val currentProductIndex: Int
    val string: String
    val userCredentials2: Any?

    constructor(
        queueManagerServiceImpl: QueueManagerServiceImpl,
        n: Int,
        string: String,
        bundle: Bundle
    ) : super() {
        this.kind = 0
        this.`object` = queueManagerServiceImpl
        this.currentProductIndex = n
        this.string = string
        this.userCredentials2 = bundle
    }

    constructor(
        newAppWallDAOImpl: NewAppWallDAOImpl,
        string: String,
        userCredentials: UserCredentials,
        n: Int
    ) : super() {
        this.kind = 1
        this.`object` = newAppWallDAOImpl
        this.string = string
        this.userCredentials2 = userCredentials
        this.currentProductIndex = n
    }

    @Throws(Exception::class)
    public override fun call(): Any {
        val taskKind: Int = this.kind
        // Falls back to the given default when the cached counter is missing or no longer valid for the user.
        var counter: Int = this.currentProductIndex
        if (taskKind != 0) {
            val newAppWallDAOImpl: NewAppWallDAOImpl = this.`object` as NewAppWallDAOImpl
            val userCredentials: UserCredentials = this.userCredentials2 as UserCredentials
            // Gson needs the TypeToken to keep the generic Int parameter that erasure would
            // otherwise drop; malformed JSON makes fromJson throw out of call.
            val diskCacheCounterType: Type =
                object : TypeToken<ExpiryGmtData<Int>>() {}.type
            val expiryGmtData: ExpiryGmtData<Any?>? =
                newAppWallDAOImpl.mGson.fromJson<ExpiryGmtData<Any?>>(
                    this.string,
                    diskCacheCounterType
                )
            if (expiryGmtData != null) {
                var valid: Int = 0
                // Validity is judged against the DAO's mTrueTime current time and the user's id:
                // with default 5, a valid entry holding 2 returns 2, while an invalid one returns
                // 5.
                if (expiryGmtData.isValid(
                        newAppWallDAOImpl.mTrueTime.currentTime.time,
                        userCredentials.userId
                    )
                ) {
                    valid = 1
                }
                if (valid != 0) {
                    // The Number cast accepts whatever boxed numeric type Gson produced for the
                    // data before converting it to Int.
                    counter = (expiryGmtData.data as Number).toInt()
                }
            }
            return counter
        }
        val queueManagerServiceImpl: QueueManagerServiceImpl = this.`object` as QueueManagerServiceImpl
        val bundle: Bundle = this.userCredentials2 as Bundle
        return queueManagerServiceImpl
            .enqueueEntry(this.currentProductIndex, this.string, bundle)
    }
}
