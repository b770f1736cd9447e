/*
 * Holds one featured winner's name, location, prize and date as plain strings.
 */
package pch.apps.pchsweeps.ui.fenravio.winners_section.model

data class BigWinner(
    val name: String,
    val location: String,
    val prize: String,
    val date: String

) {

}
