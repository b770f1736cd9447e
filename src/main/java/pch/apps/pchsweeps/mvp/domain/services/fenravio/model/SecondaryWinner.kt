/*
 * Lesser winner record with a name and a Float prize, but no location.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.model

data class SecondaryWinner(
    val name: String,
    val prize: Float
)
