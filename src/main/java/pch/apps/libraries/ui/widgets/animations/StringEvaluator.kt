/*
 * Animates strings by jumping straight to the end value at every fraction.
 */
package pch.apps.libraries.ui.widgets.animations

import android.animation.TypeEvaluator

object StringEvaluator : TypeEvaluator<String> {

    override fun evaluate(fraction: Float, startValue: String, endValue: String): String {
        return endValue
    }

}
