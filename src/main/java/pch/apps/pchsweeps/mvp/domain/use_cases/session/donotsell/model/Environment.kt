/*
 * Gives each environment a text label and an integer code, and finds a constant from its code.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model

/**
 * The constructor parameters are copied into properties in init, so env and intCode can be read on
 * every constant.
 */
enum class Environment(env: String, intCode: Int) {
    QA("QA", 100), STG("STG", 200), PROD("PROD", 300);

    val env: String
    val intCode: Int

    init {
        this.env = env
        this.intCode = intCode
    }

    companion object {
        /**
         * Checks each constant in turn and returns the first one whose intCode matches. Any other
         * code gives null; for example, fromValue(250) returns null.
         */
        fun fromValue(value: Int): Environment? {
            for (e in values()) {
                if (e.intCode == value) return e
            }
            return null
        }
    }
}
