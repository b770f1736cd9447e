package pch.apps.pchsweeps.ui.drop_down

interface DropDownModalListener {
    fun onAnimationStarted(data: String?, isOpening: Boolean)

    /**
     * opened is true when the opening animation ended, false when the closing one did;
     * stillOneActive tells whether another drop-down remains open.
     */
    fun onAnimationFinished(tag: String?, name: String?, opened: Boolean, stillOneActive: Boolean)

    fun onExpandedChanged(isExpanded: Boolean)

    fun onDismissRequested()
}
