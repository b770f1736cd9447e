/*
 * Hosts eight star images inflated from a binding and exposes each one for animation. setup makes
 * the whole view fully transparent and, when given a star, switches it to the empty star image.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.DailyCashStarsViewBinding

class StarsView @JvmOverloads constructor
(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated at construction with this view as the parent.
    private val binding = DailyCashStarsViewBinding.inflate(LayoutInflater.from(context), this)

    val star1 : ImageView
        get() = binding.star1
    val star2 : ImageView
        get() = binding.star2
    val star3 : ImageView
        get() = binding.star3
    val star4 : ImageView
        get() = binding.star4
    val star5 : ImageView
        get() = binding.star5
    val star6 : ImageView
        get() = binding.star6
    val star7 : ImageView
        get() = binding.star7
    val star8 : ImageView
        get() = binding.star8

    fun setup(startStarView: ImageView?) {
        // A null startStarView skips only the image change; alpha is still cleared.
        alpha = 0f
        startStarView?.setImageResource(R.drawable.ic_star_empty)
    }
}
