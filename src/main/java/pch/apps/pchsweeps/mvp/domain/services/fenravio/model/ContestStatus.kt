/*
 * Lists the three contest states that ContestInfo.status can take.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.model

enum class ContestStatus {
    NOT_AVAILABLE,
    STARTED,
    ENDED
}
