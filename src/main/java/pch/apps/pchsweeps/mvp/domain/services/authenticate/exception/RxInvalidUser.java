/*
 * Session exception subtype that can carry a sub code and reason string alongside a fixed
 * blocked-user message.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxInvalidUser extends RxSessionException {

    /**
     * Set only by the two-string constructor; both stay null when built bare or through the int
     * overload.
     */
    public String reason;
    public String subCode;

    public RxInvalidUser() {
    }

    public RxInvalidUser(String subCode, String reason) {
        super("User blocked because of a forbidden Sub Code(Adobe, etc)");
        this.subCode = subCode;
        this.reason = reason;
    }

    /**
     * The int argument is never read; this overload sets the same message as the two-string one
     * but leaves the code fields null.
     */
    public RxInvalidUser(final int i) {
        super("User blocked because of a forbidden Sub Code(Adobe, etc)");
    }
}
