/*
 * Resolves an action controller from its string name.
 */
package pch.apps.pchsweeps.factories;

import pch.apps.pchsweeps.controllers.base.ActionController;

public interface ActionControllerFactory {
    ActionController getController(String key);
}
