/*
 * Declares the bonus pop-up presenter operations: loading bonus details for a reward row, and
 * submitting a reward either with a caller-chosen from-game flag or with default flags.
 */
package pch.apps.pchsweeps.mvp.presenter.grand_prize_bonus;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.grand_prize_bonus.CalvaRaBonusPopUpView;
import pch.apps.pchsweeps.persistence.calvara.model.Reward;

public interface CalvaRaBonusPresenter extends Presenter<CalvaRaBonusPopUpView> {

    void fetchBonusInfo(Reward calvaRaExtraEntryRow);

    void submitWithFlag(boolean fromTheGame, Reward reward);

    void submitDefault(Reward reward);
}
