/*
 * Declares an empty class that each StorageModule factory is given at construction.
 */
package pch.apps.pchsweeps.dagger.modules

class StorageModule
