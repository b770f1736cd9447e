package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData

/**
 * Registration steps as deferred Rx operators. The selector is an Int in some methods and a String
 * in others.
 */
interface RegistrationDAO {
    fun registerMini(email: String, password: String, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>
    fun registerDetails(firstName: String, lastName: String, email: String, extra: String?, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>
    /**
     * Nothing is deleted until the Completable is subscribed.
     */
    fun deleteRegistration(selector: Int): CompletableFromAction
    fun registerFull(firstName: String, lastName: String, email: String, password: String, selector: Int, type: BaseLogService.CentralBusinessLocationType, extra: String?): SingleMap<*, *>
    fun getRegistrationForm(): SingleFromCallable<*>
    /**
     * dataForm may be null.
     */
    fun submitRegistration(dataForm: FullRegFormData?, selector: String, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>
    fun updateRegistration(selector: String, key: String?, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>
    fun getRegistrationStatus(): SingleFromCallable<*>
    fun clearRegistrationStep(selector: Int): CompletableFromAction
    /**
     * Checks a code against an email.
     */
    fun verifyRegistration(email: String, code: String, type: BaseLogService.CentralBusinessLocationType): SingleMap<*, *>

}
