/*
 * Holds a title and a subtitle TextView inflated from a binding. The subtitle starts out showing
 * two strings joined together. A one-time pre-draw listener then stops its autosizing and cuts it
 * down to the first string alone, so the short text keeps the size fitted to the long one.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashTapToEnterViewBinding

class DailyCashTapToEnterView : ConstraintLayout {

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context,
      attrs, defStyleAttr) {
    binding = DailyCashTapToEnterViewBinding.inflate(LayoutInflater.from(context), this)

    with(binding) {
      // The longer joined text is in place for the first layout, so any autosizing from the layout
      // fits the subtitle to that length.
      processingTextView.text = resources.getString(R.string.tap_to) + resources.getString(R.string.enter)
    }
    addProcessingTextSizingListener()
  }

  val processingTextView: TextView
    get() = binding.subtitleText

  val tapToEnterTextView: TextView
    get() = binding.titleText

  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    // Called during inflation too, before the binding is assigned
    if (this::binding.isInitialized && child == binding.subtitleText) {
      addProcessingTextSizingListener()
    }
  }

  private fun addProcessingTextSizingListener() {
    processingTextView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        viewTreeObserver.removeOnPreDrawListener(this)
        // Autosizing is switched off before the text changes, so the shorter text keeps the size
        // just fitted to the joined text.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(processingTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        processingTextView.setText(R.string.tap_to)
        // Returning true lets the current frame draw with the new text.
        return true
      }
    })
  }

  private lateinit var binding: DailyCashTapToEnterViewBinding
}
