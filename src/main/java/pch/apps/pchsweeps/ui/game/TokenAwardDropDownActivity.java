/*
 * Shows the token-award drop-down after a skill game and returns the award to the caller. onCreate
 * binds the layout by hand, throwing if any of three required views is absent, then reads the
 * award extras and seeds the toolbar counter. onStart waits for the toolbar to be laid out before
 * loading TokenAwardedFragment with the type, token count and multiplier. The animation callbacks
 * implemented here show and animate the counter, and they finish the activity when an animation
 * does not persist. finish sets a RESULT_OK reply with the multiplied tokens, score and first
 * name.
 */
package pch.apps.pchsweeps.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.databinding.ActivityTokenAwardBinding;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.presenter.game.TokenAwardActivityPresenter;
import pch.apps.pchsweeps.mvp.view.View;
import pch.apps.pchsweeps.ui.HeaderView;
import pch.apps.pchsweeps.ui.base.BaseActivity;
import pch.apps.pchsweeps.ui.drop_down.DropDownFragment;
import pch.apps.pchsweeps.ui.drop_down.DropDownModalListener;
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;
import pch.apps.pchsweeps.ui.toolbar.ToolbarOverlay;
import pch.apps.pchsweeps.utils.AppPref;

import timber.log.Timber;

public class TokenAwardDropDownActivity extends BaseActivity<View> implements View, DropDownModalListener, TokenAwardedFragment.AnimationController {

	public static final String EXTRA_AWARD_TYPE = "type";

	/**
	 * Intent extras exchanged with the caller. The EXTRA_AWARD_TOKENS key carries an int on the
	 * way in and a string on the way out.
	 */
	public static final String EXTRA_AWARD_TOKENS = "tokens";
	public static final String EXTRA_USER_FIRST_NAME = "userFirstName";
	public static final String EXTRA_SCORE = "score";

	public static final String EXTRA_AWARD_MULTIPLIER = "multiplier";

	public static final String EXTRA_TOTALS_TOKENS = "allTimeTokens";

	/**
	 * Argument keys for the TokenAwardedFragment bundle built in onStart.
	 */
	public static final String KEY_ANIMATION_TYPE = "ANIMATION_TYPE";

	public static final String KEY_TOKENS_COUNT = "TOKENS";

	public static final String KEY_MULTIPLIER = "MULTIPLIER";

	public static final String KEY_DROP_DOWN_FIXED = "BOTTOM_BAR_FIXED";

	public static final String TAG_FRAGMENT_DASHBOARD = "DASHBOARD_TAG";
	public static final String TAG_DROP_DOWN_TOKEN_AWARDED = "DROP_DOWN_TOKEN_AWARDED";
	private static final boolean DROP_DOWN_FIXED = false;
	public static final int defaultValue = 0;
	@Inject
	public TokenAwardActivityPresenter presenter;
	@Inject
	public ResourceHandler resourceHandler;
	@Inject
	public AppPref appPref;

	@Inject
	public SoundPlayer soundPlayer;
	public int awardType;
	public int tokens = 0;
	public int multiplier;
	/**
	 * Set by onPause and finish. Once true, sound stays off, onStart does not load the fragment
	 * again and onAnimationFinished skips the back-stack pop.
	 */
	public boolean isDismissed = false;
	public String score = "0";
	public String userFirstName = "User Name";
	public ActivityTokenAwardBinding binding;

	@Override
	public final void injectComponent(ActivityInjectorComponent injectorComponent) {
		injectorComponent.injectTokenAwardDropDownActivity(this);
	}

	@Override
	public final Fragment createFragment(String fragmentTag, Bundle fragmentArgs) {
		Fragment fragment = null;
		// Only TAG_DROP_DOWN_TOKEN_AWARDED yields a fragment, and any other tag returns null.
		// Arguments are attached only when both the fragment and the bundle exist.
		switch (fragmentTag) {
			case TAG_DROP_DOWN_TOKEN_AWARDED:
				fragment = new TokenAwardedFragment();
				break;
		}
		if (fragment != null && fragmentArgs != null) {
			fragment.setArguments(fragmentArgs);
		}
		return fragment;
	}

	@Override
	public final View getMvpView() {
		return this;
	}

	@Override
	public final Presenter<View> createPresenter() {
		return presenter;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			Timber.d("savedInstanceStatex destroying tokenAwarded activity!!");
			finish();
		}
		super.onCreate(savedInstanceState);
		android.view.View view = getLayoutInflater().inflate(R.layout.activity_token_award, null, false);
		RelativeLayout rootLayout = (RelativeLayout) view;
		// missingId always holds the id being looked up, so the exception at the end names the
		// first absent view. For example, it names content_container when the header exists but
		// the container does not.
		int missingId = R.id.appBarHeader;
		HeaderView headerView = ViewBindings.findChildViewById(view, R.id.appBarHeader);
		if (headerView != null) {
			missingId = R.id.content_container;
			FrameLayout dropDownFrameLayout = ViewBindings.findChildViewById(view, R.id.content_container);
			if (dropDownFrameLayout != null) {
				missingId = R.id.toolbar_overlay;
				ToolbarOverlay toolbarOverlay = ViewBindings.findChildViewById(view, R.id.toolbar_overlay);
				if (toolbarOverlay != null) {
					binding = new ActivityTokenAwardBinding(rootLayout, dropDownFrameLayout, toolbarOverlay);
					setContentView(rootLayout);
					Intent intent = getIntent();
					// Absent extras keep the field defaults: 0 tokens, score "0", a placeholder
					// name, multiplier 1 and award type 2.
					if (intent.hasExtra(EXTRA_AWARD_TOKENS)) {
						tokens = intent.getIntExtra(EXTRA_AWARD_TOKENS, 0);
					}
					if (intent.hasExtra(EXTRA_SCORE)) {
						score = intent.getStringExtra(EXTRA_SCORE);
					}
					if (intent.hasExtra(EXTRA_USER_FIRST_NAME)) {
						userFirstName = intent.getStringExtra(EXTRA_USER_FIRST_NAME);
					}
					multiplier = intent.getIntExtra(EXTRA_AWARD_MULTIPLIER, 1);
					awardType = intent.getIntExtra(EXTRA_AWARD_TYPE, 2);
					// The counter starts at the all-time total minus this award, so "1500" with
					// 100 tokens at multiplier 5 gives 1000. An empty or absent total leaves the
					// counter unset.
					String totalTokens = intent.getStringExtra(EXTRA_TOTALS_TOKENS);
					if (!TextUtils.isEmpty(totalTokens)) {
						long adjustTokens = Long.parseLong(totalTokens) - tokens * multiplier;
						binding.toolbarOverlay.setValue(adjustTokens);
					}
					addLifeCycleView(binding.toolbarOverlay);
					binding.toolbarOverlay.setVisibility(android.view.View.VISIBLE);

					binding.toolbarOverlay.getBinding().tokenIcon.setVisibility(android.view.View.VISIBLE);
					return;
				}
			}
		}
		// Reached only when one of the three required views is missing.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Sound is disabled and the drop-down closed whenever the activity leaves the foreground.
		// Because isDismissed stays true, onResume does not turn sound back on.
		soundPlayer.setEnabled(false);
		isDismissed = true;
		onExpandedChanged(true);
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (!isDismissed) {
			soundPlayer.setEnabled(true);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (!isDismissed) {
			// The fragment needs a laid-out toolbar. Layouts with zero width are skipped, and the
			// listener removes itself after the first nonzero one, so the fragment loads once per
			// start.
			binding.toolbarOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public final void onGlobalLayout() {
					if (binding.toolbarOverlay.getWidth() != defaultValue) {
						Bundle args = new Bundle();
						args.putInt(KEY_ANIMATION_TYPE, awardType);
						args.putInt(KEY_TOKENS_COUNT, tokens);
						args.putInt(KEY_MULTIPLIER, multiplier);
						args.putBoolean(KEY_DROP_DOWN_FIXED, DROP_DOWN_FIXED);
						loadFragment(R.id.content_container, TAG_FRAGMENT_DASHBOARD, TAG_DROP_DOWN_TOKEN_AWARDED, true, args);
						binding.toolbarOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			});
		}

	}

	@Override
	public final void finish() {
		isDismissed = true;
		Intent intent = new Intent();
		intent.putExtra(EXTRA_USER_FIRST_NAME, userFirstName);
		// Always returns RESULT_OK with the multiplied tokens as a string, so 100 at multiplier 5
		// gives "500", which SkillGameActivity reads for request 711.
		intent.putExtra(EXTRA_AWARD_TOKENS, String.valueOf(tokens * multiplier));
		intent.putExtra(EXTRA_SCORE, score);
		setResult(RESULT_OK, intent);
		super.finish();
		// Called after super.finish, as Android requires, so that zero animations remove the
		// closing transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public final void animateBottomBar(int amount, long toDelay, long duration) {
		binding.toolbarOverlay.animateCounter(amount, toDelay, duration);
	}

	@Override
	public final void onExpandedChanged(boolean expanded) {
		// The expanded argument is ignored, and whatever DropDownFragment occupies
		// content_container is closed.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
		if (fragment instanceof DropDownFragment) {
			((DropDownFragment) fragment).close();
		}
	}

	/**
	 * Back presses do nothing, so back never leaves this screen.
	 */
	@Override
	public final void onBackPressed() {
	}

	@Override
	public final void onTokenAnimationFinished() {
		binding.toolbarOverlay.playIconClosing();
	}

	@Override
	public final void showErrorDialog(int errorCode) {
		PopupGeneric popup = MvpViewKtxKt.activityError(this, resourceHandler, errorCode).getPopup();
		popup.setListener(result -> {
			// Even after an error, finish returns RESULT_OK with the current tokens and score.
			finish();
			popup.hide();
			return kotlin.Unit.INSTANCE;
		});
		popup.show();
	}

	@Override
	public final void showActionDialog(int dialogTitleId, String dialogBody, Function0 callback) {
		MvpViewKtxKt.activityErrorWithOption(this, resourceHandler, dialogTitleId, dialogBody, callback).getPopup().show();
	}

	@Override
	public final void onDismissRequested() {
		// don't have to implement anything
	}

	@Override
	public final void onAnimationStarted(String name, boolean showCounter) {
		if (showCounter) {
			binding.toolbarOverlay.show();
		}
	}

	@Override
	public final void onAnimationFinished(String name, String fragmentTag, boolean persistReferences, boolean fixedBar) {
		// A persistent animation keeps the activity open. Otherwise the drop-down is popped,
		// unless the activity is already dismissed, and the activity finishes with its result.
		if (!persistReferences) {
			if (!isDismissed) {
				getSupportFragmentManager().popBackStack();
			}
			finish();
		}
	}
}
