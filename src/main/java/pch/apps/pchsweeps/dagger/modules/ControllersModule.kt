/*
 * Empty type; every controller factory here takes an instance as its first argument.
 */
package pch.apps.pchsweeps.dagger.modules

class ControllersModule
