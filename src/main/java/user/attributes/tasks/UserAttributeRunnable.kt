/*
 * Wraps one of four user-attribute calls as a Runnable; the id, fixed at construction, picks the
 * call, and each call receives the stored context and attribute.
 */
package user.attributes.tasks

import android.content.Context
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Attribute

class UserAttributeRunnable(
        val handler: DataTrackingHandler,
        val context: Context,
        val attribute: Attribute,
        val id: Int)
: Runnable {

    override fun run() {
        // Ids 0 and 2, and any other value, each build a new UserAttributeHandler from handler.a
        // on every run, while id 1 calls through handler.d instead.
        when(id) {
            0 -> UserAttributeHandler(handler.a).e(context, attribute)
            1 -> handler.d.a(context, attribute)
            2 -> UserAttributeHandler(handler.a).b(context, attribute)
            else -> UserAttributeHandler(handler.a).c(context, attribute)
        }
    }

}
