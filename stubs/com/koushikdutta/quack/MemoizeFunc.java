/*
 * Stand-in for the Quack JavaScript engine's MemoizeFunc (com.koushikdutta.quack, not served by
 * Maven Central): a computation whose result Quack keeps for the same arguments.
 */
package com.koushikdutta.quack;

public interface MemoizeFunc<T> {
    T process();
}
