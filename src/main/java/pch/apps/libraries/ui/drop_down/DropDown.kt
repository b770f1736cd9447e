/*
 * Declares a single close operation for drop-down implementations.
 */
package pch.apps.libraries.ui.drop_down

interface DropDown {

    fun close()
}
