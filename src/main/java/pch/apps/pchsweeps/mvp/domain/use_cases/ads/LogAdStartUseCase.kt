package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import pch.apps.pchsweeps.mvp.domain.services.log.ad.AdLogService

/**
 * Tracks the start of an ad. The returned Completable always completes, because failures are
 * logged and dropped.
 */
interface LogAdStartUseCase {

    /**
     * @param contentPath   mandatory
     * @param action        mandatory
     * @param adUnit        mandatory
     * @param fillRate      mandatory
     * @param adProvider    Ad Provider @NonNull
     * @param adType        Ad Type @NonNull
     * @param extraString   optional extra text passed on with the ad data
     * @param extraNumeric   optional extra number passed on with the ad data
     */
    fun track(contentPath: String, action: String, adUnit: String,
              fillRate: Float, adProvider: AdLogService.AdProvider, adType: AdLogService.AdType,
              extraString: String?, extraNumeric: Double?): CompletableOnErrorComplete
}
