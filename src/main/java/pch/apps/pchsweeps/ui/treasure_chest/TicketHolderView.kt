/*
 * Builds a burst of prize tickets that fly from the centre of this layout toward a target image.
 * getTicketAnimation picks one preloaded bitmap by chest type, creates twelve ImageViews, adds
 * them as children and returns one combined AnimatorSet. Nothing moves until the caller starts
 * that set. The bitmaps are decoded once, when the view is constructed, at the size given by
 * ticketSize.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazon.aps.ads.util.adview.d
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.utils.ktx.getWindowLocation
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener
import pch.apps.pchsweeps.R

class TicketHolderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
	private data class TicketHolder(
		val ticketView: ImageView
	)

	/**
	 * Each getTicketAnimation call adds this many new child views to the layout and this many
	 * entries to ticketHolders.
	 */
	private val ticketCount = 12
	/**
	 * This must stay declared above the bitmap fields: initializers run top to bottom, and
	 * loadBitmap reads this value, which would still be 0 if it were declared later. It also
	 * bounds the random horizontal start offset, so tickets start between centre minus 200 px and
	 * centre plus 200 px.
	 */
	private val ticketSize = 200
	private val tokensBitmap = loadBitmap(R.drawable.drawable_lap_dab)
	private val sylaNorBitmap = loadBitmap(R.drawable.drawable_lap_five_fifty)
	private val dailyCashBitmap = loadBitmap(R.drawable.drawable_coins)
	private val calvaRaBitmap = loadBitmap(R.drawable.drawable_lap_pick)
	private val ticketHolders = ArrayList<TicketHolder>()

	val ticketWidth = resources.getDimension(R.dimen.lap_dab_size).toInt()
	val ticketHeight = resources.getDimension(R.dimen.lap_dab_sizew).toInt()

	companion object {
		const val ZERO_INDEX = 0
	}

	fun getTicketAnimation(ticketType: OpenChestView.Type, targetView: ImageView): AnimatorSet {
		val finalPoint = targetView.getWindowLocation(false)
		val ticketViewSet = AnimatorSet()
		ticketViewSet.duration = 1000
		val initPoint = PointF(width / 2.0f, height / 2.0f)

		// The when is used as an expression, so it must be exhaustive; any new OpenChestView.Type
		// constant needs its own branch here or this will not compile.
		val ticketBitmap = when (ticketType) {
			OpenChestView.Type.TOKENS -> tokensBitmap
			OpenChestView.Type.SUPER_PRIZE -> sylaNorBitmap
			OpenChestView.Type.FENRAVIO -> dailyCashBitmap
			OpenChestView.Type.GRAND_PRIZE -> calvaRaBitmap
		}

		for (i in 0 until ticketCount) {
			// The random start delay staggers the tickets. For example, a delay of 300 keeps that
			// ticket invisible for 300 ms after the outer set starts, because it only becomes
			// visible when its X animation starts.
			val delay = (50..500).random().toLong()
			val offsetX = (-ticketSize..ticketSize).random()
			val rotationStart = (-45..45).random().toFloat()
			val rotationEnd = (-75..75).random().toFloat()

			val ticket = ImageView(context)
			ticket.visibility = INVISIBLE
			ticket.rotation = rotationStart
			ticket.post(d(ticket, ticketBitmap, this@TicketHolderView, 26))
			val ticketHolder = TicketHolder(ticket)
			ticketHolders.add(ticketHolder)
			addView(ticket)

			val ticketSet = AnimatorSet()
			ticketSet.startDelay = delay

			// This tilts the ticket around its horizontal axis from flat to rotationEnd, while the
			// in-plane rotation set above stays fixed.
			val rotationX = ObjectAnimator.ofFloat(ticket, ROTATION_X, 0f, rotationEnd)
			rotationX.duration = 1000 - delay

			val translationX = ObjectAnimator.ofFloat(
				ticket, X,
				initPoint.x + offsetX, finalPoint.x
			)
			translationX.duration = 1000 - delay
			// Visibility follows the X animator: the ticket is shown when the animator starts
			// after its delay, and removed from layout when it ends.
			translationX.addListener(object : SimpleAnimatorListener() {
				override fun onAnimationStart(animation: Animator) {
					ticket.visibility = VISIBLE
				}

				override fun onAnimationEnd(animation: Animator) {
					ticket.visibility = GONE
				}
			})

			val translationY = ObjectAnimator.ofFloat(
				ticket, Y,
				initPoint.y, finalPoint.y - targetView.height / 2
			)
			translationY.duration = 1000 - delay

			ticketSet.playTogether(translationX)
			ticketSet.playTogether(translationY)
			ticketSet.playTogether(rotationX)

			ticketViewSet.playTogether(ticketSet)
		}
		return ticketViewSet
	}

	private fun loadBitmap(@DrawableRes drawableRes: Int): Bitmap {
		// This takes element 0 of the decode result and casts it to Bitmap; any other first
		// element would throw ClassCastException during construction.
		return ImageUtils.decodeResourceBitmap(resources, drawableRes, ticketSize, ticketSize, null, -1)[0] as Bitmap
	}
}
