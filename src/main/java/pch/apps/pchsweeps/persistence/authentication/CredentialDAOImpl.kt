package pch.apps.pchsweeps.persistence.authentication

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.utils.AppPref

/**
 * Credential storage backed by AppPref. Both operations hand this instance to the callable or
 * action, which does the actual read or write.
 */
class CredentialDAOImpl(mPreferences: AppPref) : CredentialDAO {

    @JvmField
    val appPref: AppPref = mPreferences

    /**
     * Reads the credential as DaoCallable's kind 1 does: the email is kept hashed (SHA-256) and
     * two-fish encrypted, the GMT plain and two-fish encrypted.
     */
    override fun loadCredential(
        credential: AuthenticateDAO.Credential,
        encryptionMethod: AuthenticateDAO.EncryptionMethod
    ): Single<String> = Single.fromCallable {
        when (credential) {
            AuthenticateDAO.Credential.EMAIL -> when (encryptionMethod) {
                // NONE has no stored email form, so asking for it throws instead of returning a value.
                AuthenticateDAO.EncryptionMethod.NONE -> throw RuntimeException()
                AuthenticateDAO.EncryptionMethod.SHA_256 -> appPref.getUserEmailSha256()
                AuthenticateDAO.EncryptionMethod.TWO_FISH -> appPref.getUserEmail()
            }
            AuthenticateDAO.Credential.GMT -> when (encryptionMethod) {
                // A SHA-256 GMT is never stored, so an empty string is returned.
                AuthenticateDAO.EncryptionMethod.SHA_256 -> ""
                AuthenticateDAO.EncryptionMethod.NONE -> appPref.getPlainGmt()
                AuthenticateDAO.EncryptionMethod.TWO_FISH -> appPref.getTwoFishGmt()
            }
        }
    }

    /**
     * The action captures data at call time but writes only when the Completable is subscribed.
     */
    override fun saveCredential(
        data: String?,
        credential: AuthenticateDAO.Credential,
        encryptionMethod: AuthenticateDAO.EncryptionMethod
    ): Completable = Completable.fromAction {
        // Each form is written where loadCredential reads it back.
        when (credential) {
            AuthenticateDAO.Credential.EMAIL -> when (encryptionMethod) {
                AuthenticateDAO.EncryptionMethod.NONE -> throw RuntimeException()
                AuthenticateDAO.EncryptionMethod.SHA_256 -> appPref.setUserEmailSha256(data)
                AuthenticateDAO.EncryptionMethod.TWO_FISH -> appPref.setUserEmail(data)
            }
            AuthenticateDAO.Credential.GMT -> when (encryptionMethod) {
                // A SHA-256 GMT is never stored (the session's clearing asks for it too).
                AuthenticateDAO.EncryptionMethod.SHA_256 -> Unit
                AuthenticateDAO.EncryptionMethod.NONE -> appPref.setPlainGmt(data)
                AuthenticateDAO.EncryptionMethod.TWO_FISH -> appPref.setTwoFishGmt(data)
            }
        }
    }
}
