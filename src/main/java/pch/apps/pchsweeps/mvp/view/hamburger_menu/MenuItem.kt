/*
 * Describes a menu entry with an int id, a label and a visibility flag. Its checked state is the
 * only part that can be set.
 */
package pch.apps.pchsweeps.mvp.view.hamburger_menu

interface MenuItem {

    fun getId(): Int
    fun getLabel(): String
    fun setChecked(isChecked: Boolean)
    fun isVisible(): Boolean
    fun isChecked(): Boolean
}
