/*
 * Reports whether a user token is stored; TextUtils.isEmpty makes a null or empty token give
 * false.
 */
package q1

import android.text.TextUtils
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionServiceImpl
import java.util.concurrent.Callable

internal class SessionTokenCheck(private val session: SessionServiceImpl) : Callable<Boolean> {
    override fun call(): Boolean {
		return !TextUtils.isEmpty(session.mAppPref.getUserToken())
    }
}
