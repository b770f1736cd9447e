/*
 * Holds the four contest date strings that the daily cash display event logs.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.fenravio.model

data class DailyCashDates(
        val startDate: String,
        val readOnlyStartDate: String,
        val endDate: String,
        val currentTime: String
)
