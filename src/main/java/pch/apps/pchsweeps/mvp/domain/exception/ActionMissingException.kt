/*
 * Unchecked exception for an action absent from app load configuration, optionally naming content
 * path and action.
 */
package pch.apps.pchsweeps.mvp.domain.exception

class ActionMissingException : RuntimeException {
    constructor() : super("An action is missing in app load configuration")
    constructor(contentPathName: String, actionName: String)
            : super("Action: $actionName is missing in Content path: $contentPathName configuration")
}
