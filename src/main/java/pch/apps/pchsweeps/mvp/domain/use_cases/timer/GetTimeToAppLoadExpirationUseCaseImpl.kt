/*
 * Computes how many milliseconds remain until the app load expires. The GUID from AppDataService
 * feeds getAppLoadManagerObservable, and the manager's appId, which ends in -YYYYMMDDHH, gives an
 * hour read as wall time in TimeConstants.timeZone. One hour past that hour is the expiry, which
 * is compared with MyTrueTime's clock. A null or unparsable appId yields -1, and an expiry that
 * has already passed yields five minutes.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.timer

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import java.util.Calendar
import java.util.regex.Pattern
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.libraries.utils.time.TimeConstants
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import timber.log.Timber

class GetTimeToAppLoadExpirationUseCaseImpl constructor(

    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val mTrueTime: MyTrueTime

) : GetTimeToAppLoadExpirationUseCase, AppLoadManagerUtil {

    override fun getTimeToAppLoadExpiration(forceRefresh: Boolean): SingleFlatMap<String, Long>{
        // The GUID is fetched first and passed on as currentContentPath; forceRefresh becomes
        // isPollRun.
        return SingleFlatMap(this.appDataService.fetchGuid(), Function<String, SingleSource<Long>> {

                // Single.fromObservable fails if the observable completes empty or emits more than
                // one manager.
                Single.fromObservable(
                    getAppLoadManagerObservable (
                        sessionService       = sessionService,
                        appDataService       = appDataService,
                        isPollRun            = forceRefresh,
                        isInternal           = false,
                        currentContentPath   = it)
                ).map {
                    val appLoadManager = it

                    var timeRemaining: Long

                    val appId = appLoadManager.appId

                    if (appId == null) {
                        Timber.d("App id is null...returning -1")
                        timeRemaining = -1
                        return@map timeRemaining
                    }

                    val calendar = Calendar.getInstance()
                    // Device-zone offset minus TimeConstants.timeZone offset, so fields set in the
                    // device zone act as wall time in the constant zone; a device at UTC+2 and a
                    // constant at UTC-5 give +25,200,000 ms.
                    val offset = (Calendar.getInstance().timeZone.getOffset(System.currentTimeMillis()) - TimeConstants.timeZone.getOffset(System.currentTimeMillis())).toLong()
                    // A hyphen-free prefix, one hyphen, then exactly ten digits: year, month, day,
                    // hour.
                    val pattern = Pattern.compile("^[^-]*-([0-9]{4})([0-9]{2})([0-9]{2})([0-9]{2})$")
                    val matcher = pattern.matcher(appId)

                    if (matcher.matches()) {
                        // Calendar months are zero-based, hence the minus one; minutes and seconds
                        // are set to zero.
                        calendar.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1, Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)), 0, 0)
                        // Expiry is one hour past the encoded hour; if it lies 20 minutes after
                        // the true current time, the result is 1,200,000 ms.
                        val expirationTime = calendar.timeInMillis + offset + 60*60*1000
                        if (expirationTime < mTrueTime.currentTime.time) {
                            // Return the interval of five minutes because the expiration has been done.
                            timeRemaining = 5 * 60 * 1000
                        } else {
                            timeRemaining = expirationTime - mTrueTime.currentTime.time
                        }

                        calendar.timeInMillis = timeRemaining
                        Timber.d("App id expiration check should take place on: " + timeRemaining / (60 * 1000) + " minutes")


                    } else {
                        // Any appId not matching the pattern, such as one with a hyphen in its
                        // prefix, gives -1.
                        Timber.wtf("App id format changed! Expiration date is not going to be checked.\nExpected App id format: XXX-YYYYMMDDHH\nCurrent format: " + appId)
                        timeRemaining = -1
                    }

                    return@map timeRemaining

                }

            })

    }

}
