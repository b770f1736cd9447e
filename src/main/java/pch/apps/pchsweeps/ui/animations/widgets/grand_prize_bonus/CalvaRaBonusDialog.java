package pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus;

import androidx.fragment.app.FragmentActivity;

import pch.apps.pchsweeps.persistence.calvara.model.Reward;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationDialog;

/**
 * Hosts CalvaRaBonusAnimation and turns its flags into Listener callbacks.
 */
public class CalvaRaBonusDialog extends AnimationDialog {

    public final CalvaRaBonusAnimation animation;

    public interface Listener {

        void onClosed();

        void onResult(boolean reject);

        void onCancelled();

        void onDismissedByUser();

    }

    public final Animation.AnimationListener animationListener;

    public CalvaRaBonusDialog(FragmentActivity activity, Reward reward, Listener newlistener) {
        super(activity, null);
        CalvaRaBonusAnimation.Builder builder = new CalvaRaBonusAnimation.Builder();
        builder.context = getActivity();
        builder.soundPlayer = null;
        builder.initialized = true;
        builder.reward = reward;
        animation = (CalvaRaBonusAnimation) builder.build();
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onStart() {
                // onStart fires for both the entry and exit flips. At entry, shown is still false,
                // so the opening flip reports onDismissedByUser, on which the dashboard turns its
                // grand prize button away while the card shows. At exit, shown is true, so
                // onClosed fires and the button turns back.
                if (newlistener != null) {
                    if (!animation.shown) {
                        newlistener.onDismissedByUser();
                    } else {
                        newlistener.onClosed();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Reports only once the card is no longer shown. No response means the pop-up was
                // cancelled; otherwise it reports the presenter's reject flag.
                if (newlistener != null && !animation.shown) {
                    if (!animation.responded) {
                        newlistener.onCancelled();
                    } else {
                        newlistener.onResult(animation.rejected);
                    }
                }
            }
        };
        animation.addAnimationListener(animationListener);

        stopped = true;
    }

    @Override
    public final void onDestroy() {
        animation.onDestroy();
    }

    @Override
    public final void onDialogDismissed() {

    }

    @Override
    public final Animation getAnimation() {
        return animation;
    }
}
