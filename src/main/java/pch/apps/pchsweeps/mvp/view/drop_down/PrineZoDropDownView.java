/*
 * Drop-down view contract that shows a title and token content and can hide; Content is an empty
 * marker interface.
 */
package pch.apps.pchsweeps.mvp.view.drop_down;

import pch.apps.pchsweeps.mvp.view.View;

public interface PrineZoDropDownView extends View {
    void showTitle(String string);

    void showTokensContent(Content content);
    void hide();

    interface Content {
    }
}
