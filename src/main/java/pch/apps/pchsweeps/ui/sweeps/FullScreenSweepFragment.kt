/*
 * Builds its view in code: a white full-screen frame holding a centred column and a hidden
 * VideoView. The column has a name line and up to two lines read from the Action stored under
 * "full_screen_sweep_action". Once the activity exists, the progress dialog shows and the
 * presenter refreshes. The presenter answers through showSweepDetails, showErrorDialog or
 * showActionDialog, and each of these dismisses the dialog first. nameView and videoView hold the
 * views from createContentView until onDestroyView, which also hands the screen orientation back
 * to the host.
 */
package pch.apps.pchsweeps.ui.sweeps

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import app.click.ViewClickListener
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.presenter.FullScreenSweepPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.FullScreenSweepView
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

/**
 * A sweepstakes shown full screen (SubscreenController's FSSweeps: its action in the arguments), on a plain page: the
 * member's first name, which the presenter hands, and the action's two full-screen lines. Nothing hands the screen a
 * picture or a video (the presenter's second value is the base URL), so none is loaded; the video view, whose tap gives
 * the orientation back to the host, stays hidden.
 */
class FullScreenSweepFragment : BaseFragment<FullScreenSweepView, FragmentInjectorComponent>(), FullScreenSweepView {

    /**
     * The injected fields are filled by injectFullScreenSweepFragment in setComponent and must be
     * set before onActivityCreated or any show method uses them.
     */
    @Inject
    lateinit var mPresenter: FullScreenSweepPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var progressDialog: PCHAppProgressDialog

    /**
     * This is null when the host does not implement MainActivityI, and then onDestroyView skips
     * the orientation reset.
     */
    var mainActivity: MainActivityI? = null

    private var nameView: TextView? = null
    private var videoView: VideoView? = null

    override fun createFragmentComponent(parentComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        // The parent's fragment injector is returned as it stands; no new component is built here.
        return parentComponent.getFragmentInjector()
    }

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectFullScreenSweepFragment(this)
    }

    override fun getPresenter(): Presenter<FullScreenSweepView> = mPresenter

    override fun getMvpView(): FullScreenSweepView = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = activity as? MainActivityI
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.setBackgroundColor(Color.WHITE)
        // This is null when there are no arguments or the key is absent, and then neither line is
        // added and only the name shows.
        val action = arguments?.getParcelable<Action>("full_screen_sweep_action")
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // The name stays empty until showSweepDetails sets it.
        val name = TextView(context).apply { setTextColor(Color.BLACK); textSize = 24f; gravity = Gravity.CENTER }
        texts.addView(name)
        for (line in listOf(action?.pchAppFsSweepsLine1, action?.pchAppFsSweepsLine2)) {
            // A null or empty line gets no view, so the column holds one to three rows.
            if (line.isNullOrEmpty()) continue
            texts.addView(TextView(context).apply { text = line; setTextColor(Color.DKGRAY); textSize = 18f; gravity = Gravity.CENTER })
        }
        root.addView(texts, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val video = VideoView(context).apply {
            // Nothing in this class sets a video or makes it visible, so it takes no space and
            // gets no taps.
            visibility = android.view.View.GONE
            setOnClickListener(ViewClickListener(this@FullScreenSweepFragment, 0))
        }
        root.addView(video, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Both views are kept so that showSweepDetails and onDestroyView can reach them after
        // creation.
        nameView = name
        videoView = video
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog stays up until one of the three show methods dismisses it.
        progressDialog.show()
        mPresenter.refresh()
    }

    /** FullScreenSweepDataAction hands the member's first name and the base URL (the view's imageUrl, videoUrl). */
    override fun showSweepDetails(firstName: String?, baseUrl: String?) {
        progressDialog.dismiss()
        // baseUrl is not used here, and a null firstName leaves the name blank.
        nameView?.text = firstName
    }

    override fun showErrorDialog(errorCode: Int) {
        progressDialog.dismiss()
        // If fragmentError returns null or has no popup, nothing is shown, although the progress
        // dialog is already gone.
        fragmentError(resourceHandler, errorCode)?.popup?.show()
    }

    override fun showActionDialog(actionType: Int, body: String, action: () -> Unit) {
        progressDialog.dismiss()
        // The action is passed on unchanged, and a null result or popup shows nothing.
        fragmentErrorWithOption(resourceHandler, actionType, body, action)?.popup?.show()
    }

    override fun onDestroyView() {
        videoView?.stopPlayback()
        // SCREEN_ORIENTATION_UNSPECIFIED lets the system choose the orientation again after this
        // screen.
        mainActivity?.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        // The view references are cleared before super.onDestroyView so the fragment holds no
        // views that are being torn down.
        nameView = null
        videoView = null
        super.onDestroyView()
    }
}
