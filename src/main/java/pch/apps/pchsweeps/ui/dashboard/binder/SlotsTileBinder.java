/*
 * Slots tiles are bound with the inherited CompletableTileBinder logic unchanged. The constructor
 * only forwards the content map, enabled map, base URL and callbacks.
 */
package pch.apps.pchsweeps.ui.dashboard.binder;

import app.dashboard.listeners.DashboardCallbacks;

import java.util.HashMap;
import java.util.Map;

import pch.apps.pchsweeps.mvp.model.app_load.Content;

public class SlotsTileBinder extends CompletableTileBinder {

    public SlotsTileBinder(Map<String, Content> contentMap, HashMap<String, Boolean> enabledMap, String baseUrl, DashboardCallbacks callbacks) {
        super(contentMap, enabledMap, baseUrl, callbacks);
    }
}
