/*
 * Exception for failed tournament requests that carries an integer errorCode, whose value depends
 * on which constructor is used.
 */
package pch.apps.pchsweeps.mvp.domain.services.tournament.exception

class RxTournamentRequestFailure : RuntimeException {
    var errorCode: Int = 0

    constructor() {
        errorCode = 1
    }

    constructor(error: String) : super(error) {
        errorCode = 1
    }

    constructor(errorCode: Int) : super("Server controlled error, spin number/ round are incorrect") {
        this.errorCode = errorCode
    }

    /**
     * Wrapping an exception leaves errorCode at its default of 0.
     */
    constructor(throwable: Exception) : super(throwable)
}
