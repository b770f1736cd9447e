/*
 * Stand-in for Sourcepoint's ActionButton (the CMP library is not served): a button of a consent
 * message's native layout.
 */
package com.sourcepoint.cmplibrary.core.layout.model

class ActionButton
