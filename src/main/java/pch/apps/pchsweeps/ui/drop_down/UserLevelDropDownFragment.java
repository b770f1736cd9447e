/*
 * Shows a drop-down panel for the user's level: an image picked by a name built from the level
 * description, a level colour applied to three views, the level name, a points line and a label. A
 * presenter is asked to load the level on every resume and answers through showContent,
 * showLevelMessage, the dialog methods or onLevelUp. As in PrineZoDropDownFragment, a
 * DropDownController feeds drag progress into progress, open() and close() size their animations
 * from it and report to the host through modalListener. The closing flag freezes progress and
 * blocks open(), and close() also reports userDismissed, which onLevelUp sets.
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
import android.widget.ImageView;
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
import pch.apps.pchsweeps.databinding.DropDownUserLevelFragmentBinding;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level.ContentImpl;
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenter;
import pch.apps.pchsweeps.mvp.view.drop_down.UserLevelDropDownView;
import pch.apps.pchsweeps.ui.base.BaseFragment;
import pch.apps.pchsweeps.ui.ktx.ErrorWrapper;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;

import timber.log.Timber;

public class UserLevelDropDownFragment extends BaseFragment implements UserLevelDropDownView, DropDown {
    public static final int NO_FLAGS;

    public UserLevelDropDownPresenter presenter;
    public ResourceHandler resourceHandler;
    public DropDownController dropDownController;
    /**
     * Set in onAttach to the hosting context when it implements DropDownModalListener, otherwise
     * null; each callback checks it before use.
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
    public DropDownUserLevelFragmentBinding binding;
    /**
     * Last drag progress from the DropDownController; animations run for (1 − progress) × 600 ms,
     * so 0.5 gives 300 ms.
     */
    public float progress = 0.0F;
    /**
     * Set only by onLevelUp and never reset here; close() passes it as the last argument of
     * onAnimationFinished, where the PrineZo drop-down always passes false.
     */
    public boolean userDismissed = false;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final void setComponent(BaseComponent baseComponent) {
        ((FragmentInjectorComponent) baseComponent).injectUserLevelDropDownFragment(this);
    }

    @Override
    public final FragmentInjectorComponent createFragmentComponent(ActivityInjectorComponent activityComponent) {
        return activityComponent.getFragmentInjector();
    }

    @Override
    public final Presenter<UserLevelDropDownView> getPresenter() {
        return presenter;
    }

    @Override
    @NonNull
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Checks each required child in turn; id always holds the ID being looked up, so a failed
        // lookup falls through to the exception naming exactly that view.
        View view = inflater.inflate(R.layout.drop_down_user_level_fragment, container, false);
        int id = R.id.amountsLbl;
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
                        id = R.id.descriptionLbl;
                        TextView levelText = ViewBindings.findChildViewById(view, id);
                        if (levelText != null) {
                            // The inflated root is itself the scroll view, so it is passed to the
                            // binding both as root and as the scroll view field.
                            ObservableScrollView scrollView = (ObservableScrollView) view;
                            id = R.id.learnMoreBtn;
                            TextView progressText = ViewBindings.findChildViewById(view, id);
                            if (progressText != null) {
                                id = R.id.levelImg;
                                ImageView levelImage = ViewBindings.findChildViewById(view, id);
                                if (levelImage != null) {
                                    id = R.id.mainContainer;
                                    // This container and the rewards image are checked only for
                                    // presence and are not kept in the binding.
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.nameLbl;
                                        TextView rewardText = ViewBindings.findChildViewById(view, id);
                                        if (rewardText != null) {
                                            id = R.id.rewardsImg;
                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.separator;
                                                View dividerView = ViewBindings.findChildViewById(view, id);
                                                if (dividerView != null) {
                                                    binding = new DropDownUserLevelFragmentBinding(scrollView, titleText,
                                                            bottomPart, actionButton, levelText, scrollView, progressText,
                                                            levelImage, rewardText, dividerView);
                                                    // Click handlers are attached here, as soon as the
                                                    // binding exists, rather than in onViewCreated as in
                                                    // the PrineZo fragment.
                                                    actionButton.setOnClickListener(v -> onActionButtonClicked());
                                                    binding.progressText.setOnClickListener(v -> onProgressTextClicked());

                                                    return binding.scrollView;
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
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that ID.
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

        // binding is set by createContentView before this runs, so the controller gets the scroll
        // view before its listeners are registered.
        dropDownController.attachScrollView(binding.contentScrollView);

        // track the drag progress unless the drop down is already closing
        dropDownController.setManualScrollListener(progress -> {
            // Once closing is set the progress value is frozen at the drag state when close()
            // began, and the listener returns false from then on.
            if (!closing) {
                this.progress = progress;
            }
            return !closing;
        });
        // Same listener class as the PrineZo fragment, created here with the value 2 instead of 1.
        dropDownController.setLayoutListener(new LayoutReadyListener(this, 2));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host context does not implement DropDownModalListener the cast throws and the
            // listener stays null, so open and close events stay inside the fragment.
            modalListener = (DropDownModalListener) getContext();
        } catch (ClassCastException ex) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!");
            modalListener = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so it exists before onActivityCreated uses it.
        dropDownController = new DropDownController(getContext());
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed first because cancelling a running ValueAnimator calls
        // onAnimationCancel and onAnimationEnd on them, which would report events to the host
        // during destruction.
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
        // The next createContentView builds a new binding; code running after this point must
        // check it for null.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The level is requested on every resume, so coming back to the fragment reloads it.
        presenter.loadLevel();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SRC_IN keeps the background drawable's shape and replaces its colour with green.
        binding.actionButton.getBackground().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.green), PorterDuff.Mode.SRC_IN);
    }

    protected void onProgressTextClicked() {
        // Only tells the host the panel is no longer expanded; no animation starts here.
        hide();
    }

    protected void onActionButtonClicked() {
        presenter.openLearnMore();
    }

    @Override public final void showLevelMessage(String webViewData) {
        // The presenter's string is shown in a web-view dialog over the activity.
        new GenericWebViewDialog(getActivity(), webViewData, null).show();
    }

    @Override
    public final void close() {
        // Set first so the scroll listener stops updating progress and any later open() returns.
        closing = true;
        // Cancels an open animation still running; removing its listeners first keeps the cancel
        // from reporting an open-finished event.
        if (openAnimator != null) {
            openAnimator.removeAllListeners();
            openAnimator.cancel();
        }

        // At progress 0.8 the close runs (1 − 0.8) × 600 = 120 ms.
        long duration = (long) ((1.0F - progress) * 600.0F);
        closeAnimator = dropDownController.createScrollAnimator(duration, false);
        // Start and end report false for the opening flag; the end event also carries
        // userDismissed, read when the animation ends rather than when close() is called.
        closeAnimator.addListener(new SimpleAnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (modalListener != null) {
                    modalListener.onAnimationStarted(getTag(), false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (modalListener != null) {
                    modalListener.onAnimationFinished(getTag(), null, false, userDismissed);
                }
            }
        });
        closeAnimator.start();
    }

    @Override
    public final void hide() {
        // With no listening host, hide has no effect.
        if (modalListener != null) {
            modalListener.onExpandedChanged(false);
        }
    }

    /**
     * Opens the drop-down; it is skipped once closing has started.
     */
    protected void open() {
        if (closing) return;

        UserLevelAnimatorListener listener = new UserLevelAnimatorListener(this);

        // Same sizing rule as close(): progress 0.1 gives 540 ms.
        long duration = (long) ((1.0F - progress) * 600.0F);
        openAnimator = dropDownController.createScrollAnimator(duration, true);
        openAnimator.addListener(listener);
        // At progress 1 the duration would be 0, so the animator is skipped and the listener is
        // called directly to still send both start and finish events.
        if (progress == 1) {
            listener.onAnimationStart(openAnimator);
            listener.onAnimationEnd(openAnimator);
        } else {
            openAnimator.start();
        }
    }

    @Override
    public final void showContent(ContentImpl level) {
        // The drawable name is built from the lowercased description, so a description of "Gold"
        // looks up user_level_gold.
        int imageId = resourceHandler.getDrawableId("user_level_" + level.levelDescription.toLowerCase());

        binding.levelImage.setImageResource(imageId);
        // levelColor is parsed as a colour string; one that is not a colour leaves the colours
        // unchanged.
        try {
            int color = Color.parseColor(level.levelColor);
            // One parsed colour is shared by the bottom strip, the reward text and the title text.
            binding.partialBottom.bottomView.setBackgroundColor(color);
            binding.rewardText.setTextColor(color);
            binding.titleText.setTextColor(color);
        } catch (IllegalArgumentException e) {
            Timber.w(e, "Level colour is not a colour; colours left unchanged");
        }
        // The level name is always shown in upper case, whatever its stored form.
        binding.rewardText.setText(level.levelName.toUpperCase());

        Long nextLevelPoints = level.nextLevelPoints;
        // A null nextLevelPoints marks the last level, where only the current points go into the
        // title; otherwise points 1500 and nextLevelPoints 3000 are passed as formatNumber(1500)
        // and formatNumber(3000) into the remaining-points string.
        boolean isLast = nextLevelPoints == null;
        long points = level.points;
        if (isLast) {
            binding.titleText.setText(getString(R.string.title_user_level_has_all_points, StringUtils.INSTANCE.formatNumber(points)));
        } else {
            // nextLevelPoints is non-null in this branch, so longValue() cannot throw.
            binding.titleText.setText(getString(R.string.title_user_level_remaining_points, StringUtils.INSTANCE.formatNumber(points), StringUtils.INSTANCE.formatNumber(nextLevelPoints.longValue())));
        }
        binding.levelText.setText(level.levelLabel);

        // re-measure once the new text has been laid out
        binding.levelText.post(() -> {
            // The posted runnable can run after onDestroyView has cleared binding, hence the check
            // before requesting layout.
            if (binding != null) {
                binding.contentScrollView.requestLayout();
            }
        });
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
        // buttonTextResult and result are passed through to fragmentErrorWithOption; a null
        // wrapper means nothing is shown.
        ErrorWrapper wrapper = MvpViewKtxKt.fragmentErrorWithOption(this, resourceHandler, messageResId, buttonTextResult, result);
        if (wrapper != null) {
            wrapper.getPopup().show();
        }
    }

    @Override
    public final void onLevelUp() {
        // Set before hide() so that a later close() reports true as the last argument of
        // onAnimationFinished.
        userDismissed = true;
        hide();
    }
}
