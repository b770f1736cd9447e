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
            // The counter is read from ratingStars but written to messageCount.
            var current = preferences.ratingStars
            val edit = preferences
            if(flag) {
                // When the limit is reached, both counters go back to zero. For example, with
                // limit 3 and current 3 the counters reset, while with current 2 messageCount
                // becomes 3.
                if(current >= limit) {
                    edit.resetCounters()
                    edit.messageCount = 0
                } else edit.messageCount = ++current
            } else {
                // If flag is false, the counters always reset, whatever the current count is.
                edit.resetCounters()
                edit.messageCount = 0
            }
        }
    }
}
