/*
 * Declares an empty class; the app wall presenter factory takes an instance as its first argument.
 */
package pch.apps.pchsweeps.dagger.modules

class FragmentPresentersModule
