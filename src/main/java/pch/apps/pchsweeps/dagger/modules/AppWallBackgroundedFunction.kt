/*
 * Wraps a PCHApp as a zero-argument function; invoking it casts the stored receiver back to PCHApp
 * and returns its inBackground flag.
 */
package pch.apps.pchsweeps.dagger.modules

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import pch.apps.pchsweeps.PCHApp

internal class AppWallBackgroundedFunction(app: PCHApp) : FunctionReferenceImpl(0, app, PCHApp::class.java, "isAppBackgrounded", "isAppBackgrounded()Z", 0), Function0<Any?> {
    override fun invoke(): Boolean {
        return (this.receiver as PCHApp).inBackground
    }
}
