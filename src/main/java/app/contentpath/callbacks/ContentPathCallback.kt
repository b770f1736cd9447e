/*
 * For caseId 0, stores contentPath as the DAO's shared current path. For any other caseId, evicts
 * that path from the DAO's shared property cache.
 */
package app.contentpath.callbacks

import io.reactivex.functions.Action

import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAOImpl

class ContentPathCallback(val contentPath: String, val caseId: Int) : Action {
    override fun run() {
        when (caseId) {
            0 -> {
                ContentPathDataDAOImpl.currentContentPath = contentPath
            }
            else -> {
                ContentPathDataDAOImpl.propertyCache.remove(contentPath)
            }
        }
    }
}
