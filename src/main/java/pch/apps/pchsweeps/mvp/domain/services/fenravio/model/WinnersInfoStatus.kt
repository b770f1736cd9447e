/*
 * Lists three states of the winners data, of which WINNERS_AVAILABLE is one.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.model

enum class WinnersInfoStatus {
    COME_BACK_AT_MIDNIGHT,
    DRAWING_IN_PROGRESS,
    WINNERS_AVAILABLE
}
