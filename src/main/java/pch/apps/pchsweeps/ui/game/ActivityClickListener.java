package pch.apps.pchsweeps.ui.game;

import android.app.Activity;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {

	public final int action;
	public final SkillGameActivity activity;

	public ActivityClickListener(SkillGameActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				activity.binding.container.setVisibility(View.GONE);
				activity.setResult(Activity.RESULT_OK);
				activity.runOnUiThread(() -> activity.presenter.getUserGameDetails(activity.actionId));
				return;
			default:
				activity.mShouldCloseActivity = true;
				activity.binding.container.setVisibility(View.GONE);
				activity.setResult(Activity.RESULT_CANCELED);
				activity.runOnUiThread(activity::finish);
				return;
		}
	}
}
