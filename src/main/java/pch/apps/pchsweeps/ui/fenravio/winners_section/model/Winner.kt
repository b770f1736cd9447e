/*
 * Pairs one winner's name with their prize, both kept as plain strings.
 */
package pch.apps.pchsweeps.ui.fenravio.winners_section.model

data class Winner(
    val name: String,
    val prize: String
) {

}
