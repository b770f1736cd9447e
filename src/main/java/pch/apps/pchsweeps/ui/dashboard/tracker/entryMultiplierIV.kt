/*
 * Lists four entry multiplier types, from 1x to 10x.
 */
package pch.apps.pchsweeps.ui.dashboard.tracker

class entryMultiplierIV {
    enum class Type(
    ) {
        ENTRY_1X,
        ENTRY_2X,
        ENTRY_5X,
        ENTRY_10X
    }
}
