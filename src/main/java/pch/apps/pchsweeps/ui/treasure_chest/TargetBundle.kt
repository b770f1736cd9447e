/*
 * Pairs a coaching target with the chest Type it belongs to, and compares by value over both
 * fields.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import pch.apps.pchsweeps.ui.coaching_layer.target.SimpleTarget
import pch.apps.pchsweeps.ui.coaching_layer.target.Target
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView.Type

class TargetBundle(
    target: SimpleTarget,
    val type: Type
) {
    /**
     * Takes a SimpleTarget but exposes it only as a Target.
     */
    val target: Target = target

    override fun toString(): String {
        return "TargetBundle(target=$target, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetBundle) return false

        if (target != other.target) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal bundles get equal hashes.
     */
    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
