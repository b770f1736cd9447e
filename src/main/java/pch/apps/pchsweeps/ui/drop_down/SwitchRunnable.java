/*
 * Runs one of three deferred UI actions, chosen by kind, on a target whose class must match that
 * kind or the cast throws.
 */
package pch.apps.pchsweeps.ui.drop_down;

// kind selects the deferred action: auto-close the welcome tokens drop down or fix a text's line count
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 is posted by WelcomeTokensOpenListener after the auto-closing delay and only asks
        // the host to collapse; with no listener it does nothing.
        switch (this.kind) {
            case 0:
                WelcomeTokensOpenListener openListener = (WelcomeTokensOpenListener) this.target;
                int defaultValue = WelcomeTokensDropDownFragment.DEFAULT_VALUE;
                if (openListener.fragment.listener != null) {
                    openListener.fragment.listener.onExpandedChanged(false);
                    return;
                }
                return;
            case 1:
                RewardsDropDownFragment rewardsDropDownFragment = (RewardsDropDownFragment) this.target;
                // Pinning the minimum line count to the current count keeps the text view from
                // shrinking if later text needs fewer lines.
                rewardsDropDownFragment.binding.subtitleText.setMinLines(rewardsDropDownFragment.binding.subtitleText.getLineCount());
                return;
            default:
                UserLevelDropDownFragment userLevelDropDownFragment = (UserLevelDropDownFragment) this.target;
                // Same pinning, applied to the user level text.
                userLevelDropDownFragment.binding.levelText.setMinLines(userLevelDropDownFragment.binding.levelText.getLineCount());
                return;
        }
    }
}
