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
        switch (this.kind) {
            case 0:
                WelcomeTokensDropDownFragment$2 welcomeTokensDropDownFragment$2 = (WelcomeTokensDropDownFragment$2) this.target;
                int defaultValue = WelcomeTokensDropDownFragment.DEFAULT_VALUE;
                // Asks the host to collapse the drop down. Nothing happens if the listener was
                // cleared in onDestroy in the meantime.
                if (welcomeTokensDropDownFragment$2.fragment.listener != null) {
                    welcomeTokensDropDownFragment$2.fragment.listener.onExpandedChanged(false);
                    return;
                }
                return;
            case 1:
                RewardsDropDownFragment rewardsDropDownFragment = (RewardsDropDownFragment) this.target;
                // Fixing the minimum lines at the current line count stops the text from shrinking
                // the layout if its content changes later.
                rewardsDropDownFragment.binding.subtitleText.setMinLines(rewardsDropDownFragment.binding.subtitleText.getLineCount());
                return;
            default:
                UserLevelDropDownFragment userLevelDropDownFragment = (UserLevelDropDownFragment) this.target;
                userLevelDropDownFragment.binding.levelText.setMinLines(userLevelDropDownFragment.binding.levelText.getLineCount());
                return;
        }
    }
}
