package pch.apps.pchsweeps.ui.ktx

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Clones this layout's constraints, lets [block] change them and applies the result back. */
fun ConstraintLayout.constrainLayout(block: ConstraintSet.() -> Unit) {
    // Changes made by block reach the layout only through applyTo, so a clone of the current
    // constraints is edited rather than the live layout.
    val set = ConstraintSet()
    set.clone(this)
    block.invoke(set)
    set.applyTo(this)
}
