/*
 * Enumerates analytics identity kinds, each with a fixed integer code.
 */
package pch.apps.pchsweeps.mvp.domain.services.analytics.model

enum class AnalyticsIDType(val type: Int) {
    NONE(0),
    GUEST(1),
    REG(2);

    companion object
}
