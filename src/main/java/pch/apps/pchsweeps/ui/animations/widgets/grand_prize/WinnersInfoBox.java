/*
 * Frame that stacks the three winners screens (processing, congratulations, yesterday) on top of
 * each other and shows one by raising it to the front. The constructor inflates the layout into
 * itself, binds the three children, tags each with its NotificationTypes value and loads the two
 * box animators. getScreen maps a type to its view, and setCurrentScreen records the type and
 * brings that view forward.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaWinnersBinding;
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaPopUpView;

public class WinnersInfoBox extends FrameLayout {
    public final ViewCalvaRaWinnersBinding binding;
    public CalvaRaPopUpView.NotificationTypes currentScreen;
    public Animator exitAnimator;
    public Animator enterAnimator;

    public WinnersInfoBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_winners, this, true);

        // missingId follows each lookup, so the exception names the first missing child.
        int missingId = R.id.congrats;
        WinnersSign firstWinnersSign = (WinnersSign) ViewBindings.findChildViewById(this, R.id.congrats);
        if (firstWinnersSign != null) {
            missingId = R.id.processing;
            WinnersProcessing winnersProcessing = (WinnersProcessing) ViewBindings.findChildViewById(this, R.id.processing);
            if (winnersProcessing != null) {
                missingId = R.id.yesterday;
                WinnersSign secondWinnersSign = (WinnersSign) ViewBindings.findChildViewById(this, R.id.yesterday);
                if (secondWinnersSign != null) {
                    binding = new ViewCalvaRaWinnersBinding(this, firstWinnersSign, winnersProcessing,
                            secondWinnersSign);
                    // FrameLayout then measures every child, even GONE ones, so the box keeps one
                    // size whichever screen is in front.
                    setMeasureAllChildren(true);
                    exitAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.grand_prize_box_in);
                    enterAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.grand_prize_box_out);

                    // The tags let code that holds only a view recover which screen it is.
                    binding.winnersProcessing.setTag(CalvaRaPopUpView.NotificationTypes.SCREEN_PROCESSING);
                    binding.firstWinnersSign.setTag(CalvaRaPopUpView.NotificationTypes.SCREEN_CONGRATULATIONS);
                    binding.secondWinnersSign.setTag(CalvaRaPopUpView.NotificationTypes.SCREEN_YESTERDAY);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * null, SCREEN_YESTERDAY and any other unlisted value all map to secondWinnersSign; for
     * example, getScreen(SCREEN_PROCESSING) returns winnersProcessing.
     */
    public final ShadowBox getScreen(CalvaRaPopUpView.NotificationTypes type) {
        if (type == null) {
            return binding.secondWinnersSign;
        }
        switch (type) {
            case SCREEN_PROCESSING:
                return binding.winnersProcessing;
            case SCREEN_CONGRATULATIONS:
                return binding.firstWinnersSign;
            default:
                return binding.secondWinnersSign;
        }
    }

    public void setCurrentScreen(CalvaRaPopUpView.NotificationTypes currentScreen) {
        this.currentScreen = currentScreen;
        // bringToFront reorders the children so this screen is drawn last, over the other two; a
        // null type raises the yesterday screen.
        getScreen(currentScreen).bringToFront();
    }

    /**
     * Immutable pair of screen types.
     */
    public class HiddenScreens {
        public final CalvaRaPopUpView.NotificationTypes firstScreen;
        public final CalvaRaPopUpView.NotificationTypes secondScreen;

        public HiddenScreens(CalvaRaPopUpView.NotificationTypes firstScreen, CalvaRaPopUpView.NotificationTypes secondScreen) {
            this.firstScreen = firstScreen;
            this.secondScreen = secondScreen;
        }
    }

}
