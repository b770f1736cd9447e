/*
 * Data class implementing SlotsTileData; equality and copy use remainingTimeToMidnight.
 */
package pch.apps.pchsweeps.mvp.domain.services.slot_machines

data class SlotsTileDataImpl(override val remainingTimeToMidnight: Long): SlotsTileData
