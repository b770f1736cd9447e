/*
 * Unchecked exception built either bare or with a caller-supplied message and no cause.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_data.exception;

public class RxErrorWithAppLoadRequest extends RuntimeException {

    public RxErrorWithAppLoadRequest() {
    }

    public RxErrorWithAppLoadRequest(String message) {
        super(message);
    }
}
