/*
 * Runs a skill game inside a full-screen WebView and reports its result back to the caller.
 * onCreate configures the WebView, reads the action id, game directory, orientation and optional
 * multiplier from the intent, and asks the presenter for the game details. showGameDetails stores
 * those details and, while the activity is resumed, has the presenter copy the game assets. Once
 * the page finishes loading, startSkillGame is called in it, and the page answers through the
 * "Android" bridge. The presenter's result reaches showGameResultInfo, which either shows it
 * directly or opens TokenAwardDropDownActivity under request 711, whose reply returns through
 * onActivityResult.
 */
package pch.apps.pchsweeps.ui.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.amazon.aps.ads.util.adview.d;
import com.applovin.exoplayer2.b.a0_2;
import com.moengage.inapp.MoEInAppHelper;

import org.json.JSONObject;

import javax.inject.Inject;

import icepick.State;

import callbacks.ActionCallback;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.databinding.ActivityGameBinding;
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.presenter.game.sbg.SkillBasedGameResultInfoImpl;
import pch.apps.pchsweeps.mvp.presenter.game.sbg.SkillGameActivityPresenter;
import pch.apps.pchsweeps.mvp.view.game.sbg.SkillBasedGameInfo;
import pch.apps.pchsweeps.mvp.view.game.sbg.SkillGameActivityView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData;
import pch.apps.pchsweeps.ui.base.BaseActivity;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;
import pch.apps.pchsweeps.utils.AppPref;
import pch.apps.pchsweeps.utils.PCHAppProgressDialog;

import timber.log.Timber;

public class SkillGameActivity extends BaseActivity<SkillGameActivityView> implements SkillGameActivityView {

	/**
	 * Self-reference set in onCreate, which STWebClient passes to the MoEngage in-app helper.
	 */
	public SkillGameActivity activity;
	/**
	 * When true, onPause finishes the activity instead of pausing the WebView.
	 * SkillGameActivity$$Icepick saves and restores it. onCreate clears it and showGameDetails
	 * sets it.
	 */
	@State
	Boolean mShouldCloseActivity = true;
	public int actionId;
	public SkillBasedGameInfo gameInfo;
	@Inject
	public PCHAppProgressDialog progressDialog;
	/**
	 * True only between onResume and onPause. showGameDetails starts the asset copy only while it
	 * is set, and otherwise onResume replays the stored details.
	 */
	public boolean isResumed;
	public ActivityGameBinding binding;
	public MultiplierData multiplierData;
	public String gameDirName;
	public static final int defaultValue = 0;
	@Inject
	public ResourceHandler resourceHandler;

	@Inject
	public AppPref appPref;

	@Inject
	public SkillGameActivityPresenter presenter;

	@Override
	public final void injectComponent(ActivityInjectorComponent injectorComponent) {
		injectorComponent.injectSkillGameActivity(this);
	}

	@Override
	public final Fragment createFragment(String fragmentTag, Bundle fragmentArgs) {
		return null;
	}

	@Override
	@NonNull
	public final SkillGameActivityView getMvpView() {
		return this;
	}

	@Override
	public final Presenter<SkillGameActivityView> createPresenter() {
		return presenter;
	}

	@SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// A recreated activity is never restored. The base class still gets its onCreate call,
		// with no state, and the activity closes at once, before binding is inflated.
		if (savedInstanceState != null) {
			Timber.d("Saved Instance State destroying Skill Game Activity!!");
			super.onCreate(null);
			finish();
			return;
		}
		// Android requires the title feature to be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(null);
		binding = ActivityGameBinding.inflate(getLayoutInflater(), null);
		setContentView(binding.getRoot());
		activity = this;
		// Stays visible until STWebClient.onPageFinished dismisses it.
		progressDialog.show();
		WebSettings webSettings = binding.gameWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccessFromFileURLs(true);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setUserAgentString("Desktop");
		CookieManager.getInstance().setAcceptThirdPartyCookies(binding.gameWebView, true);

		binding.gameWebView.setClickable(true);
		binding.gameWebView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
		binding.gameWebView.setHorizontalScrollBarEnabled(false);
		STWebClient mWebViewClient = new STWebClient();
		binding.gameWebView.setWebViewClient(mWebViewClient);
		WebChromeClient chromeClient = new WebChromeClient();
		binding.gameWebView.setWebChromeClient(chromeClient);
		// Exposes WebAppInterface to page scripts as the global object Android, through which the
		// game calls forceQuit and gameOver.
		binding.gameWebView.addJavascriptInterface(new WebAppInterface(), "Android");
		binding.gameWebView.getSettings().setAllowFileAccess(true);

		if (getIntent().hasExtra("token_multiplier")) {
			multiplierData = (MultiplierData) getIntent().getSerializableExtra("token_multiplier");
		}

		// A missing action_id gives -1, game_dir_name defaults to delivery and game_orientation
		// defaults to landscape.
		actionId = getIntent().getExtras().getInt("action_id", -1);
		Timber.d("Action id = %s", actionId);

		gameDirName = getIntent().getExtras().getString("game_dir_name", "delivery");
		Timber.d("Game package dir = %s", gameDirName);

		String orientation = getIntent().getExtras().getString("game_orientation", "landscape");
		Timber.d("Game orientation = %s", orientation);

		// Any orientation value other than landscape, in any letter case, gives portrait.
		if (orientation.equalsIgnoreCase("landscape")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Until the presenter delivers details, the close flag stays false, so a pause before then
		// only pauses the WebView.
		isResumed = false;
		gameInfo = null;
		mShouldCloseActivity = false;
		presenter.getUserGameDetails(actionId);
	}

	@Override
	public final void onDestroy() {
		Timber.d("Destroying Skill Game Activity!");
		if (binding != null) {
			binding.gameWebView.destroy();
		}
		gameInfo = null;
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// resumeTimers undoes the process-wide WebView timer pause that onPause applies.
		binding.gameWebView.resumeTimers();
		binding.gameWebView.onResume();
		isResumed = true;
		// Details that arrived while paused are shown here. Because this runs on every resume with
		// stored details, the asset copy is requested again each time.
		if (gameInfo != null) {
			showGameDetails(gameInfo);
		}
	}

	@Override
	public final void onPause() {
		// Once details have been shown, leaving the screen closes it. Otherwise timers and the
		// WebView are paused until onResume.
		if (mShouldCloseActivity) {
			finish();
		} else {
			binding.gameWebView.pauseTimers();
			binding.gameWebView.onPause();
		}
		isResumed = false;
		super.onPause();

	}

	/**
	 * The page calls these methods on the WebView's own thread rather than the UI thread, which is
	 * why activity work is posted with runOnUiThread.
	 */
	public class WebAppInterface {
		@JavascriptInterface
		public void forceQuit() {
			// Reports RESULT_CANCELED and posts ActionCallback 0, without touching the close flag.
			setResult(RESULT_CANCELED);
			runOnUiThread(new ActionCallback(SkillGameActivity.this, 0));
		}

		@JavascriptInterface
		public void gameOver(String score) {
			// Expects gameInfo to be set already. The score string is parsed as an int and
			// multiplied by the stored game id, so score "120" with id 3 gives 360. The presenter
			// receives the product as a string plus the raw score.
			SkillBasedGameInfo info = gameInfo;
			int previewScore = info.getGameId();
			int points = Integer.parseInt(score);
			points *= previewScore;
			String pStr = Double.toString(points);
			String securityToken = info.getGameName();
			Timber.d("onGameOver score=%s, securityToken=%s", pStr, securityToken);
			presenter.onGameOver(actionId, securityToken, Integer.toString(points), score);
		}
	}

	@Override
	public final void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// 711 is the request code showGameResultInfo uses for TokenAwardDropDownActivity. Its
		// reply carries tokens and score as strings, and absent data or extras leave them empty.
		if (requestCode == 711) {
			String score = "";
			String tokens = "";
			if (data != null) {
				if (data.hasExtra(TokenAwardDropDownActivity.EXTRA_AWARD_TOKENS)) {
					tokens = data.getStringExtra(TokenAwardDropDownActivity.EXTRA_AWARD_TOKENS);
				}
				if (data.hasExtra(TokenAwardDropDownActivity.EXTRA_SCORE)) {
					score = data.getStringExtra(TokenAwardDropDownActivity.EXTRA_SCORE);
				}
			}
			showGameInfo(tokens, score);
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public class STWebClient extends WebViewClient {
		@Override
		public final void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Timber.d("Skill Game Activity onPageStarted... removing progress bar");
			progressDialog.dismiss();
			// String.valueOf turns a null name or language into the text null before it is quoted.
			String userName = appPref.getUserFirstName();
			String language = appPref.getLanguage();
			// Values are passed as quoted JS string literals so quotes in them cannot break out of the call
			view.loadUrl("javascript:startSkillGame(" + JSONObject.quote(String.valueOf(userName)) + ","
					+ JSONObject.quote(String.valueOf(language)) + ")");

			Timber.d("MoEngage InApp - showInApp(...)");
			MoEInAppHelper.Companion.getInstance().showInApp(activity);
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Every page start shows the progress dialog again, pairing with the dismiss in
			// onPageFinished.
			super.onPageStarted(view, url, favicon);
			Timber.d("Skill Game Activity onPageStarted... adding progress bar");
			progressDialog.show();
		}
	}

	@Override
	public final void showGameLoading() {
		runOnUiThread(new a0_2(4, this, false));
	}

	@Override
	public final void showGameDetails(SkillBasedGameInfo skillBasedGameInfo) {
		// From here on, any pause finishes the activity.
		mShouldCloseActivity = true;
		gameInfo = skillBasedGameInfo;
		if (isResumed) {
			int previewScore = skillBasedGameInfo.getGameId();
			String securityToken = skillBasedGameInfo.getGameName();
			Timber.d("loadSkillGame d=%d, securityToken=%s", previewScore, securityToken);
			// Assets go under /data/data/<package>/games/, with the game's own directory name
			// passed separately.
			String dataDir = "/data/data/" + this.getPackageName() + "/games/";
			presenter.copyGameAssets(this.getAssets(), dataDir, gameDirName, "");
		}
	}

	@Override
	public final void showGameInfo(String tokens, String score) {
		Timber.d("Showing Game Over Dialog!");
		runOnUiThread(new d(this, tokens, score, 24));
	}

	@Override
	public final void showGameResultInfo(SkillBasedGameResultInfoImpl resultInfo) {
		long tokens = resultInfo.tokens;
		String score = resultInfo.label;
		// Zero tokens skip the award screen. Otherwise the tokens are divided by the multiplier (1
		// when none was passed) using integer division, so 502 tokens at multiplier 5 send 100,
		// and the award screen later returns 100 * 5 = "500".
		if (tokens == 0) {
			showGameInfo(String.valueOf(tokens), score);
		} else {
			// Cleared so the pause caused by starting the award activity does not finish this one.
			mShouldCloseActivity = false;
			int multiplier = 1;
			if (multiplierData != null) {
				multiplier = multiplierData.multiplier;
			}
			int awardTokens = (int) (tokens / multiplier);
			Intent intent = new Intent(this, TokenAwardDropDownActivity.class);
			intent.putExtra(TokenAwardDropDownActivity.EXTRA_AWARD_TOKENS, awardTokens);
			intent.putExtra(TokenAwardDropDownActivity.EXTRA_SCORE, score);
			intent.putExtra(TokenAwardDropDownActivity.EXTRA_USER_FIRST_NAME, appPref.getUserFirstName());
			intent.putExtra(TokenAwardDropDownActivity.EXTRA_AWARD_MULTIPLIER, multiplier);
			intent.putExtra(TokenAwardDropDownActivity.EXTRA_TOTALS_TOKENS, resultInfo.allTimeTokens);
			startActivityForResult(intent, 711);
		}
	}

	@Override
	public final void showErrorDialog(int errorCode) {
		PopupGeneric popup = MvpViewKtxKt.activityError(this, resourceHandler, errorCode).getPopup();
		// Any popup result cancels the game: it sets RESULT_CANCELED, posts ActionCallback 0, then
		// hides the popup. The listener returns Unit because it is a Kotlin function type.
		popup.setListener(result -> {
			setResult(RESULT_CANCELED, null);
			runOnUiThread(new ActionCallback(this, 0));
			popup.hide();
			return kotlin.Unit.INSTANCE;
		});
		popup.show();
	}

	@Override
	public final void showActionDialog(int dialogTitleId, String dialogBody, Function0 callback) {
		MvpViewKtxKt.activityErrorWithOption(this, resourceHandler, dialogTitleId, dialogBody, callback).getPopup().show();
	}

	/**
	 * Runs from the restore path in onCreate, before binding exists, and from onPause when the
	 * close flag is set. The WebView is detached from its parent and emptied before it is
	 * destroyed.
	 */
	@Override
	public final void finish() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		((ViewGroup) (getWindow().getDecorView())).removeAllViews();

		if (binding != null) {
			ViewGroup parent = (ViewGroup) binding.gameWebView.getParent();
			if (parent != null) {
				parent.removeView(binding.gameWebView);
			}

			// removeAllViews and destroy release the memory held by the WebView
			binding.gameWebView.removeAllViews();
			binding.gameWebView.destroy();
		}

		super.finish();
	}

	// The rest of the game view contract: the skill game's presenter sends none of these (its game
	// starts, ends and reports errors through the web page, the result dialog and showErrorDialog),
	// so the activity has nothing to do for them.
	@Override
	public final void showPermission(UserTypePermission permission) {
	}

	@Override
	public final void onGameStarted() {
	}

	@Override
	public final void onGameClosed() {
	}
}
