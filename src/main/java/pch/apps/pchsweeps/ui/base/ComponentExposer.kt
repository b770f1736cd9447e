/*
 * Gives the key under which a host's component is cached.
 */
package pch.apps.pchsweeps.ui.base

interface ComponentExposer {
    fun getComponentKey(): String
}
