/*
 * Declares a sign-in contract that takes an optional Uri, a background flag and an optional
 * permission source, and emits one VisitEventInfo.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import android.net.Uri
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.splash.model.VisitEventInfo

interface AutoSignInUserUseCase {
    fun signIn(card: Uri?, isBackground: Boolean, permissionSource: String?): Single<VisitEventInfo>
    enum class SignInAttemptType {
        USER_ATTRIBUTION,
        PROMO,
        CACHED_SESSION
    }
}
