/*
 * Plain unchecked exception, not a session exception, created empty, from a message, or around a
 * cause.
 */
package pch.apps.pchsweeps.mvp.domain.services.user_details.exception;

public class RxLiquidSweepsCheckFailed extends RuntimeException {
	public RxLiquidSweepsCheckFailed() {}

	public RxLiquidSweepsCheckFailed(final Exception e) {
		super(e);
	}

    public RxLiquidSweepsCheckFailed(String message) {
        super(message);
    }
}
