/*
 * Empty marker interface; CompletableTileBinder keeps its DashboardCallbacks under this type.
 */
package pch.apps.pchsweeps.ui.dashboard.binder;

public interface ActionListener {
}
