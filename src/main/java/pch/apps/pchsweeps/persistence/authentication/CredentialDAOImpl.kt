package pch.apps.pchsweeps.persistence.authentication

import com.applovin.impl.mediation.debugger.ui.a.g
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import persistence.tasks.DaoCallable
import pch.apps.pchsweeps.utils.AppPref

/**
 * Credential storage backed by AppPref. Both operations hand this instance to the callable or
 * action, which does the actual read or write.
 */
class CredentialDAOImpl(mPreferences: AppPref) : CredentialDAO {

    @JvmField
    val appPref: AppPref = mPreferences

    /**
     * The callable gets the credential type, the encryption method and this DAO. The trailing 1 is
     * passed as given.
     */
    override fun loadCredential(
        credential: AuthenticateDAO.Credential,
        encryptionMethod: AuthenticateDAO.EncryptionMethod
    ): SingleFromCallable<*> = SingleFromCallable(DaoCallable(credential, encryptionMethod, this, 1))

    /**
     * The action captures data at call time but writes only when the Completable is subscribed.
     */
    override fun saveCredential(
        data: String?,
        credential: AuthenticateDAO.Credential,
        encryptionMethod: AuthenticateDAO.EncryptionMethod
    ): CompletableFromAction = CompletableFromAction(g(credential, encryptionMethod, this, data, 10))
}
