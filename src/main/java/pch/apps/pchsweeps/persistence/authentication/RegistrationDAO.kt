package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import pch.apps.pchsweeps.mvp.model.authentication.verify_email.VerifyEmailResponse
import pch.apps.pchsweeps.mvp.model.registration.CreateGuestUserResponse

/**
 * Registration steps as deferred Rx operators: nothing is sent, read or written until the result
 * is subscribed.
 */
interface RegistrationDAO {
    fun emailInitVerify(refCode: String, url: String, cbl: BaseLogService.CentralBusinessLocationType): Single<Boolean>
    fun upgradeToFullReg(data: FullRegFormData?, authTicket: String, cbl: BaseLogService.CentralBusinessLocationType): Single<RegistrationWrapper>
    fun upgradeToMiniRegPlus(authTicket: String, firstName: String, lastName: String, trackingToken: String?, cbl: BaseLogService.CentralBusinessLocationType): Single<RegistrationWrapper>
    /**
     * userId is the mid-tier guest id; -1 means there is none to pass along.
     */
    fun createMiniRegPlusAccount(email: String, password: String, firstName: String, lastName: String, userId: Int, cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String?): Single<RegistrationWrapper>
    fun createGuestUserId(uniqueId: String, trackingToken: String?, cbl: BaseLogService.CentralBusinessLocationType): Single<CreateGuestUserResponse>
    fun getPSTSUPCounter(): Single<Int>
    fun setPSTSUPCounter(counter: Int): Completable
    fun getMidTierGuestId(): Single<Int>
    fun setMidTierGuestId(guestId: Int): Completable
    /**
     * Checks an access code against the member's GMT.
     */
    fun verifyEmail(gmtPlain: String, accessCode: String, cbl: BaseLogService.CentralBusinessLocationType): Single<VerifyEmailResponse>
}
