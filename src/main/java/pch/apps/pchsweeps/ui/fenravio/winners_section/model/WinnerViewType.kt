/*
 * Defines the three states that a day's winners entry can take.
 */
package pch.apps.pchsweeps.ui.fenravio.winners_section.model

enum class WinnerViewType() {
    WINNERS_READY, WINNERS_PENDING, WINNERS_TOMORROW;
}
