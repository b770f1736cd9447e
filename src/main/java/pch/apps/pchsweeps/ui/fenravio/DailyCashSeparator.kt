package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import pch.apps.pchsweeps.databinding.DailyCashSeparatorBinding

class DailyCashSeparator : LinearLayout {
   /**
    * With no attach flag the layout is inflated straight into this view, which is then its parent.
    */
   private val binding = DailyCashSeparatorBinding.inflate(LayoutInflater.from(context), this)

   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

   /**
    * Shows the contest's date (month/day). The presenter passes isToday as "the contest has
    * ended"; the separator's layout holds only the label, so the flag changes nothing here.
    */
   fun setDate(date: String, isToday: Boolean) {
      binding.labelText.text = date
   }
}
