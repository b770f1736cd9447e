package pch.apps.pchsweeps.ui.sweeps

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import app.click.ViewClickListener
import com.squareup.picasso.Picasso
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.mvp.presenter.FullScreenSweepPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.FullScreenSweepView
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

/**
 * A sweepstakes shown full screen: its image, and its video when it has one. The video may turn
 * with the device; a tap on it gives the orientation back to the host.
 */
class FullScreenSweepFragment : BaseFragment<FullScreenSweepView, FragmentInjectorComponent>(), FullScreenSweepView {

    @Inject
    lateinit var mPresenter: FullScreenSweepPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var progressDialog: PCHAppProgressDialog

    var mainActivity: MainActivityI? = null

    private var imageView: ImageView? = null
    private var videoView: VideoView? = null

    override fun createFragmentComponent(parentComponent: ActivityInjectorComponent): FragmentInjectorComponent {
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
        root.setBackgroundColor(Color.BLACK)
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val video = VideoView(context).apply {
            visibility = android.view.View.GONE
            setOnClickListener(ViewClickListener(this@FullScreenSweepFragment, 0))
        }
        root.addView(video, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        imageView = image
        videoView = video
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progressDialog.show()
        mPresenter.refresh()
    }

    override fun showSweepDetails(imageUrl: String?, videoUrl: String?) {
        progressDialog.dismiss()
        if (!imageUrl.isNullOrEmpty()) {
            imageView?.let { Picasso.get().load(imageUrl).into(it) }
        }
        if (!videoUrl.isNullOrEmpty()) {
            videoView?.let {
                mainActivity?.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                it.visibility = android.view.View.VISIBLE
                it.setVideoURI(Uri.parse(videoUrl))
                it.start()
            }
        }
    }

    override fun setLoadingMode(loadingMode: Int) {
        progressDialog.dismiss()
        fragmentError(resourceHandler, loadingMode)?.popup?.show()
    }

    override fun showActionDialog(actionType: Int, body: String, action: () -> Unit) {
        progressDialog.dismiss()
        fragmentErrorWithOption(resourceHandler, actionType, body, action)?.popup?.show()
    }

    override fun onDestroyView() {
        videoView?.stopPlayback()
        mainActivity?.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        imageView = null
        videoView = null
        super.onDestroyView()
    }
}
