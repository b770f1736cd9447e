/*
 * Registers users by chaining DAO calls: each method reads stored values such as the tracking
 * token or guest id, sends a request through RegistrationDAO, and maps the response into a plain
 * result. The work is built on RxJava 2 Single values and turned into RxJava 1 Observables only at
 * the end through toV1, so each returned stream emits one item or one error. registerWithDetails
 * relies on createRegistrationFlow to have a guest id before the account request is sent.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.registration

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAO
import pch.apps.pchsweeps.persistence.authentication.TokenDAO
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.utils.ktx.toV1
import rx.Observable
import timber.log.Timber

class RegistrationServiceImpl(
    val registrationDAO: RegistrationDAO,
    val tokenDAO: TokenDAO,
    val userDetailsDAO: UserDetailsDAO
) : RegistrationService {

    override fun getStepCount(): Observable<Int> {
        // The counter passes through unchanged, and the Single becomes a one-item stream.
        return registrationDAO.getPSTSUPCounter().toObservable().toV1()
    }

    override fun register(
        data: FullRegFormData?,
        authTicket: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Observable<RegistrationResult> {

        return userDetailsDAO.getTrackingToken()
            .flatMap { referralTrackingToken ->

                // IF referralTrackingToken is not empty, inject it into the registration
                if(referralTrackingToken.isNotEmpty()) {
                    // This changes the caller's form object in place; when data is null the
                    // assignment is skipped and null is still handed to upgradeToFullReg.
                    data?.trackingToken = referralTrackingToken
                }

                registrationDAO.upgradeToFullReg(data, authTicket, cbl).map {
                    // authTicket and details are null whenever the response has no userSession, so
                    // callers must check validationError and these fields rather than assume
                    // success.
                    RegistrationResult(authTicket = it.userSession?.authTicket, memberDetailResponse = it.userSession?.details, validationError = it.validationError)
                }
            }
            .toObservable().toV1()
    }

    override fun fetchAuthTicket(
        gmtPlain: String,
        accessCode: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Observable<String> {
        return registrationDAO.verifyEmail(gmtPlain, accessCode, cbl).map {
            // The emitted value is the response's email field, and the !! turns a missing email
            // into an error on the stream instead of a null string.
            it.email!!
        }.toObservable().toV1()
    }

    override fun checkAvailability(refCode: String, url: String, cbl: BaseLogService.CentralBusinessLocationType): Observable<Boolean> {
        return registrationDAO.emailInitVerify(refCode, url, cbl = cbl).toObservable().toV1()
    }

    override fun registerWithPassword(
        authTicket: String,
        firstName: String,
        lastName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Observable<RegistrationResult> {

        // Unlike register, the tracking token is passed on as it is, even when it is empty.
        return userDetailsDAO.getTrackingToken()
            .flatMap { tid ->
                registrationDAO.upgradeToMiniRegPlus(authTicket, firstName, lastName, tid, cbl).map {
                    RegistrationResult(authTicket = it.userSession?.authTicket, memberDetailResponse = it.userSession?.details, validationError = it.validationError)
                }
            }
            .toObservable().toV1()
    }

    override fun registerWithDetails(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ): Observable<RegistrationResult> {

        // The steps run in order: resolve or create the guest id, read the tracking token, then
        // create the account. A failure at any step ends the stream with that error, and the later
        // steps do not run.
        return createRegistrationFlow(cbl)
            .flatMap { id ->
                userDetailsDAO.getTrackingToken()
                    .flatMap { tid ->
                        registrationDAO
                            .createMiniRegPlusAccount(email, password, firstName, lastName, id, cbl, tid)
                            .map {
                                RegistrationResult(authTicket = it.userSession?.authTicket, memberDetailResponse = it.userSession?.details, validationError = it.validationError)
                            }
                    }
            }
            .toObservable()
            .toV1()
    }

    /**
     * Returns the stored guest id, or creates one when the stored value is -1. Both
     * registerWithDetails and this method resolve to a Single, so callers get exactly one id
     * or one error.
     */
    override fun createRegistrationFlow(cbl: BaseLogService.CentralBusinessLocationType): Single<Int> {
        return registrationDAO.getMidTierGuestId()
            .flatMap { oldId ->
                // -1 means no guest id is stored yet, so a new guest user is created
                if (oldId == -1) {
                    // Example: the stored id is -1, so a uuid is sent with the tracking token, and
                    // a response id of 42 is saved and then emitted. The next call reads 42 and
                    // skips these requests.
                    tokenDAO.getUuid().flatMap { uuid ->
                        Timber.tag("GuestUserIdGenerator").d("Generated UUID: $uuid")

                        userDetailsDAO.getTrackingToken().flatMap { tid ->
                            registrationDAO.createGuestUserId(uuid, tid, cbl)
                                .flatMap { response ->
                                    val guestId = response.id!!
                                    Timber.tag("GuestUserIdGenerator")
                                        .d("Setting up MidTier Guest Id: $guestId")
                                    // If the response has no id, the !! above fails the stream.
                                    // andThen emits guestId only after the write completes, so a
                                    // failed write also fails the stream and no id is returned.
                                    registrationDAO.setMidTierGuestId(guestId)
                                        .andThen(Single.just(guestId))
                                }
                        }
                    }
                } else {
                    // Any stored value other than -1, including 0 or another negative number, is
                    // returned without a network call.
                    Single.just(oldId)
                }
            }
    }
}
