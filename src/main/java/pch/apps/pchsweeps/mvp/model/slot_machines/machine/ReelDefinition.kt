package pch.apps.pchsweeps.mvp.model.slot_machines.machine

class ReelDefinition {
    var position: Int? = null
    var symbols: List<Int>? = null

    override fun toString(): String {
        val sb = StringBuilder()
        // When symbols is null, an unfilled reel prints with an empty symbols field.
        for (i in symbols.orEmpty()) {
            // Each symbol is followed by a tab, so [3, 7] prints as "3\t7\t" with a trailing tab.
            sb.append(i).append("\t")
        }
        return "ReelDefinition{" +
                "position=" + position +
                ", symbols=" + sb +
                '}'
    }
}
