/*
 * Unchecked exception whose only constructor fixes a maintenance message, so every instance reads
 * alike.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_data.exception;

public class RxAppUnderMaintenanceError extends RuntimeException {

    public RxAppUnderMaintenanceError() {
        super("Maintenance going on!");
    }

}
