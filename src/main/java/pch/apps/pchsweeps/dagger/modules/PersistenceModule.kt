/*
 * Empty module class; the persistence factories receive an instance but construct their objects
 * without calling it.
 */
package pch.apps.pchsweeps.dagger.modules

class PersistenceModule
