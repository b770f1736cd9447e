/*
 * When called, writes userType onto result in place and returns that same instance.
 */
package app.rx2

import java.util.concurrent.Callable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult

class UserTypeCallable(val result: TokenGameResult, val userType: UserTypePermission) : Callable<TokenGameResult> {

    override fun call(): TokenGameResult {
        result.userTypePermission = userType
        return result
    }

}
