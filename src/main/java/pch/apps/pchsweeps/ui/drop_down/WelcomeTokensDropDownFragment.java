/*
 * Shows a welcome tokens drop down: a scroll view whose body text states a token amount and whose
 * bottom strip takes a colour from the fragment arguments. The host context, when it implements
 * DropDownModalListener, is told when opening and closing start and finish. After
 * onActivityCreated attaches the scroll view, a layout change runs LayoutReadyListener kind 3,
 * which starts the 600 ms opening animator with WelcomeTokensOpenListener. When that animator
 * ends, a delayed SwitchRunnable asks the host to collapse, and close() plays the reverse
 * animation.
 */
package pch.apps.pchsweeps.ui.drop_down;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.libraries.ui.drop_down.DropDown;
import pch.apps.libraries.ui.drop_down.DropDownController;
import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent;
import pch.apps.pchsweeps.dagger.components.base.BaseComponent;
import pch.apps.pchsweeps.databinding.DropDownCommonBottomPartialBinding;
import pch.apps.pchsweeps.databinding.DropDownWelcomeTokensFragmentBinding;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.View;
import pch.apps.pchsweeps.ui.base.BaseFragment;
import pch.apps.pchsweeps.ui.ktx.ErrorWrapper;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;

import timber.log.Timber;

public class WelcomeTokensDropDownFragment extends BaseFragment implements View, DropDown {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in createContentView and nulled in onDestroyView, so callbacks that can outlive the
     * view, such as the open listener, check it first.
     */
    public DropDownWelcomeTokensFragmentBinding binding;
    /**
     * Created and started by LayoutReadyListener; close and onDestroy strip its listeners and
     * cancel it.
     */
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
    /**
     * Milliseconds the drop down stays open before the auto-close request; set in onResume with a
     * default of 2000, and left at 0 if there are no arguments.
     */
    public long autoClosingTime;
    /**
     * Every use null-checks this, since it is null when the host context does not implement the
     * interface, and again after onDestroy.
     */
    @Nullable
    public DropDownModalListener listener;
    /**
     * Handed back unchanged to the host in onAnimationFinished; null when the argument is absent.
     */
    public String queuePath;
    public DropDownController dropDownController;
    public ResourceHandler resourceHandler;

    @Override
    public void setComponent(BaseComponent baseComponent) {
        ((FragmentInjectorComponent) baseComponent).injectWelcomeTokensDropDownFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws ClassCastException when the host context does not implement
            // DropDownModalListener; that case is logged and the fragment runs without outside
            // callbacks.
            listener = (DropDownModalListener) getContext();
        } catch (ClassCastException e) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!");
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before any view exists; the scroll view is attached later, in onActivityCreated.
        dropDownController = new DropDownController(getContext());
        queuePath = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            queuePath = bundle.getString("QUEUE_PATH", null);
        }
    }

    /**
     * Inflates the layout and binds it by hand, looking each required child up in turn while
     * missingId tracks the first one not found, so the thrown NullPointerException names it.
     * contentLL, mainContainer and twoCoinsImg are only checked for presence and are not kept. For
     * example, a layout without titleLbl sets missingId to R.id.titleLbl, and the message ends
     * with that resource's name.
     */
    @NonNull
    @Override
    public android.view.View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        android.view.View view = inflater.inflate(R.layout.drop_down_welcome_tokens_fragment, container, false);
        int missingId = R.id.bottomView;
        android.view.View bottomPartView = ViewBindings.findChildViewById(view, R.id.bottomView);
        if (bottomPartView != null) {
            DropDownCommonBottomPartialBinding bottomPart = DropDownCommonBottomPartialBinding.bind(bottomPartView);
            missingId = R.id.contentLL;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLL) != null) {
                missingId = R.id.descriptionLbl;
                if ((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.descriptionLbl) != null) {
                    // The inflated root itself is the scroll view; a root of any other class makes
                    // this cast throw.
                    ObservableScrollView scrollView = (ObservableScrollView) view;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.mainContainer) != null) {
                        TypefacedTextView headerText = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.titleLbl);
                        if (headerText != null) {
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.twoCoinsImg) != null) {
                                TypefacedTextView bodyText = (TypefacedTextView) ViewBindings.findChildViewById(view,
                                        R.id.valueLbl);
                                if (bodyText != null) {
                                    binding = new DropDownWelcomeTokensFragmentBinding(scrollView, bottomPart, scrollView,
                                            headerText, bodyText);
                                    return scrollView;
                                }
                                missingId = R.id.valueLbl;
                            } else {
                                missingId = R.id.twoCoinsImg;
                            }
                        } else {
                            missingId = R.id.titleLbl;
                        }
                    } else {
                        missingId = R.id.mainContainer;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; any binding access after this throws NullPointerException.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // SRC_IN keeps the background drawable's shape and alpha but paints it in the header
        // colour.
        binding.titleText.getBackground().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.welcome_tokens_header_bg), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // Read on every resume, so text and colour are reapplied each time; without arguments
        // there is nothing to show, so after logging the host is asked to collapse at once.
        if (bundle == null) {
            Timber.e("Data is missing while creating the Welcome Tokens drop down animation!");
            if (listener != null) {
                listener.onExpandedChanged(false);
            }
        } else {
            // Bundle.getLong returns 0 when the key is absent.
            long tokens = bundle.getLong("TOKENS");
            String tokenColor = bundle.getString("COLOR_HEX", "#FFFFFF");
            // Color.parseColor takes strings such as "#RRGGBB"; "#FFFFFF" is the fallback when no
            // colour is given.
            int color = Color.parseColor(tokenColor);
            autoClosingTime = bundle.getLong("AUTO_CLOSING_TIME", 2000);
            String tokensInComas = StringUtils.INSTANCE.formatNumber(tokens);
            binding.partialBottom.bottomView.setBackgroundColor(color);
            binding.bodyText.setText(getContext().getString(R.string.welcome_tokens_body, tokensInComas));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after createContentView, so binding is set; kind 3 selects LayoutReadyListener's
        // default branch, which opens this fragment.
        dropDownController.attachScrollView(binding.tokensScrollView);
        dropDownController.setLayoutListener(new LayoutReadyListener(this, 3));
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before cancel because ValueAnimator.cancel also delivers
        // onAnimationEnd, which would report a finished animation and, for the open animator,
        // schedule the auto-close.
        if (openAnimator != null) {
            openAnimator.removeAllListeners();
            openAnimator.cancel();
        }
        if (closeAnimator != null) {
            closeAnimator.removeAllListeners();
            closeAnimator.cancel();
        }
        if (listener != null) {
            listener = null;
        }
        super.onDestroy();
    }

    @Override
    public void showActionDialog(int messageResId, String actionTitle, Function0 actionTask) {
        // The helper may return null, and then no dialog is shown.
        ErrorWrapper alertDialog = MvpViewKtxKt.fragmentErrorWithOption(this, resourceHandler, messageResId, actionTitle, actionTask);
        if (alertDialog != null) {
            alertDialog.getPopup().show();
        }
    }

    @Override
    public void showErrorDialog(int errorCode) {
        ErrorWrapper alertDialog = MvpViewKtxKt.fragmentError(this, resourceHandler, errorCode);
        if (alertDialog != null) {
            alertDialog.getPopup().show();
        }
    }

    @Override
    public FragmentInjectorComponent createFragmentComponent(ActivityInjectorComponent baseComponent) {
        return baseComponent.getFragmentInjector();
    }

    @Override
    public Presenter<View> getPresenter() {
        return null;
    }

    @Override
    public View getMvpView() {
        return this;
    }

    /**
     * Cancels any opening animation without its listeners, so its end callback neither reports
     * opening finished nor schedules an auto-close. It then scrolls closed over 600 ms and reports
     * start and finish with the opening flag false.
     */
    @Override
    public void close() {
        if (openAnimator != null) {
            openAnimator.removeAllListeners();
            openAnimator.cancel();
        }
        closeAnimator = dropDownController.createScrollAnimator(600, false);
        closeAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationFinished(getTag(), queuePath, false, false);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStarted(getTag(), false);
                }
            }
        });
        closeAnimator.start();
    }
}
