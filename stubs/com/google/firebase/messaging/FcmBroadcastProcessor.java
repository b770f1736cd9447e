/*
 * Stand-in for Firebase Cloud Messaging's FcmBroadcastProcessor (Firebase Messaging is not served
 * here): hands the messaging broadcasts to the messaging service. c is the static field that its
 * continuation reads before it answers 403 (fall back to binding).
 */
package com.google.firebase.messaging;

public class FcmBroadcastProcessor {
    public static final Object c = new Object();
}
