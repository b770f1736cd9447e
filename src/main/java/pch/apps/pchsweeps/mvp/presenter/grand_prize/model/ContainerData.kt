/*
 * Holds what the grand prize pop-up shows, as plain mutable holders: a container with two lists,
 * prize descriptions that may each carry an Entry, and notifications. The nested classes use
 * @JvmField, so Java code reads and writes their fields directly, with no getters or setters. A
 * Notification's core values are fixed when Builder.createNotification copies them from the
 * builder. Its image, date, pending-winner and name, day and year fields stay writable afterwards.
 */
package pch.apps.pchsweeps.mvp.presenter.grand_prize.model

import java.util.Date
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaAnimationType

/**
 * What the grand prize pop-up shows, as CalvaRaPresenterImpl rebuilds it on each update: the
 * animation to play, the prize descriptions (each with its entries box) and the notifications
 * shown after the pop-up closes.
 */
class ContainerData {
    var label: String? = null
    var animationType: CalvaRaAnimationType? = null
    /**
     * Both lists start empty rather than null, so readers can iterate them before any update. List
     * is read-only here, so callers change them by assigning a new list.
     */
    var notifications: List<Notification> = emptyList()
    var descriptions: List<PrizeDescription> = emptyList()
    var isEntryEnabled: Boolean = false

    /**
     * One prize as the hero view and the entries boxes show it.
     */
    class PrizeDescription(
        @JvmField val title: String?,
        @JvmField val subtitle: String?,
        @JvmField val isHighlighted: Boolean,
        @JvmField val isAnimated: Boolean,
        @JvmField val id: String?
    ) {
        /**
         * Starts as an empty string, not null, unlike the other text fields of a description.
         */
        @JvmField var description: String = ""
        /**
         * Stays null until a caller attaches an Entry, so readers must handle null.
         */
        @JvmField var entry: Entry? = null
        @JvmField var imageUrl: String? = null
        /** The prize's name, which the presenter hands in as the title (the value line reads it). */
        @JvmField var prizeName: String? = title
        @JvmField var error: String? = null
        @JvmField var isAwarded: Boolean = false
        @JvmField var isUnlocked: Boolean = false
    }

    /**
     * The entries a prize holds and whether the contestant has entered it.
     */
    class Entry(
        @JvmField val numPackagesLeft: Int,
        @JvmField val contestantSelected: Boolean
    ) {
        @JvmField var details: String? = null
        /**
         * Defaults to false; only details and this flag can change after the Entry is constructed.
         */
        @JvmField var showEntriesIcon: Boolean = false
    }

    /**
     * A processing, winner or congratulations screen; built through Builder.
     */
    class Notification private constructor(builder: Builder) {
        /**
         * Each value is read from the builder once, at construction, so later setter calls on the
         * same builder leave an already created notification unchanged.
         */
        @JvmField val isFinished: Boolean = builder.finished
        @JvmField val isCongratulations: Boolean = builder.congratulations
        @JvmField val prizeName: String? = builder.prizeName
        @JvmField val amount: Int = builder.amount
        @JvmField val title: String? = builder.title
        @JvmField val subtitle: String? = builder.subtitle
        @JvmField val winnerName: String? = builder.winnerName
        @JvmField val winnerPrize: String? = builder.winnerPrize
        @JvmField val winnerCity: String? = builder.winnerCity
        @JvmField val winnerState: String? = builder.winnerState
        @JvmField val isCurrentUserWinner: Boolean = builder.currentUserWinner
        /**
         * The builder does not set the fields from here on; callers set them on the notification
         * after createNotification.
         */
        @JvmField var imageUrl: String? = null
        @JvmField var date: Date? = null
        @JvmField var isPendingWinner: Boolean = false
        @JvmField var pendingWinnerText: String? = null
        @JvmField var isNoPurseIncludedInValue: Boolean = false
        @JvmField var name: String? = null
        @JvmField var day: String? = null
        @JvmField var year: String? = null

        class Builder {
            /**
             * Flags default to false, amount to 0 and texts to null, which is what a notification
             * gets for any setter left uncalled.
             */
            internal var finished = false
            internal var congratulations = false
            internal var prizeName: String? = null
            internal var amount = 0
            internal var title: String? = null
            internal var subtitle: String? = null
            internal var winnerName: String? = null
            internal var winnerPrize: String? = null
            internal var winnerCity: String? = null
            internal var winnerState: String? = null
            internal var currentUserWinner = false

            /**
             * Each setter returns this builder through apply, so calls chain, e.g.
             * Builder().setFinished(true).setAmount(5).createNotification().
             */
            fun setFinished(finished: Boolean) = apply { this.finished = finished }

            fun setCongratulations(congratulations: Boolean) = apply { this.congratulations = congratulations }

            fun setPrizeName(prizeName: String?) = apply { this.prizeName = prizeName }

            fun setAmount(amount: Int) = apply { this.amount = amount }

            fun setTitle(title: String?) = apply { this.title = title }

            fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }

            fun setWinnerName(winnerName: String?) = apply { this.winnerName = winnerName }

            fun setWinnerPrize(winnerPrize: String?) = apply { this.winnerPrize = winnerPrize }

            fun setWinnerCity(winnerCity: String?) = apply { this.winnerCity = winnerCity }

            fun setWinnerState(winnerState: String?) = apply { this.winnerState = winnerState }

            fun setCurrentUserWinner(currentUserWinner: Boolean) = apply { this.currentUserWinner = currentUserWinner }

            /**
             * The only way to create a Notification, since its constructor is private; one builder
             * can create several notifications in turn.
             */
            fun createNotification() = Notification(this)
        }
    }
}
