/*
 * Event with a single possible type, UPDATE_STATUS, and a detail string carried alongside it.
 */
package pch.apps.pchsweeps.eventbus.nav_bar;

public class NavBarEvent {
    public enum Type {
        UPDATE_STATUS
    }

    public final Type type;
    public final String detail;

    public NavBarEvent(Type type, String detail) {
        this.type = type;
        this.detail=detail;
    }
}
