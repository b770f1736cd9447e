/*
 * Hosts one slots win animation, chosen by an integer ordinal, inside a dialog. The constructor
 * picks a builder for the tier, fills it with the activity and sound player, and builds the
 * animation once. getAnimation then returns that one instance on every call. On dismissal the
 * dialog publishes a DISMISSED event on the slots win event bus, tagged with the activity's class
 * name, or logs a warning when no activity is available.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation;

import android.app.Activity;
import android.content.DialogInterface;

import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.eventbus.SlotsWinDialogEventBus;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationDialog;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.awesome.AwesomeSlotsWinAnimation;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.big.BigSlotsWinAnimation;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.EpicSlotsWinAnimation;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.great.GreatSlotsWinAnimation;

import timber.log.Timber;

public class SlotsWinAnimationDialog extends AnimationDialog {

    public final Animation animation;

    public SlotsWinAnimationDialog(final Activity activity, final DialogInterface.OnDismissListener dismissListener,
                                   final SoundPlayer soundPlayer, final int animationResultOrdinal) {
        super(activity, dismissListener);

        final AnimationBuilder animationBuilder;
        // The ordinal maps to a tier as follows: 0 is great, 1 is epic, 2 is awesome and 3 is big.
        switch (animationResultOrdinal) {
            case 0:
                animationBuilder = new GreatSlotsWinAnimation.Builder();
                break;
            case 1:
                animationBuilder = new EpicSlotsWinAnimation.Builder();
                break;
            case 2:
                animationBuilder = new AwesomeSlotsWinAnimation.Builder();
                break;
            case 3:
                animationBuilder = new BigSlotsWinAnimation.Builder();
                break;
            default:
                animationBuilder = null;
                break;
        }
        // These builder fields must be set before build() is called; initialized marks the
        // builder ready, or build() throws.
        animationBuilder.context = getActivity();
        animationBuilder.soundPlayer = soundPlayer;
        animationBuilder.initialized = true;
        // The animation is built exactly once here and kept in the final field.
        animation = animationBuilder.build();
    }

    @Override
    public final Animation getAnimation() {
        return animation;
    }

    @Override
    public final void onDialogDismissed() {
        // The requester tag is the activity's simple class name, so an activity class named
        // MainActivity would be sent as "MainActivity".
        if (getActivity() != null) {
            SlotsWinDialogEventBus.getInstance()
                    .dispatchEventWithRequester(SlotsWinDialogEventBus.SlotsWinDialogEvent.DISMISSED,
                            getActivity().getClass().getSimpleName());
        } else {
            // In this branch nothing is dispatched, so bus listeners never learn of this
            // dismissal; only the warning is logged.
            Timber.w("Event Bus was not notified about the Slots Win Animation dismiss! " +
                    "getActivity() returning NULL");
        }
    }
}
