/*
 * Clears a tile's color tint and hides its inner layout as the completion animation starts, so the
 * colorize listener can bring the completed look back.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class TileResetAnimatorListener extends SimpleStartAnimatorListener {
	public final IconViewHolder holder;

	public TileResetAnimatorListener(IconViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onAnimationStart(Animator animation) {

		holder.binding.overlayIcon.setColorFilter(null);
		holder.binding.innerLayout.setVisibility(View.GONE);

	}
}
