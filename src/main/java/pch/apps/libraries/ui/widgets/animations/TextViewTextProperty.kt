/*
 * Exposes a TextView's text as a String property, so animators such as ObjectAnimator can read and
 * set it.
 */
package pch.apps.libraries.ui.widgets.animations

import android.util.Property
import android.widget.TextView

object TextViewTextProperty : Property<TextView, String>(String::class.java, "text") {

    override fun get(textView: TextView) = textView.text.toString()

    override fun set(textView: TextView, value: String) {
        textView.text = value
    }

}
