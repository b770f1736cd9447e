/*
 * Decides whether a registration took place within the last 60 minutes, using an ISO date string;
 * null or empty input gives false.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import java.util.Date
import java.util.concurrent.TimeUnit
import pch.apps.pchsweeps.utils.TimeUtils
import timber.log.Timber

private object RegistrationRecentCheck : Function1<String?, Boolean> {

    override operator fun invoke(registrationTime: String?): Boolean =
        registrationTime
            ?.takeIf(String::isNotEmpty)
            ?.let {
                // A non-empty string must parse, because a null parse result throws through the !!
                // operator.
                val registrationTimeInMillis = TimeUtils.parseIsoDate(it)!!.time
                val timeFrameInMillis = Date().time.minus(registrationTimeInMillis)
                TimeUnit.MILLISECONDS
                    .toMinutes(timeFrameInMillis)
                    .takeIf {
                        // toMinutes truncates, so a registration 60 min 59 s ago gives 60 and
                        // counts (true), while 61 minutes gives null and the result falls back to
                        // false.
                        it <= 60
                    }
                    ?.let {
                        Timber.d("Registration was within the last 60 min")
                        true
                    }
            }
            ?: false
}
