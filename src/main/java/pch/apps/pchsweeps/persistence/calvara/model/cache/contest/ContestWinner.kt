/*
 * Cached contest winner whose properties all have defaults, so it can be built with no arguments.
 */
package pch.apps.pchsweeps.persistence.calvara.model.cache.contest

data class ContestWinner(
    val firstName: String = "",

    val lastName: String? = null,

    val city: String? = null,

    val state: String? = null,

    val pending: Boolean = false,

    val giveAway: String? = null,

    val prizePatrolWinner: Boolean = false
)
