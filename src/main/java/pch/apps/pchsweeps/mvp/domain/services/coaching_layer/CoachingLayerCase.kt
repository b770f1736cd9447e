/*
 * Defines three coaching layer cases, each found from its string key through caseMap.
 */
package pch.apps.pchsweeps.mvp.domain.services.coaching_layer

enum class CoachingLayerCase {
    CASE_1, // 123
    CASE_2, // 132
    CASE_3; // 3
    companion object {
        /**
         * Looking up an unlisted key in this map gives null.
         */
        internal val caseMap = mapOf(
                "123" to CASE_1,
                "132" to CASE_2,
                "3" to CASE_3)
    }
}
