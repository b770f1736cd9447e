/*
 * RxJava 1 Func0 that returns the UserTypePermission given at construction on every call.
 */
package q1

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import rx.functions.Func0

internal class UserTypeSupplier(private val userType: UserTypePermission) : Func0<UserTypePermission> {
	override fun call(): UserTypePermission = userType
}
