/*
 * Decrypts a stored email, but returns an empty string for null or empty input instead of calling
 * decrypt.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import android.text.TextUtils

import pch.apps.pchsweeps.utils.EncryptionUtils

internal object DecryptEmailOrEmpty : (String?) -> String {
    override fun invoke(encEmail: String?): String {
        return if(!TextUtils.isEmpty(encEmail))
            EncryptionUtils.decrypt(encEmail!!)
        else ""
    }
}
