/*
 * Ignores its input and returns the string captured at construction.
 */
package pch.apps.pchsweeps.mvp.presenter

internal class PromoVerifyResultMapper(private val value: String) : (Any?) -> String {
    override fun invoke(result: Any?): String = value
}
