/*
 * Stand-in for the ad SDK's RetainMethodSignature (its package holds no such file): marks a method
 * that JavaScript calls by name (EventBusImpl.postUpdate), so that it keeps its signature.
 */
package com.draratix.android.sdk.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RetainMethodSignature
