/*
 * Restores a tile's completed look around the first bottom-icon fade. It shows the bottom icon as
 * the fade starts, then re-applies the SRC_ATOP tint and shows the inner layout when the fade
 * ends. Cancel and repeat do nothing.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker;

import android.animation.Animator;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

class TileColorizeAnimatorListener implements Animator.AnimatorListener {
	public final IconViewHolder holder;
	public final int color;

	public TileColorizeAnimatorListener(IconViewHolder holder, int color) {
		this.holder = holder;
		this.color = color;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {

	}

	@Override
	public final void onAnimationEnd(Animator animation) {

		holder.binding.overlayIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
		holder.binding.innerLayout.setVisibility(View.VISIBLE);

	}

	@Override
	public final void onAnimationRepeat(Animator animation) {

	}

	@Override
	public final void onAnimationStart(Animator animation) {

		holder.binding.bottomIcon.setVisibility(View.VISIBLE);

	}
}
