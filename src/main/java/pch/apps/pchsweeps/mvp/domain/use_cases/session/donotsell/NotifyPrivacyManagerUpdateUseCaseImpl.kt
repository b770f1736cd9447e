/*
 * Decides whether a change in the US privacy string must be reported, and if so builds the request
 * data and saves it through savePubData. notifyUpdate first zips the stored SourcePoint flag with
 * the plain session credentials, then checks the notify condition inside flatMap. A skipped update
 * emits false, after storing the sync flag when the user has no credentials. A reported one zips
 * user agent, CBL and request token into PubData, saves it and emits true. Every service read
 * subscribes on the io scheduler, and nothing runs until the returned Single is subscribed.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.user_agent.UserAgentService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.ComplianceData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.ComplianceSessionData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.PubData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SourcePointData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SourceTracking
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.util.SellUserDataUtil
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag
import pch.apps.pchsweeps.utils.ktx.toV2Single

import timber.log.Timber

/**
 * isDoNotSell and getCentralBusinessLocation are called unqualified below, so they come from the
 * SellUserDataUtil and CBLUtil supertypes.
 */
class NotifyPrivacyManagerUpdateUseCaseImpl(
        private val sessionService: SessionService,
        private val userAgentService: UserAgentService,
        private val userComplianceService: UserComplianceService
) : NotifyPrivacyManagerUpdateUseCase, CBLUtil, SellUserDataUtil {

    /**
     * The Single emits true only after PubData was saved, and false when the update is skipped.
     * timestamp is sent twice: as the epoch string and as the input for the request token.
     */
    override fun notifyUpdate(
            cblID: String?,
            timestamp: Long,
            usPrivacyString: String,
            forceNotify: Boolean,
            sourcePointId: String?

    ): SingleFlatMap<*, *> {

        // zip waits for both reads, and an error from either one fails the whole chain before any
        // decision is made.
        return Single.zip(
                userComplianceService.getSellUserDataFlag().subscribeOn(Schedulers.io()),
                sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single().subscribeOn(Schedulers.io()),
                { t1, t2 -> ComplianceSessionData(credentials = t2, sellUserDataFlagSP = t1) }
        ).flatMap { data ->
            val sellUserData = isDoNotSell(usPrivacyString)
            Timber.d("Checking if new value: $sellUserData ($usPrivacyString) is different than current sellUserData: ${data.sellUserDataFlagSP} OR forceNotify: $forceNotify")

            // Elvis binds tighter than &&, so the last clause reads (stored flag differs from the
            // new value, or is null) && has credentials && not forced. For example, forceNotify
            // true with "1YYN" fails all three clauses and is skipped, while forceNotify true with
            // "1YYY" passes the first clause whatever the stored flag or credentials are.
            if (!(
                    //Forced notification with the "1YYY" privacy string
                    (forceNotify && "1YYY" == usPrivacyString)
                    //OR no SourcePoint flag stored yet for a user that is not guest
                    || (data.sellUserDataFlagSP == SourcePointSellUserDataFlag.UNDEFINED && !data.credentials.isEmpty && !forceNotify)
                    // SP SellUserDataStatus is different than value we've stored
                    || data.sellUserDataFlagSP?.let { sellUserData != it.sellUserData } ?: true
                    && !data.credentials.isEmpty && !forceNotify
            )) {
                //Guest users are never notified, only the sync flag is stored
                if (data.credentials.isEmpty) {
                    // This gives the same value as sellUserData above, since both come from the
                    // same isDoNotSell call on the same string.
                    val guestSellUserDataFlag = isDoNotSell(usPrivacyString)
                    Timber.d("Not notifying endpoint as the user is Guest, sellUserData: $guestSellUserDataFlag ")
                    // The sync flag is stored as isDoNotSell() returns it, and the result is false
                    // because no endpoint was notified.
                    return@flatMap userComplianceService.updateSellUserDataFlag(guestSellUserDataFlag)
                            .andThen(Single.just(false))
                } else {

                    //Stored status is unchanged, nothing to notify
                    return@flatMap Single.fromCallable { false }
                }
            }


            // The three reads run concurrently on io, and savePubData starts only once all three
            // have emitted. The sync flag is not written on this path.
            Single.zip(
                    userAgentService.getUserAgent().subscribeOn(Schedulers.io()),
                    getCentralBusinessLocation(sessionService, cblID).subscribeOn(Schedulers.io()),
                    userComplianceService.getUserTimeStamp(timestamp.toString())
                            .subscribeOn(Schedulers.io()),
                    { t1, t2, t3 ->
                        PubData(
                                gmt = data.credentials.userId,
                                sourceTracking = SourceTracking(
                                        cblCode = t2.value,
                                        pageUrl = "PCHAppClassic",
                                        userAgentId = t1
                                ),
                                complianceData = ComplianceData(
                                        domainCode = "PCH",
                                        requestToken = t3, requestEpochTs = timestamp.toString()
                                ),
                                sourcePointData = SourcePointData(
                                        ccpaUUID = sourcePointId,
                                        usPrivacyString = usPrivacyString
                                )
                        )


                    }).flatMap { pubData ->
                return@flatMap userComplianceService.savePubData(
                        pubData
                ).andThen(Single.just(true))
            }


        } as SingleFlatMap<*, *>
    }
}
