/*
 * Keeps properties and the current path in companion-object statics, so every instance and Java
 * caller shares one store. Each method only wraps its read or write in an Rx source, so changes
 * take effect in subscription order, not call order.
 */
package pch.apps.pchsweeps.persistence.content_path_data

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.pchsweeps.persistence.content_path_data.exception.RxCPPropertyMissingException

class ContentPathDataDAOImpl : ContentPathDataDAO {

    override fun setProperty(value: Any, key: String): CompletableFromAction {
        return CompletableFromAction {
            propertyCache[key] = value
        }
    }

    // Fails with RxCPPropertyMissingException when no value is cached for the key
    override fun getProperty(key: String): SingleFromCallable<Any> {
        return SingleFromCallable<Any> {
            propertyCache[key] ?: throw RxCPPropertyMissingException("Content path property is missing")
        }
    }

    override fun removeProperty(key: String): CompletableFromAction {
        return CompletableFromAction {
            propertyCache.remove(key)
        }
    }

    override fun clearProperties(): CompletableFromAction {
        return CompletableFromAction {
            // Swaps in a new map instead of clearing the old one, so a reference to propertyCache
            // fetched earlier keeps its old entries.
            propertyCache = HashMap()
        }
    }

    override fun setCurrentContentPath(currentContentPath: String): CompletableFromAction {
        return CompletableFromAction {
            // Qualified with Companion because the parameter shadows the companion field of the
            // same name.
            Companion.currentContentPath = currentContentPath
        }
    }

    override fun getCurrentContentPath(): SingleFromCallable<String> {
        return SingleFromCallable<String> {
            currentContentPath
        }
    }

    companion object {
        @JvmField
        var propertyCache = HashMap<String, Any>()
        @JvmField
        var currentContentPath: String = ""
    }
}
