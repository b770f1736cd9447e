package callbacks;

import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.pchsweeps.databinding.ViewCalvaRaContentBinding;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaAnimation;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaContent;

import timber.log.Timber;

/**
 * One step of the grand prize pop-up's timeline, posted by CalvaRaAnimation and chosen by step:
 * 0 (the congratulations after the reveal with intro) starts the confetti; 1 flips the entries boxes
 * to the revealed prize's box; 2 flips the clock boxes to the other countdown; 3 moves the winners
 * box to its next screens; 4 (hideScreen, 1560 ms after the controls were hidden) shows them again
 * with the confetti; 5, the last step of every path, enables the buttons that showYesterdayWinners
 * disabled, as CalvaRaBonusAnimation does when its flip ends.
 */
public final class StepRunnable implements Runnable {
    public final CalvaRaAnimation animation;
    public final int step;

    public StepRunnable(CalvaRaAnimation animation, int step) {
        this.animation = animation;
        this.step = step;
    }

    @Override
    public void run() {
        CalvaRaContent content = animation.binding.calvaRaContent;
        ViewCalvaRaContentBinding contentBinding = content.getBinding();
        switch (step) {
            case 0:
                startConfetti();
                return;
            case 1:
                contentBinding.entriesBoxWrapper.animateToNextScreen();
                return;
            case 2:
                contentBinding.clockBoxWrapper.animateToNextScreen();
                return;
            case 3:
                content.animateTransition(content.getHasAwardedPrize());
                return;
            case 4:
                animation.showCongratulations();
                startConfetti();
                return;
            default:
                Timber.d("enabling all the btns ");
                contentBinding.heroView.setButtonEnabled(true);
                contentBinding.header.setButtonEnabled(true);
                animation.binding.header.setLinksEnabled(true);
                animation.buttonsDisabled = false;
                return;
        }
    }

    /**
     * A sprite whose frames are not loaded yet is only logged, as the reveal's fireworks are.
     */
    private void startConfetti() {
        try {
            animation.binding.confettiSprite.start();
        } catch (SpriteNotLoadedException e) {
            Timber.tag(animation.binding.confettiSprite.getSpriteName()).e(e.getMessage());
        }
    }
}
