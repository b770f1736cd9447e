/*
 * Stand-in for the ad SDK's OmEventSink (its package holds no such file): what OmController is to
 * the rest of the SDK, the receiver of an ad's Open Measurement calls (obstructions, the session's
 * end); no member of it is called through this type.
 */
package com.draratix.android.sdk.om

interface OmEventSink
