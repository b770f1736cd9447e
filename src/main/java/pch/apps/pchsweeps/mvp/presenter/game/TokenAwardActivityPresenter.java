package pch.apps.pchsweeps.mvp.presenter.game;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.View;

/**
 * Presenter contract with no extra methods, on the plain mvp view.
 */
public interface TokenAwardActivityPresenter extends Presenter<View> {
}
