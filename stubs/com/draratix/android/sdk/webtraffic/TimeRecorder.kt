/*
 * Stand-in for the ad SDK's TimeRecorder (its package holds no such file): the type under which
 * the web-traffic tracker holds its two stopwatches (StopwatchRecorder); it declares nothing of
 * its own.
 */
package com.draratix.android.sdk.webtraffic

interface TimeRecorder
