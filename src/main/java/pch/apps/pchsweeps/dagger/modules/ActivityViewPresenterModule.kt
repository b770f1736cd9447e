/*
 * Declares an empty Dagger module class that holds no provider methods of its own.
 */
package pch.apps.pchsweeps.dagger.modules

import dagger.Module

@Module
class ActivityViewPresenterModule
