/*
 * Common view contract extended by the game views: loading state, permission display, and game
 * start and close callbacks.
 */
package pch.apps.pchsweeps.mvp.view;

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission;

public interface BaseGameView extends View {
    void showGameLoading();

    void showPermission(UserTypePermission permission);

    void onGameStarted();

    void onGameClosed();
}
