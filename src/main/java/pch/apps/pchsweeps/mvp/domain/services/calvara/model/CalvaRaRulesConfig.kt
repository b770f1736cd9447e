/*
 * Holds the base URL and rules ID that together locate the rules.
 */
package pch.apps.pchsweeps.mvp.domain.services.calvara.model

data class CalvaRaRulesConfig(
    val baseURL: String,
    val rulesID: String
)
