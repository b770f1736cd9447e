/*
 * Declares the registration contract: step count, full-form and staged registration, auth-ticket
 * fetch, availability check and guest-flow creation. The registration methods emit
 * RegistrationResult, and all methods except createRegistrationFlow use RxJava 1 Observables.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.registration

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import rx.Observable

interface RegistrationService {
    fun getStepCount(): Observable<Int>
    /**
     * formData is nullable while affiliateId is required, and each call takes a
     * BaseLogService.CentralBusinessLocationType.
     */
    fun register(formData: FullRegFormData?, affiliateId: String, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType): Observable<RegistrationResult>
    fun fetchAuthTicket(email: String, password: String, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType): Observable<String>
    /**
     * Parameters run password before email, the reverse of fetchAuthTicket, so positional callers
     * must match this order.
     */
    fun checkAvailability(password: String, email: String, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType): Observable<Boolean>
    fun registerWithPassword(firstName: String, email: String, password: String, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType): Observable<RegistrationResult>
    fun registerWithDetails(firstName: String, lastName: String, email: String, password: String, centralBusinessLocationType: BaseLogService.CentralBusinessLocationType): Observable<RegistrationResult>
    /**
     * Emits the mid-tier guest id as an RxJava 2 Single, while every other method here returns an
     * RxJava 1 Observable. The two cannot be chained without conversion.
     */
    fun createRegistrationFlow(centralBusinessLocationType: BaseLogService.CentralBusinessLocationType): Single<Int>
}
