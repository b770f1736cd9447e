/*
 * Shows the user level up drop down: a scroll view with a level badge, two texts coloured by the
 * level, and an action button and a continue button. onResume reads the queue path and asks the
 * presenter to load, and showContent fills the views. animateLevelUp pins the title's line count
 * and, when a level up is available, pulses the badge while LevelBadgePulseListener starts the gem
 * spark sprite. The DropDownController, attached in onActivityCreated, drives the scroll
 * animations, and close() scales its closing animation by progress. Host events go to the context
 * when it implements DropDownModalListener.
 */
package pch.apps.pchsweeps.ui.drop_down.level_up;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import levelup.UserLevelUpClickListener;
import levelup.UserLevelUpScrollListener;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.drop_down.DropDown;
import pch.apps.libraries.ui.drop_down.DropDownController;
import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.drop_down.level_up.GemSparkSprite;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener;
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent;
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent;
import pch.apps.pchsweeps.dagger.components.base.BaseComponent;
import pch.apps.pchsweeps.databinding.DropDownCommonBottomPartialBinding;
import pch.apps.pchsweeps.databinding.DropDownUserLevelUpFragmentBinding;
import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up.ContentImpl;
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenter;
import pch.apps.pchsweeps.mvp.view.drop_down.UserLevelUpDropDownView;
import pch.apps.pchsweeps.ui.base.BaseFragment;
import pch.apps.pchsweeps.ui.drop_down.DropDownModalListener;
import pch.apps.pchsweeps.ui.ktx.ErrorWrapper;
import pch.apps.pchsweeps.ui.ktx.MvpViewKtxKt;
import pch.apps.pchsweeps.utils.PCHAppProgressDialog;

import timber.log.Timber;

public class UserLevelUpDropDownFragment extends BaseFragment implements UserLevelUpDropDownView, DropDown {

    public static final int DEFAULT_VALUE = 0;
    public UserLevelUpDropDownPresenter presenter;
    @Nullable
    public DropDownModalListener listener;
    public ResourceHandler resourceHandler;
    public DropDownUserLevelUpFragmentBinding binding;
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
    public String queuePath;
    public DropDownController dropDownController;
    /**
     * Set to true once close() runs; this class never resets it.
     */
    public boolean isClosing;
    /**
     * Fraction from 0 to 1 that close() uses to shorten its animation; at its initial 0 the close
     * lasts the full 600 ms.
     */
    public float progress = 0f;
    /**
     * Shown and dismissed by setCloseable.
     */
    public PCHAppProgressDialog progressDialog;

    /**
     * Pins the title's minimum line count to its current count, so it has to run after the title
     * has been laid out. When levelUpAvailable is set, the badge grows to 1.6 times its size and
     * back on both axes over 600 ms, and LevelBadgePulseListener starts the spark sprite with it.
     * The content must be a ContentImpl or the cast throws.
     */
    public static void animateLevelUp(UserLevelUpDropDownFragment userLevelUpDropDownFragment, UserLevelUpDropDownView.Content content) {
        userLevelUpDropDownFragment.binding.titleText.setMinLines(userLevelUpDropDownFragment.binding.titleText.getLineCount());
        if (((ContentImpl) content).levelUpAvailable) {
            AnimatorSet levelUpAnimation = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(userLevelUpDropDownFragment.binding.levelImage, View.SCALE_X, 1.0f, 1.6f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(userLevelUpDropDownFragment.binding.levelImage, View.SCALE_Y, 1.0f, 1.6f, 1.0f);
            levelUpAnimation.setDuration(600);
            // playTogether keeps the two axes in step so the badge scales evenly.
            levelUpAnimation.playTogether(scaleX, scaleY);
            levelUpAnimation.addListener(new LevelBadgePulseListener(userLevelUpDropDownFragment));
            levelUpAnimation.start();
        }
    }

    @Override
    public void setComponent(BaseComponent baseComponent) {
        ((FragmentInjectorComponent) baseComponent).injectUserLevelUpDropDownFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host context that does not implement DropDownModalListener makes the cast throw;
            // the fragment then runs without outside callbacks.
            listener = (DropDownModalListener) getContext();
        } catch (ClassCastException e) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!");
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the controller is made here; the queue path is read in onResume.
        dropDownController = new DropDownController(getContext());
    }

    /**
     * Binds the layout by hand, looking children up in order and throwing a NullPointerException
     * that names the first missing one. Local names cross the ids: continueButton is closeBtn,
     * titleText is descriptionLbl, messageText is titleLbl and actionButton is playNowBtn.
     * mainContainer and mainContentCL are only checked for presence. For example, a layout lacking
     * playNowBtn sets missingId to R.id.playNowBtn before the throw.
     */
    @NonNull
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.drop_down_user_level_up_fragment, container, false);
        int missingId = R.id.bottomView;
        View bottomPartView = ViewBindings.findChildViewById(view, R.id.bottomView);
        if (bottomPartView != null) {
            DropDownCommonBottomPartialBinding bottomPart = DropDownCommonBottomPartialBinding.bind(bottomPartView);
            missingId = R.id.closeBtn;
            AnimatedButton continueButton = (AnimatedButton) ViewBindings.findChildViewById(view, R.id.closeBtn);
            if (continueButton != null) {
                missingId = R.id.descriptionLbl;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionLbl);
                if (titleText != null) {
                    // The root is the scroll view itself; a root of another class makes this cast
                    // throw.
                    ObservableScrollView scrollView = (ObservableScrollView) view;
                    GemSparkSprite gemSparkSprite = (GemSparkSprite) ViewBindings.findChildViewById(view, R.id.gemSparkSprite);
                    if (gemSparkSprite != null) {
                        ImageView levelImage = (ImageView) ViewBindings.findChildViewById(view, R.id.levelImg);
                        if (levelImage != null) {
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.mainContainer) != null) {
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainContentCL) != null) {
                                    AnimatedButton actionButton = (AnimatedButton) ViewBindings.findChildViewById(view,
                                            R.id.playNowBtn);
                                    if (actionButton != null) {
                                        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.titleLbl);
                                        if (messageText != null) {
                                            binding = new DropDownUserLevelUpFragmentBinding(scrollView, bottomPart,
                                                    continueButton, titleText, scrollView, gemSparkSprite, levelImage,
                                                    actionButton, messageText);
                                            return scrollView;
                                        }
                                        missingId = R.id.titleLbl;
                                    } else {
                                        missingId = R.id.playNowBtn;
                                    }
                                } else {
                                    missingId = R.id.mainContentCL;
                                }
                            } else {
                                missingId = R.id.mainContainer;
                            }
                        } else {
                            missingId = R.id.levelImg;
                        }
                    } else {
                        missingId = R.id.gemSparkSprite;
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
        // Binding access throws NullPointerException from here until a new view is created.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // SRC_IN recolours each button background while keeping the drawable's shape and alpha.
        binding.continueButton.getBackground().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.level_up_continue_button), PorterDuff.Mode.SRC_IN);
        binding.actionButton.getBackground().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.level_up_action_button), PorterDuff.Mode.SRC_IN);
        // The sprite starts enlarged five times on both axes.
        binding.gemSparkSprite.setScaleX(5f);
        binding.gemSparkSprite.setScaleY(5f);
        binding.actionButton.setOnClickListener(new UserLevelUpClickListener(this, 0));
        binding.continueButton.setOnClickListener(new UserLevelUpClickListener(this, 1));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs binding, so it runs after createContentView; the scroll view is attached before
        // the scroll and layout listeners are set.
        dropDownController.attachScrollView(binding.contentScrollView);
        dropDownController.setManualScrollListener(new UserLevelUpScrollListener(this));
        dropDownController.setLayoutListener(new UserLevelUpLayoutListener(this));
    }

    @Override
    public void onDestroy() {
        // Listeners are stripped before cancel because cancel also delivers onAnimationEnd, which
        // would report finished animations to the host.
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
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only overwritten when arguments exist, so without them queuePath keeps its previous
            // value, which starts as null.
            queuePath = bundle.getString("BUNDLE_EXTRA_FROM_QUEUE", null);
        }
        // Runs on every resume, so the content is loaded again each time the fragment returns.
        presenter.loadLevelUp();
    }

    @Override
    public void showDialog(String url, GenericDialogListener callback) {
        new GenericWebViewDialog(getActivity(), url, callback).show();
    }

    @Override
    public void setCloseable(boolean disableAction) {
        // true shows the progress dialog, false dismisses it.
        if (disableAction) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void close() {
        isClosing = true;
        // The opening animator is cancelled without its listeners so it reports no opening finish.
        if (openAnimator != null) {
            openAnimator.removeAllListeners();
            openAnimator.cancel();
        }
        // Closing time shrinks as progress grows: 0.25 gives 600 × 0.75 = 450 ms and 1 gives 0 ms;
        // the cast truncates, so 0.3333 gives 400 ms.
        long duration = (long) (600 * (1 - progress));
        closeAnimator = dropDownController.createScrollAnimator(duration, false);
        closeAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStarted(getTag(), false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // Reports closing finished with the queue path taken in onResume.
                    listener.onAnimationFinished(getTag(), queuePath, false, false);
                }
            }
        });
        closeAnimator.start();
    }

    @Override
    public void showContent(ContentImpl content) {
        // The colour is read from content.buttonText and the drawable name from content.imageUrl.
        // The message and title values are also set crosswise onto titleText and messageText. An
        // invalid colour string leaves the colours unchanged.
        // The drawable is looked up by name, so a value of "GOLD" resolves to "user_level_gold".
        String drawableName = "user_level_" + content.imageUrl.toLowerCase();
        int drawable = resourceHandler.getDrawableId(drawableName);
        binding.levelImage.setImageResource(drawable);
        binding.messageText.setText(content.title);
        binding.titleText.setText(content.message);
        try {
            int color = Color.parseColor(content.buttonText);
            binding.partialBottom.bottomView.setBackgroundColor(color);
            binding.messageText.setTextColor(color);
            binding.titleText.setTextColor(color);
        } catch (IllegalArgumentException e) {
            Timber.w(e, "Level colour is not a colour; colours left unchanged");
        }
        // Posted to the title's queue, so it runs on the UI thread after this method returns, with
        // this fragment and the content.
        binding.titleText.post(new com.unity3d.services.ads.operation.show.a_2(8, this, content));
    }

    @Override
    public void showActionDialog(int messageResId, String actionTitle, Function0 actionTask) {
        // No dialog is shown when the helper returns null.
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
    public Presenter<UserLevelUpDropDownView> getPresenter() {
        // The injected presenter, which onResume calls.
        return presenter;
    }

    @Override
    public pch.apps.pchsweeps.mvp.view.View getMvpView() {
        return this;
    }
}
