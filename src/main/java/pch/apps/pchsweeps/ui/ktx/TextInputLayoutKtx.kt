/*
 * Gets and sets the text of the inner edit text. When there is no edit text, get returns an empty
 * string and set does nothing.
 */
package pch.apps.pchsweeps.ui.ktx

import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout

fun PchFormTextInputLayout.getText(): String {
    return (editText?.text ?: "").toString()
}

fun PchFormTextInputLayout.setText(text: String) {
    editText?.setText(text)
}
