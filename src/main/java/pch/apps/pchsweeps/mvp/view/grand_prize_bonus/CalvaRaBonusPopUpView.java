/*
 * Bonus pop-up view contract: it shows an amount, total count, button text, description and title.
 * It can also hide, report a claim or a dismissal, and set closeability.
 */
package pch.apps.pchsweeps.mvp.view.grand_prize_bonus;

import pch.apps.pchsweeps.mvp.view.View;

public interface CalvaRaBonusPopUpView extends View {
    void showBonusPopUp(Integer amount, Integer totalCount, String buttonText, String description, String titleText);

    void hide();
    void onBonusClaimed();
    void setCloseable(boolean mIsCloseable);
    void onBonusDismissed();

}
