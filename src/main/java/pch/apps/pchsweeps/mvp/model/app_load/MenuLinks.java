/*
 * Wraps the list of MenuLink entries built by MenuLinksDeserializer and lets callers find one by
 * its title.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import java.util.ArrayList;

public class MenuLinks {

    private ArrayList<MenuLink> menuLinks;

    public MenuLinks(ArrayList<MenuLink> menuLinks) {
        this.menuLinks = menuLinks;
    }

    /**
     * Linear scan returning the first link whose title matches exactly and case-sensitively, or
     * null when none does; a null title argument or a null list throws.
     */
    public MenuLink getMenuLink(String title) {

        for (int j = 0; j < menuLinks.size(); j++) {
            if (menuLinks.get(j).getTitle().compareTo(title) == 0) {
                return menuLinks.get(j);
            }
        }
        return null;
    }

    public ArrayList<MenuLink> getMenuLinks() {
        return menuLinks;
    }

    public void setMenuLinks(ArrayList<MenuLink> menuLinks) {
        this.menuLinks = menuLinks;
    }
}
