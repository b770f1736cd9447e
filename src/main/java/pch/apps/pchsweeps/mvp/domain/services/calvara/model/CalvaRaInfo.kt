package pch.apps.pchsweeps.mvp.domain.services.calvara.model

import java.util.Date

/**
 * The grand prize modal's data, as GetCalvaRaModalDataUseCaseImpl builds it: the animation to play,
 * today's prize, the most recent winner's prize and the day-before winner's prize, whether the
 * prize details are easy to sign in to, and when the contest finishes.
 *
 * @param maxEntries whether the user has reached the maximum number of entries.
 */
class CalvaRaInfo(val maxEntries: Boolean) {
    var animationType: CalvaRaAnimationType = CalvaRaAnimationType.NO_ANIMATION
    var todaysPrize: CalvaRa? = null
    var recentWinnerPrize: CalvaRa? = null
    var featuredLastWeeksWinnerPrize: CalvaRa? = null
    var easyToSignIn: Boolean = false
    var contestFinished: Date? = null

    /**
     * A contest's winner; an announced-not-yet winner is pending, with empty names. prize is the
     * contest's give-away.
     */
    class Winner(
        val firstName: String,
        val lastName: String,
        val state: String,
        val city: String,
        val pending: Boolean,
        val prize: String? = null
    )

    /**
     * One contest's prize; isSweepstakes and isCash are set apart by the builder's caller.
     */
    class CalvaRa(
        val name: String,
        val prettyDetail: String,
        val isCash: Boolean,
        val isSweepstakes: Boolean,
        var entries: Int,
        val prizeImage: String,
        val thumbnailUrl: String,
        val value: String,
        val contestEnd: Date?,
        val winner: Winner?
    ) {
        class Builder {
            var name: String = ""
            var prettyDetail: String = ""
            var isCash: Boolean = false
            var isSweepstakes: Boolean = false
            var entries: Int = 0
            var prizeImage: String = ""
            var thumbnailUrl: String = ""
            var value: String = ""
            var contestEnd: Date? = null
            var winner: Winner? = null

            fun build(): CalvaRa = CalvaRa(
                name, prettyDetail, isCash, isSweepstakes, entries, prizeImage, thumbnailUrl,
                value, contestEnd, winner
            )
        }
    }

    // Set for guests, whose pre-banked entries are added to today's prize.
    var isGuest: Boolean = false
}
