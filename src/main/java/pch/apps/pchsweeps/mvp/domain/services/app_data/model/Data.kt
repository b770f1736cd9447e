/*
 * Boxes one nullable value of any type, and equality follows that value.
 */
package pch.apps.pchsweeps.mvp.domain.services.app_data.model

data class Data(val value: Any?)
