/*
 * Runs the app wall screen as the view half of an MVP pair: the injected presenter decides what to
 * load and calls back into the view methods to fill the header, offer list, scoreboard and badge.
 * onCreate inflates the binding, registers a time-event observer, wires the buttons, then either
 * starts a fresh load or restores a saved path and action. Every load call gets a lambda that
 * checks installs through isAppInstalled. Back press, the right button and the scoreboard's last
 * check animation all go through closeAppWall, and the presenter ends the screen through dismiss.
 */
package pch.apps.pchsweeps.ui.app_wall_v2

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.moengage.inapp.MoEInAppHelper
import com.squareup.picasso.Picasso

import javax.inject.Inject

import belrarel.GenericDialogOpenListener

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.databinding.AppWallV2ActivityBinding
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.model.AppOffer
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.presenter.app_wall_v2.AppWallPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.services.timer.TimeEventObserverImpl
import pch.apps.pchsweeps.ui.base.BaseActivity
import pch.apps.pchsweeps.ui.ktx.activityError
import pch.apps.pchsweeps.ui.ktx.activityErrorWithOption
import pch.apps.pchsweeps.utils.CheckAppInstalledUtil
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

import timber.log.Timber

class AppWallActivity : BaseActivity<AppWallView>(), AppWallView, CheckAppInstalledUtil {

	@Inject
	lateinit var resourceHandler: ResourceHandler

	@Inject
	lateinit var appWallPresenter: AppWallPresenter

	@Inject
	lateinit var pchAppProgressDialog: PCHAppProgressDialog

	/**
	 * Kept so onDestroy can unregister the same instance that onCreate registered; it stays null
	 * until onCreate runs.
	 */
	private var timeEventObserver: TimeEventObserverImpl? = null

	/**
	 * Set in onCreate, so any view method that touches binding must not be called before then.
	 */
	private lateinit var binding: AppWallV2ActivityBinding

	override fun createFragment(tag: String, args: Bundle?): Fragment? {
		return null
	}

	override fun createPresenter(): Presenter<AppWallView> {
		return appWallPresenter
	}

	override fun getMvpView(): AppWallView {
		return this
	}

	override fun injectComponent(activityInjectorComponent: ActivityInjectorComponent) {
		activityInjectorComponent.injectAppWallActivity(this)
	}

	override fun dismiss() {
		finish()
	}

	override fun setHeaderLinks(officialRulesUrl: String, sweepFactsUrl: String) {
		binding.header.apply {
			// Both resets run before either branch, so a repeated call starts from the same state
			// whichever branch it takes.
			hideAllSections()
			clearListeners()

			// The links section is shown only when both URLs are present
			if (officialRulesUrl.isNotEmpty() && sweepFactsUrl.isNotEmpty()) {
				// Inside apply, this is the header view, not the activity, so the header is what
				// both listeners receive as their third argument.
				this.binding.officialRulesButton.setOnClickListener(GenericDialogOpenListener(null, null, this, officialRulesUrl))
				this.binding.sweepstakesFactsButton.setOnClickListener(GenericDialogOpenListener(null, null, this, sweepFactsUrl))
				this.binding.termsAndConditionsLayout.visibility = android.view.View.VISIBLE
			} else {
				this.binding.fallbackLayout.visibility = android.view.View.VISIBLE
			}
		}
	}

	override fun showAppOffers(appsList: List<AppOffer>) {
		// Each call installs a new layout manager and adapter, replacing the whole list rather
		// than updating it.
		binding.itemList.layoutManager = LinearLayoutManager(this)
		binding.itemList.adapter = AppsAdapter(appsList) { appID -> appWallPresenter.selectOffer(appID) }
	}

	override fun showProgress(isShown: Boolean) {
		if (isShown) {
			pchAppProgressDialog.show()
		} else {
			pchAppProgressDialog.dismiss()
		}
	}

	override fun updateScoreboard(tabPosition: Int, clearScoreboard: Boolean) {
		with(binding.scoreboard) {
			// With tabPosition 3, positions 1 to 3 map to itemViews 0 to 2. Items 0 and 1 get
			// false, and item 2 gets clearScoreboard's value. Items past tabPosition are left
			// unchanged. A negative position gives an empty range, and a position beyond
			// itemViews' size throws.
			if (tabPosition == DEFAULT_VALUE) {
				applyDefaultSetups()
			} else {
				(DEFAULT_VALUE + 1..tabPosition).forEach { position ->
					if (position == tabPosition && clearScoreboard) {
						itemViews[position - 1].setCheckMark(true)
					} else {
						itemViews[position - 1].setCheckMark(false)
					}
				}
			}
		}
	}

	override fun showActionDialog(configLabel: Int, optionLabel: String, callback: () -> Unit) {
		activityErrorWithOption(
				resourceHandler,
				configLabel,
				optionLabel,
				callback
		).popup.show()
	}

	override fun showErrorDialog(errorCode: Int) {
		activityError(
				resourceHandler,
				errorCode
		).popup.show()
	}

	override fun showInAppMessage() {
		Timber.d("MoEngage InApp - showInApp(...)")
		MoEInAppHelper.getInstance().showInApp(this)
	}

	override fun openAppStore(appStoreUrl: String) {
		startActivity(
				Intent(
						Intent.ACTION_VIEW,
						Uri.parse(appStoreUrl)
				)
		)
	}

	/**
	 * super is not called, so pressing back never finishes the activity directly. Closing goes
	 * through the presenter, which finishes the activity via dismiss.
	 */
	override fun onBackPressed() {
		appWallPresenter.closeAppWall()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = AppWallV2ActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// The callback reloads through loadWhenVisible whenever an APP_WALL_OFFER_INSTALLED event
		// reaches this observer.
		timeEventObserver = TimeEventObserverImpl(
				TimeEvent.APP_WALL_OFFER_INSTALLED,
				"App Wall Activity"
		) { appWallPresenter.loadWhenVisible { appID -> isAppInstalled(this, appID) } }.also { registerObserver(it) }

		binding.leftButton.setOnClickListener { appWallPresenter.navigateBack() }
		binding.rightButton.setOnClickListener { appWallPresenter.closeAppWall() }

		binding.scoreboard.setOnLastCheckAnimationEndListener {
			appWallPresenter.closeAppWall()
		}
		// A null bundle means a first launch rather than a recreation, so the wall loads from
		// scratch.
		if (savedInstanceState == null) {
			appWallPresenter.refreshAppWall { appID -> isAppInstalled(this, appID) }
		} else {
			// Only reached on recreation, where onSaveInstanceState wrote both keys; a null
			// current path or action there leads to a fresh load instead of a restore.
			val contentPath = savedInstanceState.getString(PATH)
			val actionName = savedInstanceState.getString(ACTION)

			if (contentPath == null || actionName == null) {
				appWallPresenter.refreshAppWall { appID -> isAppInstalled(this, appID) }
			} else {
				appWallPresenter.restoreAppWall(
						contentPath,
						actionName
				) { appID -> isAppInstalled(this, appID) }
			}
		}
	}

	override fun onDestroy() {
		timeEventObserver?.let { unregisterObserver(it) }
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, including the first one after onCreate, so the presenter can apply
		// a deferred load.
		appWallPresenter.loadDeferredAppWall { appID -> isAppInstalled(this, appID) }
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The path and the action name may both be null, and onCreate then falls back to
		// refreshAppWall.
		outState.putString(PATH, appWallPresenter.getCurrentPath())
		outState.putString(ACTION, appWallPresenter.getCurrentAction()?._name)
	}

	override fun loadBadge(badgeUrl: String) {
		// An empty URL starts no load, and the background keeps whatever it already shows.
		if (badgeUrl.isNotEmpty()) {
			Picasso.get().load(badgeUrl).into(binding.backgroundImage)
		}
	}

	override fun showContent() {
		binding.root.visibility = android.view.View.VISIBLE
	}

	companion object {
		/**
		 * The tab position that makes updateScoreboard apply the default setup instead of setting
		 * check marks.
		 */
		const val DEFAULT_VALUE: Int = 0
		/**
		 * The keys are prefixed with the class name so they cannot clash with other entries in the
		 * saved-state bundle.
		 */
		private const val PATH = "pch.apps.pchsweeps.ui.app_wall_v2.AppWallActivity.CONTENT_PATH"
		private const val ACTION = "pch.apps.pchsweeps.ui.app_wall_v2.AppWallActivity.ACTION"
	}
}
