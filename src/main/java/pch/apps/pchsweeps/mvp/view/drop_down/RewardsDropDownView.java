/*
 * Drop-down view contract that shows a title and content and can hide; its Content is an empty
 * marker interface.
 */
package pch.apps.pchsweeps.mvp.view.drop_down;

import pch.apps.pchsweeps.mvp.view.View;

public interface RewardsDropDownView extends View {
    void showTitle(String string);
    void showContent(Content content);
    void hide();

    interface Content {
    }
}
