/*
 * Unchecked exception with no message or cause, so only its class identifies the failure.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_data.exception;

public class AppLoadNotInitializedError extends RuntimeException {

    public AppLoadNotInitializedError() {
    }

}
