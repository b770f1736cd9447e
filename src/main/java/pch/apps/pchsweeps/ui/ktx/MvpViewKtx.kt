/*
 * These extensions let an activity, a view or a fragment build error popups through Error, and
 * each passes its own context. The fragment versions return null when the fragment has no context,
 * for example when it is not attached. Callers of those must therefore handle a missing wrapper.
 */
package pch.apps.pchsweeps.ui.ktx

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import pch.apps.libraries.ui.utils.ResourceHandler

fun Activity.activityError(resourceHandler: ResourceHandler, errorResId: Int): ErrorWrapper {
    return Error.create(this, resourceHandler, errorResId)
}

/**
 * The view's own context is used, so no activity reference is needed.
 */
fun View.viewError(resourceHandler: ResourceHandler, errorResId: Int): ErrorWrapper {
    return Error.create(context, resourceHandler, errorResId)
}

/**
 * The let block returns early when a context exists. Otherwise the function falls through to null
 * instead of failing.
 */
fun Fragment.fragmentError(resourceHandler: ResourceHandler, errorResId: Int): ErrorWrapper? {
    context?.let {
        return Error.create(it, resourceHandler, errorResId)
    }
    return null
}

fun Activity.activityErrorWithOption(
    resourceHandler: ResourceHandler,
    errorResId: Int,
    optionLabel: String,
    callback: () -> Unit
): ErrorWrapper {
    return Error.createWithOption(this, resourceHandler, errorResId, optionLabel, callback)
}

fun View.viewErrorWithOption(
    resourceHandler: ResourceHandler,
    errorResId: Int,
    optionLabel: String,
    callback: () -> Unit
): ErrorWrapper {
    return Error.createWithOption(context, resourceHandler, errorResId, optionLabel, callback)
}

/**
 * This follows the same null rule as fragmentError. The label and callback are forwarded only when
 * a context exists.
 */
fun Fragment.fragmentErrorWithOption(
    resourceHandler: ResourceHandler,
    errorResId: Int,
    optionLabel: String,
    callback: () -> Unit
): ErrorWrapper? {
    context?.let {
        return Error.createWithOption(it, resourceHandler, errorResId, optionLabel, callback)
    }
    return null
}
