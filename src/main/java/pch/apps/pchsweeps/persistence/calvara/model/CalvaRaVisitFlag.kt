/*
 * Names the visit states, each holding an int code from 0 to 3.
 */
package pch.apps.pchsweeps.persistence.calvara.model

enum class CalvaRaVisitFlag(integer: Int?) {

    FIRST_VISIT(0),
    ALREADY_VISITED(1),
    CONTEST_RESULT_SEEN(2),
    INVALID_STATE(3);

    private val value: Int

    init {
        // A null code falls back to 0.
        value = integer ?: 0
    }

    companion object {
        /**
         * Cached once, because values() copies the array on each call.
         */
        private val values = CalvaRaVisitFlag.values()
        /**
         * Looks up by position, which matches the codes here; an index outside 0..3 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun getValue(i: Int): CalvaRaVisitFlag {
            return values[i]
        }
    }

    fun getValue(): Int {
        return value
    }

}
