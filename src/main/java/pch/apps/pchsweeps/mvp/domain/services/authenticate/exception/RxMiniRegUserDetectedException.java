/*
 * Session exception subtype with no message or cause; its class alone identifies it.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate.exception;

public class RxMiniRegUserDetectedException extends RxSessionException {

    public RxMiniRegUserDetectedException() {
    }
}
