/*
 * Stand-in for the Quack JavaScript engine's JavaMethodObject (com.koushikdutta.quack, not served
 * by Maven Central): a Java method, with its overloads, as scripts call it. a picks the overload
 * for a call's argument classes: the first whose parameters take them, or null when none does.
 */
package com.koushikdutta.quack;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class JavaMethodObject {

    public static Method a(JavaMethodObject object, Method[] methods, ArrayList<?> argumentClasses) {
        for (Method method : methods) {
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length != argumentClasses.size()) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < parameters.length && fits; i++) {
                Object argument = argumentClasses.get(i);
                fits = argument == null || !(argument instanceof Class)
                        || parameters[i].isAssignableFrom((Class<?>) argument);
            }
            if (fits) {
                return method;
            }
        }
        return null;
    }
}
