/*
 * Declares a reactive key-value store for content path properties, plus one current content path
 * string. Each call returns a deferred RxJava source, so nothing is read or written until it is
 * subscribed.
 */
package pch.apps.pchsweeps.persistence.content_path_data

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable

interface ContentPathDataDAO {

    fun setProperty(value: Any, key: String): CompletableFromAction
    /**
     * Callers must handle an error signal, because the implementation fails when the key is
     * absent.
     */
    fun getProperty(key: String): SingleFromCallable<Any>
    fun removeProperty(key: String): CompletableFromAction
    fun clearProperties(): CompletableFromAction
    fun setCurrentContentPath(currentContentPath: String): CompletableFromAction
    fun getCurrentContentPath(): SingleFromCallable<String>
}
