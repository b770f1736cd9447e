/*
 * Unchecked exception with no declared constructor, so only the default bare one exists.
 */
package pch.apps.pchsweeps.mvp.domain.services.game.exception;

public class RxGetUserGameDetailException extends RuntimeException {
}
