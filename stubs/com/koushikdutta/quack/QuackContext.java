/*
 * Stand-in for the Quack JavaScript engine's context (com.koushikdutta.quack, not served by Maven
 * Central), which the ad SDK's JsInterpreter creates, fills with exposed Java objects through its
 * global object, evaluates scripts in and closes. It hands the work on to Mozilla Rhino
 * (org.mozilla:rhino): one interpreted Rhino context and scope per QuackContext, used on whichever
 * thread calls it. A script's error comes back as a RuntimeException; results come back as Java
 * values (strings, numbers, booleans, null, or the Rhino object).
 */
package com.koushikdutta.quack;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class QuackContext implements AutoCloseable {
    private final ContextFactory factory = new ContextFactory();
    private final Scriptable scope;
    private final JavaScriptObject globalObject;

    private QuackContext() {
        Context cx = factory.enterContext();
        try {
            cx.setOptimizationLevel(-1);
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
        globalObject = new JavaScriptObject(this, scope);
    }

    public static QuackContext create() {
        return new QuackContext();
    }

    public JavaScriptObject getGlobalObject() {
        return globalObject;
    }

    public Object evaluate(String script) {
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    Context enter() {
        Context cx = factory.enterContext();
        cx.setOptimizationLevel(-1);
        return cx;
    }

    static Object toJava(Object value) {
        if (value == null || value instanceof Undefined) return null;
        if (value instanceof org.mozilla.javascript.Wrapper) return ((org.mozilla.javascript.Wrapper) value).unwrap();
        if (value instanceof CharSequence) return value.toString();
        return value;
    }

    @Override
    public void close() {
    }
}
