/*
 * Holds one slots game's number, name, and optional score and tokens.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.slots.model

data class SlotsGameEventProperties(
    val number: Int,
    val name: String,
    val score: Int?,
    val tokens: Int?
)
