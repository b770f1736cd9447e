/*
 * Session exception for invalid user segments; unlike the token balance exception, its cause
 * constructor passes only the cause to its parent.
 */
package pch.apps.pchsweeps.mvp.domain.services.user_details.exception;

import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxSessionException;

public class RxInvalidUserSegments extends RxSessionException {
	public RxInvalidUserSegments() {}

	public RxInvalidUserSegments(final Exception e) {
		super(e);
	}

    public RxInvalidUserSegments(String message) {
        super(message);
    }
}
