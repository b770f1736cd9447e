package pch.apps.pchsweeps.ui.drop_down

interface DropDownModalListener {
    fun onAnimationStarted(data: String?, isClosing: Boolean)

    /**
     * stillOneActive tells whether another drop-down remains open.
     */
    fun onAnimationFinished(tag: String?, name: String?, closed: Boolean, stillOneActive: Boolean)

    fun onExpandedChanged(isExpanded: Boolean)

    fun onDismissRequested()
}
