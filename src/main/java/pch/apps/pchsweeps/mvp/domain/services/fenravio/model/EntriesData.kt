/*
 * Holds three Int entry counts: previous, current and maximum, with no bounds enforced.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.model

data class EntriesData(
    val previousEntries: Int,
    val currentEntries: Int,
    val maxEntries: Int
)
