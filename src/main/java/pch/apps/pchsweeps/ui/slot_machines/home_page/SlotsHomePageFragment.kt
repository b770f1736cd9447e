/*
 * Drives the slot-machine home screen as the view half of an MVP pair. SlotsHomePagePresenter is
 * asked to open or reload the game, and calls back into showHomePage, showHomeDashboard,
 * setCountdown and runOnHomeReady, which fill the bound layout or pass data to the host activity
 * through SlotsHomeSliderListener. Lifecycle callbacks order the work: onAttach captures the host
 * interfaces, onCreate builds the timer observers, onActivityCreated hides the form and reads
 * arguments, onResume registers the observers and requests data, and onPause undoes both. The
 * reloadPending flag links each game request to at most one play-button press.
 */
package pch.apps.pchsweeps.ui.slot_machines.home_page

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

import javax.inject.Inject

import pch.apps.libraries.slotcommons.component.ScoreboardItem
import pch.apps.libraries.slotcommons.home.TournamentTimerView
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.FragmentSlotsHomePageBinding
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.model.slot_machines.HomePageInfo
import pch.apps.pchsweeps.mvp.model.slot_machines.ScoreboardsInfo
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite.SpinResultWinner
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotsHomePagePresenter
import pch.apps.pchsweeps.mvp.view.SlotsHomePageView
import pch.apps.pchsweeps.services.timer.EventsTimerManager
import pch.apps.pchsweeps.services.timer.TimeEventObserverImpl
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.PlayButtonInterface
import pch.apps.pchsweeps.ui.slot_machines.popup.TournamentExpiredPopUp
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

import timber.log.Timber

/**
 * Acts as its own MVP view, action-path listener, tournament countdown observer and play button
 * for the slider.
 */
class SlotsHomePageFragment: BaseFragment<SlotsHomePageView, FragmentInjectorComponent>(),
		SlotsHomePageView,
		ActionPathHelper.ActionHelperEventListener,
		TournamentTimerView.TimerObserver, PlayButtonInterface
{
	// Set to true after every openGame request and cleared by onPlayClicked, so one request allows
	// exactly one onGameSelected call.
	private var reloadPending = false
	@Inject lateinit var slotsHomePagePresenter: SlotsHomePagePresenter

	@Inject lateinit var resourceHandler: ResourceHandler

	// Returned by getMvpView so the presenter gets this fragment as its view.
	val self : SlotsHomePageFragment = this

	private var _binding: FragmentSlotsHomePageBinding? = null
	// Valid only between createContentView and onDestroyView; any access outside that window
	// throws through the non-null assertion.
	private val binding: FragmentSlotsHomePageBinding
		get() = _binding!!

	var progressDialog: PCHAppProgressDialog? = null
	private var balloonLoaderDelay: Long = 0
	// Both come from the fragment arguments in onActivityCreated and stay null if no arguments
	// were supplied.
	private var screenKey: String? = null
	private var firstName: String? = null
	private var mainActivity: MainActivityI? = null
	private var eventsTimerManager: EventsTimerManager? = null
	// Derived once in onCreate from two integer resources and passed to every openGame and
	// loadHomePage call.
	private var refreshInterval: Int = 0
	// Raised in onActivityCreated and used up by isHomeVisible.
	private var pendingCount = 0
	private var sliderListener: SlotsHomeSliderListener? = null
	private var tournamentExpiredPopUp: TournamentExpiredPopUp? = null
	// Both observers are built in onCreate and call the same refresh method; they are registered
	// in onResume and unregistered in onPause, so they only fire while the fragment is resumed.
	private var appIdExpiredObserver: TimeEventObserverImpl? = null
	private var uiRefreshObserver: TimeEventObserverImpl? = null
	
	override fun showHomePage(info: HomePageInfo,
	                          hasPlayed: Boolean,
	                          animate: Boolean)
	{
		// The rules dialog is shown only while the fragment is attached; a detached fragment skips
		// it and still binds the rest of the page.
		if(activity != null)
		{
			val mainActivity = activity as MainActivityI
			mainActivity.showTitledDialog(info.tournamentRulesUrl,
			                              info.sweepsId)
		}
		// An empty or null header becomes an empty string; otherwise firstName must be non-null,
		// or the assertion below throws even when the placeholder is absent.
		val headerText = if ( TextUtils.isEmpty(info.headerText) )
		{
			""
		}
		else
		{
			info.headerText.replace("%%Firstname%%", firstName!!)
		}
		
		// The hero view's completion callback is what makes the form visible again after
		// onActivityCreated set it INVISIBLE.
		binding.formSlotHomePage.heroView.bind(headerText,
		                                  info.headerImageUrls) {
			hideLoading()
			binding.formSlotHomePage.root.visibility = View.VISIBLE
		}
		binding.formSlotHomePage.heroView.start(true)

		val currentRound = info.firstUnCompleteRound
		// The progress bar always assumes seven games, and the first incomplete round is used as
		// the current position.
		binding.formSlotHomePage.tournamentProgressView.mTotalGames = 7
		binding.formSlotHomePage.tournamentProgressView.updateProgress(currentRound,
		                                            animate)
		
		// Players who have not played yet see the play label; everyone else sees the play-again
		// label.
		val buttonText: Int = if(!hasPlayed)
		{
			R.string.slots_home_page_action_play
		}
		else
		{
			R.string.slots_home_page_action_play_again
		}
		binding.formSlotHomePage.actionButton.setText(buttonText)

		// Registers this fragment with the host slider on every bind, so the slider can forward
		// presses to onPlayClicked.
		sliderListener?.registerPlayButton(this)

		binding.formSlotHomePage.dailyEventsView.updateBanner(info.baseUrl,
		                                                 info.slotsEventBanner,
		                                                 info.firstUnCompleteRound,
		                                                 info.slotHomeBanners,
		                                                 info.slotHome2MMBanner)
	}
	
	
	// Inflates without attaching to the container and binds the view, making binding usable from
	// here until onDestroyView.
	override fun createContentView(inflater: LayoutInflater,
	                          container: ViewGroup?): View
	{
		return inflater.inflate(R.layout.fragment_slots_home_page,
		                        container,
		                        false)
		               .apply()
		{
			_binding = FragmentSlotsHomePageBinding.bind(this)
		}
	}

	override fun onPathStarted()
	{
	
	}

	override fun onPathCompleted()
	{
	
	}

	// Does nothing while progressDialog is null.
	override fun hideLoading()
	{
		progressDialog?.dismiss()
	}
	// The popup is shown only if fragmentError returns a wrapper that holds one.
	override fun showErrorDialog(apiServiceError: Int)
	{
		val errorWrapper = fragmentError(resourceHandler,
		                                 apiServiceError)
		errorWrapper
				?.popup
				?.show()
	}

	override fun onPathCancelled()
	{
	
	}

	override fun createFragmentComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent
	{
		return activityComponent.getFragmentInjector()
	}

	override fun showHomeDashboard(numberOfPlayers: Int?,
	                               progress: @JvmSuppressWildcards Int?,
	                               rank: @JvmSuppressWildcards Int?,
                                   totalProgressiveCoins: Int?,
	
	                               mmSpots: @JvmSuppressWildcards Int?,
	                               xText: @JvmSuppressWildcards Int?,
	                               odds_balloonsOpened: @JvmSuppressWildcards Boolean,
	
	                               topPlayers: List<SpinResultWinner>?,
	                               topPrize: List<SpinResultWinner>?,
	                               topXs: List<SpinResultWinner>?,
	                               topTournaments: List<SpinResultWinner>?,
	
	                               jackpotSpinsCount: Long?,
	                               jackpotTournamentsCount: Int?,
	                               jackpotWinnerCount: Int?,
	                               jackpotPastWeekTotal: Int?,
	
								   lifeFeedManager: LifeFeedManager?,
	                               weekId: Int)
	{
		// Each of the four winner lists is turned into name and formatted-score rows. A null list
		// gives an empty board, but every entry must have a non-null name.
		val hsTP = ArrayList<ScoreboardItem>()
		if(topPlayers != null)
		{
			for (spinResult: SpinResultWinner in topPlayers)
			{
				val scoreboardItem = ScoreboardItem(spinResult.name!!,
				                                    StringUtils.formatNumber(spinResult.score.toLong()))
				hsTP.add(scoreboardItem)
			}
		}
		
		val hsTPr = ArrayList<ScoreboardItem>()
		if(topPrize != null)
		{
			for (spinResult: SpinResultWinner in topPrize)
			{
				val scoreboardItem = ScoreboardItem(spinResult.name!!,
				                                    StringUtils.formatNumber(spinResult.score.toLong()))
				hsTPr.add(scoreboardItem)
				
			}
		}
		
		val hsTPt = ArrayList<ScoreboardItem>()
		if(topTournaments != null)
		{
			for (spinResult: SpinResultWinner in topTournaments)
			{
				val scoreboardItem = ScoreboardItem(spinResult.name!!,
				                                    StringUtils.formatNumber(spinResult.score.toLong()))
				hsTPt.add(scoreboardItem)
				
			}
		}
		
		val hsTPx = ArrayList<ScoreboardItem>()
		if(topXs != null)
		{
			for (spinResult: SpinResultWinner in topXs)
			{
				val scoreboardItem = ScoreboardItem(spinResult.name!!,
				                                    StringUtils.formatNumber(spinResult.score.toLong()))
				hsTPx.add(scoreboardItem)
				
			}
		}
		

		// The lists go in the order players, xs, tournaments, prize, which differs from the
		// parameter order, so the constructor's positional order must be respected. Every count
		// and progress value is asserted non-null here and throws if the presenter passes null.
		val scoreboardsInfo = ScoreboardsInfo(
				StringUtils.formatNumber(numberOfPlayers!!.toLong()),
				StringUtils.formatNumber(mmSpots!!.toLong()),
				StringUtils.formatNumber(xText!!.toLong()),
				hsTP,
				hsTPx,
				hsTPt,
				hsTPr,
				StringUtils.formatNumber(jackpotSpinsCount!!),
				StringUtils.formatNumber(jackpotTournamentsCount!!.toLong()),
				StringUtils.formatNumber(jackpotWinnerCount!!.toLong()),
				
				StringUtils.formatNumber(jackpotPastWeekTotal!!.toLong()),
				odds_balloonsOpened,
				progress!!,
				rank!!,
				totalProgressiveCoins!!,
				weekId)

		// The assembled scoreboards are handed to the host slider rather than drawn in this
		// fragment; without an attached MainActivity the data is dropped.
		sliderListener?.onScoreboardsReady(scoreboardInfo = scoreboardsInfo,
			lifeFeedManager = lifeFeedManager)
	}

	// Same pattern as showErrorDialog, but the popup offers an option whose callback is supplied
	// by the caller.
	override fun showActionDialog(title: Int,
	                              optionLabel: String,
	                              callback: () -> Unit)
	{
		val errorWrapper = fragmentErrorWithOption(resourceHandler,
		                                           title,
		                                           optionLabel,
		                                           callback)
		errorWrapper
				?.popup
				?.show()
	}
	override fun getPresenter(): Presenter<SlotsHomePageView>
	{
		return slotsHomePagePresenter
	}
	

	override fun hideHome()
	{
		mainActivity?.setLoadingVisible(false)
	}

	// Any path message triggers a non-forced game reload, whatever the path name.
	override fun onPathMessage(pathName: String)
	{
		progressDialog?.show()
		slotsHomePagePresenter.openGame(screenKey,
		                                refreshInterval,
		                                false,
		                                false)
		// Re-arms the play button for the game just requested.
		reloadPending = true
	}
	
	
	
	// Passes this fragment as the timer's observer, so expiry comes back through onTimerFinished.
	override fun setCountdown(nextSecs: Long)
	{
		binding
				.formSlotHomePage
				.tournamentTimerView
				.initTimer(nextSecs,
				           this)
	}

	override fun getMvpView(): SlotsHomePageView
	{
		return self
	}

	// Shared by both the app-id-expired and the UI-refresh observers, so both events take this
	// same path.
	private fun refreshOnAppIdExpired()
	{
		progressDialog?.setProgress(balloonLoaderDelay)
		Timber.tag("APPID_MONITOR").d("SlotsHomePageFragment catched appID checkup... calling initData to refresh the status")

		sliderListener?.onAppIdCheckDone()
		// Unlike onResume and onPathMessage, this calls openGame with both flags set to true and
		// does not re-arm reloadPending.
		slotsHomePagePresenter.openGame(screenKey, refreshInterval, true, true)

	}

	override fun onActivityCreated(savedInstanceState: Bundle?)
	{
		super.onActivityCreated(savedInstanceState)
		Timber.d("onActivityCreated")
		// Incremented once per activity creation, which allows one true answer from isHomeVisible.
		pendingCount++
		binding.formSlotHomePage.root.visibility = View.INVISIBLE
		
		val args = arguments
		// Without arguments, firstName and screenKey stay null and balloonLoaderDelay keeps its
		// current value.
		if(args != null)
		{
			firstName = args.getString(ARG_FIRST_NAME)
			screenKey = args.getString(ARG_SCREEN_KEY)
			balloonLoaderDelay = args.getLong(ARG_BALLOON_DELAY)
		}
	}
	
	
	
	// If the host does not implement the expected interfaces, the ClassCastException is rethrown
	// with a message naming them.
	override fun onAttach(context: Context)
	{
		super.onAttach(context)
		try
		{
			// The casts run only for a MainActivity host; any other host leaves the three
			// references null, so every safe call on them is skipped.
			if (context is MainActivity)
			{
				sliderListener = context as SlotsHomeSliderListener
				mainActivity = context as MainActivityI
				eventsTimerManager = context as EventsTimerManager
			}
		}
		catch (e: ClassCastException)
		{
			throw ClassCastException("$context must implement Slots Home Slider, Main Activity Interface and Time Event Observer Subscriber")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// refreshes per hour plus the configured extra amount
		val refreshTimeMs: Int = resources.getInteger(R.integer.slots_home_refresh_time_ms)
		// Integer division means refreshTimeMs must be at least 1000, or the divisor is zero and
		// this throws. For example, 60000 ms gives 3600 / 60 = 60, and 45000 ms gives 3600 / 45 =
		// 80.
		val refreshesPerHour = 3600 / (refreshTimeMs / 1000)
		// With 60 refreshes per hour and an extra resource value of 10, refreshInterval is 70.
		refreshInterval = (refreshesPerHour + resources.getInteger(R.integer.slots_home_refresh_secs))
		// Each observer is tagged with the same label and bound to refreshOnAppIdExpired.
		appIdExpiredObserver = TimeEventObserverImpl(TimeEvent.APP_ID_EXPIRED,
		                                             "Slot Home Page Fragment",
		                                             this@SlotsHomePageFragment::refreshOnAppIdExpired)
		uiRefreshObserver = TimeEventObserverImpl(TimeEvent.UI_REFRESH,
		                                          "Slot Home Page Fragment",
		                                          this@SlotsHomePageFragment::refreshOnAppIdExpired)
	}
	
	override fun onDestroy()
	{
		super.onDestroy()
		tournamentExpiredPopUp = null
	}
	
	// After this point, onPause and any late presenter callback that touches binding would throw.
	override fun onDestroyView()
	{
		super.onDestroyView()
		_binding = null
	}
	
	// Stops the countdown, tells the slider the page is hidden, detaches both timer observers and
	// halts the hero animation, mirroring onResume.
	override fun onPause()
	{
		super.onPause()
		binding.formSlotHomePage.tournamentTimerView.binding.countdown.stop()

		sliderListener?.onPageHidden()
		eventsTimerManager?.let { manager ->
			appIdExpiredObserver?.let { manager.unregisterObserver(it) }
			uiRefreshObserver?.let { manager.unregisterObserver(it) }
		}
		
		binding.formSlotHomePage.heroView.start(false)
	}

	// Registration must precede the reload so that timer events raised while the data loads are
	// not missed.
	override fun onResume()
	{
		super.onResume()
		eventsTimerManager?.let { manager ->
			appIdExpiredObserver?.let { manager.registerObserver(it) }
			uiRefreshObserver?.let { manager.registerObserver(it) }
		}
		progressDialog?.setProgress(balloonLoaderDelay)
		// The balloon delay is applied only on the first resume after the arguments are read;
		// later resumes pass zero.
		balloonLoaderDelay = 0
		slotsHomePagePresenter.openGame(screenKey,
		                                refreshInterval,
		                                false,
		                                false)
		reloadPending = true
		// Both openGame and onRefresh are requested on each resume, and reloadPending is re-armed
		// before the user can press play.
		slotsHomePagePresenter.onRefresh()
		binding.formSlotHomePage.heroView.start(true)
		// Scrolls back to the top every time the page is resumed.
		binding.scrollView.fullScroll(View.FOCUS_UP)
	}



	// Called by the tournament timer set up in setCountdown; reloads the home page with the same
	// interval and screen key.
	override fun onTimerFinished()
	{
		progressDialog?.show()
		slotsHomePagePresenter.loadHomePage(refreshInterval, screenKey)
	}

	override fun onViewCreated(view: View,
	                           savedInstanceState: Bundle?)
	{
		super.onViewCreated(view,
		                    savedInstanceState)
		
		// The in-page action button and the slider's registered play button both end in
		// onPlayClicked.
		binding.formSlotHomePage
				.actionButton
				.setOnClickListener {
					onPlayClicked()
				}
	}
	
	
	override fun setComponent(component: FragmentInjectorComponent)
	{
		component.injectSlotsHomePageFragment(this)
	}
	
	// Only one expired-tournament pop-up is kept. Any previous one is dismissed and removed from
	// the lifecycle views before a new one is created.
	override fun runOnHomeReady(onHomeReady: () -> Unit)
	{
		tournamentExpiredPopUp?.let()
		{
			it.dismiss()
			removeLifeCycleView(tournamentExpiredPopUp)
			tournamentExpiredPopUp = null
		}
		tournamentExpiredPopUp = TournamentExpiredPopUp(context)
		addLifeCycleView(tournamentExpiredPopUp)
		tournamentExpiredPopUp?.let()
		{
			// onHomeReady is stored as the pop-up's onCancel handler, so it runs from that handler
			// and not right away.
			it.onCancel = onHomeReady
			it.show()
		}
	}
	
	override fun isHomeVisible(): Boolean
	{
		// Each call consumes one pending count; pendingCount is raised once per onActivityCreated,
		// so only the first call after creation returns true and later calls return false while
		// the counter stays at zero.
		val result = pendingCount > 0
		if (result) pendingCount--
		return result
	}

	// Presses are ignored until a new openGame request re-arms reloadPending, so repeated taps
	// select the game only once.
	override fun onPlayClicked() {
		if(reloadPending)
		{
			progressDialog?.show()
			reloadPending = false
			slotsHomePagePresenter.onGameSelected(screenKey)
		}
	}

	// Implemented by the host activity (cast in onAttach). registerPlayButton is called from
	// showHomePage, onScoreboardsReady from showHomeDashboard, onAppIdCheckDone from the timer
	// refresh, and onPageHidden from onPause.
	interface SlotsHomeSliderListener {
		fun registerPlayButton(playBtn: PlayButtonInterface)
		fun onScoreboardsReady(scoreboardInfo: ScoreboardsInfo, lifeFeedManager: LifeFeedManager?)
		fun onAppIdCheckDone()
		fun onPageHidden()
	}
	
	companion object
	{
		// Bundle keys read in onActivityCreated; whoever builds the arguments must use these exact
		// strings, including their spelling.
		private const val ARG_FIRST_NAME = "FirstName"
		private const val ARG_SCREEN_KEY = "ScreenKey"
		private const val ARG_BALLOON_DELAY = "BalloonLoaderDElay"
	}
}
