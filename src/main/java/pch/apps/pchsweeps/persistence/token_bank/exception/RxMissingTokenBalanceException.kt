/*
 * Thrown when the token bank balance request returns HTTP status 500.
 */
package pch.apps.pchsweeps.persistence.token_bank.exception

class RxMissingTokenBalanceException : RuntimeException()
