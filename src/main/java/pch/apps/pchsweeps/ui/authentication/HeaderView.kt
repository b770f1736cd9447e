/*
 * Shows a header with underlined legal links and connects it to HeaderViewPresenter through a
 * Dagger injector. The injector is created in init. It is attached in onAttachedToWindow with the
 * key exposed by the hosting context, after which presenter.init() runs. It is detached in
 * onDetachedFromWindow once any held web dialogs are closed. URLs arrive through setHeaderTexts.
 * The title text opens doNotSellUrl itself, and three other texts hand their clicks to
 * HeaderLinkClickListener. setDoNotSellVisible toggles the title link and re-anchors the
 * container.
 */
package pch.apps.pchsweeps.ui.authentication

import authentication.HeaderLinkClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.HeaderViewBinding
import pch.apps.pchsweeps.mvp.presenter.HeaderViewPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.ktx.underline
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption

/**
 * The header view with the legal links, driven by the [HeaderViewPresenter]
 * @param context the context of the application to inflate views
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet), pch.apps.pchsweeps.mvp.view.HeaderView {
    /**
     * Lateinit, so it must be injected before presenter.init() reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: HeaderViewPresenter
    /**
     * Resolves the message ids passed to the error dialogs.
     */
    @Inject
    lateinit var resourceHandler: ResourceHandler
    /**
     * Inflated in init with this view as the parent.
     */
    private val binding: HeaderViewBinding
    /**
     * Holds the latest do-not-sell dialog so that onDetachedFromWindow can close it; it is null
     * before the first click and after detach.
     */
    var doNotSellDialog: GenericWebViewDialog? = null
    /**
     * The key of this view's component, persisted by Icepick.
     */
    @JvmField
    @field:State
    var componentKey: String? = null

    /**
     * Closed and set back to null in onDetachedFromWindow.
     */
    var termsDialog: GenericWebViewDialog? = null
    var privacyDialog: GenericWebViewDialog? = null


    /**
     * Each URL stays null until setHeaderTexts receives a non-null value for it.
     */
    var termsUrl: String? = null

    /**
     * Read only when the title text is clicked, so that click uses the latest value, even if that
     * value is null.
     */
    var doNotSellUrl: String? = null

    /**
     * Unlike the other two URLs, it can only be written from inside this class.
     */
    var privacyPolicyUrl: String? = null
        private set

    /**
     * Assigned in init, so it exists before either window callback runs.
     */
    private lateinit var daggerInjector: DaggerInjectorForViewGroup

    /**
     * Injects the dependencies of this view once it is attached and initializes the presenter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The context must implement ComponentExposer, or the cast throws ClassCastException.
        context.let { context ->
            (context as ComponentExposer).getComponentKey().let { componentKey ->
                daggerInjector.attachView(
                    this,
                    componentKey
                )
            }
            presenter.init()
        }
    }

    /**
     * This is the opposite of [onAttachedToWindow].
     * It is important to finish what [onAttachedToWindow] executed
     */
    override fun onDetachedFromWindow() {
        // Each dialog is closed and its reference dropped, and only then is the injector detached.
        super.onDetachedFromWindow()
        termsDialog?.close()
        termsDialog = null
        privacyDialog?.close()
        privacyDialog = null
        doNotSellDialog?.close()
        doNotSellDialog = null
        daggerInjector.detachView()
    }

    /**
     * Stores the given urls, keeping the current ones for the null arguments.
     */
    override fun setHeaderTexts(
        termsUrl: String?,
        privacyPolicyUrl: String?,
        doNotSellUrl: String?
    ) {
        // Null arguments leave the stored value in place. For example, calling ("a", null, null)
        // and then (null, "b", null) leaves termsUrl as a and privacyPolicyUrl as b.
        if (termsUrl != null) {
            this.termsUrl = termsUrl
        }
        if (privacyPolicyUrl != null) {
            this.privacyPolicyUrl = privacyPolicyUrl
        }
        if (doNotSellUrl != null) {
            this.doNotSellUrl = doNotSellUrl
        }
    }

    /**
     * When visible, the container's start is constrained to the title text's end. When hidden, the
     * title is GONE and the container anchors to the subtitle text instead. The cast throws if the
     * container's params are not ConstraintLayout params.
     */
    fun setDoNotSellVisible(visible: Boolean) {
        if (visible) {
            binding.titleText.visibility = View.VISIBLE
            binding.container.layoutParams = (binding.container.layoutParams
                    as LayoutParams).apply {
                startToEnd =
                    binding.titleText.id
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.container.layoutParams = (binding.container.layoutParams
                    as LayoutParams).apply {
                startToEnd =
                    binding.subtitleText.id
            }
        }
    }

    /**
     * Shows the resolved error message as a popup.
     */
    override fun showErrorDialog(errorId: Int) {
        viewError(resourceHandler, errorId).popup.show()
    }

    /**
     * Hands optionLabel and callback to viewErrorWithOption and shows the resulting popup.
     */
    override fun showActionDialog(messageId: Int, optionLabel: String, callback: () -> Unit) {
        viewErrorWithOption(resourceHandler, messageId, optionLabel, callback).popup.show()
    }

    /**
     * Connects this view to its Dagger component, its presenter and its component key.
     */
    inner class DaggerInjectorForViewGroup :
        BaseDaggerView<pch.apps.pchsweeps.mvp.view.HeaderView, HeaderView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {
        /**
         * Both view and hostView refer to the enclosing HeaderView.
         */
        private val view = this@HeaderView
        private val context = view.context
        private val hostView = this@HeaderView

        override fun getPresenter(): Presenter<pch.apps.pchsweeps.mvp.view.HeaderView> = view.presenter

        override fun getMvpView(): pch.apps.pchsweeps.mvp.view.HeaderView = hostView

        /**
         * Reads and writes the Icepick-persisted field, so a restored key is available to the
         * injector.
         */
        override fun getComponentKey(): String? = view.componentKey

        override fun setComponentKey(componentKey: String?) {
            view.componentKey = componentKey
        }

        override fun getContext(): Context = context

        /**
         * The parent must be an ActivityInjectorComponent, or the cast throws.
         */
        override fun buildViewComponent(
            parentComponent: BaseComponent
        ): ActivityViewInjectorComponent =
            (parentComponent as ActivityInjectorComponent)
                .getActivityViewInjector()

        /**
         * Injects into the enclosing view, not into the hostView argument.
         */
        override fun injectComponent(component: ActivityViewInjectorComponent, hostView: HeaderView) {
            component.injectHeaderView(view)
        }
    }

    init {
        binding = HeaderViewBinding.inflate(
            /**
             * The inflater for [View]
             */
            LayoutInflater.from(context),
            /**
             * The parent of the inflated views
             */
            this
        )

        // Created before the view can be attached, because onAttachedToWindow relies on it.
        daggerInjector = DaggerInjectorForViewGroup()

        setBackgroundColor(
            ContextCompat.getColor(context, R.color.header_background)
        )
        // Sets the top and bottom padding to default_margin and keeps the existing left and right
        // padding.
        context.resources.getDimension(R.dimen.default_margin).toInt().let {
            setPadding(
                paddingLeft,
                it,
                paddingRight,
                it
            )
        }
        // Each link passes this view, itself and a distinct index (2, 1 or 0) to
        // HeaderLinkClickListener.
        binding.detailText.let {
            it.underline()
            it.setOnClickListener(HeaderLinkClickListener(this, it, 2))
        }
        binding.subtitleText.let {
            it.underline()
            it.setOnClickListener(HeaderLinkClickListener(this, it, 1))
        }
        binding.captionText.let {
            it.underline()
            it.setOnClickListener(HeaderLinkClickListener(this, it, 0))
        }
        binding.titleText.let {
            it.underline()
            // Every click builds and shows a new dialog, and doNotSellDialog keeps only the latest
            // one.
            it.setOnClickListener { _ ->
                doNotSellDialog = GenericWebViewDialog(context, doNotSellUrl, null).apply { show() }
            }
        }
    }
}
