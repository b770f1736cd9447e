/*
 * Unchecked exception with no message or cause, so only its class identifies the failure.
 */
package pch.apps.pchsweeps.mvp.domain.services.analytics.exception;

public class RxUnableToInitAppsFlyer extends RuntimeException {

    public RxUnableToInitAppsFlyer() {
    }
}
