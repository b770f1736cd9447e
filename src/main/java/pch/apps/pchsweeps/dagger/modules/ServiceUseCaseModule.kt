/*
 * Declares an empty class that each ServiceUseCaseModule factory receives as its first argument.
 */
package pch.apps.pchsweeps.dagger.modules

class ServiceUseCaseModule
