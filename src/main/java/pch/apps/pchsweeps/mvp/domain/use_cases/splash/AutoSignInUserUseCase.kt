package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import android.net.Uri
import io.reactivex.internal.operators.single.SingleFlatMap

interface AutoSignInUserUseCase {
    /**
     * The result is produced by a flat-mapped single; card and permissionSource may both be null.
     */
    fun signIn(card: Uri?, isBackground: Boolean, permissionSource: String?): SingleFlatMap<*, AutoSignInUserUseCaseImpl.AuthenticateResult>
    /**
     * Sources a sign-in attempt can come from: user attribution, a promo, or a cached session.
     */
    enum class SignInAttemptType {
        USER_ATTRIBUTION,
        PROMO,
        CACHED_SESSION
    }
}
