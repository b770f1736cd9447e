/*
 * Decrypts an encrypted auth ticket through EncryptionUtils.decrypt and returns the plain ticket
 * as a String.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.utils.EncryptionUtils

internal object DecryptAuthTicket : (String) -> String {
    override fun invoke(encryptedTicket: String): String {
        return EncryptionUtils.decrypt(encryptedTicket)
    }
}
