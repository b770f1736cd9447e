package pch.apps.pchsweeps.dagger.modules

/**
 * Holds no state. The factories below keep a reference to it but never call it.
 */
class PresentersModule
