/*
 * Extends a Material text input layout with read-only, required and error-icon attributes. The
 * constructor reads them, then posts a TaggedRunnable with tag 1. Later, that runnable puts a date
 * focus listener on the edit text and blocks typing when the field is read-only. setError adds or
 * removes the error icon at the end of the edit text, setErrorEnabled grabs and trims the error
 * label, and setErrorWithLinks rewrites that label as HTML with clickable links.
 */
package pch.apps.pchsweeps.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import pch.apps.pchsweeps.R

class PchFormTextInputLayout : TextInputLayout, HtmlTextUtils {

    var required: Boolean = true
        private set
    private var errorIcon: Drawable

    val readOnly: Boolean

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PchFormTextInputLayout, 0, 0)
        try {
            readOnly = array.getBoolean(R.styleable.PchFormTextInputLayout_isReadOnly, false)
            required = array.getBoolean(R.styleable.PchFormTextInputLayout_isRequired, true)
            // Reads the resource id with getResourceId; a missing attribute gives the default exclamation
            // drawable.
            errorIcon = array.getResourceId(
                R.styleable.PchFormTextInputLayout_errorDrawable,
                R.drawable.ic_error_exclamation
            )
                .let { ContextCompat.getDrawable(context, it)!!.apply { bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight) } }
        } finally {
            array.recycle()
        }
        // Posting runs the setup after the constructor returns; during XML inflation the edit text
        // is added as a child only after construction, so editText would still be null here.
        val runnable = TaggedRunnable(1, this, context)
        post(runnable)
    }

    override fun makeLinkClickable(
        builder: SpannableStringBuilder,
        span: URLSpan,
        index: Int,
        callback: ((Int) -> Unit)?
    ) {
        super.makeLinkClickable(builder, span, index, callback)
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        if (!enabled) return
        try {
            // errorLabel is set only here, when errors are enabled; setNormalError and
            // setErrorWithLinks depend on this having run first.
            errorLabel = this.findViewById<TextView>(R.id.textinput_error)!!
            errorLabel.apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (errorText != null) {
            editText?.setCompoundDrawables(null, null, errorIcon, null)
        } else {
            editText?.setCompoundDrawables(null, null, null, null)
        }
    }

    fun setRequired(required: Boolean) {
        this.required = required
    }

    fun clearError() {
        // Setting null goes through setError below, which also removes the error icon.
        if (error != null) {
            error = null
        }
    }

    lateinit var errorLabel: TextView

    fun setNormalError(errorText: CharSequence?) {
        setError(errorText)
        errorLabel.maxLines = 1
    }

    fun setErrorWithLinks(errorText: String?, function: ((Int) -> Unit)?) {
        // Setting the plain text first shows the error and its icon; the label text is then
        // replaced with the version that has links.
        error = errorText
        if (errorText == null) return
        // A null errorText has already returned, so only real text reaches here.
        val strBuilder = buildClickableHtml(errorText.toString(), function)
        errorLabel.text = strBuilder
        errorLabel.setLinkTextColor(Color.BLUE)
        // Lifts the one-line limit set on enable so long linked messages wrap; LinkMovementMethod
        // is what lets the ClickableSpans get taps.
        errorLabel.maxLines = Int.MAX_VALUE
        errorLabel.movementMethod = LinkMovementMethod.getInstance()
    }

}
