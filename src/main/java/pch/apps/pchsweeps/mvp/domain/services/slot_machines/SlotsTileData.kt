/*
 * Read-only contract exposing a single Long, remainingTimeToMidnight.
 */
package pch.apps.pchsweeps.mvp.domain.services.slot_machines

interface SlotsTileData {
    val remainingTimeToMidnight: Long
}
