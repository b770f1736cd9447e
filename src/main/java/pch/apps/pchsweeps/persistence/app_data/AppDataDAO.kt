/*
 * Contract for app data kept in preferences: the forbidden sub-code list, registration state, and
 * version strings influenced by Mixpanel variables.
 */
package pch.apps.pchsweeps.persistence.app_data

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable

interface AppDataDAO {
    fun getForbiddenSubCodes(): SingleFromCallable<List<String>>
    fun saveSubCodes(subCodes: List<String>): CompletableFromAction
    fun isRegistered(): Boolean
    fun clear()

    fun getAppVersion(): String
    fun getClientVersion(): String
    fun saveAppVersion(): CompletableFromAction
    fun getFullRegFormVersion(): FullRegFormVersion
    fun hasMixpanelAppVersion(): Boolean
}
