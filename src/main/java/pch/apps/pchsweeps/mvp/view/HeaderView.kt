/*
 * Header contract; title, body and username may each be null.
 */
package pch.apps.pchsweeps.mvp.view

interface HeaderView : View {
    fun setHeaderTexts(
        title: String?,
        body: String?,
        username: String?
    )
}
