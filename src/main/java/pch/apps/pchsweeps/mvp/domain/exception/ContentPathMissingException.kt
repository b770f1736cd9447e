/*
 * Unchecked exception signalling a content path absent from app load configuration.
 */
package pch.apps.pchsweeps.mvp.domain.exception

class ContentPathMissingException : RuntimeException {
    constructor() : super()
    constructor(contentPathName: String) : super("Content path: $contentPathName is missing in app load configuration")
}
