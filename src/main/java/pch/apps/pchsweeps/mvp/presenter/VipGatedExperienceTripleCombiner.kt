/*
 * Combiner that packs three strings, in argument order, into a Triple.
 */
package pch.apps.pchsweeps.mvp.presenter

internal object VipGatedExperienceTripleCombiner : (String, String, String) -> Triple<String, String, String> {
    override fun invoke(t1: String, t2: String, t3: String): Triple<String, String, String> = Triple(t1, t2, t3)
}
