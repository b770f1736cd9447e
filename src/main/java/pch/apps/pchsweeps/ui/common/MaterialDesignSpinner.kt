/*
 * Shows a labeled dropdown as a RelativeLayout. The constructor inflates the layout, binds it and
 * sets the label from the hint attribute. setup installs the adapter and a listener: the first
 * time an item other than position 0 is picked, it shrinks and moves the label once and clears the
 * highlight. setHighlighted switches both the background and the label color between the
 * highlighted and plain styles. The getters read the spinner's current selection, and
 * getSelectedItemCode expects each item to be a SpinnerItem, as setup supplies.
 */
package pch.apps.pchsweeps.ui.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.MaterialDesignSpinnerBinding
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.SpinnerItem
import pch.apps.pchsweeps.ui.authentication.SpinnerAdapter

class MaterialDesignSpinner(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding: MaterialDesignSpinnerBinding

    init {

        LayoutInflater.from(context).inflate(R.layout.material_design_spinner, this)
        binding = MaterialDesignSpinnerBinding.bind(this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialDesignSpinner, 0, 0)
            // If the hint attribute is missing, this falls back to R.string.required; the id is
            // then loaded as text.
            val anEnum = typedArray.getResourceId(R.styleable.MaterialDesignSpinner_hint, R.string.required)
            val typedText = resources.getText(anEnum)
            binding.label.setText(typedText)
            typedArray.recycle()
        }
    }

    fun setHighlighted(on: Boolean) = with(binding) {
        if (on) {
            container.background = ContextCompat.getDrawable(context, R.drawable.shape_spinner_highlighted)
            label.setTextColor(ContextCompat.getColor(context, R.color.pch_white))
        } else {
            container.background = ContextCompat.getDrawable(context, R.drawable.shape_spinner)
            label.setTextColor(ContextCompat.getColor(context, R.color.pch_gray))
        }
    }

    fun getSelectedItemCode(): String {
        val item = binding.spinner.getItemAtPosition(binding.spinner.selectedItemPosition) as SpinnerItem
        return item.code
    }

    fun getSelectedPosition() = binding.spinner.selectedItemPosition

    fun setup(valuesList: List<SpinnerItem>) = with(binding) {
        spinner.adapter = SpinnerAdapter(context, valuesList)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The flag belongs to this listener object, so the label animates at most once per
            // setup call; later picks only recolor the value.
            var animated = false
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is skipped: it neither recolors the value nor moves the label.
                if (position != 0) {
                    (view!!.findViewById<View>(R.id.value) as TextView).setTextColor(Color.BLACK)
                    if (animated) return
                    val translate = TranslateAnimation(0f, 0f, 0f, resources.getDimension(R.dimen.spinner_label_anim_y))
                    // Scales the label to 90% in both axes; both scales start from 1.
                    val scale = ScaleAnimation(1f, 9f / 10f, 1f, 9f / 10f)
                    val set = AnimationSet(true).apply {
                        addAnimation(scale)
                        addAnimation(translate)
                        // fillAfter keeps the label shrunk and moved after the 100 ms run instead
                        // of letting it snap back.
                        fillAfter = true
                        duration = 100
                    }
                    label.startAnimation(set)
                    animated = true
                    // Once a real item is picked, the plain background and the gray label come
                    // back.
                    setHighlighted(false)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

}
