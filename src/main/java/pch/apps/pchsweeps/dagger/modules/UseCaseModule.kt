/*
 * Declares the empty UseCaseModule type that each use-case factory takes and stores as module.
 */
package pch.apps.pchsweeps.dagger.modules

class UseCaseModule
