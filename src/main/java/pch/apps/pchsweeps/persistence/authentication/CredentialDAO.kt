package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Loads and saves a credential of the given type and encryption method.
 */
interface CredentialDAO {
    /**
     * Deferred. The stored value is read only when the Single is subscribed, and it is read again
     * on each subscription.
     */
    fun loadCredential(credential: AuthenticateDAO.Credential, encryptionMethod: AuthenticateDAO.EncryptionMethod): Single<String>
    /**
     * data may be null. What is stored for null depends on the action that runs on subscription.
     */
    fun saveCredential(data: String?, credential: AuthenticateDAO.Credential, encryptionMethod: AuthenticateDAO.EncryptionMethod): Completable
}
