package pch.apps.pchsweeps.mvp.presenter.game;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;

/**
 * Presenter contract with no extra methods and an untyped view.
 */
public interface TokenAwardActivityPresenter extends Presenter<Object> {
}
