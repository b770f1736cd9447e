/*
 * Runs one of three small lookups as a Callable, chosen by selector, with value holding the input
 * that each branch casts to its own type.
 */
package app.functions.utils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import pch.apps.pchsweeps.utils.AdvertisingIdClientHelperImpl
import pch.apps.pchsweeps.utils.ServerConfigImpl
import pch.apps.pchsweeps.utils.exception.AdvertisingIdClientException
import timber.log.Timber
import java.util.concurrent.Callable

class CallableTask(val value: Any?, val selector: Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (selector) {
            0 -> !(value as String?).isNullOrEmpty()
            1 -> {
                try {
                    // Any exception is logged, and AdvertisingIdClientException is then thrown
                    // after the catch.
                    return AdvertisingIdClient.getAdvertisingIdInfo((value as AdvertisingIdClientHelperImpl).context);
                } catch (e: Exception) {
                    Timber.e(e, "Error trying to get AdvertisingIdClient information!")
                }

                throw AdvertisingIdClientException();
            }
            else -> if ((value as ServerConfigImpl).appPref.getServerFlag() > 0) value.appPref.getServerFlag() else 300
        }
    }
}
