/*
 * Pairs a date stamp with a mutable list of user strings.
 */
package pch.apps.pchsweeps.mvp.model.log

data class TodaysUsers constructor(
        var date: Long = 0,
        val users: MutableList<String> = mutableListOf()
)
