/*
 * Hosts an email-entry form whose submit button shows a progress dialog and asks the injected
 * presenter to verify the entered text. Dagger injection and presenter wiring go through the inner
 * injector, which gets the component key from the hosting context on attach and is detached when
 * the view leaves the window. componentKey is kept across state save and restore by the generated
 * Icepick helper. A successful check opens the activity's validate-email dialog, whose retry
 * callback repeats the verification.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.SilverRegEmailDetectedViewBinding
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.registration.SilverRegEmailDetectedPresenter
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.ktx.getText
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

/**
 * Form screen that verifies an entered email; presenter results come back through showErrorDialog,
 * showActionDialog and onSuccess, each of which first dismisses the progress dialog shown on
 * submit.
 */
class SilverRegEmailDetectedView(context: Context, attrs: AttributeSet?) : FormView(context, attrs), pch.apps.pchsweeps.mvp.view.SilverRegEmailDetectedView {

    /**
     * Empty, so this form takes no action when FormView reports it ready.
     */
    override fun onFormReady() {}
    @JvmField
    @State
    var componentKey: String? = null
    @Inject
    lateinit var presenter: SilverRegEmailDetectedPresenter
    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog
    lateinit var dialogRef: GenericDialog

    @Inject
    lateinit var resourceHandler: ResourceHandler

    private val injector = DaggerInjectorForViewGroup()

    val binding: SilverRegEmailDetectedViewBinding

    init {
        // The binding inflates its layout with this view as parent, so the form's widgets become
        // children of this FormView.
        binding = SilverRegEmailDetectedViewBinding.inflate(LayoutInflater.from(context), this)
        with(binding) {
            submitButton.setOnClickListener {
                pchAppProgressDialog.show()
                // The email is read when the button is clicked, not when the listener is set up.
                presenter.verifyEmail(emailInput.getText())
            }
        }
    }

    /**
     * Ends loading and reports the error code in a dialog.
     */
    override fun showErrorDialog(errorCode: Int) {
        pchAppProgressDialog.dismiss()
        viewError(resourceHandler, errorCode).popup.show()
    }

    /**
     * Works like showErrorDialog, but it passes optionLabel and callback on to the dialog builder
     * as an extra option.
     */
    override fun showActionDialog(errorCode: Int, optionLabel: String, callback: () -> Unit) {
        pchAppProgressDialog.dismiss()
        viewErrorWithOption(resourceHandler, errorCode, optionLabel, callback).popup.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isInEditMode is true in the IDE layout preview, and injection is skipped there.
        if (!isInEditMode) {
            // The hosting context must implement ComponentExposer, or this cast throws
            // ClassCastException.
            val componentKey = (context as ComponentExposer).getComponentKey()
            injector.attachView(this, componentKey)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This pairs with attachView in onAttachedToWindow, so each attach is matched by a detach.
        injector.detachView()
    }

    override fun onSuccess(email: String) {
        pchAppProgressDialog.dismiss()
        // The host context must implement MainActivityI, or this cast throws.
        val context = context as MainActivityI
        // Passes a dismiss callback, a no-network callback, a retry callback and the verified
        // email. The retry shows the progress dialog again and verifies the current field text,
        // which may differ from email if the user edited it.
        context.showValidateEmailDialogWithDefaults(ValidateEmailView.DialogType.CHECK, {
            dialogRef.dismissDialog()
        }, {
            context.showNoNetwork()
        }, {
            pchAppProgressDialog.show()
            presenter.verifyEmail(binding.emailInput.getText())
        }, email)
    }

    /**
     * Links this view to BaseDaggerView. It picks the activity-level view component and injects
     * the outer view from it. It reads and writes componentKey on the outer view, so the restored
     * key is the one the injector sees.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<pch.apps.pchsweeps.mvp.view.SilverRegEmailDetectedView, SilverRegEmailDetectedView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

        override fun injectComponent(component: ActivityViewInjectorComponent, view: SilverRegEmailDetectedView) {
            component.injectSilverRegEmailDetectedView(this@SilverRegEmailDetectedView)
        }

        override fun buildViewComponent(parentComponent: BaseComponent): ActivityViewInjectorComponent {
            // The parent component must be an ActivityInjectorComponent, or this cast throws
            // ClassCastException.
            return (parentComponent as ActivityInjectorComponent).getActivityViewInjector()
        }

        override fun getContext(): Context {
            return context
        }

        override fun getMvpView(): pch.apps.pchsweeps.mvp.view.SilverRegEmailDetectedView {
            return this@SilverRegEmailDetectedView
        }

        override fun setComponentKey(key: String?) {
            componentKey = key
        }

        override fun getComponentKey(): String? {
            return componentKey
        }

        override fun getPresenter(): Presenter<pch.apps.pchsweeps.mvp.view.SilverRegEmailDetectedView> {
            return presenter
        }

    }
}
