package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout
import pch.apps.pchsweeps.ui.ktx.getText

/**
 * A FormView validates that its required input fields are filled in.
 * @param context the context of the application to inflate views
 */
abstract class FormView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Called when the form is ready to be sent.
     */
    abstract fun onFormReady()

    /**
     * Validates all the visible [pch.apps.pchsweeps.ui.common.PchFormTextInputLayout] children of this view,
     * setting an error on every required one that is blank and clearing their focus.
     * @return [Boolean] true if all visible required fields are filled in, else false
     */
    open fun validateFields(): Boolean {
        /**
         * Gets all child views of the current view
         */
        return (0 until childCount).map { getChildAt(it) }
            /**
             * Filters them out for only [PchFormTextInputLayout] views
             */
            .filterIsInstance<PchFormTextInputLayout>()
            .filter { inputLayout ->
                inputLayout.visibility == View.VISIBLE
            }
            .map { inputLayout ->
                val valid = if (inputLayout.required && inputLayout.getText().isBlank()) {
                    inputLayout.error = context.getString(R.string.error_empty_field)
                    false
                } else {
                    inputLayout.error = null
                    true
                }
                // Focus is cleared on every field, valid or not, so a shown error is not hidden by
                // an open keyboard.
                inputLayout.clearFocus()
                valid
            }
            .all {
                it
            }
    }
}
