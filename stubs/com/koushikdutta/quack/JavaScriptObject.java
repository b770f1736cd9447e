/*
 * Stand-in for the Quack JavaScript engine's object handle (com.koushikdutta.quack, not served by
 * Maven Central): the context's global object, on which the ad SDK sets the Java objects that its
 * scripts call by name. Backed by a Rhino scope; a Java value set here is wrapped so that scripts
 * can call its public methods.
 */
package com.koushikdutta.quack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class JavaScriptObject {
    private final QuackContext quackContext;
    private final Scriptable scriptable;

    JavaScriptObject(QuackContext quackContext, Scriptable scriptable) {
        this.quackContext = quackContext;
        this.scriptable = scriptable;
    }

    public void set(String key, Object value) {
        Context cx = quackContext.enter();
        try {
            ScriptableObject.putProperty(scriptable, key, Context.javaToJS(value, scriptable));
        } finally {
            Context.exit();
        }
    }
}
