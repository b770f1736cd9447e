/*
 * Shows a drop-down panel with a formatted token count and a colour-coded bottom strip. A
 * presenter is asked for content on every resume and answers through showTokensContent, showTitle
 * or the dialog methods. The panel is a scroll view handed to a DropDownController, which writes
 * drag progress back into progress. open() and close() turn that progress into the remaining
 * animation time and report start and end to the host activity through modalListener. The closing
 * flag, set by close(), freezes progress and makes later open() calls return at once, and binding
 * exists only between createContentView and onDestroyView.
 */
package pch.apps.pchsweeps.ui.drop_down;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.drop_down.DropDown;
import pch.apps.libraries.ui.drop_down.DropDownController;
import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.utils.StringUtils;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent;
import pch.apps.pchsweeps.dagger.components.base.BaseComponent;
import pch.apps.pchsweeps.databinding.DropDownCommonBottomPartialBinding;
import pch.apps.pchsweeps.databinding.DropDownPrineZoFragmentBinding;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.ContentImpl;
import pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.PrineZoDropDownPresenter;
import pch.apps.pchsweeps.mvp.view.drop_down.PrineZoDropDownView;
import pch.apps.pchsweeps.ui.base.BaseFragment;
import pch.apps.pchsweeps.ui.ktx.ErrorWrapper;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;

import timber.log.Timber;

public class PrineZoDropDownFragment extends BaseFragment implements PrineZoDropDownView, DropDown {
    public static final int NO_FLAGS;

    public ResourceHandler resourceHandler;
    public PrineZoDropDownPresenter presenter;
    public DropDownController dropDownController;
    /**
     * Set in onAttach to the hosting context when it implements DropDownModalListener, otherwise
     * null; every use checks it first, so the fragment still runs without a listening host.
     */
    @Nullable
    public DropDownModalListener modalListener;
    /**
     * Becomes true in close() and is never reset here; once set, drag progress stops updating and
     * open() does nothing.
     */
    public boolean closing;
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
    public DropDownPrineZoFragmentBinding binding;
    /**
     * Last drag progress reported by the DropDownController; open() and close() run for (1 −
     * progress) × 600 ms, so 0.25 gives 450 ms and 1 gives 0.
     */
    public float progress = 0.0F;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final void setComponent(BaseComponent baseComponent) {
        ((FragmentInjectorComponent) baseComponent).injectPrineZoDropDownFragment(this);
    }

    @Override
    public final FragmentInjectorComponent createFragmentComponent(ActivityInjectorComponent activityComponent) {
        return activityComponent.getFragmentInjector();
    }

    @Override
    public final Presenter<PrineZoDropDownView> getPresenter() {
        return presenter;
    }

    @Override
    @NonNull
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching to container, then checks each required child in turn; id
        // always holds the ID being looked up, so when a lookup fails the exception after the
        // nested checks names exactly that missing view.
        View view = inflater.inflate(R.layout.drop_down_tokens_status_fragment, container, false);
        int id = R.id.allTimeTokensTxt;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.arrowImg;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.bottomView;
                View bottomPartView = ViewBindings.findChildViewById(view, id);
                if (bottomPartView != null) {
                    DropDownCommonBottomPartialBinding bottomPart = DropDownCommonBottomPartialBinding.bind(bottomPartView);
                    id = R.id.closeBtn;
                    AnimatedButton actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        // The inflated root is itself the scroll view, so it goes into the binding
                        // twice: as the root and as the scroll view field that onActivityCreated
                        // attaches to the controller.
                        ObservableScrollView scrollView = (ObservableScrollView) view;
                        id = R.id.mainContainer;
                        // Views checked only for presence, like this container and several images
                        // below, must exist in the layout but are not kept in the binding.
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.redeemTokensBtn;
                            TextView statusText = ViewBindings.findChildViewById(view, id);
                            if (statusText != null) {
                                id = R.id.rewardsImg;
                                if (ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.separator;
                                    View dividerView = ViewBindings.findChildViewById(view, id);
                                    if (dividerView != null) {
                                        id = R.id.tokenBalanceTitleTxt;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tokensContainerImg;
                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                binding = new DropDownPrineZoFragmentBinding(scrollView, titleText,
                                                        bottomPart, actionButton, scrollView, statusText, dividerView);
                                                return scrollView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing ID into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final pch.apps.pchsweeps.mvp.view.View getMvpView() {
        return this;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after createContentView, so binding is set; the controller gets the scroll view
        // before the listeners below are registered.
        dropDownController.attachScrollView(binding.tokensScrollView);

        // track the drag progress unless the drop down is already closing
        dropDownController.setManualScrollListener(progress -> {
            // Once closing is set the last progress value stays as it was, so close() sizes its
            // animation from the drag state at the moment it began, and the listener returns false
            // from then on.
            if (!closing) {
                this.progress = progress;
            }
            return !closing;
        });
        // LayoutReadyListener gets this fragment and the value 1; UserLevelDropDownFragment passes
        // 2 to the same class.
        dropDownController.setLayoutListener(new LayoutReadyListener(this, 1));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host context does not implement DropDownModalListener the cast throws, the
            // listener stays null and open and close events are not reported outside the fragment.
            modalListener = (DropDownModalListener) getContext();
        } catch (ClassCastException ex) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!");
            modalListener = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so it exists before onActivityCreated attaches the scroll view and
        // listeners to it.
        dropDownController = new DropDownController(getContext());
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before cancel because cancelling a running ValueAnimator calls
        // onAnimationCancel and onAnimationEnd on them, which would report a finished open or
        // close to the host while the fragment is being destroyed.
        if (openAnimator != null) {
            openAnimator.removeAllListeners();
            openAnimator.cancel();
        }

        if (closeAnimator != null) {
            closeAnimator.removeAllListeners();
            closeAnimator.cancel();
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The views are gone after this point; the next createContentView builds a new binding.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Content is requested on every resume, not only the first, so returning to the fragment
        // reloads it.
        presenter.loadPrineZo();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SRC_IN keeps the shape of the button's background drawable while replacing its colour
        // with green.
        binding.actionButton.getBackground().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.green), PorterDuff.Mode.SRC_IN);
        binding.actionButton.setOnClickListener(v -> onActionsButtonClicked());
        binding.statusText.setOnClickListener(v -> onTitleStatusClicked());
    }

    @Override public final void showTitle(String webViewData) {
        // The presenter's string is handed straight to a web-view dialog shown over the activity.
        new GenericWebViewDialog(getActivity(), webViewData, null).show();
    }

    /**
     * Handles clicks on the status text
     */
    protected void onTitleStatusClicked() {
        // Only tells the host the panel is no longer expanded; it starts no animation itself.
        hide();
    }

    /**
     * Handles clicks on bottom action button
     */
    protected void onActionsButtonClicked() {
        presenter.openRedeemPage();
    }

    @Override
    public final void close() {
        // Set before anything else so the scroll listener stops updating progress and any later
        // open() returns.
        closing = true;
        // Stops an open animation still in flight; its listeners go first so the cancel does not
        // report an open-finished event to the host.
        if (openAnimator != null) {
            openAnimator.removeAllListeners();
            openAnimator.cancel();
        }

        // Duration shrinks with the progress already made: at progress 0.4 it is (1 − 0.4) × 600 =
        // 360 ms.
        long duration = (long) ((1.0F - progress) * 600.0F);
        closeAnimator = dropDownController.createScrollAnimator(duration, false);
        // The host is told false for the opening flag here, where PrineZoAnimatorListener passes
        // true; the last argument of onAnimationFinished is always false in this fragment.
        closeAnimator.addListener(new SimpleAnimatorListener() {

            @Override public void onAnimationStart(Animator animation) {
                if (modalListener != null) {
                    modalListener.onAnimationStarted(getTag(), false);
                }
            }

            @Override public void onAnimationEnd(Animator animation) {
                if (modalListener != null) {
                    modalListener.onAnimationFinished(getTag(), null, false, false);
                }
            }
        });
        closeAnimator.start();
    }

    @Override
    public final void hide() {
        // With no listening host, hide has no effect at all.
        if (modalListener != null) {
            modalListener.onExpandedChanged(false);
        }
    }

    /**
     * Opens the drop-down; it does nothing once closing has started.
     */
    protected void open() {
        if (closing) return;

        PrineZoAnimatorListener listener = new PrineZoAnimatorListener(this);

        // Same sizing rule as close(): progress 0.75 gives 150 ms.
        long duration = (long) ((1.0F - progress) * 600.0F);
        openAnimator = dropDownController.createScrollAnimator(duration, true);
        openAnimator.addListener(listener);
        // When the drag already reached 1 the animator is never started; the listener is called
        // directly so the host still receives both start and finish events.
        if (progress == 1) {
            listener.onAnimationStart(openAnimator);
            listener.onAnimationEnd(openAnimator);
        } else {
            openAnimator.start();
        }
    }

    @Override
    public final void showTokensContent(PrineZoDropDownView.Content message) {
        // The cast throws ClassCastException for any Content that is not ContentImpl, whose fields
        // are read below.
        ContentImpl impl = (ContentImpl) message;
        binding.titleText.setText(StringUtils.INSTANCE.formatNumber(impl.tokens));
        try {
            // Color.parseColor accepts forms such as #RRGGBB or a colour name and throws
            // IllegalArgumentException for anything else, which is logged and leaves the previous
            // background.
            binding.partialBottom.bottomView.setBackgroundColor(Color.parseColor(impl.statusText));
        } catch (IllegalArgumentException e) {
            Timber.w(e, "Status text is not a colour; bottom view colour left unchanged");
        }
    }

    @Override
    public final void showErrorDialog(int messageResId) {
        // fragmentError may return null, in which case no dialog is shown.
        ErrorWrapper wrapper = MvpViewKtxKt.fragmentError(this, resourceHandler, messageResId);
        if (wrapper != null) {
            wrapper.getPopup().show();
        }
    }

    @Override
    public final void showActionDialog(int messageResId, String buttonTextResult, Function0 result) {
        // buttonTextResult and result are passed through to fragmentErrorWithOption; as above, a
        // null wrapper means nothing is shown.
        ErrorWrapper wrapper = MvpViewKtxKt.fragmentErrorWithOption(this, resourceHandler, messageResId, buttonTextResult, result);
        if (wrapper != null) {
            wrapper.getPopup().show();
        }
    }

}
