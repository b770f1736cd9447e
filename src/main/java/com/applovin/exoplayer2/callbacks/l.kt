package com.applovin.exoplayer2.callbacks

import io.reactivex.functions.Action
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAOImpl

/**
 * Here kind only picks between the two listener calls; run() ignores it.
 */
class l(
    val target : Any?,
    val flag : Boolean,
    val limit : Int,
    val kind: Int
) : com.applovin.exoplayer2.l.p.a_2<b>, Action {
    override fun invoke(listener: b) {
        when(kind) {
            0 -> a_2.W(target as b.a_2, flag, limit, listener)
            else -> a_2.d(target as b.a_2, flag, limit, listener)
        }
    }

    override fun run() {
        (target as UserDetailsDAOImpl).apply {
            var current = preferences.getInstallationDataRetryNumber()
            val edit = preferences
            if(flag) {
                // When the limit is reached, the install information counts as ready and the
                // retry number goes back to zero. For example, with limit 3 and current 3 it
                // resets, while with current 2 the retry number becomes 3.
                if(current >= limit) {
                    edit.setInstallInformationReady()
                    edit.setInstallationDataRetryNumber(0)
                } else edit.setInstallationDataRetryNumber(++current)
            } else {
                // If flag is false, the retry number always resets, whatever the current count is.
                edit.setInstallInformationReady()
                edit.setInstallationDataRetryNumber(0)
            }
        }
    }
}
