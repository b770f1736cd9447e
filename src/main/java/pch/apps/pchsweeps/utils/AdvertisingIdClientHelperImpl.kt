/*
 * Wraps the blocking Play Services advertising id lookup in an RxJava Single, so the lookup runs
 * per subscription on whatever scheduler the subscriber chooses.
 */
package pch.apps.pchsweeps.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import pch.apps.pchsweeps.PCHApp
import rx.Single

class AdvertisingIdClientHelperImpl(context: PCHApp) : AdvertisingIdClientHelper {
    val context: Context = context

    override fun fetchAdvertisingInfo(): Single<AdvertisingIdClient.Info> {
        // fromCallable puts off the lookup until subscription and repeats it for each subscriber.
        // Exceptions from getAdvertisingIdInfo reach onError rather than being thrown here.
        // Subscribe off the main thread, where the lookup refuses to run.
        return Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }
    }

}
