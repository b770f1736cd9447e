/*
 * Returns true only when the stored user permission is GUEST, and false for any other permission.
 */
package app.rx.adapters5

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission

class GuestCheckCallable(val userPermission : UserTypePermission) : Callable<Boolean> {
    override fun call(): Boolean {
        return userPermission == UserTypePermission.GUEST
    }
}
