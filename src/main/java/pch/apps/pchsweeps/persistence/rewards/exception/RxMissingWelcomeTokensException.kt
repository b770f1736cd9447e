/*
 * Unchecked exception with no message or cause, since it has only the no-argument constructor.
 */
package pch.apps.pchsweeps.persistence.rewards.exception

class RxMissingWelcomeTokensException : RuntimeException() {
}
