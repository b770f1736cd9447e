/*
 * Stand-in for Firebase Cloud Messaging's MessagingClientEventExtension (Firebase Messaging is not
 * served here): the messaging client event as logged through datatransport.
 */
package com.google.firebase.messaging.reporting;

public final class MessagingClientEventExtension {
}
