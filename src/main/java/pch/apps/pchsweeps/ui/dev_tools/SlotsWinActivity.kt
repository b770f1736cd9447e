/*
 * Hosts a dev-tools screen whose presenter and sound player come from injection, reading an
 * optional int "type" extra. Each onStart removes any leftover win animation dialog and posts a
 * fresh SwitchRunnable one second later on a new Handler. onDestroy cancels that pending post.
 * Sound is enabled only while the activity is resumed. Back presses are ignored, and finishing
 * always returns RESULT_OK without an exit animation.
 */
package pch.apps.pchsweeps.ui.dev_tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import app.dispatch2.SwitchRunnable
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.databinding.ActivitySlotsWinBinding
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.dev_tools.SlotsWinActivityPresenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.SlotsWinAnimationDialog
import pch.apps.pchsweeps.ui.base.BaseActivity
import pch.apps.pchsweeps.ui.ktx.activityError
import pch.apps.pchsweeps.ui.ktx.activityErrorWithOption
import timber.log.Timber

/***********
 * Dev-tools activity for the slots win animation; the "type" extra selects what to show.
 */
class SlotsWinActivity: BaseActivity<View>(), View
{
    @Inject lateinit var mPresenter:SlotsWinActivityPresenter
    @Inject lateinit var soundPlayer: SoundPlayer
    @Inject lateinit var resourceHandler:ResourceHandler

    // If set, onStart removes it from lifeCycleViewComposite and dismisses it.
    var winAnimationDialog:SlotsWinAnimationDialog? = null
    // Stays DEFAULT_TYPE (0) unless the launching intent carries a "type" extra.
    var type = 0
    override fun createFragment(tag: String, args: Bundle?): Fragment? = null

    override fun createPresenter(): Presenter<View> = mPresenter

    override fun getMvpView(): View = this

    override fun injectComponent(component: ActivityInjectorComponent)
    {
        component.injectSlotsWinActivity(this)
    }

    // The empty body means the back key never closes this screen.
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // A restored instance finishes at once, but super.onCreate still runs afterwards because
        // the framework requires it.
        if(savedInstanceState!=null)
        {
            Timber.d("savedInstanceState is not null -- destroying SlotsWinActivity!")
            finish()
        }

        super.onCreate(savedInstanceState)

        val binding = ActivitySlotsWinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("type"))
        {
            // The default applies only if the extra exists but is not an int.
            type = intent.getIntExtra("type", DEFAULT_TYPE)
        }
    }

    override fun finish()
    {
        // Every finish reports RESULT_OK with an empty Intent, including the restore path in
        // onCreate.
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
        // Zero ids turn off the exit animation; this has to follow super.finish().
        overridePendingTransition(0, 0)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Stops a runnable still queued from the last onStart, so it cannot run after destruction.
        delayedRunnable?.let()
        {
            handler?.removeCallbacks(it)
        }
    }

    override fun onPause()
    {
        super.onPause()
        soundPlayer.setEnabled(false)
    }

    override fun onResume()
    {
        super.onResume()
        soundPlayer.setEnabled(true)
    }

    override fun onStart()
    {
        super.onStart()

        winAnimationDialog?.also {

            lifeCycleViewComposite?.removeView(it)
            it.dismissDialog(true)
        }

        // Created on every start; an earlier pending runnable is removed first.
        delayedRunnable?.let()
        {
            handler?.removeCallbacks(it)
        }
        // Any earlier runnable has been removed, so only one post is pending at a time.
        delayedRunnable  = SwitchRunnable(this, 15)

        handler = Handler()
        // Handler() binds to the calling thread's looper, so the runnable runs on the main thread
        // one second after each start.
        handler?.postDelayed(delayedRunnable!!, 1000L)
    }

    // Both fields are replaced on every onStart and read by onDestroy to cancel the pending post.
    var handler: Handler? = null
    var delayedRunnable: SwitchRunnable? = null

    override fun showErrorDialog(errorCode:Int)
    {
        // Builds the popup from the error code and resource handler and shows it at once.
        val activityErrorDeferred = activityError(resourceHandler, errorCode)
        activityErrorDeferred.popup.show()
    }

    override fun showActionDialog(iconResourceId:Int, optionLabel:String, callback:()->Unit)
    {
        val activityErrorDeferred = activityErrorWithOption(resourceHandler, iconResourceId, optionLabel, callback)
        activityErrorDeferred.popup.show()
    }

    companion object
    {
        const val DEFAULT_TYPE =0
    }
}
