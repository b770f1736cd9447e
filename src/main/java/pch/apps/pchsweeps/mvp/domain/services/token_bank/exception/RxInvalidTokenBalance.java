/*
 * Session exception raised for an invalid token balance; it can be created empty, from a message,
 * or wrapping a cause.
 */
package pch.apps.pchsweeps.mvp.domain.services.token_bank.exception;

import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxSessionException;

public class RxInvalidTokenBalance extends RxSessionException {

    public RxInvalidTokenBalance() {
    }

    public RxInvalidTokenBalance(final Exception e) {
        super(e, 0);
    }

	public RxInvalidTokenBalance(String message) {
		super(message);
	}
}
