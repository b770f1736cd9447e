/*
 * Declares an empty marker interface with no members, shared by component types.
 */
package pch.apps.pchsweeps.dagger.components.base

interface BaseComponent
