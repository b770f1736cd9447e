/*
 * Wraps SlotMachineView in an activity that registers it for lifecycle events, returns a score as
 * its result and closes when a score arrives. It creates no presenter or fragments, and its dialog
 * hooks do nothing.
 */
package pch.apps.pchsweeps.ui.slot_machines

import android.os.Bundle
import androidx.fragment.app.Fragment
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.databinding.ActivitySlotMachinesWrapperBinding
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.ui.base.BaseActivity

class SlotMachinesActivity : BaseActivity<View>(), View, SlotMachineControls {
    private lateinit var binding: ActivitySlotMachinesWrapperBinding

    /**
     * The score becomes the activity's result code. A null score leaves the result unchanged, but
     * the screen still closes through the back dispatcher on the UI thread.
     */
    override fun onScoreUpdated(score: Int?) {
        if (score != null) {
            setResult(score)
        }
        runOnUiThread { onBackPressedDispatcher.onBackPressed() }
    }

    override fun showActionDialog(
        actionItemCount: Int,
        optionLabel: String,
        callback: () -> Unit
    ) {
    }

    override fun showErrorDialog(errorCode: Int) {
    }

    override fun injectComponent(activityInjectorComponent: ActivityInjectorComponent) {
        activityInjectorComponent.injectSlotMachinesActivity(this)
    }

    override fun getMvpView(): View {
        return this
    }

    override fun createPresenter(): Presenter<View>? {
        return null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySlotMachinesWrapperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The slot machine view is registered as a lifecycle view with the base activity.
        addLifeCycleView(binding.slotMachineView)
    }

    override fun createFragment(tag: String, initialFragmentData: Bundle?): Fragment? {
        return null
    }
}
