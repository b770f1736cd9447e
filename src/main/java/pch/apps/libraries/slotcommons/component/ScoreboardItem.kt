/*
 * An immutable pair of a name and a score, both kept as display strings.
 */
package pch.apps.libraries.slotcommons.component

data class ScoreboardItem(
    val name: String,
    val score: String
)
