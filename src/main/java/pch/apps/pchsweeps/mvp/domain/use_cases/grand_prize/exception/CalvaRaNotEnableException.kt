/*
 * Unchecked exception with no message or cause, told apart only by type.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.exception

class CalvaRaNotEnableException : RuntimeException()
