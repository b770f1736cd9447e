/*
 * Drop-down view that adds a token message and an animation toggle to DropDownView.
 */
package pch.apps.pchsweeps.mvp.view.drop_down;

public interface TokenAwardedView extends DropDownView {
    void showTokenMessage(String text);
    void setAnimated(boolean isAnimated);

}
