/*
 * Unchecked exception with no declared constructor, so only the default bare one exists.
 */
package pch.apps.pchsweeps.mvp.domain.services.exception;

public class RxInvalidSweepSubmission extends RuntimeException {
}
