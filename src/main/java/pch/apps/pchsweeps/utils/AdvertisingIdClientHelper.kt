/*
 * Declares one call that delivers Play Services advertising id info as an RxJava Single.
 */
package pch.apps.pchsweeps.utils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import rx.Single

interface AdvertisingIdClientHelper {
    fun fetchAdvertisingInfo(): Single<AdvertisingIdClient.Info>
}
