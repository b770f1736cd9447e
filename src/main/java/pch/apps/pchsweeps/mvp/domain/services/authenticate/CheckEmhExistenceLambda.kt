package pch.apps.pchsweeps.mvp.domain.services.authenticate

import android.text.TextUtils

import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.utils.EncryptionUtils
import pch.apps.pchsweeps.utils.ktx.toV1Completable

import rx.Completable

internal class CheckEmhExistenceLambda(
    private val email: String,
    private val sessionService: SessionServiceImpl
) : (String?) -> Completable {
    /**
     * An empty or null encEmail stores the EMAIL credential as the SHA-256 hash of the decrypted
     * email; a non-empty one completes at once without calling the DAO.
     */
    override fun invoke(encEmail: String?): Completable {
        // Only when no encrypted email is stored, the SHA-256 hash of the decrypted email goes to the DAO
        return if (TextUtils.isEmpty(encEmail)) {
            // The constructor email is decrypted before hashing, so it must hold an encrypted
            // value rather than plain text.
            EncryptionUtils.sha256(EncryptionUtils.decrypt(email))
                .run {
                    sessionService.credentialDAO.saveCredential(
                        data = this,
                        credential = AuthenticateDAO.Credential.EMAIL,
                        encryptionMethod = AuthenticateDAO.EncryptionMethod.SHA_256
                    ).toV1Completable()
                }
        } else {
            Completable.complete()
        }
    }
}
