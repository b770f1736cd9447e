/*
 * Unchecked exception that can be built bare, around a wrapped exception, or with a fixed message.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_data.exception;

public class RxErrorWhileProcessingAppData extends RuntimeException {

    public RxErrorWhileProcessingAppData() {
    }

    public RxErrorWhileProcessingAppData(Exception e) {
        super(e);
    }

    /**
     * The int argument is never read; it only selects this overload and its fixed message.
     */
    public RxErrorWhileProcessingAppData(final int i) {
        super("The data that came back from the request doesn't have the necessary information to be parsed, so skipping parsing!");
    }
}
