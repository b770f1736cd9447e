/*
 * Adds no behaviour to RX1PresenterImpl: the constructor only passes the ActionPathHelper up to
 * the base, and the class is typed to the plain View.
 */
package pch.apps.pchsweeps.mvp.presenter.game;

import pch.apps.pchsweeps.mvp.presenter.base.RX1PresenterImpl;
import pch.apps.pchsweeps.mvp.view.View;
import pch.apps.pchsweeps.utils.ActionPathHelper;

public class TokenAwardActivityPresenterImpl extends RX1PresenterImpl<View> implements TokenAwardActivityPresenter {


    public TokenAwardActivityPresenterImpl(ActionPathHelper actionPathHelper) {
        super(actionPathHelper);
    }

}
