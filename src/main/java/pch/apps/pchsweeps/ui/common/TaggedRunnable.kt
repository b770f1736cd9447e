/*
 * Runs one of two deferred jobs picked by tag, casting first and second to the types that job
 * needs. PchFormTextInputLayout uses tag 1 and passes itself and its context.
 */
package pch.apps.pchsweeps.ui.common

import android.content.Context
import android.text.InputType
import app.ui.listeners3.DateFieldFocusListener
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager

// Tag 0 advances a life feed score item; any other tag sets up a PchFormTextInputLayout's edit text.
class TaggedRunnable(val tag: Int, val first: Any, val second: Any): Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val current = first as LifeFeedScoreItem
                val manager = second as LifeFeedManager
                try {
                    // If getting or binding the next item throws, the exception is swallowed and
                    // the runnable ends quietly.
                    val next = manager.getNextItem()
                    LifeFeedScoreItem.bindEvent(current, next, manager)
                    val isActive = current.flipped
                    if (!isActive) current.animateFlip(isActive) else current.animateFlip(isActive)
                } catch (e: Exception) {
                }
            }
            else -> {
                val layout = first as PchFormTextInputLayout
                val context = second as Context
                layout.editText?.onFocusChangeListener = DateFieldFocusListener(layout, context)
                // TYPE_NULL stops keyboard input into a read-only field; the focus listener is
                // installed either way.
                if (layout.readOnly) {
                    layout.editText?.inputType = InputType.TYPE_NULL
                }
            }
        }
    }
}
