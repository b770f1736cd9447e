package pch.apps.pchsweeps.utils.ktx

/**
 * Reads a field that a served library class keeps private, by its name on the class that declares
 * it (target null for a static field). The dispatchers' copied SDK bodies read datatransport's so.
 */
fun Class<*>.privateField(target: Any?, name: String): Any? =
    getDeclaredField(name).apply { isAccessible = true }.get(target)
