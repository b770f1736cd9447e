/*
 * Shows past winners in a rounded frame. It binds one adapter to the ring list for its whole
 * lifetime and forwards background taps to the listener's onClose. setPastWinnersList replaces the
 * adapter's contents and refreshes every row.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import pch.apps.libraries.ui.common.RoundedFrameLayout
import pch.apps.pchsweeps.databinding.ViewCalvaRaPastWinnersBinding
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.CalvaRaWinner

class CalvaRaPastWinners : RoundedFrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private val binding =
        ViewCalvaRaPastWinnersBinding.inflate(LayoutInflater.from(context), this, true)

    val adapter: CalvaRaPastWinnersAdapter = CalvaRaPastWinnersAdapter()
    /**
     * The setter is renamed for the JVM so that it does not clash with setListener below, which
     * has the same JVM signature.
     */
    @set:JvmName("listenerProperty")
    var listener: CalvaRaPastWinnersListener? = null

    init {
        binding.ring.adapter = adapter
        // If no listener is set, the tap is ignored.
        binding.winnersBackground.setOnClickListener {
            listener?.onClose()
        }
    }

    fun setListener(listener: CalvaRaPastWinnersListener) {
        this.listener = listener
    }

    /**
     * Clears the list before adding, so an empty input leaves the list empty.
     */
    fun setPastWinnersList(pastWinnersList: List<CalvaRaWinner>) {
        adapter.pastWinners.run {
            clear()
            addAll(pastWinnersList)
        }
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val defaultValue = 0
    }
}
