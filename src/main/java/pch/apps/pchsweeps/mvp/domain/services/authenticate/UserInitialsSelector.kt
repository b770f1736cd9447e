/*
 * Builds up to two characters: the first character of getAddress(), then the first of getEmail().
 * Each part is skipped when its source is null or empty, so "abc" and "" give "a".
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import android.text.TextUtils

import pch.apps.pchsweeps.persistence.authentication.UserData

internal object UserInitialsSelector : (UserData) -> String {
    override fun invoke(userDetails: UserData) : String {
        var initials = ""
        if(!TextUtils.isEmpty(userDetails.getAddress())) {
            initials = "" + userDetails.getAddress().substring(0,1)
        }

        if(!TextUtils.isEmpty(userDetails.getEmail())) {
            initials = initials + userDetails.getEmail().substring(0,1)
        }

        return initials
    }
}
