/*
 * Stand-in for the ad SDK's EventController (its package holds no such file): the sink of the
 * SDK's analytics events (WebTrafficTracker, TrackingContext).
 */
package com.draratix.android.sdk.analytics

interface EventController
